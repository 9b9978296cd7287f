/*
 * Gathers typed references to one layout's views: a button, an avatar image, a NestedScrollView, a
 * RecyclerView, a RelativeLayout, nine row containers and seven text views. inflate creates the
 * tree and passes its root to bind. bind resolves twenty-one ids one after another and either
 * builds the instance or throws, naming the first one it cannot find. Callers then read the public
 * final fields directly, and fields filled by bind are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class MyFragmentBinding {
    /**
     * The view passed to bind, cast to LinearLayoutCompat; when built through inflate, it is the
     * inflated layout root.
     */
    public final LinearLayoutCompat root;

    /**
     * Button found under btn_tc_login; bind only locates views and attaches no listeners.
     */
    public final AppCompatButton logoutButton;

    public final AppCompatImageView avatar;

    public final LinearLayoutCompat addressLayout;

    public final LinearLayoutCompat helpCenterLayout;

    /**
     * Found under id ll_content. Because findViewById is generic, bind throws ClassCastException
     * if the view there is not a NestedScrollView.
     */
    public final NestedScrollView contentScroll;

    public final LinearLayoutCompat editLayout;

    public final LinearLayoutCompat emailLayout;

    public final LinearLayoutCompat feedbackLayout;

    public final LinearLayoutCompat passwordLayout;

    public final LinearLayoutCompat privacyLayout;

    /**
     * RecyclerView found under rv_function; bind only locates it and sets no adapter or layout
     * manager.
     */
    public final RecyclerView functionList;

    public final AppCompatTextView roleText;

    public final AppCompatTextView accountText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView deptText;

    public final AppCompatTextView emailText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView phoneText;

    /**
     * Public, so an instance can be built from views already held; unlike bind, it performs no
     * null or type checks.
     */
    public MyFragmentBinding(LinearLayoutCompat root, AppCompatButton logoutButton,
            AppCompatImageView avatar, LinearLayoutCompat addressLayout,
            LinearLayoutCompat helpCenterLayout, NestedScrollView contentScroll,
            LinearLayoutCompat editLayout, LinearLayoutCompat emailLayout,
            LinearLayoutCompat phoneLayout, LinearLayoutCompat feedbackLayout,
            LinearLayoutCompat passwordLayout, LinearLayoutCompat messageLayout,
            LinearLayoutCompat privacyLayout, RelativeLayout topBar, RecyclerView functionList,
            AppCompatTextView roleText, AppCompatTextView accountText,
            AppCompatTextView addressText, AppCompatTextView deptText,
            AppCompatTextView emailText, AppCompatTextView nameText,
            AppCompatTextView phoneText) {
        // Each field is assigned exactly once here and is final, so the references cannot be
        // swapped after construction.
        this.root = root;
        this.logoutButton = logoutButton;
        this.avatar = avatar;
        this.addressLayout = addressLayout;
        this.helpCenterLayout = helpCenterLayout;
        this.contentScroll = contentScroll;
        this.editLayout = editLayout;
        this.emailLayout = emailLayout;
        this.feedbackLayout = feedbackLayout;
        this.passwordLayout = passwordLayout;
        this.privacyLayout = privacyLayout;
        this.functionList = functionList;
        this.roleText = roleText;
        this.accountText = accountText;
        this.addressText = addressText;
        this.deptText = deptText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static MyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent, while a
        // given parent still supplies layout params. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first absent id ends the search, so later ids go unchecked and only one
     * missing view is reported per call, even when several are absent.
     */
    public static MyFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is assigned before every lookup, so the labeled block exits with the failing id
            // in hand. If iv_avater is absent, id equals R.id.iv_avater and the message names it.
            id = R.id.btn_tc_login;
            AppCompatButton logoutButton = rootView.findViewById(id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.iv_avater;
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayoutCompat addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.ll_bzzx;
            LinearLayoutCompat helpCenterLayout = rootView.findViewById(id);
            if (helpCenterLayout == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // The type here comes from the assignment, so a different view type under ll_content
            // throws ClassCastException rather than the missing-view exception.
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayoutCompat editLayout = rootView.findViewById(id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayoutCompat emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayoutCompat phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.ll_wtfk;
            LinearLayoutCompat feedbackLayout = rootView.findViewById(id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.ll_xgmm;
            LinearLayoutCompat passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.ll_xxsz;
            LinearLayoutCompat messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.ll_yszc;
            LinearLayoutCompat privacyLayout = rootView.findViewById(id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.rv_function;
            RecyclerView functionList = rootView.findViewById(id);
            if (functionList == null) {
                break missingId;
            }

            id = R.id.sp_role;
            AppCompatTextView roleText = rootView.findViewById(id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.tv_account;
            AppCompatTextView accountText = rootView.findViewById(id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_dept;
            AppCompatTextView deptText = rootView.findViewById(id);
            if (deptText == null) {
                break missingId;
            }

            id = R.id.tv_email;
            AppCompatTextView emailText = rootView.findViewById(id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatTextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast of rootView throws
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new MyFragmentBinding((LinearLayoutCompat) rootView, logoutButton, avatar,
                    addressLayout, helpCenterLayout, contentScroll, editLayout, emailLayout,
                    phoneLayout, feedbackLayout, passwordLayout, messageLayout, privacyLayout,
                    topBar, functionList, roleText, accountText, addressText, deptText, emailText,
                    nameText, phoneText);
        }
        // Resources turn the numeric id into its package:id/entry name so the exception text
        // identifies which required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
