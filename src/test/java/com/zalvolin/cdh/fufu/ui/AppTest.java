package com.zalvolin.cdh.fufu.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;
import com.zalvolin.cdh.fufu.wxapi.WXEntryActivity;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  static Class<?> server;

  static {
    try {
      server = ClassLoader.getSystemClassLoader().loadClass("ApiServer");
      server.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @After
  public void cleanUp() {
    shadowOf(getMainLooper()).idle(); // ends ButterKnife's debounce
    ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    UserInfoManager.setUserInfo(null);
  }

  /** Answers come on the io thread. */
  static void until(Callable<Boolean> ok) throws Exception {
    for (int i = 0; i < 500 && !ok.call(); i++) {
      shadowOf(getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(ok.call());
  }

  static void click(View view) {
    shadowOf(getMainLooper()).idle();
    view.performClick();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static UserInfo login(String qqOpenid) throws Exception {
    UserInfoManager.setUserInfo(null);
    LoginPresenter.login(null, new HashMap<>(Map.of("type", "qq", "openid", qqOpenid)), false);
    until(() -> UserInfoManager.getUserInfo() != null);
    return UserInfoManager.getUserInfo();
  }

  static LoginActivity start() {
    return buildActivity(LoginActivity.class).setup().get();
  }

  static void loggedIn(LoginActivity a) throws Exception {
    until(a::isFinishing);
    assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test
  public void loginScreenStarts() throws Exception {
    LoginActivity a = start();
    Activity loading = buildActivity(LoadingActivity.class, next()).setup().get();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    until(() -> loading.isFinishing() && a.llMobileLogin.isShown() && ShadowAlertDialog.getLatestAlertDialog() != null);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(next().getDataString().endsWith("/wap/app"));
    click(a.findViewById(R.id.tvRegisterProtocol));
    Activity web = buildActivity(com.zalvolin.cdh.projectbase.activity.WebLoadActivity.class, next()).setup().get();
    assertEquals("协议详情", ((TextView) web.findViewById(R.id.tvTopTitle)).getText().toString());
    assertEquals(ApiInterface.WAP_REGISTER_PROTOCOL, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  @Test
  public void savedTokenLogsInAgainAndUnknownOneIsCleared() throws Exception {
    login("auto");
    loggedIn(start());
    UserInfoManager.getUserInfo().token = "stale";
    UserInfoManager.setUserInfo(UserInfoManager.getUserInfo());
    start();
    until(() -> UserInfoManager.getToken() == null && "登录已失效".equals(toast()));
  }

  @Test
  public void wechatAndQqAnswersLogIn() throws Exception {
    LoginActivity a = start();
    a.llWXLogin.performClick();
    assertEquals("请先安装微信", toast());
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "wx-code";
    Bundle answer = new Bundle();
    resp.toBundle(answer);
    // WeChat's answer, as its SDK checks it
    buildActivity(WXEntryActivity.class, new Intent().putExtras(answer).putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"))
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 1)).setup();
    loggedIn(a);
    UserInfoManager.setUserInfo(null);
    a = start();
    click(a.llQQLogin);
    assertEquals("QQ未安装", toast());
    ReflectionHelpers.<LoginPresenter>getField(a, "presenter").onComplete(new JSONObject().put("openid", "qq").put("access_token", "t"));
    loggedIn(a);
  }

  @Test
  public void mobileLoginRefusesWrongCode() throws Exception {
    LoginActivity a = start();
    a.llMobileLogin.performClick();
    LoginMobileActivity m = buildActivity(LoginMobileActivity.class, next()).setup().get();
    m.edPhone.setText("13800000000");
    click(m.findViewById(R.id.btnGetCode));
    Map<?, ?> codes = ReflectionHelpers.getStaticField(server, "codes"); // the text messages sent
    until(() -> codes.containsKey("13800000000"));
    for (Object code : new Object[]{"wrong", codes.get("13800000000")}) {
      m.edCode.setText(code.toString());
      click(m.findViewById(R.id.btnLogin));
      until(() -> "验证码错误".equals(toast()) || m.isFinishing());
    }
    loggedIn(a);
  }

  @Test
  public void roomListOpensRoomAndInvite() throws Exception {
    login("lister");
    MainActivity m = buildActivity(MainActivity.class).setup().get();
    until(() -> m.gvRoom.getCount() == 2);
    m.gvRoom.performItemClick(null, 1, 1);
    assertEquals(2, next().getIntExtra("room_id", 0));
    click(m.findViewById(R.id.tvInvite));
    assertEquals(InputInviteActivity.class.getName(), next().getComponent().getClassName());
  }

  /** Also the network layer: the token sent, a server error shown, the loading dialog closed. */
  @Test
  public void inviteCode() throws Exception {
    UserInfo inviter = login("inviter");
    UserInfo me = login("invitee");
    InputInviteActivity a = buildActivity(InputInviteActivity.class).setup().get();
    for (String[] step : new String[][]{{"", "请输入邀请码"}, {me.id + "", "不能填写自己的邀请码"}, {inviter.id + "", "提交成功"}}) {
      a.edInputCode.setText(step[0]);
      click(a.btnSubmit);
      until(() -> step[1].equals(toast()) && (step[0].isEmpty() || !ShadowDialog.getLatestDialog().isShowing()));
    }
    assertTrue(a.isFinishing());
    me.parent_id = inviter.id;
    a = buildActivity(InputInviteActivity.class).setup().get();
    assertFalse(a.edInputCode.isEnabled() || a.btnSubmit.isShown());
  }

  @Test
  public void roomScreen() throws Exception {
    GameRoomActivity a = buildActivity(GameRoomActivity.class).setup().get();
    click(a.cbSwitchCamera);
    assertTrue(a.txVideoView2.isShown() && !a.txVideoView.isShown());
    click(a.llRecharge);
    assertEquals(ApiInterface.WAP_RECHARGE, next().getStringExtra("params_url"));
    click(a.ivRoomExit);
    assertTrue(a.isFinishing());
  }
}
