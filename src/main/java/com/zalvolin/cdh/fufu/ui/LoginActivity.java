/*
 * Login screen offering WeChat, QQ and mobile login, plus a link to the registration protocol
 * page. On creation it subscribes to EventBus, has the presenter try an automatic login and a
 * version check, and opens LoadingActivity on top. A MessageEvent of type 12 on the main thread
 * counts as a successful login: it shows a toast, opens MainActivity and finishes this screen. The
 * EventBus subscription lasts from onCreate to onDestroy, and JPush is told of each resume and
 * pause.
 */
package com.zalvolin.cdh.fufu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;
import com.zalvolin.cdh.projectbase.activity.BasePActivity;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.util.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasePActivity<LoginActivity, LoginPresenter> {
    @BindView(R.id.llWXLogin)
    LinearLayout llWXLogin;
    @BindView(R.id.llQQLogin)
    LinearLayout llQQLogin;
    @BindView(R.id.llMobileLogin)
    LinearLayout llMobileLogin;
    @BindView(R.id.cbRegisterProtocol)
    CheckBox cbRegisterProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registering before autoLogin means a success event posted while or right after autoLogin
        // runs already has this subscriber to reach.
        EventBus.getDefault().register(this);
        presenter.autoLogin();
        presenter.checkVersion();
        // LoadingActivity is started last, so it appears over this screen while the login and
        // version work goes on underneath.
        startActivity(new Intent(this, LoadingActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told about every resume and pause, which keeps its calls paired with this
        // activity's lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // 12: login succeeded
        if (event.type == 12) {
            onLoginSucceed();
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.llWXLogin, R.id.llQQLogin, R.id.llMobileLogin, R.id.tvRegisterProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWXLogin:
                presenter.authWechat();
                break;
            case R.id.llQQLogin:
                presenter.authQQ();
                break;
            case R.id.llMobileLogin:
                startActivity(new Intent(this, LoginMobileActivity.class));
                break;
            case R.id.tvRegisterProtocol:
                // The title and URL travel as the params_title and params_url extras for
                // WebLoadActivity to read.
                Intent it = new Intent(this, WebLoadActivity.class);
                it.putExtra("params_title", "协议详情");
                it.putExtra("params_url", ApiInterface.WAP_REGISTER_PROTOCOL);
                startActivity(it);
                break;
        }
    }

    public void onLoginSucceed() {
        T.showShort("登录成功");
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after opening MainActivity removes the login screen, so Back from the main
        // screen does not return to it.
        finish();
    }

    /**
     * Nothing in this class hides the mobile entry, so its starting visibility comes from the
     * layout.
     */
    public void showMobileEntry() {
        llMobileLogin.setVisibility(View.VISIBLE);
    }
}
