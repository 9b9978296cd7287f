/*
 * Binds news entries to rows of the shared home list layout, filling in a title, a publish time
 * and a rounded image for each entry.
 */
package app.home.adapter2;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.XyxwModel;

public class NewsAdapter extends BaseQuickAdapter<XyxwModel.DataBean,BaseViewHolder> {
    public NewsAdapter(){
        super(R.layout.home_fragment_new_list_item);
    }
    @Override
    public void convert(BaseViewHolder helper, XyxwModel.DataBean item) {
        // Reads getTitle and getPublishtime, while NoticeAdapter reads the notice fields of the
        // same DataBean type.
        helper.setText(R.id.item_name,item.getTitle());
        helper.setText(R.id.tv_ptime,item.getPublishtime());
        ImageLoader.loadRoundedImage(helper.itemView.getContext(),item.getImgurl(),helper.getView(R.id.item_image),10, R.mipmap.szxy_pic_xwzx_default);
    }
}
