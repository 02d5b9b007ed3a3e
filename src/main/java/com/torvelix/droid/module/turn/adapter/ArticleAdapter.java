/*
 * Binds article rows through BaseQuickAdapter: each row gets title, description, time and a view
 * count, and its picture is loaded with ImageLoader. hasFooter changes only through setHasFooter
 * and has no effect on binding.
 */
package com.torvelix.droid.module.turn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.ArticlesEntity;
import com.torvelix.droid.util.common.ImageLoader;
import com.mengdie.horoscope.R;

import java.util.List;

/**
 * Article rows; hasFooter tells whether the "no more" footer is attached.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticlesEntity, BaseViewHolder> {
    private boolean hasFooter;

    public ArticleAdapter(List<ArticlesEntity> articles) {
        super(R.layout.item_article, articles);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlesEntity item) {
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_description, item.getDescription())
                .setText(R.id.tv_article_time, item.getTime())
                .setText(R.id.tv_article_views, item.getViews() + "阅读");
        ImageLoader.loadImage(mContext, item.getImg(), helper.getView(R.id.iv_article_img));
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        // Only records the state; it does not add or remove a footer view.
        this.hasFooter = hasFooter;
    }
}
