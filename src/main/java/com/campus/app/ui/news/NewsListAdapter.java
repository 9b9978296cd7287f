/*
 * Binds news or notice rows with BaseQuickAdapter and load-more support, choosing the fields by
 * the type string. Notices show title, notice type and creation time. News shows title, optional
 * subtitle, view count and publish time. Both load a rounded image with radius 10 and their own
 * default picture. Rows already bound keep their layout until they are rebound after setType.
 */
package com.campus.app.ui.news;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.image.ImageLoader;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldazo.shuzihuaxiaoyuan.R;
import com.seldazo.shuzihuaxiaoyuan.model.XyxwModel;

/**
 * 新闻/通知公告列表适配器
 */
public class NewsListAdapter extends BaseQuickAdapter<XyxwModel.DataBean, BaseViewHolder> implements LoadMoreModule {

    /** 列表类型，为"通知公告"时按通知内容显示，否则按新闻显示 */
    public String type;

    public NewsListAdapter() {
        super(R.layout.activity_news_list_item);
    }


    @Override
    public void convert(BaseViewHolder holder, XyxwModel.DataBean item) {

        // Comparing from the constant means a null type falls through to the news layout.
        if ("通知公告".equals(type)) {
            holder.setText(R.id.item_content, item.getNotice_title());
            holder.setText(R.id.item_date, item.getNotice_type() + "       " + item.getCreate_time());
            ImageLoader.loadRoundedImage(holder.itemView.getContext(), item.getImgurl(), holder.getView(R.id.item_image),
                    10, R.mipmap.szxy_pic_tzgg_default);

        } else {
            holder.setText(R.id.item_content, item.getTitle());
            // The subtitle and its spacing appear only when present. A subtitle "A" with hitcount
            // 12 yields "A      12人浏览       " followed by the publish time; with no subtitle the
            // text starts at "12".
            String subTitle = TextUtils.isEmpty(item.getSubtitle()) ? "" : item.getSubtitle() + "      ";
            holder.setText(R.id.item_date, subTitle + item.getHitcount() + "人浏览       " + item.getPublishtime());
            ImageLoader.loadRoundedImage(holder.itemView.getContext(), item.getImgurl(), holder.getView(R.id.item_image),
                    10, R.mipmap.szxy_pic_xwzx_default);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

}
