/*
 * Collects typed references to one layout's views: two text inputs, a captcha input with its
 * image, a feedback text, a button and a nested title bar binding. inflate builds the view tree
 * and hands its root to bind. bind looks up every required view by id and then constructs the
 * instance, or it fails and names the first view it cannot find. All fields are final and set
 * once, so an instance stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class ForgotPasswordNextBinding {
    public final LinearLayoutCompat root;

    public final AppCompatButton btnReset;

    public final AppCompatEditText idCardInput;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText captchaInput;

    public final TitleBarBinding titleBar;

    public final AppCompatTextView feedbackText;

    public final AppCompatImageView captchaImage;

    public ForgotPasswordNextBinding(LinearLayoutCompat root, AppCompatButton btnReset,
            AppCompatEditText idCardInput, AppCompatEditText nameInput,
            AppCompatEditText captchaInput, TitleBarBinding titleBar,
            AppCompatTextView feedbackText, AppCompatImageView captchaImage) {
        this.root = root;
        this.btnReset = btnReset;
        this.idCardInput = idCardInput;
        this.nameInput = nameInput;
        this.captchaInput = captchaInput;
        this.titleBar = titleBar;
        this.feedbackText = feedbackText;
        this.captchaImage = captchaImage;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ForgotPasswordNextBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordNextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here, even when attaching, keeps the return value as the layout root
        // rather than the parent, while a non-null parent still supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_wjmm_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForgotPasswordNextBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it holding the failing id. If et_xm
            // were absent, id would equal R.id.et_xm and the message would name it.
            id = R.id.btn_reset;
            AppCompatButton btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.et_sfz;
            AppCompatEditText idCardInput = rootView.findViewById(id);
            if (idCardInput == null) {
                break missingId;
            }

            id = R.id.et_xm;
            AppCompatEditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.et_yzm;
            AppCompatEditText captchaInput = rootView.findViewById(id);
            if (captchaInput == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Reached only after the null check, so TitleBarBinding.bind never receives null.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.tv_fkwt;
            AppCompatTextView feedbackText = rootView.findViewById(id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.tv_yzm;
            AppCompatImageView captchaImage = rootView.findViewById(id);
            if (captchaImage == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayoutCompat.
            return new ForgotPasswordNextBinding((LinearLayoutCompat) rootView, btnReset,
                    idCardInput, nameInput, captchaInput, binding_titleBar, feedbackText,
                    captchaImage);
        }
        // getResourceName expands the numeric id into its package:id/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
