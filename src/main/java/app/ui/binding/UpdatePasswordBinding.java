/*
 * Gathers typed references to a form of three text inputs, a button and a nested title bar
 * binding. inflate builds the tree and passes its root to bind. bind checks each id in order,
 * wraps the title bar view in its own binding and constructs the instance, or throws naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class UpdatePasswordBinding {
    public final LinearLayoutCompat root;

    public final AppCompatButton updateButton;

    public final AppCompatEditText newPasswordInput;

    public final AppCompatEditText oldPasswordInput;

    public final AppCompatEditText confirmPasswordInput;

    /**
     * Nested binding built by TitleBarBinding.bind from the view under title_bar, rather than the
     * raw view.
     */
    public final TitleBarBinding titleBar;

    public UpdatePasswordBinding(LinearLayoutCompat root, AppCompatButton updateButton,
            AppCompatEditText newPasswordInput, AppCompatEditText oldPasswordInput,
            AppCompatEditText confirmPasswordInput, TitleBarBinding titleBar) {
        this.root = root;
        this.updateButton = updateButton;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.titleBar = titleBar;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned detached and without layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent, while a
        // given parent still supplies layout params. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_update_mm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpdatePasswordBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before every lookup. If et_old is absent, the block exits with id equal to
            // R.id.et_old, so et_qr and title_bar are never searched.
            id = R.id.btn_update;
            AppCompatButton updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.et_new;
            AppCompatEditText newPasswordInput = rootView.findViewById(id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.et_old;
            AppCompatEditText oldPasswordInput = rootView.findViewById(id);
            if (oldPasswordInput == null) {
                break missingId;
            }

            id = R.id.et_qr;
            AppCompatEditText confirmPasswordInput = rootView.findViewById(id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Only reached after the null check, so TitleBarBinding.bind never sees null.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            return new UpdatePasswordBinding((LinearLayoutCompat) rootView, updateButton,
                    newPasswordInput, oldPasswordInput, confirmPasswordInput, binding_titleBar);
        }
        // getResourceName expands the failing id into its package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
