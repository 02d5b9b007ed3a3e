/*
 * Wraps each page's layout in a shared title layout and keeps references to the bar's views, which
 * the chainable title and right-side methods change. Those references exist only after
 * onCreateView, so call these methods from initView or later.
 */
package com.torvelix.droid.base;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mengdie.horoscope.R;

/**
 * A page under a title bar (back, title, and an optional right image, text or icon) with a
 * loading view over its content; startFragment opens another page in the same activity.
 */
public abstract class BaseFragment2 extends BaseFragment {
    private View titleBar;
    private TextView titleView;
    private ImageView rightImage;
    private TextView rightText;
    private View loadingView;

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.base_title_fragment, container, false);
        ViewGroup content = root.findViewById(R.id.fl_title_content);
        // The page is inserted at index 0, ahead of any children the shared layout already gives
        // the frame. It is inflated with the frame as parent so its layout params fit that frame.
        content.addView(inflater.inflate(getLayoutId(), content, false), 0);
        titleBar = root.findViewById(R.id.rl_title_bar);
        titleView = root.findViewById(R.id.tv_title_name);
        rightImage = root.findViewById(R.id.iv_title_right);
        rightText = root.findViewById(R.id.tv_title_right);
        loadingView = root.findViewById(R.id.pb_title_loading);
        // Back goes through onBackPressed, so a page opened with startFragment is popped first.
        // The activity finishes only when no such pages remain.
        root.findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return root;
    }

    protected BaseFragment2 initTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * The title on a bar of the given colour.
     */
    protected BaseFragment2 initTitle(String title, int barColorRes) {
        initTitle(title);
        return setBarBackground(barColorRes);
    }

    /**
     * The title in the given text colour.
     */
    protected BaseFragment2 initTitleWithColor(String title, int textColorRes) {
        initTitle(title);
        // ContextCompat turns the colour resource into a colour value. The fragment must be
        // attached, or getActivity is null.
        titleView.setTextColor(ContextCompat.getColor(getActivity(), textColorRes));
        return this;
    }

    public BaseFragment2 setBarBackground(int colorRes) {
        // Takes a drawable or colour resource and replaces the background the layout gave the bar.
        titleBar.setBackgroundResource(colorRes);
        return this;
    }

    public BaseFragment2 setRightImage(int resId, View.OnClickListener listener) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(listener);
        return this;
    }

    public BaseFragment2 setRightText(String text, int colorRes, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(listener);
        return this;
    }

    protected void showLoading(boolean show) {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void hideLoading() {
        showLoading(false);
    }

    /**
     * Shows the page over this one in the activity's content frame; Back returns here.
     */
    protected void startFragment(BaseFragment fragment) {
        // hide keeps this page's view and state while the new page goes into the frame
        // BaseCommonActivity fills. addToBackStack makes Back undo both steps: it removes the new
        // page and shows this one again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .hide(this)
                .add(R.id.fl_common_content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
