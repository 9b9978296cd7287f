/*
 * Binds the home screen layout: a ViewPager2, four image views, a LinearLayoutCompat and four
 * relative layouts. bind resolves these ten child IDs in a fixed order, from the image views
 * through the LinearLayoutCompat and the relative layouts to the pager, and only then builds the
 * holder. No title bar is involved. The inflate methods load activity_home and route its root into
 * bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class HomeBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMenuFw;

  @NonNull
  public final AppCompatImageView ivMenuMy;

  @NonNull
  public final RelativeLayout rlFw;

  @NonNull
  public final RelativeLayout rlMidd;

  @NonNull
  public final RelativeLayout rlMiddMin;

  @NonNull
  public final RelativeLayout rlMy;

  @NonNull
  public final ViewPager2 vpPage;

  /**
   * Receives all ten resolved views in bind's lookup order, plus the root, and does no checking of
   * its own.
   */
  public HomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivMenuFw,
      @NonNull AppCompatImageView ivMenuMdd, @NonNull AppCompatImageView ivMenuMddMin,
      @NonNull AppCompatImageView ivMenuMy, @NonNull LinearLayoutCompat llBottom,
      @NonNull RelativeLayout rlFw, @NonNull RelativeLayout rlMidd,
      @NonNull RelativeLayout rlMiddMin, @NonNull RelativeLayout rlMy,
      @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.ivMenuFw = ivMenuFw;
    this.ivMenuMy = ivMenuMy;
    this.rlFw = rlFw;
    this.rlMidd = rlMidd;
    this.rlMiddMin = rlMiddMin;
    this.rlMy = rlMy;
    this.vpPage = vpPage;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, which bind needs. When
    // attachToParent is true the root is added to parent right after, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_menu_fw;
      AppCompatImageView ivMenuFw = rootView.findViewById(id);
      if (ivMenuFw == null) {
        break missingId;
      }

      // Each ID is written to id before its lookup, so that if the lookup returns null, the code
      // after the labelled block reports exactly this ID.
      id = R.id.iv_menu_mdd;
      AppCompatImageView ivMenuMdd = rootView.findViewById(id);
      if (ivMenuMdd == null) {
        break missingId;
      }

      id = R.id.iv_menu_mdd_min;
      AppCompatImageView ivMenuMddMin = rootView.findViewById(id);
      if (ivMenuMddMin == null) {
        break missingId;
      }

      id = R.id.iv_menu_my;
      AppCompatImageView ivMenuMy = rootView.findViewById(id);
      if (ivMenuMy == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_fw;
      RelativeLayout rlFw = rootView.findViewById(id);
      if (rlFw == null) {
        break missingId;
      }

      id = R.id.rl_midd;
      RelativeLayout rlMidd = rootView.findViewById(id);
      if (rlMidd == null) {
        break missingId;
      }

      id = R.id.rl_midd_min;
      RelativeLayout rlMiddMin = rootView.findViewById(id);
      if (rlMiddMin == null) {
        break missingId;
      }

      id = R.id.rl_my;
      RelativeLayout rlMy = rootView.findViewById(id);
      if (rlMy == null) {
        break missingId;
      }

      id = R.id.vp_page;
      // The pager is checked last, so when several views are absent the error names an earlier
      // one. For example, if both rl_my and vp_page are missing, rl_my is reported.
      ViewPager2 vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new HomeBinding((LinearLayoutCompat) rootView, ivMenuFw, ivMenuMdd, ivMenuMddMin,
          ivMenuMy, llBottom, rlFw, rlMidd, rlMiddMin, rlMy, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
