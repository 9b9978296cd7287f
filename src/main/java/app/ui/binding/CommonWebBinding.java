/*
 * Gives typed access to the views of the common web screen layout: its content container and the
 * included title bar. Both inflate methods funnel into bind, which resolves each child by ID and
 * fails with a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class CommonWebBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TitleBarBinding titleBar;

  public CommonWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that inflate returns the new root, not the parent.
    // Passing the parent still lets the root get layout params that fit it.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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
      // The title bar child is handed to TitleBarBinding.bind, which checks its own inner views
      // and can throw its own missing-view error.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new CommonWebBinding((LinearLayoutCompat) rootView, llContent, binding_titleBar);
    }
    // Here id still holds the last ID assigned before the break, so the message names the view
    // that was missing. For example, it names the title bar when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
