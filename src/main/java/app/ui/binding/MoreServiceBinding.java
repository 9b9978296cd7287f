/*
 * Exposes the views of the activity_more_fw layout: a RecyclerView, a TabLayout and a nested title
 * bar binding. inflate builds the tree, and bind checks rv_fw_list, search_view, tb_tablay and
 * title_bar in that order, throwing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.google.android.material.tabs.TabLayout;

public final class MoreServiceBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFwList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  public MoreServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFwList, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.rvFwList = rvFwList;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so the return value is always the inflated root;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_more_fw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_fw_list;
      RecyclerView rvFwList = rootView.findViewById(id);
      if (rvFwList == null) {
        break missingId;
      }

      // search_view must be present for bind to succeed, and the assignment types it as the
      // AppCompat SearchView, so a platform SearchView with this ID would throw
      // ClassCastException.
      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The tabLayout field comes from ID tb_tablay, so a layout without that exact ID makes bind
      // report tb_tablay as missing.
      id = R.id.tb_tablay;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new MoreServiceBinding((LinearLayoutCompat) rootView, rvFwList, searchView, tabLayout,
          binding_titleBar);
    }
    // Only a break reaches here; id then holds the failed ID, for example search_view when
    // rv_fw_list was found but search_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
