/*
 * Binds the login screen layout, whose root is a RelativeLayout, unlike the other screen holders,
 * which use LinearLayoutCompat. It exposes the login button, a checkbox, three text inputs, a
 * version text view, an image view and a further text view. bind checks each ID in turn, casts the
 * root once midway, and builds the holder when all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class LoginBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbPwd;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etYzm;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatImageView tvYzm;

  @NonNull
  public final AppCompatTextView wjPwd;

  /**
   * Takes the root twice, as rootView and as rootLayout, because bind passes the same cast root
   * for both.
   */
  public LoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatCheckBox cbPwd, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etYzm,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView tvVersion,
      @NonNull AppCompatImageView tvYzm, @NonNull AppCompatTextView wjPwd) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPwd = cbPwd;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etYzm = etYzm;
    this.tvVersion = tvVersion;
    this.tvYzm = tvYzm;
    this.wjPwd = wjPwd;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view must be the RelativeLayout root of activity_login, so the inflater never
    // attaches it; addView does that when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_pwd;
      AppCompatCheckBox cbPwd = rootView.findViewById(id);
      if (cbPwd == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      AppCompatEditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another type therefore throws
      // ClassCastException before tv_version, tv_yzm and wj_pwd are checked, even if one of them
      // is missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      AppCompatImageView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      id = R.id.wj_pwd;
      AppCompatTextView wjPwd = rootView.findViewById(id);
      if (wjPwd == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, btnLogin, cbPwd, etAccount, etPwd, etYzm,
          rootLayout, tvVersion, tvYzm, wjPwd);
    }
    // After the checks above, id names the first absent view in this order: btn_login, cb_pwd,
    // et_account, et_pwd, et_yzm, tv_version, tv_yzm, wj_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
