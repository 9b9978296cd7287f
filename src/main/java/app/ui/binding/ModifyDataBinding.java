/*
 * Holds typed references to the profile form in activity_modify_data: name, phone and sfzh text
 * fields, a sex radio group, five spinners, an update button and a nested title bar binding.
 * inflate builds the tree, and bind looks up thirteen children plus the title bar in a fixed
 * order, throwing on the first one missing. The constructor is called only once every lookup has
 * succeeded, so each field holds a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seldazo.shuzihuaxiaoyuan.R;

public final class ModifyDataBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSfzh;

  /**
   * Comes from the view with ID rb_nan, so search by that ID, not by the field name, when tracing
   * it in the layout.
   */
  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final AppCompatSpinner spBj;

  @NonNull
  public final AppCompatSpinner spLs;

  @NonNull
  public final AppCompatSpinner spUtype;

  @NonNull
  public final AppCompatSpinner spXy;

  @NonNull
  public final AppCompatSpinner spZy;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Argument order follows bind's lookup order; spBj comes before spLs here, so swapping these two
   * same-typed spinners at a call site would compile and silently cross them.
   */
  public ModifyDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etSfzh,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatRadioButton rbMale,
      @NonNull AppCompatRadioButton rbFemale, @NonNull RadioGroup rgSex,
      @NonNull AppCompatSpinner spBj, @NonNull AppCompatSpinner spLs,
      @NonNull AppCompatSpinner spUtype, @NonNull AppCompatSpinner spXy,
      @NonNull AppCompatSpinner spZy, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSfzh = etSfzh;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.spLs = spLs;
    this.spBj = spBj;
    this.spUtype = spUtype;
    this.spXy = spXy;
    this.spZy = spZy;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child, for
    // example et_phone when btn_update and et_name are found but et_phone is not.
    missingId: {
      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sfzh;
      AppCompatEditText etSfzh = rootView.findViewById(id);
      if (etSfzh == null) {
        break missingId;
      }

      // ll_content and rb_nv are required too, so a layout lacking either one makes bind throw
      // even if everything else is present.
      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rb_nan;
      AppCompatRadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_nv;
      AppCompatRadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      // The five spinners share one type and are checked in the order sp_bj, sp_ls, sp_utype,
      // sp_xy, sp_zy, which decides which one is reported when several are absent.
      id = R.id.sp_bj;
      AppCompatSpinner spBj = rootView.findViewById(id);
      if (spBj == null) {
        break missingId;
      }

      id = R.id.sp_ls;
      AppCompatSpinner spLs = rootView.findViewById(id);
      if (spLs == null) {
        break missingId;
      }

      id = R.id.sp_utype;
      AppCompatSpinner spUtype = rootView.findViewById(id);
      if (spUtype == null) {
        break missingId;
      }

      id = R.id.sp_xy;
      AppCompatSpinner spXy = rootView.findViewById(id);
      if (spXy == null) {
        break missingId;
      }

      id = R.id.sp_zy;
      AppCompatSpinner spZy = rootView.findViewById(id);
      if (spZy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar view is handed to TitleBarBinding.bind only after it is known to be
      // non-null.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Arguments are positional; the unchecked cast throws ClassCastException if the root is not
      // a LinearLayoutCompat.
      return new ModifyDataBinding((LinearLayoutCompat) rootView, btnUpdate, etName, etPhone,
          etSfzh, llContent, rbMale, rbFemale, rgSex, spBj, spLs, spUtype, spXy, spZy,
          binding_titleBar);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
