/*
 * Shows the stored phone of the current user and offers log-out. Logging out resets AccountModel,
 * posts a LoginEvent with type "0" on the default EventBus for subscribers, and then finishes the
 * host activity. The back row finishes the activity without touching the account.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UserModel;
import com.mengdie.horoscope.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The account's phone and the log-out button.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ((TextView) rootView.findViewById(R.id.tv_account_phone)).setText(UserModel.getInstance().getPhone());
        rootView.findViewById(R.id.tv_account_logout).setOnClickListener(this);
        rootView.findViewById(R.id.rl_account_back).setOnClickListener(this);
    }

    /**
     * Both the logout row and the back row land here; only the logout row resets the account, and
     * either way the activity ends.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_account_logout) {
            // The reset runs before the post, so subscribers that read AccountModel when the event
            // arrives already see the logged-out state.
            AccountModel.getInstance().reset();
            EventBus.getDefault().post(new LoginEvent("0"));
        }
        getActivity().finish();
    }
}
