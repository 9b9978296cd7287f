/*
 * Binds feedback entries to a single row layout: title, content and time text are copied straight
 * from the item, and the image view is shown and loaded only when the entry has a file URL.
 */
package app.home.adapter;

import app.image.ImageLoader;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.WtfkModel;

/**
 * 意见反馈列表适配器
 */
public class FeedbackListAdapter extends BaseQuickAdapter<WtfkModel.DataBean, BaseViewHolder> {

  public FeedbackListAdapter() {
    super(R.layout.activity_feedback_list_item);
  }

  @Override
  public void convert(BaseViewHolder helper, WtfkModel.DataBean item) {
    // 设置标题
    helper.setText(R.id.item_title, item.getFeedBackTitle());

    // 设置反馈内容
    helper.setText(R.id.item_content, item.getFeedBackContent());

    // 设置日期
    helper.setText(R.id.item_date, item.getFeedBackTime());

    // 设置图片
    String imageUrl = item.getFeedBackFileUrl();
    // isEmpty treats null and "" alike, so either hides the image; the else branch must make it
    // visible again because a recycled row may have been hidden.
    if (TextUtils.isEmpty(imageUrl)) {
      helper.setGone(R.id.item_image, true);
    } else {
      helper.setGone(R.id.item_image, false);
      ImageLoader.loadPlaceholderImage(helper.itemView.getContext(), imageUrl, helper.getView(R.id.item_image));
    }
  }
}
