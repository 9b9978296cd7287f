/*
 * Hosts the main screen: a three-page ViewPager2 switched only by the bottom tab views, plus push
 * alias setup and a check that the user's profile is complete. Every page change, from a tab click
 * or the initial selection, passes through updateTabIcons and swaps the two middle tab views
 * rlMidd and rlMiddMin. onCreate inflates the binding before initView and initViewPager, which
 * both read it. Each onResume asks the server again and shows a non-cancelable dialog that leads
 * to ModifyDataActivity while the profile is incomplete.
 */
package com.seldazo.shuzihuaxiaoyuan;

import app.fragment.pager.FragmentPageAdapter;
import app.base.BaseActivity;
import app.ui.binding.HomeBinding;
import app.config.ApiUrls;
import app.config.SpKeys;
import app.image.JsonParser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.seldazo.shuzihuaxiaoyuan.activity.mine.ModifyDataActivity;
import com.seldazo.shuzihuaxiaoyuan.fragments.FwFragment;
import com.seldazo.shuzihuaxiaoyuan.fragments.HomeFragment;
import com.seldazo.shuzihuaxiaoyuan.fragments.MyFragment;
import com.seldazo.shuzihuaxiaoyuan.model.BlModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeActivity extends BaseActivity{
    /**
     * Assigned in onCreate, and every method reads views through it, so none of them may run
     * before onCreate inflates it.
     */
    public HomeBinding binding;

    public final void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The list order fixes the page indices used everywhere: 0 service, 1 home, 2 mine. The
        // tab handlers and updateTabIcons hardcode these numbers.
        fragmentList.add(FwFragment.getInstance(null));
        fragmentList.add(HomeFragment.getInstance(null));
        fragmentList.add(MyFragment.getInstance(null));

        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(this, fragmentList);
        // Swiping is disabled, so the page changes only through setCurrentItem calls from the tab
        // click handlers.
        binding.vpPage.setUserInputEnabled(false);
        binding.vpPage.setAdapter(pageAdapter);

        binding.vpPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabIcons(position);
                // Only the home page shows the large middle tab (rlMidd). Every other page shows
                // the small one (rlMiddMin) instead.
                if(1 == position){
                    binding.rlMidd.setVisibility(View.VISIBLE);
                    binding.rlMiddMin.setVisibility(View.GONE);
                }else {
                    binding.rlMidd.setVisibility(View.GONE);
                    binding.rlMiddMin.setVisibility(View.VISIBLE);
                }
            }
        });
        // Called after the callback is registered, so the move from the default page 0 to page 1
        // fires onPageSelected and sets icons and middle tab for the start page.
        binding.vpPage.setCurrentItem(1, false);
    }

    public final void checkUserInfoComplete() {
        // The request is sent only when the stored account is longer than six characters. For
        // example, a 4-character account skips the check entirely.
        if(SPUtils.getInstance().getString(SpKeys.accountKey).length()>6){
            HttpParams httpParams = new HttpParams();
            getWithAuth(ApiUrls.buildUrl(ApiUrls.selectUserInfoFormUrl), httpParams, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.e(response.body());
                    BlModel blModel = JsonParser.fromJson(response.body(), BlModel.class);
                    if (blModel == null) return;
                    // Only a 200 reply whose data has flag false shows the dialog. A parse
                    // failure, another code or missing data does nothing.
                    if (200 == blModel.getCode() && blModel.getData()!=null && !blModel.getData().isFlag()) {
                        showCompleteInfoDialog();
                    }

                }
            });
        }

    }
    /**
     * Resets both side icons to their normal images, then highlights the one for the given page.
     * Position 1 (home) leaves both normal.
     */
    public final void updateTabIcons(int position) {
        binding.ivMenuFw.setImageResource(R.mipmap.sjxy_service);
        binding.ivMenuMy.setImageResource(R.mipmap.sjxy_my);
        if (position == 0) {
            binding.ivMenuFw.setImageResource(R.mipmap.sjxy_service_cur);
        }
        if (position == 2) {
            binding.ivMenuMy.setImageResource(R.mipmap.sjxy_my_cur);
        }
    }

    private void setPushAlias(String appAlias) {
        // The sequence number identifies this request in the push SDK's alias callback. Here it is
        // a random value from 0 to 9999.
        int jpushSequence = new Random().nextInt(10000);
        JPushInterface.setAlias(getApplicationContext(), jpushSequence, appAlias);
    }

    public final void updatePushAlias() {
        String account = SPUtils.getInstance().getString(SpKeys.accountKey, "");
        if (TextUtils.isEmpty(account)) return;
        String cachedAlias = SPUtils.getInstance().getString(SpKeys.jpushAliasKey, "");
        String currentAlias = "lzxdzyxy" + account;
        // Skip re-registering when the alias is already the current one
        if (currentAlias.equals(cachedAlias)) return;
        // Posted to a Handler on the current thread's looper, so registration runs after onCreate
        // returns rather than inside it.
        new Handler().post(() -> setPushAlias(currentAlias));
    }


    public final void showCompleteInfoDialog() {
        // Because the dialog is non-cancelable, the only way out is the button, which opens
        // ModifyDataActivity with a TITLE extra.
        new AlertDialog.Builder(this).setTitle("补录")
                .setMessage("您的信息未补录，请您完成信息补录！").setCancelable(false)
                .setPositiveButton("去补录", (dialog, which) -> openModifyDataPage(dialog, which))
                .show();

    }
    private void openModifyDataPage(DialogInterface dialogInterface, int which) {
        startActivity(new Intent(HomeActivity.this, ModifyDataActivity.class).putExtra("TITLE", "个人信息补录"));
    }



    public final void initView() {
        binding.rlFw.setOnClickListener(this::onServiceTabClick);
        // rlMidd is visible only while home is shown, so clicking it just reselects page 1.
        // rlMiddMin is the way back from other pages and swaps the two views.
        binding.rlMidd.setOnClickListener(this::onHomeTabClick);
        binding.rlMiddMin.setOnClickListener(this::onHomeTabResetClick);
        binding.rlMy.setOnClickListener(this::onMyTabClick);
    }

    private void onServiceTabClick(View view) {
        binding.vpPage.setCurrentItem(0, false);
        updateTabIcons(0);
        binding.rlMidd.setVisibility(View.GONE);
        binding.rlMiddMin.setVisibility(View.VISIBLE);
    }

    private void onHomeTabClick(View view) {
        binding.vpPage.setCurrentItem(1, false);
        updateTabIcons(1);
    }

    private void onHomeTabResetClick(View view) {
        binding.vpPage.setCurrentItem(1, false);
        updateTabIcons(1);
        binding.rlMidd.setVisibility(View.VISIBLE);
        binding.rlMiddMin.setVisibility(View.GONE);
    }

    private void onMyTabClick(View view) {
        binding.vpPage.setCurrentItem(2, false);
        updateTabIcons(2);
        binding.rlMidd.setVisibility(View.GONE);
        binding.rlMiddMin.setVisibility(View.VISIBLE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.doubleBackExit = true;
        binding = HomeBinding.inflate(getLayoutInflater());
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(binding.getRoot());

        updatePushAlias();
        initView();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ModifyDataActivity, so the dialog
        // reappears until the server reports the profile complete.
        checkUserInfoComplete();
    }

}
