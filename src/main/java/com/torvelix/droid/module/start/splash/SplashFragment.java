/*
 * Splash screen that downloads a remote config, works through a list of server lines, and then
 * routes the user. initView starts fetchConfig. A successful body goes to parseConfig, which cuts
 * a hex block out of the body, decodes it into a '|'-separated lineList, and passes that list to
 * LoadingPresenter.checkLine. The callbacks this fragment implements continue the flow:
 * jumpAfterDelay leads to navigateNext after 1300 ms, and retryLoad checks again until lineIndex
 * reaches the list size, then offers a retry or exit dialog. navigateNext either has
 * SplashPresenter check a saved token or opens the main or toggle page.
 */
package com.torvelix.droid.module.start.splash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.torvelix.droid.util.LogUtil;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.presenter.LoadingPresenter;
import com.torvelix.droid.presenter.SplashPresenter;
import com.torvelix.droid.presenter.contract.SplashListener;
import com.torvelix.droid.presenter.contract.SplashView;
import com.torvelix.droid.util.HexUtil;
import com.torvelix.droid.util.StringCodec;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.horoscope.R;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SplashFragment extends BaseFragment implements SplashView, SplashListener {
   private SplashPresenter tokenPresenter;
   private LoadingPresenter linePresenter;

    private List<String> lineList;
    /**
     * Counts retryLoad attempts, starting at 1. With three lines, two more checkLine calls run
     * before lineIndex equals 3 and the dialog appears. With one line, the first retryLoad goes
     * straight to the dialog. The count is never reset.
     */
    private int lineIndex = 1;

    public static SplashFragment newInstance() {
        Bundle args = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The flag is set on the host activity's window, so it stays in effect for that whole
        // window, not just this fragment.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
        @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    protected void initView( View rootView ) {
        super.initView(rootView);

        // Both presenters must exist before fetchConfig starts, because parseConfig and
        // navigateNext call them.
        linePresenter = new LoadingPresenter(this);
        tokenPresenter = new SplashPresenter(this);

        fetchConfig("http://config.example/nodel/bg.gif");
    }

    private void fetchConfig( final String url ) {
        // The timestamp parameter makes every request URL distinct, so no earlier response is
        // reused. OkGo uses the "base" tag to group requests for cancelling.
        OkGo.get(url + "?t=" + System.currentTimeMillis())
                .tag("base")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess( String s ,Call call , Response response ) {
                        handleResponse(s,call, response);
                    }

                    @Override
                    public void onError( Call call , Response response , Exception e ) {
                        super.onError(call, response, e);
                        // Only a URL containing "shanghai" gives up and navigates after 1300 ms.
                        // Any other URL is requested again through fetchConfig with the fixed
                        // config address.
                        if (url.contains("shanghai")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    navigateNext();
                                }
                            }, 1300);
                        } else {
                            fetchConfig("http://config.example/nodel/bg.gif");
                        }
                    }

                    public void handleResponse( String s ,Call call
                            , Response response ) {
                        parseConfig(s); //  解析gif图片
                    }
                });
    }

    private void parseConfig( String primaryResult ) {
        // 截取 5B2D3E 与 3C2D5D 两个标记之间的内容并解码，按 | 拆分
        String urlResult = HexUtil.hexToString(primaryResult.substring(primaryResult.indexOf("5B2D3E"), primaryResult.indexOf("3C2D5D")).substring(6));
        // The pipe is escaped because split takes a regex. Arrays.asList returns a fixed-size list
        // backed by the split array.
        lineList = Arrays.asList(StringCodec.decode(urlResult).split("\\|"));
        LogUtil.log(lineList);
        linePresenter.checkLine(lineList);
    }

    @Override
    public void jumpAfterDelay() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 1300);
    }

    @Override
    public void retryLoad() {
        if (lineIndex!=lineList.size()){
            LogUtil.log(lineIndex);
            linePresenter.checkLine(lineList);
            lineIndex++;
        }else {
            // The negative button starts the whole config download again. The positive button ends
            // the process.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("友情提示")
                .setMessage("线路升级中,请稍后重试")
                        .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fetchConfig("http://config.example/nodel/bg.gif");
                            }
                        })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        });
                  builder.create().show();
        }
    }

    private void navigateNext() {
        // Logged-in users have their stored token checked by SplashPresenter. Other users go to
        // the main page when UMModel reports isOpen, and otherwise to the toggle page with an
        // empty argument.
        if (AccountModel.getInstance().isLogin()) {
            String token = AccountModel.getInstance().getToken();
            tokenPresenter.checkToken(token);
        } else if (UMModel.getInstance().isOpen()) {
            UIHelper.goMainPage(getActivity());
        } else {
            UIHelper.goTogglePage(getActivity(),"");
        }
    }

    @Override
    public void enterMain() {
        UIHelper.goMainPage(getActivity());
    }

    /**
     * Both entry callbacks open the main page the same way.
     */
    @Override
    public void enterMainOnSkip() {
        UIHelper.goMainPage(getActivity());
    }

}
