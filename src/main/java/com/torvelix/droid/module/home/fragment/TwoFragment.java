/*
 * Shows a banner carousel above a tabbed pager that holds one StartTurnsFragment per name in
 * mHoros, and keeps the selected tab in step with choices posted on the EventBus. initView builds
 * the pages, links the tabs to the pager and starts the banner request. That request's callback
 * fills banners and bannerImages, which OnBannerClick later reads by position. Tapping the class
 * row opens the toggle page tagged "two", and a HoroscopeSelectEvent with that same tag moves the
 * pager to the matching name.
 */
package com.torvelix.droid.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ArticleApi;
import com.torvelix.droid.event.HoroscopeSelectEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.BannerImageLoader;
import com.torvelix.droid.model.entity.BannerEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.turn.fragment.StartTurnsFragment;
import com.mengdie.horoscope.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseFragment implements OnBannerListener {

    @BindView(R.id.b_two_banner)
    Banner mBTwoBanner;
    @BindView(R.id.ctl_two_layout)
    CollapsingToolbarLayout mCtlTwoLayout;
    @BindView(R.id.stl_two_horoscope)
    SlidingTabLayout mStlTwoHoroscope;
    @BindView(R.id.abl_two_layout)
    AppBarLayout mAblTwoLayout;
    @BindView(R.id.vp_two_bottom)
    ViewPager mVpTwoBottom;
    @BindArray(R.array.name_txt)
    String[] mHoros;

    /**
     * Built by initView and read by TabPagerAdapter, which hands out these instances and does not
     * create new ones.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each successful banner load replaces this list with a new one, and it stays empty until
     * then; bannerImages is filled from it in the same order, so one banner position indexes both
     * lists.
     */
    private List<BannerEntity> banners = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();

    private TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs from onCreate to onDestroy, and the two calls must stay paired,
        // because the default bus throws when the same subscriber registers a second time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);

        // One pager page per name in mHoros, in array order, so a tab's index equals its name's
        // index everywhere below. The list is refilled each time the view is made.
        fragments.clear();
        for (String s : mHoros) {
            fragments.add(StartTurnsFragment.newInstance(s));
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mVpTwoBottom.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        mStlTwoHoroscope.setViewPager(mVpTwoBottom);
        mVpTwoBottom.setCurrentItem(0);

        mBTwoBanner.setIndicatorGravity(7);
        mBTwoBanner.setOnBannerListener(this);

        loadBanners();
    }

    private void loadBanners() {
        ArticleApi.getBanners(new ApiCallback<BaseResponse<List<BannerEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BannerEntity>> result) {
                banners = result.data;
                // Clearing first means a repeated load replaces the previous images instead of
                // adding to them.
                bannerImages.clear();
                for (int i = 0; i < banners.size(); i++) {
                    bannerImages.add(banners.get(i).getImg());
                }
                // BannerImageLoader is what turns each getImg value into a visible picture; images
                // and loader are both set before start, so the carousel begins with both in place.
                mBTwoBanner.setImages(bannerImages).setImageLoader(new BannerImageLoader()).start();
            }
        }, this);
    }

    @OnClick(R.id.rl_two_class)
    public void onViewClicked() {
        UIHelper.goTogglePage(getActivity(), "two");
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes banners, which lines up with bannerImages as loadBanners fills it; the
        // article id is turned into a string by concatenation.
        UIHelper.goHomePage(getActivity(), "" + banners.get(position).getArtId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HoroscopeSelectEvent event) {
        // "two" is the tag this fragment passes to goTogglePage, so only the choices made from
        // there switch the page. Content that matches no name leaves the current page as it is.
        if (event.getType().equals("two")){
            // The loop does not stop at the first match, so if a name appears twice in mHoros, the
            // later index is the one selected.
            for (int i = 0; i < mHoros.length; i++) {
                if (event.getName().equals(mHoros[i])) {
                    mVpTwoBottom.setCurrentItem(i);
                }
            }
        }

    }

    /**
     * getCount and getPageTitle both assume fragments and mHoros have equal length. That holds
     * because initView refills the list with exactly one fragment per name.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter{

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mHoros[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView; FragmentPagerAdapter asks for it only when
            // it has no fragment stored for that position yet.
            return fragments.get(position);
        }

    }
}
