/*
 * Profile tab that shows the signed-in user's details and a grid of their frequently used
 * services, and routes taps to settings screens or to logout. onCreateView inflates the view
 * binding. onViewCreated then wires the click listeners and builds the grid adapter, so both exist
 * before onResume sends two authenticated GET requests each time the tab resumes. The stored
 * account string decides whether the profile response is parsed as a student or a teacher model,
 * and the matching show method fills the shared binding views. Logout is confirmed in a dialog,
 * clears cached files and saved credentials, and reopens the login screen in a fresh task.
 */
package com.seldazo.shuzihuaxiaoyuan.fragments;

import app.home.adapter2.ServiceIconItemAdapter;
import app.ui.binding.MyFragmentBinding;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.image.ImageLoader;
import app.image.JsonParser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.activity.CommonGetDetailHttpWebActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.LoginActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.login.UpdateMMActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.AboutActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.FeedbackListActivity;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.ModifyDataActivity;
import com.seldazo.shuzihuaxiaoyuan.base.BaseFragment;
import com.seldazo.shuzihuaxiaoyuan.model.FwListModel;
import com.seldazo.shuzihuaxiaoyuan.model.TeacherInfoModel;
import com.seldazo.shuzihuaxiaoyuan.model.UserModel;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyFragment extends BaseFragment {

    /**
     * Backs the four-column service grid; it is created in initFwList and refilled by getUserFun,
     * so it must exist before the request started in onResume returns.
     */
    private ServiceIconItemAdapter myFwListAdapter;

    /**
     * Holds the inflated views; it is assigned in onCreateView and read by every init and show
     * method.
     */
    private MyFragmentBinding fragmentMyBinding;

    private void openServiceDetail(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's list holds FwListModel.DataBean items set by getUserFun, so the cast and
        // the position index match what the grid shows.
        FwListModel.DataBean dataBean = (FwListModel.DataBean) adapter.getData().get(position);
        //传数据到服务详情中
        Intent intent = new Intent(getContext(), CommonGetDetailHttpWebActivity.class);
        // The service id and name travel to the detail web screen under the PARAMS_ID and TITLE
        // extra keys.
        intent.putExtra("PARAMS_ID", dataBean.getServiceId());
        intent.putExtra("TITLE", dataBean.getServiceName());
        startActivity(intent);
    }

    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    private void openFeedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackListActivity.class));
    }

    private void openUpdatePassword(View view) {
        startActivity(new Intent(getActivity(), UpdateMMActivity.class));
    }

    private void openPrivacyPolicy(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class).putExtra("TITLE", "隐私政策"));
    }

    private void openModifyData(View view) {
        startActivity(new Intent(getActivity(), ModifyDataActivity.class).putExtra("TITLE", "个人信息编辑"));
    }

    private void logout(DialogInterface dialog, int which) {
        //清除缓存
        PictureFileUtils.deleteAllCacheDirFile(getContext());
        //清除保持的账号信息
        SPUtils.getInstance().put(SpKeys.rememberPwdKey, false);
        // Removing the saved account also affects getUserInfo, which reads this key to choose the
        // role.
        SPUtils.getInstance().remove(SpKeys.accountKey);
        SPUtils.getInstance().remove(SpKeys.accountPwdKey);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        //清空任务栈后打开登录页
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 获取MyFragment对象
     */
    public static MyFragment getInstance(Bundle bundle) {
        // Arguments are attached before returning so the framework can restore them when it
        // recreates the fragment.
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getUserFun() {
        HttpParams params = new HttpParams();
        // Authenticated GET with no parameters; the grid contents change only when parsing
        // succeeds and the code is 200, otherwise the previous list stays.
        httpGetAuth(ApiUrls.buildUrl(ApiUrls.frequentlyUsedServicesUrl), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                FwListModel fwListModel = JsonParser.fromJson(response.body(), FwListModel.class);
                if (fwListModel == null) return;
                if (fwListModel.getCode() == 200) {
                    //加载我的服务列表，最多显示8条
                    if (fwListModel.getData().size() > 8) {
                        myFwListAdapter.setList(fwListModel.getData().subList(0, 8));
                    } else {
                        myFwListAdapter.setList(fwListModel.getData());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures only reach the default callback handling, and the grid is left
                // unchanged.
                super.onError(response);
            }
        });
    }

    private void getUserInfo() {
        String url, account;
        account = SPUtils.getInstance().getString(SpKeys.accountKey);
        // Account length picks the role: a 10-character account counts as a student, while one of
        // six characters or fewer counts as a teacher and uses the other endpoint.
        if (account.length() > 6) {
            //学生
            url = ApiUrls.currentUserInfoUrl;
        } else {
            //老师
            url = ApiUrls.userInfoUrl;
        }
        HttpParams params = new HttpParams();
        httpGetAuth(ApiUrls.buildUrl(url), params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(response.body());
                // The same length test runs again inside the callback, so the body is parsed with
                // the model that matches the endpoint chosen above.
                if (account.length() > 6) {
                    UserModel model = JsonParser.fromJson(response.body(), UserModel.class);
                    if (model == null) return;
                    if (200 == model.getCode()) {
                        showUserInfo(model);
                    }
                } else {
                    //教师
                    TeacherInfoModel infoModel = JsonParser.fromJson(response.body(), TeacherInfoModel.class);
                    // A failed parse or a non-200 code leaves the profile already on screen
                    // untouched.
                    if (infoModel == null) return;
                    if (200 == infoModel.getCode()) {
                        showTeacherInfo(infoModel);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initFwList() {
        // Four columns, so the eight-item cap in getUserFun fills at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        fragmentMyBinding.functionList.setLayoutManager(gridLayoutManager);
        myFwListAdapter = new ServiceIconItemAdapter();
        fragmentMyBinding.functionList.setAdapter(myFwListAdapter);
        myFwListAdapter.setOnItemClickListener((adapter, view, position) -> {
            openServiceDetail(adapter, view, position);
        });
    }

    private void initView() {
        // Adds a top margin equal to the status bar height to the scroll content, so the content
        // starts below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(fragmentMyBinding.contentScroll);
        fragmentMyBinding.logoutButton.setOnClickListener(view -> {
            onLogoutClicked(view);
        });
        fragmentMyBinding.feedbackLayout.setOnClickListener(view -> {
            openFeedback(view);
        });
        fragmentMyBinding.helpCenterLayout.setOnClickListener(view -> {

        });
        fragmentMyBinding.passwordLayout.setOnClickListener(view -> {
            openUpdatePassword(view);
        });
        fragmentMyBinding.privacyLayout.setOnClickListener(view -> {
            openPrivacyPolicy(view);
        });
        fragmentMyBinding.editLayout.setOnClickListener(view -> {
            openModifyData(view);
        });
    }

    private void showLogoutDialog() {
        // Cancel only dismisses the dialog; the credentials are cleared only when the confirm
        // button runs logout.
        new AlertDialog.Builder(getContext()).setMessage("您确定要退出登录吗？")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("确定", this::logout).show();
    }

    /**
     * 教师登录
     */
    private void showTeacherInfo(TeacherInfoModel infoModel) {
        // Missing or empty data returns early, and the views keep their current values.
        if (infoModel.getData() == null || infoModel.getData().size() <= 0) return;
        List<TeacherInfoModel.DataBean> dataList = infoModel.getData();
        for (TeacherInfoModel.DataBean dataBean : dataList) {
            // Only the first entry whose role flag equals T is shown, and the loop breaks after
            // it; if no entry matches, nothing on screen changes.
            if ("T".equals(dataBean.getUserSf())) {
                //教师
                ImageLoader.loadCircleImage(getContext(), dataBean.getUserImg(), fragmentMyBinding.avatar, R.mipmap.sjxy_home_logo);
                fragmentMyBinding.phoneText.setText(dataBean.getUserPhone());
                fragmentMyBinding.nameText.setText(dataBean.getUserName());
                fragmentMyBinding.deptText.setText(dataBean.getUserDept());
                // The email row is set in both directions because the same views are refilled on
                // every resume.
                if (!TextUtils.isEmpty(dataBean.getUserEmail())) {
                    fragmentMyBinding.emailLayout.setVisibility(View.VISIBLE);
                    fragmentMyBinding.emailText.setText(dataBean.getUserEmail());
                } else {
                    fragmentMyBinding.emailLayout.setVisibility(View.GONE);
                }
                fragmentMyBinding.roleText.setText("教师");
                fragmentMyBinding.accountText.setText(dataBean.getTeacherId());
                // The address row is hidden on the teacher path; showUserInfo fills it on the
                // student path.
                fragmentMyBinding.addressLayout.setVisibility(View.GONE);
                break;
            }
        }

    }

    private void showUserInfo(UserModel model) {
        if (model.getData() == null) return;
        UserModel.DataBean dataBean = model.getData();
        ImageLoader.loadCircleImage(getContext(), "", fragmentMyBinding.avatar, R.mipmap.sjxy_home_logo);
        fragmentMyBinding.phoneText.setText(dataBean.getPhonenumber());
        fragmentMyBinding.nameText.setText(dataBean.getUserName());
        fragmentMyBinding.deptText.setText(dataBean.getDeptName());
        if (!TextUtils.isEmpty(dataBean.getEmail())) {
            fragmentMyBinding.emailLayout.setVisibility(View.VISIBLE);
            fragmentMyBinding.emailText.setText(dataBean.getEmail());
        } else {
            fragmentMyBinding.emailLayout.setVisibility(View.GONE);
        }
        fragmentMyBinding.roleText.setText("学生");
        // Only the student path makes the edit row visible; the teacher path never changes its
        // visibility.
        fragmentMyBinding.editLayout.setVisibility(View.VISIBLE);
        fragmentMyBinding.accountText.setText(dataBean.getUserId());
        // The address joins major and class with a hyphen, for example "Physics-Class 2".
        fragmentMyBinding.addressText.setText(dataBean.getMajorName() + "-" + dataBean.getClassName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentMyBinding = MyFragmentBinding.inflate(inflater, container, false);
        return fragmentMyBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so changes made on the edit or password screens show
        // up when the tab returns.
        getUserInfo();
        getUserFun();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and the adapter are set up here, after the binding exists and before onResume
        // sends its requests.
        initView();
        initFwList();

    }
}
