/*
 * Hosts a tab bar whose titles come from one string array and whose pages are HomeFragment
 * instances built from a parallel array of type codes. Selecting a tab records its index and
 * enlarges that tab's title. A tap on the profile area then posts a TypeSelectEvent for the
 * current tab's code. Activity results arriving at this fragment are passed on to UMShareAPI.
 */
package com.torvelix.droid.module.home.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvelix.droid.event.TypeSelectEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.LogUtil;
import com.torvelix.droid.model.entity.TabEntity;
import com.mengdie.horoscope.R;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OneFragment extends BaseFragment {
  @BindView(R.id.ctl_main_tab)
  CommonTabLayout mCtlMainTab;

  @BindArray(R.array.one_txt)
  String[] mains;
  @BindArray(R.array.type_txt)
  String[] types;

  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private ArrayList<Fragment> fragments = new ArrayList<>();

  /**
   * Index into both mains and types. It starts at 0 to match the first tab, which initView styles
   * as selected.
   */
  private int currentPosition = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_one;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);

    // types is indexed by the same i as mains, so it must have at least mains.length entries or
    // this loop throws.
    for (int i = 0; i < mains.length; i++) {
      fragments.add(HomeFragment.newInstance(types[i]));
    }

    for (int i = 0; i < mains.length; i++) {
      tabEntities.add(new TabEntity(mains[i], 0, 0));
    }
    // The tab layout shows the fragments inside the activity's fl_bottom_tab container, pairing
    // tab entry i with fragment i.
    mCtlMainTab.setTabData(tabEntities, getActivity(), R.id.fl_bottom_tab, fragments);

    mCtlMainTab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        currentPosition = position;
        // Sizes are in sp by default. With three tabs and position 1 selected, the titles end up
        // 15, 20, 15.
        for (int i = 0; i < mains.length; i++) {
          if (position == i) {
            mCtlMainTab.getTitleView(i).setTextSize(20);
          } else {
            mCtlMainTab.getTitleView(i).setTextSize(15);
          }
        }
      }

      @Override
      public void onTabReselect(int position) {

      }
    });

    // Gives the first tab its selected size at startup, matching currentPosition 0.
    mCtlMainTab.getTitleView(0).setTextSize(20);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.e("分享返回");
    // Forwards the result so UMShareAPI can deliver its own share callbacks.
    UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
  }

  @OnClick(R.id.rl_main_profile)
  public void onViewClicked() {
    LogUtil.log("页数：" + types[currentPosition]);
    // Example: after the tab at position 2 is selected, the event carries types[2].
    EventBus.getDefault().post(new TypeSelectEvent(types[currentPosition]));
  }
}
