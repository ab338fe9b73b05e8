/*
 * Drives the login screen. It fetches the app config and offers updates, starts WeChat or QQ
 * sign-in, and trades the resulting credentials, or a saved token, for a user through user/login.
 * Every path ends in the static login, which stores the user and posts a MessageEvent of type 12
 * on the default EventBus. The instance methods use view as both context and screen, so they need
 * an attached view.
 */
package com.zalvolin.cdh.fufu.presenter;

import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.*;
import com.tencent.tauth.*;
import com.zalvolin.cdh.fufu.entity.*;
import com.zalvolin.cdh.fufu.manager.*;
import com.zalvolin.cdh.fufu.network.*;
import com.zalvolin.cdh.fufu.ui.LoginActivity;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;
import com.zalvolin.cdh.projectbase.util.T;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import java.util.*;

public class LoginPresenter extends BasePresenter<LoginActivity> implements IUiListener {
  public static final String WX_APP_ID = "wx0000000000000000";

  /**
   * Static so WXEntryActivity can log in without a presenter. The context is used only for the
   * loading dialog, so null works when showLoading is false.
   */
  public static void login(Context context, Map<String, String> req, boolean showLoading) {
    ApiInterface.login(req, new MySubcriber<>(context, (UserInfo user) -> {
      UserInfoManager.setUserInfo(user);
      EventBus.getDefault().post(new MessageEvent(12));
    }, req, showLoading, "登录中"));
  }

  private void login(String... kv) {
    Map<String, String> req = new HashMap<>();
    // kv holds key, value pairs and must have even length; for example,
    // ("type","token","token","t") gives {type=token, token=t}.
    for (int i = 0; i < kv.length; i += 2) req.put(kv[i], kv[i + 1]);
    login(view, req, true);
  }

  public void autoLogin() {
    // Read before clearing, because setUserInfo(null) also erases the stored token.
    String token = UserInfoManager.getToken();
    UserInfoManager.setUserInfo(null); // the token is kept again only if it still works
    if (token != null) login("type", "token", "token", token);
  }

  public void checkVersion() {
    Map<String, String> req = new HashMap<>();
    ApiInterface.appConfig(req, new MySubcriber<>(view, (AppConfig config) -> {
      ConfigManager.config = config;
      if (config.mobile_login == 1) view.showMobileEntry();
      try {
        // For example, a served version_code of 2 against an installed versionCode of 1 offers the
        // update; an equal or lower value shows nothing.
        if (config.version_code > view.getPackageManager().getPackageInfo(view.getPackageName(), 0).versionCode)
          new AlertDialog.Builder(view).setMessage("新版本 " + config.version_name).setPositiveButton("更新",
              (d, w) -> view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.download_url)))).show();
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }, req, false, null));
  }

  public void authWechat() {
    IWXAPI api = WXAPIFactory.createWXAPI(view, WX_APP_ID, true);
    api.registerApp(WX_APP_ID);
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // The auth code comes back later through WXEntryActivity.onResp, not here.
    if (!api.isWXAppInstalled()) T.showShort("请先安装微信");
    else api.sendReq(req);
  }

  public void authQQ() {
    // Passes this presenter as the listener, so the QQ answer arrives in onComplete below.
    Tencent.createInstance("1100000000", view).login(view, "all", this);
  }

  @Override
  public void onComplete(Object response) {
    JSONObject json = (JSONObject) response;
    // optString gives an empty string for a missing key rather than throwing.
    login("type", "qq", "openid", json.optString("openid"), "access_token", json.optString("access_token"));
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
