package com.zalvolin.cdh.fufu.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalvolin.cdh.fufu.entity.AppConfig;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.ConfigManager;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.network.MySubcriber;
import com.zalvolin.cdh.fufu.ui.LoginActivity;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Login jobs of LoginActivity; its own listener for the QQ sign-in answer. */
public class LoginPresenter extends BasePresenter<LoginActivity> implements IUiListener {
    public static final String WX_APP_ID = "wx5a1b2c3d4e5f6a7b";
    public static final String QQ_APP_ID = "1106000000";

    /** The one login of every kind: the user is kept and MessageEvent 12 posted; a failure signs out. */
    public static void login(Context context, Map<String, String> req, boolean showLoading) {
        ApiInterface.login(req, new MySubcriber<>(context, new HttpResultCallback<UserInfo>() {
            @Override
            public void onNext(UserInfo user) {
                UserInfoManager.setUserInfo(user);
                EventBus.getDefault().post(new MessageEvent(12));
            }

            @Override
            public void onError(Throwable e) {
                UserInfoManager.setUserInfo(null);
                T.showShort(e.getMessage());
            }
        }, req, showLoading, "登录中"));
    }

    public void autoLogin() {
        String token = UserInfoManager.getToken();
        if (token == null) return;
        Map<String, String> req = new HashMap<>();
        req.put("type", "token");
        req.put("token", token);
        login(view, req, true);
    }

    public void checkVersion() {
        Map<String, String> req = new HashMap<>();
        ApiInterface.appConfig(req, new MySubcriber<>(view, (AppConfig config) -> {
            ConfigManager.config = config;
            if (config.mobile_login == 1) view.showMobileEntry();
            try {
                if (config.version_code <= view.getPackageManager().getPackageInfo(view.getPackageName(), 0).versionCode) return;
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            new AlertDialog.Builder(view).setMessage("发现新版本 " + config.version_name)
                    .setPositiveButton("更新", (d, w) -> view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.download_url))))
                    .setNegativeButton("取消", null).show();
        }, req, false, null));
    }

    public void authWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(view, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            T.showShort("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    public void authQQ() {
        Tencent.createInstance(QQ_APP_ID, view).login(view, "all", this);
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = (JSONObject) response;
        Map<String, String> req = new HashMap<>();
        req.put("type", "qq");
        req.put("openid", json.optString("openid"));
        req.put("access_token", json.optString("access_token"));
        login(view, req, true);
    }

    @Override
    public void onError(UiError e) {
        T.showShort(e.errorMessage);
    }

    @Override
    public void onCancel() {
        T.showShort("已取消");
    }
}
