/*
 * Binds the views inside an included title bar: an image view, a toolbar and a title text view. It
 * has no inflate method; other holders call bind with the title bar view they found, and that view
 * must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class TitleBarBinding {
  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView rightIcon,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView txvTitle) {
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_right;
      AppCompatImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // The toolbar ID comes from the R class of com.luck.picture.lib, not the app's own R, so the
      // layout must use that ID for this lookup to find the toolbar.
      id = com.luck.picture.lib.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = rootView.findViewById(id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast requires the title bar's root to be a LinearLayout; otherwise ClassCastException
      // is thrown, after all three lookups have passed.
      return new TitleBarBinding((LinearLayout) rootView, rightIcon, toolbar, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
