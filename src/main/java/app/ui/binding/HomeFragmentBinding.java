/*
 * Gathers typed references to one layout's views: three RecyclerViews, a SearchView, a TabLayout,
 * a Banner and several container layouts. inflate creates the tree and passes its root to bind.
 * bind resolves each required id in a fixed order and either builds the instance or throws, naming
 * the first id it cannot find. There is no single-argument inflate here, so callers always supply
 * a parent and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldazo.shuzihuaxiaoyuan.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class HomeFragmentBinding {
    /**
     * Same object as the root passed to bind, cast to LinearLayoutCompat.
     */
    public final LinearLayoutCompat root;

    public final RecyclerView serviceList;

    public final LinearLayoutCompat allContent;

    public final LinearLayoutCompat content;

    public final RelativeLayout messageLayout;

    public final RecyclerView newsList;

    public final RecyclerView searchList;

    public final SearchView searchView;

    public final TabLayout tabLayout;

    public final Banner topBanner;

    public HomeFragmentBinding(LinearLayoutCompat root, RecyclerView serviceList,
            LinearLayoutCompat allContent, LinearLayoutCompat content,
            RelativeLayout messageLayout, RelativeLayout topBar, RecyclerView newsList,
            RecyclerView searchList, SearchView searchView, TabLayout tabLayout, Banner topBanner) {
        this.root = root;
        this.serviceList = serviceList;
        this.allContent = allContent;
        this.content = content;
        this.messageLayout = messageLayout;
        this.newsList = newsList;
        this.searchList = searchList;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.topBanner = topBanner;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent, and a
        // given parent still supplies layout params. attachToParent set to true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that contains these ids, not only one produced by inflate. findViewById
     * matches rootView itself as well as all its descendants.
     */
    public static HomeFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Each id is stored before its lookup, so the block exits holding the id that failed.
            // With fw_list present but ll_all_content absent, the exception names ll_all_content
            // and no later lookup runs.
            id = R.id.fw_list;
            RecyclerView serviceList = rootView.findViewById(id);
            if (serviceList == null) {
                break missingId;
            }

            id = R.id.ll_all_content;
            LinearLayoutCompat allContent = rootView.findViewById(id);
            if (allContent == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.rv_news;
            RecyclerView newsList = rootView.findViewById(id);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = rootView.findViewById(id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tb_tablay;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_banner;
            // findViewById takes its type from the assignment, so a view with this id that is not
            // a Banner causes ClassCastException here, not the missing-view exception.
            Banner topBanner = rootView.findViewById(id);
            if (topBanner == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
            return new HomeFragmentBinding((LinearLayoutCompat) rootView, serviceList, allContent,
                    content, messageLayout, topBar, newsList, searchList, searchView, tabLayout,
                    topBanner);
        }
        // getResourceName expands the numeric id into its package:id/entry name so the message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
