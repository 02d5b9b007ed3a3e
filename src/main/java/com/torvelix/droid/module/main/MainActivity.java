/*
 * Hosts the main screen: a bottom tab bar built from two bound string arrays with one fragment per
 * tab, a profile button, and a back key that needs a double press to exit. initViews needs mains
 * and types already bound, because it pairs mains[i] as the tab title with a HomeFragment built
 * from types[i]. The tab layout receives the fragment list and container id and shows the matching
 * fragment itself. The select listener here only resizes the tab titles.
 */
package com.torvelix.droid.module.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.model.entity.TabEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.home.fragment.HomeFragment;
import com.mengdie.horoscope.R;

import java.util.ArrayList;

public class MainActivity extends BaseAppActivity {
    @BindView(R.id.ctl_main_tab)
    CommonTabLayout mCtlMainTab;

    @BindArray(R.array.main_txt)
    String[] mains;
    @BindArray(R.array.type_txt)
    String[] types;
    /**
     * Filled in initViews in the same index order as fragments, so tab position i always maps to
     * fragments.get(i).
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint rather than exiting.
     */
    private long lastExitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both loops run to mains.length, so types must have at least as many entries as mains, or
        // types[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mains.length; i++) {
            fragments.add(HomeFragment.newInstance(types[i]));
        }
        for (int i = 0; i < mains.length; i++) {
            tabEntities.add(new TabEntity(mains[i], 0, 0));
        }
        mCtlMainTab.setTabData(tabEntities, this, R.id.fl_bottom_tab, fragments);
        mCtlMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected title gets size 20 and every other title 15. With three tabs,
                // selecting position 1 gives sizes 15, 20, 15.
                for (int i = 0; i < mains.length; i++) {
                    if (position == i){
                        mCtlMainTab.getTitleView(i).setTextSize(20);
                    }else{
                        mCtlMainTab.getTitleView(i).setTextSize(15);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //2000 指的是2000ms = 2s
            if ((System.currentTimeMillis() - lastExitTime) > 2000) {
                ToastUtils.show(getResources().getString(R.string.tips_exit_out));
                lastExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the back key keeps the default handling from also finishing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.rl_main_profile)
    public void onViewClicked() {
        UIHelper.goMePage(this);
    }
}
