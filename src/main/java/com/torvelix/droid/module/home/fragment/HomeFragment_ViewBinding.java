/*
 * Connects a HomeFragment instance to the views of its inflated layout. The constructor looks up
 * each required view by resource ID inside the given root and stores it in the matching fragment
 * field. It also attaches click listeners to five container views, and these forward taps to the
 * fragment's onViewClicked handlers. The binding keeps the target and the five clickable views as
 * its own state, so that unbind can later detach the listeners and null every field it set.
 * Construction must happen after the layout exists, and unbind may run only once per binding
 * because a second call throws.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mengdie.horoscope.R;

/**
 * Generic over T so a subclass of HomeFragment can be bound while keeping its own type. The
 * fragment fields it assigns are written directly, so they must be accessible from this package.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Holds the bound fragment. It is non-null from construction until unbind, and null afterwards
     * marks the binding as cleared.
     */
    protected T target;
    /**
     * These five fields keep references to the clickable containers only so that unbind can remove
     * their listeners. The other bound views stay reachable through the target's own fields.
     */
    private View toggleView; //ll_horoscope_toggle
    private View lucksView; //ll_home_lucks
    private View featuresView; //ll_home_features
    private View legendsView; //ll_home_legends
    private View hudongsView; //ll_home_hudongs

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        // Each findRequiredViewAsType searches the hierarchy under source for the ID and throws if
        // the view is absent or of another type. The error message includes the quoted field
        // description. A layout missing any of these IDs therefore stops binding partway, with the
        // fields before it already assigned.
        this.target = target;

        // The lookups are independent, so their order doesn't matter. The RatingBar and ImageView
        // types requested here must match the widget types the layout declares for these IDs.
        target.mTvHoroscopeName = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_name, "field 'mTvHoroscopeName'", TextView.class);
        target.mTvHoroscopeTime = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_time, "field 'mTvHoroscopeTime'", TextView.class);
        target.mTvHoroscopeDay = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_day, "field 'mTvHoroscopeDay'", TextView.class);
        target.mRbHoroscopeTotal = Utils.findRequiredViewAsType(source, R.id.rb_horoscope_total, "field 'mRbHoroscopeTotal'", RatingBar.class);
        target.mRbHoroscopeLove = Utils.findRequiredViewAsType(source, R.id.rb_horoscope_love, "field 'mRbHoroscopeLove'", RatingBar.class);
        target.mRbHoroscopeJob = Utils.findRequiredViewAsType(source, R.id.rb_horoscope_job, "field 'mRbHoroscopeJob'", RatingBar.class);
        target.mRbHoroscopeMoney = Utils.findRequiredViewAsType(source, R.id.rb_horoscope_money, "field 'mRbHoroscopeMoney'", RatingBar.class);
        target.mTvHoroscopeLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_luck_num, "field 'mTvHoroscopeLuckNum'", TextView.class);
        target.mTvHoroscopeColor = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_color, "field 'mTvHoroscopeColor'", TextView.class);
        target.mTvHoroscope = Utils.findRequiredViewAsType(source, R.id.tv_horoscope, "field 'mTvHoroscope'", TextView.class);
        target.mIvHoroscopePic = Utils.findRequiredViewAsType(source, R.id.iv_horoscope_pic, "field 'mIvHoroscopePic'", ImageView.class);
        target.mLlHomeLuck = Utils.findRequiredViewAsType(source, R.id.ll_home_luck, "field 'mLlHomeLuck'", LinearLayout.class);
        target.mLlHomeFeature = Utils.findRequiredViewAsType(source, R.id.ll_home_feature, "field 'mLlHomeFeature'", LinearLayout.class);
        target.mLlHomeLegend = Utils.findRequiredViewAsType(source, R.id.ll_home_legend, "field 'mLlHomeLegend'", LinearLayout.class);
        target.mLlHomeHudong = Utils.findRequiredViewAsType(source, R.id.ll_home_hudong, "field 'mLlHomeHudong'", LinearLayout.class);
        target.mTvLuckTotal = Utils.findRequiredViewAsType(source, R.id.tv_luck_total, "field 'mTvLuckTotal'", TextView.class);
        target.mTvLuckLove = Utils.findRequiredViewAsType(source, R.id.tv_luck_love, "field 'mTvLuckLove'", TextView.class);
        target.mTvLuckJob = Utils.findRequiredViewAsType(source, R.id.tv_luck_job, "field 'mTvLuckJob'", TextView.class);
        target.mTvLuckMoney = Utils.findRequiredViewAsType(source, R.id.tv_luck_money, "field 'mTvLuckMoney'", TextView.class);
        target.mTvHomeLuck = Utils.findRequiredViewAsType(source, R.id.tv_home_luck, "field 'mTvHomeLuck'", TextView.class);
        target.mIvHomeLuck = Utils.findRequiredViewAsType(source, R.id.iv_home_luck, "field 'mIvHomeLuck'", ImageView.class);
        target.mTvHomeFeature = Utils.findRequiredViewAsType(source, R.id.tv_home_feature, "field 'mTvHomeFeature'", TextView.class);
        target.mIvHomeFeature = Utils.findRequiredViewAsType(source, R.id.iv_home_feature, "field 'mIvHomeFeature'", ImageView.class);
        target.mTvHomeLegend = Utils.findRequiredViewAsType(source, R.id.tv_home_legend, "field 'mTvHomeLegend'", TextView.class);
        target.mIvHomeLegend = Utils.findRequiredViewAsType(source, R.id.iv_home_legend, "field 'mIvHomeLegend'", ImageView.class);
        target.mTvHomeHudong = Utils.findRequiredViewAsType(source, R.id.tv_home_hudong, "field 'mTvHomeHudong'", TextView.class);
        target.mIvHomeHudong = Utils.findRequiredViewAsType(source, R.id.iv_home_hudong, "field 'mIvHomeHudong'", ImageView.class);
        target.mTvFeatureRuby = Utils.findRequiredViewAsType(source, R.id.tv_feature_ruby, "field 'mTvFeatureRuby'", TextView.class);
        target.mTvFeatureGod = Utils.findRequiredViewAsType(source, R.id.tv_feature_god, "field 'mTvFeatureGod'", TextView.class);
        target.mTvFeatureXiangzheng = Utils.findRequiredViewAsType(source, R.id.tv_feature_xiangzheng, "field 'mTvFeatureXiangzheng'", TextView.class);
        target.mTvFeatureSentence = Utils.findRequiredViewAsType(source, R.id.tv_feature_sentence, "field 'mTvFeatureSentence'", TextView.class);
        target.mTvHudongAppreciate = Utils.findRequiredViewAsType(source, R.id.tv_hudong_appreciate, "field 'mTvHudongAppreciate'", TextView.class);
        target.mTvHudongPartner = Utils.findRequiredViewAsType(source, R.id.tv_hudong_partner, "field 'mTvHudongPartner'", TextView.class);
        target.mTvFeatureKey = Utils.findRequiredViewAsType(source, R.id.tv_feature_key, "field 'mTvFeatureKey'", TextView.class);
        target.mTvFeatureStar = Utils.findRequiredViewAsType(source, R.id.tv_feature_star, "field 'mTvFeatureStar'", TextView.class);
        target.mTvFeatureMetal = Utils.findRequiredViewAsType(source, R.id.tv_feature_metal, "field 'mTvFeatureMetal'", TextView.class);
        target.mTvFeatureTezheng = Utils.findRequiredViewAsType(source, R.id.tv_feature_tezheng, "field 'mTvFeatureTezheng'", TextView.class);
        target.mTvFeatureBehalf = Utils.findRequiredViewAsType(source, R.id.tv_feature_behalf, "field 'mTvFeatureBehalf'", TextView.class);
        target.mTvFeatureTrait = Utils.findRequiredViewAsType(source, R.id.tv_feature_trait, "field 'mTvFeatureTrait'", TextView.class);
        target.mTvLegendContent = Utils.findRequiredViewAsType(source, R.id.tv_legend_content, "field 'mTvLegendContent'", TextView.class);
        target.mTvHudongStudy = Utils.findRequiredViewAsType(source, R.id.tv_hudong_study, "field 'mTvHudongStudy'", TextView.class);
        target.mTvHudongTrust = Utils.findRequiredViewAsType(source, R.id.tv_hudong_trust, "field 'mTvHudongTrust'", TextView.class);
        target.mTvHudongOne = Utils.findRequiredViewAsType(source, R.id.tv_hudong_one, "field 'mTvHudongOne'", TextView.class);
        target.mTvHudongTwo = Utils.findRequiredViewAsType(source, R.id.tv_hudong_two, "field 'mTvHudongTwo'", TextView.class);
        target.mTvHudongOpposite = Utils.findRequiredViewAsType(source, R.id.tv_hudong_opposite, "field 'mTvHudongOpposite'", TextView.class);
        target.mTvHudongSame = Utils.findRequiredViewAsType(source, R.id.tv_hudong_same, "field 'mTvHudongSame'", TextView.class);
        target.mTvHudongControl = Utils.findRequiredViewAsType(source, R.id.tv_hudong_control, "field 'mTvHudongControl'", TextView.class);
        target.mTvHudongNotice = Utils.findRequiredViewAsType(source, R.id.tv_hudong_notice, "field 'mTvHudongNotice'", TextView.class);
        // One local View is reused for each clickable container. Each result is also saved in its
        // own field, because the local is overwritten by the next lookup and unbind needs all
        // five.
        View view;
        // The description names onViewClicked twice because this container's listener calls both
        // overloads; it appears only in the exception if the ID is missing.
        view = Utils.findRequiredView(source, R.id.ll_horoscope_toggle, "method 'onViewClicked' and method 'onViewClicked'");
        toggleView = view;
        // DebouncingOnClickListener drops further clicks, on this or any other debounced view,
        // until a task it posts to the main thread re-enables clicking. Rapid double taps
        // therefore reach the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument overload runs first, then the one that receives the clicked
                // view. Swapping the two calls changes the order in which the fragment reacts to a
                // toggle tap.
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });
        // The remaining four containers route only to onViewClicked(View), so the fragment
        // receives all of them through one method. The passed view's ID tells them apart, for
        // example R.id.ll_home_lucks for this one.
        view = Utils.findRequiredView(source, R.id.ll_home_lucks, "method 'onViewClicked'");
        lucksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_features, "method 'onViewClicked'");
        featuresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_legends, "method 'onViewClicked'");
        legendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_hudongs, "method 'onViewClicked'");
        hudongsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and checked first. A second unbind therefore fails with
        // IllegalStateException before touching any field, and before it would dereference the
        // already-nulled container fields.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order they were bound. After this, any fragment code that
        // touches these views must handle null.
        target.mTvHoroscopeName = null;
        target.mTvHoroscopeTime = null;
        target.mTvHoroscopeDay = null;
        target.mRbHoroscopeTotal = null;
        target.mRbHoroscopeLove = null;
        target.mRbHoroscopeJob = null;
        target.mRbHoroscopeMoney = null;
        target.mTvHoroscopeLuckNum = null;
        target.mTvHoroscopeColor = null;
        target.mTvHoroscope = null;
        target.mIvHoroscopePic = null;
        target.mLlHomeLuck = null;
        target.mLlHomeFeature = null;
        target.mLlHomeLegend = null;
        target.mLlHomeHudong = null;
        target.mTvLuckTotal = null;
        target.mTvLuckLove = null;
        target.mTvLuckJob = null;
        target.mTvLuckMoney = null;
        target.mTvHomeLuck = null;
        target.mIvHomeLuck = null;
        target.mTvHomeFeature = null;
        target.mIvHomeFeature = null;
        target.mTvHomeLegend = null;
        target.mIvHomeLegend = null;
        target.mTvHomeHudong = null;
        target.mIvHomeHudong = null;
        target.mTvFeatureRuby = null;
        target.mTvFeatureGod = null;
        target.mTvFeatureXiangzheng = null;
        target.mTvFeatureSentence = null;
        target.mTvHudongAppreciate = null;
        target.mTvHudongPartner = null;
        target.mTvFeatureKey = null;
        target.mTvFeatureStar = null;
        target.mTvFeatureMetal = null;
        target.mTvFeatureTezheng = null;
        target.mTvFeatureBehalf = null;
        target.mTvFeatureTrait = null;
        target.mTvLegendContent = null;
        target.mTvHudongStudy = null;
        target.mTvHudongTrust = null;
        target.mTvHudongOne = null;
        target.mTvHudongTwo = null;
        target.mTvHudongOpposite = null;
        target.mTvHudongSame = null;
        target.mTvHudongControl = null;
        target.mTvHudongNotice = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target. Otherwise a container view that is still alive elsewhere would keep the
        // fragment reachable and could call its handlers after unbind.
        toggleView.setOnClickListener(null);
        toggleView = null;
        lucksView.setOnClickListener(null);
        lucksView = null;
        featuresView.setOnClickListener(null);
        featuresView = null;
        legendsView.setOnClickListener(null);
        legendsView = null;
        hudongsView.setOnClickListener(null);
        hudongsView = null;

        // Cleared last, so the null check at the top only trips once every field and listener has
        // been reset.
        this.target = null;
    }
}
