package com.seldazo.shuzihuaxiaoyuan.activity.mine;

import app.base.BaseActivity;
import app.ui.binding.MessageListBinding;
import app.config.ApiUrls;
import app.home.adapter.MessageListAdapter;
import app.image.JsonParser;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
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
				showLoadFailed(page);
			}

			@Override
			public void onSuccess(Response<String> response) {
				LogUtils.e(response.body());
				MessageModel base = JsonParser.fromJson(response.body(), MessageModel.class);
				if (null == base) {
					ToastUtils.showShort(R.string.net_parse_err_str);
					showLoadFailed(page);
					return;
				}
				if (200 == base.getCode()) {
					showPage(page, base);
				} else {
					ToastUtils.showShort(base.getMsg());
					showLoadFailed(page);
				}
			}
		});
	}

	/**
	 * The first page replaces the list, later pages are appended. A page shorter than PAGE_SIZE,
	 * or reaching total when the server sends one, ends the load-more.
	 */
	public final void showPage(int page, MessageModel base) {
		List<MessageModel.DataBean> data = base.getData();
		pageNum = page;
		if (page == 1) {
			adapter.setList(data);
			if (CollectionUtils.isEmpty(data)) {
				adapter.setEmptyView(R.layout.recycler_view_empty_view);
			}
		} else if (data != null) {
			adapter.addData(data);
		}

		boolean lastPage = data == null || data.size() < PAGE_SIZE
				|| (base.getTotal() > 0 && adapter.getData().size() >= base.getTotal());
		if (lastPage) {
			// A single short first page needs no "no more" footer.
			adapter.getLoadMoreModule().loadMoreEnd(page == 1);
		} else {
			adapter.getLoadMoreModule().loadMoreComplete();
		}
	}

	/**
	 * A failed first page shows the empty view; a failed later page lets the footer offer a retry,
	 * and pageNum stays so the retry asks for the same page.
	 */
	public final void showLoadFailed(int page) {
		if (page == 1) {
			adapter.setEmptyView(R.layout.recycler_view_empty_view);
		} else {
			adapter.getLoadMoreModule().loadMoreFail();
		}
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
					showMessageRead(id, adapterPosition);
				} else {
					ToastUtils.showShort(base.getMsg());
				}
			}
		});
	}

	/**
	 * The position was taken at tap time, so the row there is checked by id first; if it no longer
	 * matches, the message is looked up by id.
	 */
	public final void showMessageRead(int id, int adapterPosition) {
		List<MessageModel.DataBean> data = adapter.getData();
		int position = adapterPosition;
		if (position < 0 || position >= data.size() || data.get(position).getId() != id) {
			position = -1;
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).getId() == id) {
					position = i;
					break;
				}
			}
		}
		if (position < 0) {
			return;
		}
		data.get(position).setSender_isread(READ);
		adapter.notifyItemChanged(position);
	}
}
