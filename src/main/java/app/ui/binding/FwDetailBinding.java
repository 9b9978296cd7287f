/*
 * Exposes the views of the activity_fw_detail layout: an open button, a name text view, a content
 * container and the title bar. Both inflate methods end in bind. bind looks up the button,
 * container, title bar and name view in that order and builds the holder only when all of them are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class FwDetailBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvFwName;

  public FwDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnOpen,
      @NonNull LinearLayoutCompat llContent, @NonNull TitleBarBinding titleBar,
      @NonNull AppCompatTextView tvFwName) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.llContent = llContent;
    this.titleBar = titleBar;
    this.tvFwName = tvFwName;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FwDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent only for its layout params; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.activity_fw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_open;
      AppCompatButton btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before the name view is looked up. An error inside the title bar is
      // therefore raised first, even if tv_fw_name is also missing.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_fw_name;
      AppCompatTextView tvFwName = rootView.findViewById(id);
      if (tvFwName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose top element has another type
      // throws ClassCastException here, after all lookups have passed.
      return new FwDetailBinding((LinearLayoutCompat) rootView, btnOpen, llContent,
          binding_titleBar, tvFwName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
