/*
 * Phone login form with two ways in: an SMS code checked by LoginPresenter, or a WeChat or QQ
 * profile fetched through UMShareAPI and passed to presenter.authLogin. Sending the SMS code first
 * needs a phone number that passes RegexUtils.isMobileExact and a typed image code.
 * VerifyCodeHelper loads that image code into mIvLoginVerify on every onStart and after each
 * failed login. The presenter reports back through the LoginView callbacks, and success posts a
 * LoginEvent and closes the activity. Social login relies on onActivityResult forwarding results
 * to UMShareAPI so that authListener receives the platform data.
 */
package com.torvelix.droid.module.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.event.LoginEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.AuthUser;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.presenter.LoginPresenter;
import com.torvelix.droid.presenter.VerifyCodeHelper;
import com.torvelix.droid.presenter.view.LoginView;
import com.torvelix.droid.util.InstallUtils;
import com.torvelix.droid.util.common.ToastUtils;
import com.torvelix.droid.widget.ButtonTimer;
import com.mengdie.horoscope.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements LoginView {
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.iv_login_verify)
    ImageView mIvLoginVerify;
    @BindView(R.id.et_login_verify)
    EditText mEtLoginVerify;
    @BindView(R.id.bt_login_code)
    ButtonTimer mBtLoginCode;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.tv_login_submit)
    TextView mTvLoginSubmit;

    /**
     * These are read again from the input fields on each click, so they only hold what was typed
     * at the last button press.
     */
    private String phone;
    private String verifyCode;
    private String smsCode;
    /**
     * Created in initView; the clicks that reach presenter.login or authLogin depend on initView
     * having run first.
     */
    private LoginPresenter presenter;


    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen requests a new image code.
        VerifyCodeHelper.loadImageCode(mIvLoginVerify);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        presenter=new LoginPresenter(this);
    }

    @OnClick({R.id.bt_login_code, R.id.iv_login_verify, R.id.tv_login_submit,
            R.id.tv_login_wechat,R.id.tv_login_qq,R.id.rl_login_close,R.id.ll_login_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login_code:
                // Send-code path: the checks run in the order phone present, phone format, image
                // code present, and the first failure shows its toast and sends nothing.
                phone = mEtLoginPhone.getText().toString();
                verifyCode = mEtLoginVerify.getText().toString();
                if (EmptyUtils.isNotEmpty(phone)) {
                    if (RegexUtils.isMobileExact(phone)) {
                        if (EmptyUtils.isNotEmpty(verifyCode)) {
                            Map<String, String> params = new HashMap<>();
                            params.put("phone", phone);
                            // The type marks this SMS request as one for login, and the typed
                            // image code goes along as verify_code.
                            params.put("type", "login");
                            params.put("verify_code", verifyCode);
                            VerifyCodeHelper.sendSmsCode(params, false, mBtLoginCode, mIvLoginVerify);
                        } else {
                            ToastUtils.show("请输入图形验证码");
                        }
                    } else {
                        ToastUtils.show("请输入正确的手机格式");
                    }
                } else {
                    ToastUtils.show("请输入手机号");
                }
                break;
            // Tapping the image asks for a new image code.
            case R.id.iv_login_verify:
                VerifyCodeHelper.loadImageCode(mIvLoginVerify);
                break;
            case R.id.tv_login_submit:
                // The login path repeats the phone checks but needs the SMS code instead of the
                // image code. For example, a valid phone with an empty code field shows the
                // SMS-code toast and makes no request.
                phone = mEtLoginPhone.getText().toString();
                smsCode = mEtLoginCode.getText().toString();
                if (EmptyUtils.isNotEmpty(phone)) {
                    if (RegexUtils.isMobileExact(phone)) {
                        if (EmptyUtils.isNotEmpty(smsCode)) {
                            presenter.login(phone,smsCode);
                        } else {
                            ToastUtils.show("请输入手机验证码");
                        }
                    } else {
                        ToastUtils.show("请输入正确的手机格式");
                    }
                } else {
                    ToastUtils.show("请输入手机号");
                }
                break;
            case R.id.tv_login_wechat://微信
                // The profile is only requested when the app is installed, and the result reaches
                // authListener once onActivityResult forwards it.
                if (InstallUtils.isWeixinInstalled(getActivity())){
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN,authListener);
                }else {
                    ToastUtils.show("请先安装微信");
                }

                break;
            case R.id.tv_login_qq://QQ
                if (InstallUtils.isQQInstalled(getActivity())){
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ,authListener);
                }else {
                    ToastUtils.show("请先安装QQ");
                }

                break;
            case R.id.rl_login_close://关闭
                getActivity().finish();
                break;
            case R.id.ll_login_xy://协议
                // The agreement page title is the app name with a fixed suffix, and its address is
                // the API base URL joined with the path held by AccountModel.
                UIHelper.showWebPage(getActivity(), new WebEntity(getActivity().getResources().getString(R.string.app_name)+"用户协议", ApiConfig.getBaseUrl() + AccountModel.getInstance().getXy()));
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Subscribers on the default EventBus receive a LoginEvent carrying "0", and then the
        // activity closes.
        EventBus.getDefault().post(new LoginEvent("0"));
        getActivity().finish();

    }

    @Override
    public void onLoginFailed() {
        ToastUtils.show("登录失败");
        // A failed login reloads the image, so the user sees a new one for the next SMS request.
        VerifyCodeHelper.loadImageCode(mIvLoginVerify);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets the result of the platform's authorization screen here, and the listener
        // passed to getPlatformInfo is called from it.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both social buttons share this listener. Only onComplete acts; onError and onCancel leave
     * the screen as it is.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform){};
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            AuthUser authUser = new AuthUser();
            // The platform name picks the auth type, and a platform other than QQ or WEIXIN leaves
            // it unset.
            if(platform.toString().equals("QQ")){
                authUser.setAuthType("qq");
            }else if(platform.toString().equals("WEIXIN")){
                authUser.setAuthType("weixin");
            }
            // Only the keys openid, name, iconurl and gender are copied, and any other keys in the
            // map are ignored.
            for(String key : data.keySet()){
                if(key.equals("openid")){
                    authUser.setUid(data.get(key));
                }
                if(key.equals("name")){
                    authUser.setNickName(data.get(key));
                }
                if(key.equals("iconurl")){
                    authUser.setAvatar(data.get(key));
                }
                if(key.equals("gender")){
                    // Gender becomes "0" only for exactly "男" and "1" for any other value. For
                    // example, {openid: "a1", gender: "男"} gives uid "a1" and sex "0".
                    if(data.get(key).equals("男")){
                        authUser.setSex("0");
                    }else{
                        authUser.setSex("1");
                    }
                }
            }
            // The filled AuthUser goes to the same presenter that handles SMS login.
            presenter.authLogin(authUser);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
}
