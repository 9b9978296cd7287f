package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import app.base.BaseActivity;
import app.ui.binding.MessageListBinding;
import app.config.ApiUrls;
import app.home.adapter.MessageListAdapter;
import app.image.JsonParser;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.CommonModel;
import com.seldazo.shuzihuaxiaoyuan.model.MessageModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity {

	/** 每页条数 */
	public static final int PAGE_SIZE = 10;
	/**
	 * sender_isread value of a read message. The adapter shows "1" with the unread icon and any
	 * other value with the read icon, so "2" is the read value, as in MessageModel's sample.
	 */
	public static final String READ = "2";

	public MessageListBinding binding;
	public MessageListAdapter adapter;
	/**
	 * Last page shown; 0 until the first page arrives. The next load-more asks for pageNum + 1.
	 */
	public int pageNum = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MessageListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar(binding.titleBar.toolbar, "消息通知", true);
		initView();
		loadMessageList(1);
	}

	/**
	 * The adapter expands a row itself when its "查看详情" view is tapped, and reports an unread row
	 * through the read listener.
	 */
	public final void initView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageListActivity.this);
		binding.rvList.setLayoutManager(linearLayoutManager);
		adapter = new MessageListAdapter();
		binding.rvList.setAdapter(adapter);
		adapter.setOnReadListener(this::markMessageRead);
		adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
	}

	private void onLoadMore() {
		loadMessageList(pageNum + 1);
	}

	/**
	 * 获取收到的消息，page 从 1 开始
	 */
	public final void loadMessageList(int page) {

		HttpParams params = new HttpParams();
		params.put("pageNum", page);
		params.put("pageSize", PAGE_SIZE);

		getWithAuth(ApiUrls.buildUrl(ApiUrls.messageReceiveListUrl), params, new StringCallback() {
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ToastUtils.showShort(R.string.net_err_str);
				showListLoadFailed(adapter, page);
			}

			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				MessageModel base = JsonParser.fromJson(response.body(), MessageModel.class);
				if (null == base) {
					ToastUtils.showShort(R.string.net_parse_err_str);
					showListLoadFailed(adapter, page);
					return;
				}
				if (200 == base.getCode()) {
					showPage(page, base);
				} else {
					ToastUtils.showShort(base.getMsg());
					showListLoadFailed(adapter, page);
				}
			}
		});
	}

	/**
	 * A page shorter than PAGE_SIZE, or reaching total when the server sends one, ends the
	 * load-more; every page before this one was full.
	 */
	public final void showPage(int page, MessageModel base) {
		List<MessageModel.DataBean> data = base.getData();
		pageNum = page;
		boolean lastPage = data == null || data.size() < PAGE_SIZE
				|| (base.getTotal() > 0 && (page - 1) * PAGE_SIZE + data.size() >= base.getTotal());
		showListPage(adapter, page, data, lastPage);
	}

	/**
	 * 标记消息已读：先提交服务端，成功后再改列表中的这一条
	 */
	private void markMessageRead(int id, int adapterPosition) {
		HttpParams params = new HttpParams();
		params.put("id", id);
		params.put("sender_isread", READ);
		postJsonWithAuth(ApiUrls.buildUrl(ApiUrls.updateMessageUrl), params, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				CommonModel base = JsonParser.fromJson(response.body(), CommonModel.class);
				// If the server did not take the change, the row stays unread and is reported again on
				// the next tap.
				if (null == base) {
					return;
				}
				if (200 == base.getCode()) {
					showMessageRead(adapterPosition);
				} else {
					ToastUtils.showShort(base.getMsg());
				}
			}
		});
	}

	/**
	 * Rows are only appended after the first page, so the position taken at tap time still holds
	 * the message.
	 */
	public final void showMessageRead(int adapterPosition) {
		adapter.getData().get(adapterPosition).setSender_isread(READ);
		adapter.notifyItemChanged(adapterPosition);
	}
}
