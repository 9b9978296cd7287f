/*
 * Binds notice entries to rows of the same layout the news list uses, showing a notice title, a
 * creation time and a rounded image.
 */
package app.home.adapter2;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.XyxwModel;

public class NoticeAdapter extends BaseQuickAdapter<XyxwModel.DataBean, BaseViewHolder> {
    public NoticeAdapter() {
        super(R.layout.home_fragment_new_list_item);
    }
    @Override
    public void convert(BaseViewHolder helper, XyxwModel.DataBean item) {
        helper.setText(R.id.item_name, item.getNotice_title());
        helper.setText(R.id.tv_ptime, item.getCreate_time());
        // The radius of 10 matches the news rows, and only the last argument differs: a
        // notice-specific default mipmap.
        ImageLoader.loadRoundedImage(helper.itemView.getContext(), item.getImgurl(), helper.getView(R.id.item_image),10, R.mipmap.szxy_pic_tzgg_default);
    }
}
