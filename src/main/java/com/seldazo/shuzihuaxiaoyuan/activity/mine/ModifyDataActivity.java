/*
 * Runs the screen where the signed-in user edits their profile: sex, name, phone, ID card number,
 * and a chain of dependent spinners. The chain is user type, then college, major, class and
 * teacher. onCreate wires the views, builds the fixed user-type list and requests the current
 * profile. The profile fills the text fields and picks the user type, and every real pick in one
 * spinner loads the next spinner's list. The chosen ids and names sit in shared fields that each
 * level's listener sets or clears, and submitForm validates them and posts them with the text
 * fields. The restoring flags make the first list at each level reselect the saved name and skip
 * its progress dialog.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import app.adapter.ClassSpinnerAdapter;
import app.adapter.DeptSpinnerAdapter;
import app.adapter.MajorSpinnerAdapter;
import app.adapter.TeacherSpinnerAdapter;
import app.base.BaseActivity;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.image.FormValidator;
import app.image.JsonParser;
import app.ui.binding.ModifyDataBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.BjModel;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.seldazo.shuzihuaxiaoyuan.model.TeacherModel;
import com.seldazo.shuzihuaxiaoyuan.model.UserModel;
import com.seldazo.shuzihuaxiaoyuan.model.XyModel;
import com.seldazo.shuzihuaxiaoyuan.model.ZyModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * All form state lives in public fields shared by the listeners, the network callbacks and
 * submitForm, so any listener can change what the next submit sends.
 */
public class ModifyDataActivity extends BaseActivity {

    /**
     * Inflated in onCreate; every method that touches a view needs it, so none of them may run
     * before onCreate.
     */
    public ModifyDataBinding binding;

    /**
     * Default toolbar title, replaced by the TITLE intent extra when the launching intent has one.
     */
    public String title = "个人信息编辑";
    /**
     * Holds "0" or "1" as set by onSexChanged and stays null until a button is checked, which
     * submitForm rejects.
     */
    public String sex;
    /**
     * Ids of the current selections. An empty string means nothing is chosen, and submitForm
     * rejects it just as it rejects null.
     */
    public String deptId;
    public String majorId;
    public String classId;
    public String teacherId;
    /**
     * Filled from shared preferences at each submit, not earlier.
     */
    public String userId;
    /**
     * Set to "4" or "5" by user-type rows 1 and 2, and to an empty string by row 0. It is sent
     * with the form but never validated.
     */
    public String userType;
    /**
     * Display names sent next to the ids; the listeners clear them together with their ids.
     */
    public String deptName;
    public String className;
    public String teacherName;
    public String majorName;

    //是否是初始化
    public boolean restoringDept = true;
    /**
     * Each flag starts true and ends false once its level has been restored or found no saved
     * name. While a flag is true, its set method tries to select the profile's saved name, and the
     * next level's load skips its progress dialog.
     */
    public boolean restoringMajor = true;
    public boolean restoringClass = true;
    public boolean restoringTeacher = true;

    /**
     * Profile from loadUserInfo. While it is null no restore pass runs, and each set method just
     * clears its flag.
     */
    public UserModel.DataBean userInfo;


    /**
     * Maps the checked radio id to "0" or "1"; any other id leaves sex unchanged. RadioGroup.check
     * in fillUserInfo fires this listener as well, so a saved "1" reaches sex without a tap.
     */
    private void onSexChanged(RadioGroup group, int checkedId){
        if(R.id.rb_nan==checkedId){
            sex = "0";
        }
        if(R.id.rb_nv==checkedId){
            sex = "1";
        }
    }
    private void onSubmitClick(View view){
        submitForm();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast, so each
     * tap reports only one problem. Both null and empty fail through TextUtils.isEmpty. The names
     * and userType go out as they are, even when empty.
     */
    public final void submitForm() {
        // Read fresh from shared preferences under accountKey on every submit; the value is not
        // checked here.
        userId = SPUtils.getInstance().getString(SpKeys.accountKey);
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showLong("请选择性别");
            return;
        }
        String name = binding.etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入姓名");
            return;
        }

        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }

        // Runs after the emptiness check, so a blank phone gets the "enter" message rather than
        // the "invalid" one.
        if (!FormValidator.isValidPhone(phone)) {
            ToastUtils.showLong("请输入合法的手机号");
            return;
        }
        String idCard = binding.etSfzh.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLong("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(deptId)) {
            ToastUtils.showLong("请选学院");
            return;
        }
        if (TextUtils.isEmpty(majorId)) {
            ToastUtils.showLong("请选专业");
            return;
        }

        if (TextUtils.isEmpty(classId)) {
            ToastUtils.showLong("请选班级");
            return;
        }

        if (TextUtils.isEmpty(teacherId)) {
            ToastUtils.showLong("请选老师");
            return;
        }

        // Sends the ids together with their display names, so the server receives both for each
        // level.
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("userName", name);
        params.put("deptId", deptId);
        params.put("majorId", majorId);
        params.put("classId", classId);
        params.put("teacherId", teacherId);

        params.put("deptName", deptName);
        params.put("className", className);
        params.put("majorName", majorName);
        params.put("teacherName", teacherName);
        params.put("userType", userType);

        params.put("sex", sex);
        params.put("phonenumber", phone);
        params.put("idCardNo", idCard);

        // Shown before the post; onFinish dismisses it after either success or error.
        showProgress();
        LogUtils.e(params.toString());
        postJsonWithAuth(ApiUrls.buildUrl(ApiUrls.enterUserInfoFormUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                // A null result means the body could not be parsed; the user gets the parse-error
                // toast and the form stays open.
                CommonModel commonModel = JsonParser.fromJson(response.body(), CommonModel.class);
                if (commonModel == null) {
                    ToastUtils.showLong(R.string.net_parse_err_str);
                    return;
                }
                // The server's message is shown for any code; only code 200 closes the screen,
                // any other leaves the form open.
                ToastUtils.showLong(commonModel.getMsg());
                if (200 == commonModel.getCode()) {
                    finish();
                }
            }
        });
    }

    /**
     * Requests the classes for one major. Every list load uses the same endpoint, and only the
     * parameter key (majorId here) tells the requests apart. A code-200 reply goes to
     * setClassList; a null parse or any other code leaves the class spinner unchanged and shows
     * nothing.
     */
    public final void loadClassList(String majorIdStr) {
        HttpParams params = new HttpParams();
        params.put("majorId", majorIdStr);
        getWithAuth(ApiUrls.buildUrl(ApiUrls.schoolInfoByDeptIdUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
                // restoringMajor is still true only when the major came from the restore pass. This
                // class load then runs without its own progress dialog, and clearing the flag here
                // makes every later class load show one.
                if (restoringMajor) {
                    restoringMajor = false;
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (!restoringMajor) showProgress();

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                BjModel bjModel = JsonParser.fromJson(response.body(), BjModel.class);
                if (bjModel == null) {
                    return;
                }
                // Any code other than 200 is ignored without a toast.
                if (200 == bjModel.getCode()) {

                    setClassList(bjModel.getData());
                }

            }
        });
    }

    /**
     * Requests the teachers for one class, keyed by classId on the shared endpoint, and passes
     * code-200 data to setTeacherList. restoringClass plays the role here that restoringMajor
     * plays in loadClassList.
     */
    public final void loadTeacherList(String classIdStr) {
        HttpParams params = new HttpParams();
        params.put("classId", classIdStr);
        getWithAuth(ApiUrls.buildUrl(ApiUrls.schoolInfoByDeptIdUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared here so that every later class change shows the dialog, whether this
                // load succeeded or failed.
                if (restoringClass) {
                    restoringClass = false;
                }
                dismissProgress();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (!restoringClass) showProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                TeacherModel teacherModel = JsonParser.fromJson(response.body(), TeacherModel.class);
                if (teacherModel == null) {
                    return;
                }
                if (200 == teacherModel.getCode()) {
                    setTeacherList(teacherModel.getData());
                }
            }
        });
    }

    //获取当前用户信息
    public final void loadUserInfo() {

        // No parameters are sent. The reply drives the whole restore chain: fillUserInfo picks the
        // user type, that loads the colleges, and so on down to the teacher.
        HttpParams params = new HttpParams();
        getWithAuth(ApiUrls.buildUrl(ApiUrls.currentUserInfoUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                showProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("sadjasjkd:--" + response.body());
                UserModel userModel = JsonParser.fromJson(response.body(), UserModel.class);
                if (userModel == null) {
                    return;
                }
                // A non-200 code or null data leaves the form blank with no message.
                if (200 == userModel.getCode()) {

                    if (userModel.getData() != null) {
                        binding.etName.setText(userModel.getData().getUserName());
                        // Must be stored before fillUserInfo runs, because fillUserInfo and every
                        // later restore pass read this field.
                        userInfo = userModel.getData();
                        fillUserInfo();

                    }

                }
            }
        });
    }

    /**
     * Loads the colleges for user type 4 or 5, sent as an int under userType. Unlike the lower
     * levels, it always shows the progress dialog.
     */
    public final void loadXyList(int type) {

        HttpParams params = new HttpParams();
        params.put("userType", type);
        getWithAuth(ApiUrls.buildUrl(ApiUrls.schoolInfoByDeptIdUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                XyModel xyModel = JsonParser.fromJson(response.body(), XyModel.class);
                if (xyModel == null) {
                    return;
                }
                if (200 == xyModel.getCode()) {
                    // Hands the list to setXyList, which may reselect the saved college and so
                    // continue the chain.
                    setXyList(xyModel.getData());
                }
            }
        });
    }

    /**
     * Requests the majors of one college, keyed by deptId on the shared endpoint. A code-200 reply
     * goes to setZyList.
     */
    public final void loadZyList(String deptIdStr) {
        HttpParams params = new HttpParams();
        params.put("deptId", deptIdStr);
        getWithAuth(ApiUrls.buildUrl(ApiUrls.schoolInfoByDeptIdUrl), params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showLong(R.string.net_err_str);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // As with the other levels, restoringDept stays true only through the first major
                // load after a restored college. After that, college changes show progress and
                // stop restoring.
                if (restoringDept) {
                    restoringDept = false;
                }
                dismissProgress();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // No dialog while the college is being restored, so the restore chain runs without
                // a dialog at this level.
                if (!restoringDept) showProgress();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                ZyModel zyModel = JsonParser.fromJson(response.body(), ZyModel.class);
                if (zyModel == null) {
                    return;
                }
                if (200 == zyModel.getCode()) {

                    setZyList(zyModel.getData());
                }

            }
        });
    }

    /**
     * Puts a "请选择" placeholder at index 0 of the server's own list, so list positions match
     * spinner positions and position 0 means no class. It then installs the listener and, while
     * restoring, selects the saved class name.
     */
    public final void setClassList(List<BjModel.DataBean> bjList) {
        if (bjList == null) {
            return;
        }
        BjModel.DataBean bean = new BjModel.DataBean();
        bean.setClassName("请选择");
        bjList.add(0, bean);
        ClassSpinnerAdapter adapter = new ClassSpinnerAdapter(this, bjList);
        binding.spBj.setAdapter(adapter);
        binding.spBj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("current:" + position);
                // Clears the teacher on every class selection, including selections made by
                // setSelection, so a teacher id from the old class never goes out with the new
                // class.
                teacherId = "";
                teacherName = "";
                if (position > 0) {
                    classId = bjList.get(position).getClassId();
                    className = bjList.get(position).getClassName();
                    loadTeacherList(bjList.get(position).getClassId());
                } else {
                    resetTeacherSpinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The loop sets the flag false on each row that does not match, and true on a match before
        // it breaks, so the flag ends true only when a name matched. Example: rows [请选择, C1, C2]
        // with saved C2 give false, false, then true, and select row 2.
        if (userInfo != null && restoringClass) {

            for (int i = 0; i < bjList.size(); i++) {

                if (bjList.get(i).getClassName().equals(userInfo.getClassName())) {
                    restoringClass = true;
                    binding.spBj.setSelection(i);
                    break;
                } else {
                    restoringClass = false;
                }
            }
        } else {
            restoringClass = false;
        }


    }

    /**
     * Replaces the class list with the placeholder alone; selecting that only row clears the class
     * and teacher fields.
     */
    public final void resetClassSpinner() {
        List<BjModel.DataBean> bjList = new ArrayList<>();
        BjModel.DataBean bean = new BjModel.DataBean();
        bean.setClassName("请选择");
        bjList.add(bean);
        ClassSpinnerAdapter adapter = new ClassSpinnerAdapter(this, bjList);
        binding.spBj.setAdapter(adapter);
        binding.spBj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                className = "";
                classId = "";
                teacherName = "";
                teacherId = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Replaces the teacher list with the placeholder alone; selecting that row clears the teacher
     * id and name.
     */
    public final void resetTeacherSpinner() {
        List<TeacherModel.DataBean> teacherList = new ArrayList<>();
        TeacherModel.DataBean bean = new TeacherModel.DataBean();
        bean.setTeacherName("请选择");
        teacherList.add(bean);
        TeacherSpinnerAdapter adapter = new TeacherSpinnerAdapter(this, teacherList);
        binding.spLs.setAdapter(adapter);
        binding.spLs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                teacherId = "";
                teacherName = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Uses the same placeholder-at-index-0 scheme as the other levels. Position 0 leaves the
     * teacher empty, and any other position copies that row's id and name.
     */
    public final void setTeacherList(List<TeacherModel.DataBean> teacherList) {
        if (teacherList == null) {
            return;
        }
        TeacherModel.DataBean bean = new TeacherModel.DataBean();
        bean.setTeacherName("请选择");
        teacherList.add(0, bean);
        TeacherSpinnerAdapter adapter = new TeacherSpinnerAdapter(this, teacherList);
        binding.spLs.setAdapter(adapter);
        binding.spLs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("current:" + position);
                // Cleared first, so a selection of position 0 ends with both fields empty.
                teacherId = "";
                teacherName = "";
                if (position > 0) {
                    teacherId = teacherList.get(position).getTeacherId();
                    teacherName = teacherList.get(position).getTeacherName();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unlike the other levels, restoringTeacher is cleared after this pass whether or not a
        // name matched, since no level below depends on it.
        if (userInfo != null && restoringTeacher) {
            for (int i = 0; i < teacherList.size(); i++) {
                if (teacherList.get(i).getTeacherName().equals(userInfo.getTeacherName())) {
                    binding.spLs.setSelection(i);
                    break;
                }
            }
        }
        restoringTeacher = false;

    }

    /**
     * Connects the sex group and the submit button to their handlers; this must run after the
     * binding exists.
     */
    public final void initView() {
        binding.rgSex.setOnCheckedChangeListener(this::onSexChanged);
        binding.btnUpdate.setOnClickListener(this::onSubmitClick);

    }

    /**
     * Prepends the placeholder and installs the college listener. Every selection clears the
     * major, class and teacher. A real row stores the college and loads its majors, while position
     * 0 resets the three lower spinners.
     */
    public final void setXyList(List<XyModel.DataBean> deptList) {
        if (deptList == null) {
            return;
        }
        XyModel.DataBean bean = new XyModel.DataBean();
        bean.setDeptName("请选择");
        deptList.add(0, bean);
        DeptSpinnerAdapter adapter = new DeptSpinnerAdapter(this, deptList);
        binding.spXy.setAdapter(adapter);
        binding.spXy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("current:" + position);
                majorName = "";
                className = "";
                teacherName = "";
                majorId = "";
                teacherId = "";
                classId = "";
                if (position > 0) {
                    deptId = deptList.get(position).getDeptId();
                    deptName = deptList.get(position).getDeptName();
                    //传递学院id，获得专业信息
                    loadZyList(deptList.get(position).getDeptId());
                } else {
                    resetZySpinner();
                    resetClassSpinner();
                    resetTeacherSpinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restore pass for the college, by name. A match fires onItemSelected, which calls
        // loadZyList while restoringDept is still true, so that load runs without a progress dialog
        // and setZyList then tries to restore the saved major.
        if (userInfo != null && restoringDept) {
            // Example: rows [请选择, A, B] with saved B set the flag false at rows 0 and 1, then true
            // at row 2, and select it. With a saved name that is not in the list, the flag ends
            // false.
            for (int i = 0; i < deptList.size(); i++) {

                if (deptList.get(i).getDeptName().equals(userInfo.getDeptName())) {
                    restoringDept = true;
                    binding.spXy.setSelection(i);
                    break;
                } else {
                    restoringDept = false;
                }
            }
        } else {
            // Reached when the profile has not arrived or the college was already restored, so
            // later college lists never reselect anything.
            restoringDept = false;
        }
    }

    /**
     * Used when the user type goes back to the placeholder. Its single row clears every id and
     * name from the college down to the teacher.
     */
    public final void resetXySpinner() {
        List<XyModel.DataBean> deptList = new ArrayList<>();
        XyModel.DataBean bean = new XyModel.DataBean();
        bean.setDeptName("请选择");
        deptList.add(bean);
        DeptSpinnerAdapter adapter = new DeptSpinnerAdapter(this, deptList);
        binding.spXy.setAdapter(adapter);
        binding.spXy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                deptId = "";
                deptName = "";
                majorId = "";
                majorName = "";
                classId = "";
                className = "";
                teacherId = "";
                teacherName = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows only the placeholder for majors; its listener leaves every field untouched.
     */
    public final void resetZySpinner() {
        List<ZyModel.DataBean> zyList = new ArrayList<>();
        ZyModel.DataBean bean = new ZyModel.DataBean();
        bean.setMajorName("请选择");
        zyList.add(bean);
        MajorSpinnerAdapter adapter = new MajorSpinnerAdapter(this, zyList);
        binding.spZy.setAdapter(adapter);
        binding.spZy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Prepends the placeholder and installs the major listener. Each selection clears the class
     * and teacher. A real row stores the major and loads its classes, while position 0 resets the
     * class and teacher spinners.
     */
    public final void setZyList(List<ZyModel.DataBean> zyList) {
        if (zyList == null) {
            return;
        }
        ZyModel.DataBean bean = new ZyModel.DataBean();
        bean.setMajorName("请选择");
        zyList.add(0, bean);
        MajorSpinnerAdapter adapter = new MajorSpinnerAdapter(this, zyList);
        binding.spZy.setAdapter(adapter);
        binding.spZy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("current:" + position);
                teacherId = "";
                classId = "";
                teacherName = "";
                className = "";
                if (position > 0) {
                    majorId = zyList.get(position).getMajorId();
                    majorName = zyList.get(position).getMajorName();
                    //传递专业id，获得班级信息
                    loadClassList(zyList.get(position).getMajorId());
                } else {
                    resetClassSpinner();
                    resetTeacherSpinner();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Uses the same match loop as the college level: the flag ends true only if the saved
        // major name appears in the list, and only then does loadClassList skip its dialog.
        if (userInfo != null && restoringMajor) {
            for (int i = 0; i < zyList.size(); i++) {
                if (zyList.get(i).getMajorName().equals(userInfo.getMajorName())) {
                    restoringMajor = true;
                    binding.spZy.setSelection(i);
                    break;
                } else {
                    restoringMajor = false;
                }
            }
        } else {
            restoringMajor = false;
        }

    }

    /**
     * Copies the profile into the form. Phone and ID card are written only when non-empty, so a
     * blank server value keeps whatever the fields already hold.
     */
    public final void fillUserInfo() {
        if (userInfo == null) {
            return;
        }
        // "0" checks rb_nan and "1" checks rb_nv, as onSexChanged sets them. Any other value,
        // including null, only unchecks rbMale and checks no other button.
        if ("0".equals(userInfo.getSex())) {
            binding.rbMale.setChecked(true);
        } else if ("1".equals(userInfo.getSex())) {
            binding.rgSex.check(R.id.rb_nv);
        } else {
            binding.rbMale.setChecked(false);
        }
        if (!TextUtils.isEmpty(userInfo.getPhonenumber())) {
            binding.etPhone.setText(userInfo.getPhonenumber());

        }
        if (!TextUtils.isEmpty(userInfo.getIdCardNo())) {
            binding.etSfzh.setText(userInfo.getIdCardNo());
        }
        // Types "4" and "5" select rows 1 and 2. That row's listener then sets userType and loads
        // the colleges, which starts the restore cascade. Any other type leaves the spinner at the
        // placeholder, and the cascade never starts.
        if ("4".equals(userInfo.getUserType())) {
            binding.spUtype.setSelection(1);
        }
        if ("5".equals(userInfo.getUserType())) {
            binding.spUtype.setSelection(2);
        }

    }

    /**
     * Builds a fixed three-row list: row 0 is the placeholder, and rows 1 and 2 stand for the
     * codes "4" and "5" that fillUserInfo maps back to rows.
     */
    public final void initUserTypeSpinner() {
        List<String> typeList = new ArrayList<>();

        typeList.add("请选择");
        typeList.add("高职");
        typeList.add("中职");


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, typeList);

        binding.spUtype.setAdapter(adapter);

        binding.spUtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.e("current:" + position);
                // Each real row stores its code and reloads the colleges. A later college list
                // finds restoringDept already false and reselects nothing.
                if (position == 1) {
                    userType = "4";
                    loadXyList(4);
                }
                if (position == 2) {
                    userType = "5";
                    loadXyList(5);
                }
                // Clears the type and the college, then shows only placeholders on every lower
                // spinner.
                if (position == 0) {
                    userType = "";
                    deptId = "";
                    deptName = "";
                    resetXySpinner();
                    resetZySpinner();
                    resetClassSpinner();
                    resetTeacherSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Order matters here. The binding must exist before initView and the spinner setup, and the
     * user-type adapter must be installed before the profile reply calls setSelection on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying a TITLE extra overrides the default toolbar title.
        if (getIntent() != null && getIntent().hasExtra("TITLE")) {
            title = getIntent().getStringExtra("TITLE");

        }

        binding = ModifyDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.titleBar.toolbar, title, true);
        initView();
        initUserTypeSpinner();

        loadUserInfo();

    }
}
