/*
 * Shows each uploaded picture from its URL through ImageLoader and registers the remove mark as a
 * child click. The removal itself is handled by whatever is set as the adapter's child-click
 * listener, not here.
 */
package com.torvelix.droid.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.PicEntity;
import com.torvelix.droid.util.common.ImageLoader;
import com.mengdie.horoscope.R;

import java.util.List;

/**
 * Uploaded pictures, each with a remove mark (a child click).
 */
public class PicAdapter extends BaseQuickAdapter<PicEntity, BaseViewHolder> {

    public PicAdapter(List<PicEntity> pics) {
        super(R.layout.item_pic, pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicEntity item) {
        helper.addOnClickListener(R.id.tv_pic_delete);
        ImageLoader.loadImage(mContext, item.getImg(), helper.getView(R.id.iv_pic));
    }
}
