/*
 * Lists the current user's feedback entries in a vertical RecyclerView with dividers, and a right
 * toolbar icon opens AddFeedbackActivity. The list is fetched with auth in onResume, so it loads
 * on first display and again each time the user returns, including after adding feedback. An empty
 * result or a server error code sets the shared empty layout.
 */
package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.BaseActivity;
import app.ui.binding.FeedbackListBinding;
import app.config.ApiUrls;
import app.home.adapter.FeedbackListAdapter;
import app.image.JsonParser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.WtfkModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class FeedbackListActivity extends BaseActivity {

	public FeedbackListAdapter adapter;
	public FeedbackListBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = FeedbackListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar(binding.titleBar.toolbar, "App反馈", true);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs after onCreate, so the adapter created in initView exists before the first
		// response arrives.
		loadFeedbackList();
	}

	public final void loadFeedbackList() {

		HttpParams params = new HttpParams();

		getWithAuth(ApiUrls.buildUrl(ApiUrls.userFeedbackListUrl), params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				WtfkModel base = JsonParser.fromJson(response.body(), WtfkModel.class);
				if (null == base) {
					// An unparseable body leaves the list as it was and shows no message.
					return;
				}
				if (200 == base.getCode()) {
					adapter.setList(base.getData());

					if (CollectionUtils.isEmpty(base.getData())) {
						// Set only when the returned data is null or empty.
						adapter.setEmptyView(R.layout.recycler_view_empty_view);
					}
				} else {
					ToastUtils.showShort(base.getMsg());
					// An error code shows the server message and sets the empty layout without
					// changing the rows.
					adapter.setEmptyView(R.layout.recycler_view_empty_view);
				}
			}
		});
	}

	public final void initView() {

		// The shared title bar's right icon is made visible here and used as the add button.
		binding.titleBar.rightIcon.setVisibility(View.VISIBLE);
		binding.titleBar.rightIcon.setOnClickListener(this::onAddFeedbackClick);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeedbackListActivity.this);
		binding.rvList.setLayoutManager(linearLayoutManager);
		binding.rvList.addItemDecoration(new DividerItemDecoration(FeedbackListActivity.this, LinearLayoutManager.VERTICAL));
		adapter = new FeedbackListAdapter();
		binding.rvList.setAdapter(adapter);
	}

	private void onAddFeedbackClick(View v) {
		startActivity(new Intent(this, AddFeedbackActivity.class));
	}
}
