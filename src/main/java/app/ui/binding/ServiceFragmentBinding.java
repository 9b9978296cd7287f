/*
 * Gathers typed references to one layout's views: two RecyclerViews, a SearchView and container
 * layouts. inflate creates the tree and passes its root to bind. bind resolves six ids in order
 * and builds the instance, or throws naming the first missing one.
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

public final class ServiceFragmentBinding {
    /**
     * The view passed to bind, cast to LinearLayoutCompat.
     */
    public final LinearLayoutCompat root;

    public final RecyclerView serviceList;

    public final LinearLayoutCompat content;

    public final RelativeLayout messageLayout;

    public final RecyclerView searchList;

    public final SearchView searchView;

    public ServiceFragmentBinding(LinearLayoutCompat root, RecyclerView serviceList,
            LinearLayoutCompat content, RelativeLayout messageLayout,
            RelativeLayout topBar, RecyclerView searchList,
            SearchView searchView) {
        this.root = root;
        this.serviceList = serviceList;
        this.content = content;
        this.messageLayout = messageLayout;
        this.searchList = searchList;
        this.searchView = searchView;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ServiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent, and a
        // given parent still supplies layout params. attachToParent set to true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_fw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is stored before each lookup, so a break leaves the failing id in it. If fw_list
            // is present but ll_content is absent, the message names ll_content and the last four
            // lookups never run.
            id = R.id.fw_list;
            RecyclerView serviceList = rootView.findViewById(id);
            if (serviceList == null) {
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

            id = R.id.search_list;
            RecyclerView searchList = rootView.findViewById(id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.search_view;
            // A view under search_view of another type throws ClassCastException here, since
            // findViewById takes its type from the assignment.
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayoutCompat.
            return new ServiceFragmentBinding((LinearLayoutCompat) rootView, serviceList, content,
                    messageLayout, topBar, searchList, searchView);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
