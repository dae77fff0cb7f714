/*
 * Fills each item_home_beikao row from a FuncTypeBean. The title, creation date and keywords go
 * into three text views, and Glide loads the picture into the image view, showing img_default
 * while loading and on failure.
 */
package com.bribetix.gaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribetix.gaokao.bean.response.FuncTypeBean;
import com.sjhw.gaokao.R;

import java.util.List;

public class HomeBeikaoCelueAdapter extends BaseQuickAdapter<FuncTypeBean, BaseViewHolder> {

    public HomeBeikaoCelueAdapter(List<FuncTypeBean> dataList) {
        super(R.layout.item_home_beikao, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, FuncTypeBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, item.getCreatedAt())
                .setText(R.id.tv_from, item.getKeywords());

        String imgUrl = item.getPicUrl();
        // url规范化，缺少协议时补上"http:"
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            imgUrl = "http:" + imgUrl;
        }
        Glide.with(mContext).load(imgUrl)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
