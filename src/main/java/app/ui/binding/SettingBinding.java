/*
 * Gives typed access to the activity_setting layout: five RelativeLayout rows (about, exits,
 * helper, wtfk, ysxy) and a nested title bar binding. bind finds eleven children plus the title
 * bar in a fixed order and throws on the first one missing; inflate creates the tree and defers to
 * bind. Six image views are also required by bind and passed to the constructor along with the
 * rows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class SettingBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlExits;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RelativeLayout rlWtfk;

  @NonNull
  public final RelativeLayout rlYsxy;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Parameter order mirrors bind's lookups, with the six image views first and then the five rows;
   * because the arguments in each run share one type, a misordered call still compiles.
   */
  public SettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivAbout,
      @NonNull AppCompatImageView ivHelper, @NonNull AppCompatImageView ivWtfk,
      @NonNull AppCompatImageView ivXtsz, @NonNull AppCompatImageView ivXxsz,
      @NonNull AppCompatImageView ivYsxy, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlExits, @NonNull RelativeLayout rlHelper,
      @NonNull RelativeLayout rlWtfk, @NonNull RelativeLayout rlYsxy,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlExits = rlExits;
    this.rlHelper = rlHelper;
    this.rlWtfk = rlWtfk;
    this.rlYsxy = rlYsxy;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // Because id is reassigned before every lookup, a break leaves it on the first absent child:
    // if all six image views exist but rl_about does not, the message names rl_about.
    missingId: {
      // The six image views are checked only for presence, so a layout lacking any of them fails
      // bind.
      id = R.id.iv_about;
      AppCompatImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_helper;
      AppCompatImageView ivHelper = rootView.findViewById(id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.iv_wtfk;
      AppCompatImageView ivWtfk = rootView.findViewById(id);
      if (ivWtfk == null) {
        break missingId;
      }

      id = R.id.iv_xtsz;
      AppCompatImageView ivXtsz = rootView.findViewById(id);
      if (ivXtsz == null) {
        break missingId;
      }

      id = R.id.iv_xxsz;
      AppCompatImageView ivXxsz = rootView.findViewById(id);
      if (ivXxsz == null) {
        break missingId;
      }

      id = R.id.iv_ysxy;
      AppCompatImageView ivYsxy = rootView.findViewById(id);
      if (ivYsxy == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_exits;
      RelativeLayout rlExits = rootView.findViewById(id);
      if (rlExits == null) {
        break missingId;
      }

      id = R.id.rl_helper;
      RelativeLayout rlHelper = rootView.findViewById(id);
      if (rlHelper == null) {
        break missingId;
      }

      id = R.id.rl_wtfk;
      RelativeLayout rlWtfk = rootView.findViewById(id);
      if (rlWtfk == null) {
        break missingId;
      }

      id = R.id.rl_ysxy;
      RelativeLayout rlYsxy = rootView.findViewById(id);
      if (rlYsxy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested title bar binding is created before the constructor runs, so any exception it
      // throws propagates before a SettingBinding exists.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast is unchecked, so a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new SettingBinding((LinearLayoutCompat) rootView, ivAbout, ivHelper, ivWtfk, ivXtsz,
          ivXxsz, ivYsxy, rlAbout, rlExits, rlHelper, rlWtfk, rlYsxy, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
