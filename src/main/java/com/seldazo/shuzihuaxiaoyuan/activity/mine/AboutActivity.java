/*
 * Shows either the about page or the privacy policy, chosen by the TITLE intent extra, which also
 * becomes the toolbar title. It fetches a global config list with auth, takes the first entry's
 * matching HTML field and renders it in an AgentWeb view created inside llContent. The activity's
 * pause, resume and destroy events are forwarded to that web view once it exists.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import app.base.BaseActivity;
import app.ui.binding.AboutBinding;
import app.config.ApiUrls;
import app.image.JsonParser;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.AboutModel;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AboutActivity extends BaseActivity {

	public String title;
	public AgentWeb agentWeb;
	public AboutBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra("TITLE");
		binding = AboutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar(binding.titleBar.toolbar, title, true);
		loadAboutContent();
	}

	public final void loadAboutContent() {

		// Any other title leaves the url empty, so the request goes to buildUrl of an empty
		// string.
		String url = "";

		HttpParams params = new HttpParams();

		if (title.equals("关于我们")) {
			url = ApiUrls.personalGlobalConfigListUrl;
		}

		if (title.equals("隐私政策")) {
			url = ApiUrls.personalGlobalConfigListAltUrl;
		}

		LogUtils.e(ApiUrls.buildUrl(url));

		getWithAuth(ApiUrls.buildUrl(url), params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				AboutModel base = JsonParser.fromJson(response.body(), AboutModel.class);
				// A body that does not parse to the model yields null here and shows the parse
				// error text.
				if (null == base) {
					ToastUtils.showShort(R.string.net_parse_err_str);
					return;
				}

				if (base.getCode() == 200) {
					// Only the first element of data is read; the title picks which of its two
					// HTML fields is shown.
					String content = title.equals("关于我们") ? base.getData().get(0).getAppAboutUs() : base.getData().get(0).getAppPrivacyPolicy();
					loadHtml(content);
				} else {
					ToastUtils.showShort(base.getMsg());
				}
			}
		});
	}

	public final void loadHtml(String html) {
		// The web view is built here rather than in onCreate, so agentWeb stays null until the
		// first successful response.
		agentWeb = AgentWeb.with(this).setAgentWebParent(binding.llContent, new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().get();
		// The HTML is passed as data with about:blank as the base, so no page URL is fetched.
		agentWeb.getUrlLoader().loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
	}

	@Override
	public void onPause() {
		// The null check covers a pause before the content arrived or after the request failed.
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onResume();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (agentWeb != null) {
			agentWeb.getWebLifeCycle().onDestroy();
		}
		super.onDestroy();
	}
}
