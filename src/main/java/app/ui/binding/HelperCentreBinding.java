/*
 * Wraps the helper centre screen layout, resolving a card, a list, a search view and the title bar
 * from its root. bind checks them in that order and hands the title bar child to TitleBarBinding.
 * The inflate methods are thin wrappers that load the layout and call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class HelperCentreBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvKf;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Arguments are copied straight into the fields. Their non-null promise rests on bind, which
   * reaches this constructor only after each lookup has succeeded.
   */
  public HelperCentreBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cvKf,
      @NonNull RecyclerView rvList, @NonNull SearchView searchView,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cvKf = cvKf;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_helper_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperCentreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cv_kf;
      CardView cvKf = rootView.findViewById(id);
      if (cvKf == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The search view must exist for binding to succeed; if it is absent, the checks end here
      // with the missing-view error.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new HelperCentreBinding((LinearLayoutCompat) rootView, cvKf, rvList, searchView,
          binding_titleBar);
    }
    // This is reached only through a break, with id left at the lookup that failed. For example,
    // it holds R.id.search_view if the card and list were found but the search view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
