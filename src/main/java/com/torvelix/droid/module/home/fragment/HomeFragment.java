/*
 * Shows one horoscope's data in four tabbed panels: luck, feature, legend and hudong. The data
 * comes from HomeApi, requested by sign name plus the "type" argument. When the view is created,
 * it loads the sign saved in UMModel, or else the zodiac sign for the current date, and separately
 * stores the agreement text from InitApi into AccountModel. Tapping the toggle area opens the sign
 * picker with the same type, and the picker's HoroscopeSelectEvent, received here through
 * EventBus, triggers a reload. Each successful load saves the sign, resets the display to the
 * first tab and fills every panel.
 */
package com.torvelix.droid.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.HomeApi;
import com.torvelix.droid.api.request.InitApi;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.event.HoroscopeSelectEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.entity.HoroscopeEntity;
import com.torvelix.droid.model.entity.HudongEntity;
import com.torvelix.droid.model.entity.InitEntity;
import com.torvelix.droid.model.entity.LuckEntity;
import com.torvelix.droid.model.entity.MainEntity;
import com.torvelix.droid.model.entity.TraitEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.util.LogUtil;
import com.torvelix.droid.util.common.ImageLoader;
import com.mengdie.horoscope.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class HomeFragment extends BaseFragment {

  @BindView(R.id.tv_home_luck)
  TextView mTvHomeLuck;
  @BindView(R.id.iv_home_luck)
  ImageView mIvHomeLuck;
  @BindView(R.id.tv_home_feature)
  TextView mTvHomeFeature;
  @BindView(R.id.iv_home_feature)
  ImageView mIvHomeFeature;
  @BindView(R.id.tv_home_legend)
  TextView mTvHomeLegend;
  @BindView(R.id.iv_home_legend)
  ImageView mIvHomeLegend;
  @BindView(R.id.tv_home_hudong)
  TextView mTvHomeHudong;
  @BindView(R.id.iv_home_hudong)
  ImageView mIvHomeHudong;
  @BindView(R.id.tv_horoscope_day)
  TextView mTvHoroscopeDay;
  @BindView(R.id.rb_horoscope_total)
  RatingBar mRbHoroscopeTotal;
  @BindView(R.id.rb_horoscope_love)
  RatingBar mRbHoroscopeLove;
  @BindView(R.id.rb_horoscope_job)
  RatingBar mRbHoroscopeJob;
  @BindView(R.id.rb_horoscope_money)
  RatingBar mRbHoroscopeMoney;
  @BindView(R.id.tv_horoscope_luck_num)
  TextView mTvHoroscopeLuckNum;
  @BindView(R.id.tv_horoscope_color)
  TextView mTvHoroscopeColor;
  @BindView(R.id.tv_horoscope)
  TextView mTvHoroscope;
  @BindView(R.id.tv_luck_total)
  TextView mTvLuckTotal;
  @BindView(R.id.tv_luck_love)
  TextView mTvLuckLove;
  @BindView(R.id.tv_luck_job)
  TextView mTvLuckJob;
  @BindView(R.id.tv_luck_money)
  TextView mTvLuckMoney;
  @BindView(R.id.ll_home_luck)
  LinearLayout mLlHomeLuck;
  @BindView(R.id.ll_home_feature)
  LinearLayout mLlHomeFeature;
  @BindView(R.id.ll_home_legend)
  LinearLayout mLlHomeLegend;
  @BindView(R.id.ll_home_hudong)
  LinearLayout mLlHomeHudong;
  @BindView(R.id.tv_feature_star)
  TextView mTvFeatureStar;
  @BindView(R.id.tv_feature_tezheng)
  TextView mTvFeatureTezheng;
  @BindView(R.id.tv_feature_sentence)
  TextView mTvFeatureSentence;
  @BindView(R.id.tv_feature_god)
  TextView mTvFeatureGod;
  @BindView(R.id.tv_feature_metal)
  TextView mTvFeatureMetal;
  @BindView(R.id.tv_feature_ruby)
  TextView mTvFeatureRuby;
  @BindView(R.id.tv_feature_behalf)
  TextView mTvFeatureBehalf;
  @BindView(R.id.tv_feature_key)
  TextView mTvFeatureKey;
  @BindView(R.id.tv_feature_trait)
  TextView mTvFeatureTrait;
  @BindView(R.id.tv_feature_xiangzheng)
  TextView mTvFeatureXiangzheng;
  @BindView(R.id.tv_horoscope_name)
  TextView mTvHoroscopeName;
  @BindView(R.id.tv_horoscope_time)
  TextView mTvHoroscopeTime;
  @BindView(R.id.iv_horoscope_pic)
  ImageView mIvHoroscopePic;
  @BindView(R.id.tv_legend_content)
  TextView mTvLegendContent;
  @BindView(R.id.tv_hudong_study)
  TextView mTvHudongStudy;
  @BindView(R.id.tv_hudong_trust)
  TextView mTvHudongTrust;
  @BindView(R.id.tv_hudong_one)
  TextView mTvHudongOne;
  @BindView(R.id.tv_hudong_two)
  TextView mTvHudongTwo;
  @BindView(R.id.tv_hudong_opposite)
  TextView mTvHudongOpposite;
  @BindView(R.id.tv_hudong_same)
  TextView mTvHudongSame;
  @BindView(R.id.tv_hudong_control)
  TextView mTvHudongControl;
  @BindView(R.id.tv_hudong_notice)
  TextView mTvHudongNotice;
  @BindView(R.id.tv_hudong_appreciate)
  TextView mTvHudongAppreciate;
  @BindView(R.id.tv_hudong_partner)
  TextView mTvHudongPartner;

  /**
   * Replaced on each load. showHoroscope reads entries 0–3 as total, love, job and money.
   */
  private List<LuckEntity> luckList = new ArrayList<>();
  private HudongEntity hudong;
  private TraitEntity trait;

  /**
   * Tab ids are the strings "1" to "4": luck, feature, legend, hudong. Only tab taps update this
   * field; a load resets the display to "1" without changing it.
   */
  private String selectedTab = "1";
  /**
   * Comes from the "type" argument and is passed unchanged to every horoscope request and to the
   * picker.
   */
  private String type;

  public static HomeFragment newInstance(String type) {
    Bundle homeBundle = new Bundle();
    homeBundle.putString("type", type);
    HomeFragment homeFragment = new HomeFragment();
    homeFragment.setArguments(homeBundle);
    return homeFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, type stays null and is sent as a null parameter value.
    if (EmptyUtils.isNotEmpty(getArguments())) {
      type = getArguments().getString("type");
    }
    // Registered once per creation and unregistered in onDestroy. EventBus throws if the same
    // subscriber registers twice, so these calls must stay paired.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(HoroscopeSelectEvent event) {
    loadHoroscope(event.getName(), type);
  }

  @Override
  protected void initView(View rootView) {
    super.initView(rootView);
    // The saved choice comes first. Otherwise TimeUtils.getZodiac picks the sign whose date range
    // contains the current time.
    if (EmptyUtils.isNotEmpty(UMModel.getInstance().getHoroscope())) {
      loadHoroscope(UMModel.getInstance().getHoroscope(), type);
    } else {
      loadHoroscope(TimeUtils.getZodiac(TimeUtils.getNowMills()), type);
    }
    // selectTab runs only after a load succeeds, so the luck header is styled here by hand, at the
    // same 16 size selectTab uses for a selected tab.
    mTvHomeLuck.setTextSize(16f);
    mTvHomeLuck.setSelected(true);
    mIvHomeLuck.setVisibility(View.VISIBLE);
    loadAgreement();
  }

  /**
   * name is final because the callback uses it. The type parameter shadows the field of the same
   * name.
   */
  private void loadHoroscope(final String name, String type) {
    Map<String, String> params = new HashMap<>();
    params.put("name", name);
    params.put("type", type);
    HomeApi.requestHoroscope(params, new ApiCallback<BaseResponse<HoroscopeEntity>>() {
      @Override
      public void onSuccess(BaseResponse<HoroscopeEntity> data) {
        // UMModel is updated only on success, so a failed request leaves the previously saved sign
        // in place.
        selectTab("1");
        UMModel.getInstance().setHoroscope(name);
        UMModel.getInstance().writeToCache();
        showHoroscope(data.data);
      }
    }, "home");
  }

  private void loadAgreement() {
    InitApi.requestInit(new ApiCallback<BaseResponse<InitEntity>>() {
      @Override
      public void onSuccess(BaseResponse<InitEntity> data) {
        // Stores the agreement text and persists it; nothing else in this fragment reads it.
        AccountModel.getInstance().setXy(data.data.getAgreement());
        AccountModel.getInstance().writeToCache();
      }
    }, "");
  }

  /**
   * Expects main, trait and hudong to be non-null and the luck list to hold at least four entries;
   * otherwise an exception is thrown partway through filling the views.
   */
  private void showHoroscope(HoroscopeEntity home) {
    MainEntity mainEntity = home.getMain();
    luckList = home.getLuck();
    trait = home.getTrait();
    hudong = home.getHudong();
    mTvHoroscopeName.setText(mainEntity.getName() + "(" + mainEntity.geteName() + ")");
    mTvHoroscopeTime.setText(mainEntity.getSection());
    mTvHoroscopeDay.setText(mainEntity.getTime());
    mRbHoroscopeTotal.setRating(mainEntity.getTotalStar());
    mRbHoroscopeLove.setRating(mainEntity.getLoveStar());
    mRbHoroscopeJob.setRating(mainEntity.getJobStar());
    mRbHoroscopeMoney.setRating(mainEntity.getMoneyStar());
    // The concatenation turns the value into text before setText, so a numeric value is not taken
    // as a string resource id.
    mTvHoroscopeLuckNum.setText("" + mainEntity.getLuckNum());
    mTvHoroscopeColor.setText(mainEntity.getLuckColor());
    mTvHoroscope.setText(mainEntity.getMatchName());
    ImageLoader
            .loadImage(getActivity(), mainEntity.getImg(), mIvHoroscopePic);
    mTvLuckTotal.setText(luckList.get(0).getInfo());
    mTvLuckLove.setText(luckList.get(1).getInfo());
    mTvLuckJob.setText(luckList.get(2).getInfo());
    mTvLuckMoney.setText(luckList.get(3).getInfo());
    mTvFeatureKey.setText(trait.getKeyword());
    mTvFeatureStar.setText(trait.getPtStar());
    mTvFeatureMetal.setText(trait.getMetal());
    mTvFeatureTezheng.setText(trait.getTezheng());
    mTvFeatureBehalf.setText(trait.getBehalf());
    mTvFeatureTrait.setText(trait.getTrait());
    mTvFeatureRuby.setText(trait.getRuby());
    mTvFeatureGod.setText(trait.getPtGod());
    mTvFeatureXiangzheng.setText(trait.getXiangzheng());
    mTvFeatureSentence.setText(trait.getSentence());
    mTvLegendContent.setText(home.getLegend());
    mTvHudongStudy.setText(hudong.getStudy());
    mTvHudongTrust.setText(hudong.getTrust());
    mTvHudongOne.setText(hudong.getSuitOne());
    mTvHudongTwo.setText(hudong.getSuitTwo());
    mTvHudongOpposite.setText(hudong.getOpposite());
    mTvHudongSame.setText(hudong.getSame());
    mTvHudongControl.setText(hudong.getControl());
    mTvHudongNotice.setText(hudong.getNotice());
    mTvHudongAppreciate.setText(hudong.getAppreciate());
    mTvHudongPartner.setText(hudong.getPartner());
  }

  @OnClick(R.id.ll_horoscope_toggle)
  public void onViewClicked() {
    // Logs the current type; a null type is logged as "null".
    LogUtil.log(type + "");
  }

  @OnClick({R.id.ll_home_lucks, R.id.ll_home_features, R.id.ll_home_legends, R.id.ll_home_hudongs,
          R.id.ll_horoscope_toggle})
  public void onViewClicked(View view) {
    // Tab taps record the tab id and restyle the headers; the toggle tap opens the picker instead.
    switch (view.getId()) {
      case R.id.ll_home_features:
        selectedTab = "2";
        selectTab(selectedTab);
        break;
      case R.id.ll_home_legends:
        selectedTab = "3";
        selectTab(selectedTab);
        break;
      case R.id.ll_home_hudongs:
        selectedTab = "4";
        selectTab(selectedTab);
        break;
      case R.id.ll_home_lucks:
        selectedTab = "1";
        selectTab(selectedTab);
        break;
      case R.id.ll_horoscope_toggle:
        // Passing type makes the picker post a HoroscopeSelectEvent instead of opening the main
        // page, whenever type is non-empty.
        UIHelper.goTogglePage(getActivity(), type);
        break;
      default:
        break;
    }
  }

  /**
   * Styles exactly one tab as active. For "3", only the legend header is selected, shown at size
   * 16 and has its indicator visible, and only the legend panel is shown. The other indicators
   * become INVISIBLE, keeping their space, and the other panels become GONE.
   */
  private void selectTab(String selectIndex) {
    mTvHomeLuck.setSelected(selectIndex.equals("1"));
    mTvHomeFeature.setSelected(selectIndex.equals("2"));
    mTvHomeLegend.setSelected(selectIndex.equals("3"));
    mTvHomeHudong.setSelected(selectIndex.equals("4"));
    mTvHomeLuck.setTextSize(selectIndex.equals("1") ? 16 : 13);
    mTvHomeFeature.setTextSize(selectIndex.equals("2") ? 16 : 13);
    mTvHomeLegend.setTextSize(selectIndex.equals("3") ? 16 : 13);
    mTvHomeHudong.setTextSize(selectIndex.equals("4") ? 16 : 13);
    mIvHomeLuck.setVisibility(selectIndex.equals("1") ? View.VISIBLE : View.INVISIBLE);
    mIvHomeFeature.setVisibility(selectIndex.equals("2") ? View.VISIBLE : View.INVISIBLE);
    mIvHomeLegend.setVisibility(selectIndex.equals("3") ? View.VISIBLE : View.INVISIBLE);
    mIvHomeHudong.setVisibility(selectIndex.equals("4") ? View.VISIBLE : View.INVISIBLE);
    mLlHomeLuck.setVisibility(selectIndex.equals("1") ? View.VISIBLE : View.GONE);
    mLlHomeFeature.setVisibility(selectIndex.equals("2") ? View.VISIBLE : View.GONE);
    mLlHomeLegend.setVisibility(selectIndex.equals("3") ? View.VISIBLE : View.GONE);
    mLlHomeHudong.setVisibility(selectIndex.equals("4") ? View.VISIBLE : View.GONE);
  }
}
