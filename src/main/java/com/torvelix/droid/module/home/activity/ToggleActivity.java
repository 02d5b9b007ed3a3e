/*
 * Shows a three-column grid of horoscope signs, built from three string-array resources and a
 * fixed icon table, and handles a pick in one of two ways depending on the "type" extra. With no
 * type, picking a sign saves it to UMModel, sets the open flag, writes the cache and opens the
 * main page. With a type, the choice is posted on EventBus as a HoroscopeSelectEvent and the
 * screen simply closes. The close icon and the back key follow the no-type path but save no sign.
 */
package com.torvelix.droid.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.event.HoroscopeSelectEvent;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.entity.ToggleEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.home.adapter.ToggleAdapter;
import com.torvelix.droid.util.StatusBarHelper;
import com.mengdie.horoscope.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 星座切换
 */
public class ToggleActivity extends BaseAppActivity {

    @BindView(R.id.rv_toggle_list)
    RecyclerView mRvToggleList;
    /**
     * The view binding fills this and the next two arrays from resources. initViews matches
     * entries by index, so enames and times must have at least as many entries as names.
     */
    @BindArray(R.array.name_txt)
    String[] names;
    @BindArray(R.array.ename_txt)
    String[] enames;
    @BindArray(R.array.time_txt)
    String[] times;

    /**
     * Icons in the same index order as names. initViews indexes this array with each name's index,
     * so names can have at most 12 entries.
     */
    private int[] iconResIds = new int[]{
            R.mipmap.home_horoscope_aries,R.mipmap.home_horoscope_taurus,R.mipmap.home_horoscope_gemini,
            R.mipmap.home_horoscope_cancer,R.mipmap.home_horoscope_lion,R.mipmap.home_horoscope_virgo,
            R.mipmap.home_horoscope_libra,R.mipmap.home_horoscope_scorpio,R.mipmap.home_horoscope_striker,
            R.mipmap.home_horoscope_capricorn,R.mipmap.home_horoscope_aquarii,R.mipmap.home_horoscope_pisces
    };
    private ToggleAdapter toggleAdapter;

    /**
     * Backs the adapter. Item clicks look up the chosen sign here by adapter position, so this
     * list's order must match the grid's order.
     */
    private List<ToggleEntity> entities = new ArrayList<>();
    /**
     * Read from the "type" extra. A null or empty value selects the save-and-open-main path in
     * every exit route.
     */
    private String type;

    /**
     * The "type" key must match the key parseArguments reads. A null type is stored as given and
     * is later treated as empty.
     */
    public static Intent newIntent(Context context, String type) {
        Intent toggleIntent = new Intent(context, ToggleActivity.class);
        Bundle toggleBundle = new Bundle();
        toggleBundle.putString("type", type);
        toggleIntent.putExtras(toggleBundle);
        return toggleIntent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent from API 19. On API 23 and above this flag stays set,
        // because the later branch does not clear it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Dark status-bar icons need API 23. On API 21–22 the translucent flag is therefore
        // swapped for a solid bar drawn in a fixed dark grey.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb(64, 64, 64));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (StatusBarHelper.getSystemType().equals("")) {
                StatusBarHelper.setLightStatusBar(this, true);
            }
            if (StatusBarHelper.getSystemType().equals("sys_flyme")) {
                StatusBarHelper.setFlymeLightStatusBar(this, true);
            }
        }
    }

    @Override
    protected boolean parseArguments(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, which leaves type empty for the
        // click and exit checks.
        type = bundle.getString("type");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toggle_horoscope;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Builds one entity per name, with its id equal to its index. For example, index 0 gets
        // names[0], enames[0], times[0] and the first icon.
        for (int i = 0; i < names.length; i++) {
            ToggleEntity entity = new ToggleEntity();
            entity.setId(i);
            entity.setName(names[i]);
            entity.seteName(enames[i]);
            entity.setTime(times[i]);
            entity.setResId(iconResIds[i]);
            entities.add(entity);
        }

        toggleAdapter = new ToggleAdapter(entities);
        // Lays the items out three per row, so 12 entries fill four rows.
        mRvToggleList.setLayoutManager(new GridLayoutManager(this, 3));
        mRvToggleList.setAdapter(toggleAdapter);
        mRvToggleList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // No-type path: the sign name is stored in UMModel before writeToCache, so the
                // persisted data includes the choice when the main page opens.
                if (EmptyUtils.isEmpty(type)) {
                    UMModel.getInstance().setHoroscope(entities.get(position).getName());
                    UMModel.getInstance().setOpen(true);
                    UMModel.getInstance().writeToCache();
                    UIHelper.goMainPage(ToggleActivity.this);
                }else {
                    // Typed path: HomeFragment's onMessageEvent receives this event and reloads
                    // using the name.
                    EventBus.getDefault().post(new HoroscopeSelectEvent(type, entities.get(position).getName()));
                }
                // Both paths close the picker after acting.
                finish();
            }
        });
    }

    @OnClick(R.id.iv_toggle_close)
    public void onViewClicked() {
        // Same as the no-type pick but without setHoroscope, so UMModel keeps whatever sign it
        // already held.
        if (EmptyUtils.isEmpty(type)) {
            UMModel.getInstance().setOpen(true);
            UMModel.getInstance().writeToCache();
            UIHelper.goMainPage(this);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back only on key-down and returns true, so the default back handling does not
        // run as well. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (EmptyUtils.isEmpty(type)) {
                UMModel.getInstance().setOpen(true);
                UMModel.getInstance().writeToCache();
                UIHelper.goMainPage(this);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
