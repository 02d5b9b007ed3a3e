/*
 * Binds each ToggleEntity into an item_toggle_horoscope row. The name, English name and time go
 * into three text views, and the entity's drawable id is loaded through Glide into the image view.
 * The list passed in becomes the adapter's data, which ToggleActivity also indexes by click
 * position.
 */
package com.torvelix.droid.module.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.ToggleEntity;
import com.mengdie.horoscope.R;

import java.util.List;

/**
 * 星座adapter
 */
public class ToggleAdapter extends BaseQuickAdapter<ToggleEntity,BaseViewHolder> {

    public ToggleAdapter(List<ToggleEntity> entityList){
        super(R.layout.item_toggle_horoscope,entityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToggleEntity item) {
        helper.setText(R.id.tv_horoscope_name,item.getName())
                .setText(R.id.tv_horoscope_ename,item.geteName())
                .setText(R.id.tv_horoscope_time,item.getTime());
        // Glide is given a drawable resource id here, not a URL. mContext is the adapter's
        // context.
        Glide.with(mContext).
                load(item.getResId())
                .into((ImageView) helper.getView(R.id.iv_horoscope_pic));
    }
}
