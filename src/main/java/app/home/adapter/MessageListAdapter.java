/*
 * Lists messages with an expandable body, where selectedPosition marks the single expanded row.
 * Tapping a row's detail view toggles it, reports unread messages to the registered
 * MessageReadListener and refreshes the whole list, so a previously expanded row collapses.
 */
package app.home.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.MessageModel;

/**
 * 消息列表
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageModel.DataBean, BaseViewHolder> implements LoadMoreModule {
  public MessageReadListener listener;
  /**
   * -1 means no row is expanded; it stores a position, not a message.
   */
  public int selectedPosition = -1; // 记录当前展开的item位置

  public MessageListAdapter() {
    super(R.layout.activity_message_list_item);
  }

  private void toggleContent(BaseViewHolder helper, MessageModel.DataBean item, View v) {
    // Tapping the expanded row collapses it; tapping any other row expands it and replaces the
    // previous selection.
    if (helper.getAdapterPosition() == selectedPosition) {
      helper.setGone(R.id.tv_content, true);
      selectedPosition = -1;
    } else {
      helper.setGone(R.id.tv_content, false);
      selectedPosition = helper.getAdapterPosition();
    }
    // The listener is told only while the read flag is "1" (unread). It gets the adapter position at tap
    // time.
    if (null != listener && "1".equals(item.getSender_isread())) {
      listener.onMessageRead(item.getId(), helper.getAdapterPosition());
    }
    // The full refresh rebinds every row, so convert hides the body of the row expanded before.
    notifyDataSetChanged();
  }

  @Override
  public void convert(BaseViewHolder helper, MessageModel.DataBean item) {
    // 标题
    helper.setText(R.id.tv_title, item.getSender_title());
    // 内容
    helper.setText(R.id.tv_content, item.getSender_content());
    // 时间
    helper.setText(R.id.tv_date, item.getSender_time());
    // 消息类型
    helper.setText(R.id.tv_type, item.getSender_type());
    // 图标
    helper.setImageResource(R.id.iv_read, "1".equals(item.getSender_isread()) ? R.mipmap.szxy_message_wd : R.mipmap.szxy_message_yd);
    // 内容区域 如果 position和选中的position相同则显示 否则隐藏
    helper.setGone(R.id.tv_content, selectedPosition != helper.getAdapterPosition());
    // Set again on every bind, so the click handler uses this row's current holder and item.
    helper.getView(R.id.tv_ckxq).setOnClickListener(v -> toggleContent(helper, item, v));
  }

  public void setOnReadListener(MessageReadListener listener) {
    this.listener = listener;
  }
}
