/*
 * Robolectric tests that drive the screens end to end against ApiServer, which is started
 * in-process before any test. Network calls run synchronously where they are made, while their
 * answers wait on the main looper, so each check first idles that looper through until or click.
 * Tests share state through UserInfoManager and the default EventBus, which cleanUp resets after
 * each test.
 */
package com.zalvolin.cdh.fufu.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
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
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @BeforeClass
  public static void startServer() throws Exception {
    // Loaded by name and invoked reflectively with no arguments, so the server listens on 8866,
    // matching HOST's default. main returns once the server has started.
    ClassLoader.getSystemClassLoader().loadClass("ApiServer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate()); // calls run in order; answers come by the main looper
  }

  /** LiteAV polls its native status, which the host lacks. */
  @Implements(className = "com.tencent.liteav.h")
  public static class ShadowLivePlayer {
    @Implementation
    public void i() {
    }
  }

  @After
  public void cleanUp() {
    shadowOf(getMainLooper()).idle(); // ends ButterKnife's debounce
    // Dropping the default instance gives the next test a fresh bus, so subscribers registered by
    // earlier activities receive nothing.
    ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    // Also clears the stored token, so the next LoginActivity does not auto-login.
    UserInfoManager.setUserInfo(null);
  }

  /**
   * One idle and then one check, not a polling loop: the condition must hold once pending
   * main-thread work has run.
   */
  static void until(Callable<Boolean> ok) throws Exception {
    shadowOf(getMainLooper()).idle();
    assertTrue(ok.call());
  }

  static void click(View view) {
    // Idles first so that answers already queued are applied before the click.
    shadowOf(getMainLooper()).idle();
    view.performClick();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * Pops the next started intent, so each call consumes one.
   */
  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static UserInfo login(String qqOpenid) throws Exception {
    // A mutable map, because MySubcriber adds a token when someone is logged in. With no loading
    // dialog, the null context is never used.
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
  public void loginScreen() throws Exception {
    LoginActivity a = start();
    // LoginActivity starts LoadingActivity. Idling for two seconds fires its delayed finish.
    Activity loading = buildActivity(LoadingActivity.class, next()).setup().get();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    // The update dialog appears only when the served version_code exceeds the installed one.
    until(() -> loading.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() != null);
    // Hidden because the served mobile_login is not 1.
    assertFalse(a.llMobileLogin.isShown());
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(next().getDataString().endsWith("/wap/app"));
    click(a.findViewById(R.id.tvRegisterProtocol));
    Activity web = buildActivity(com.zalvolin.cdh.projectbase.activity.WebLoadActivity.class, next()).setup().get();
    assertEquals("协议详情", ((TextView) web.findViewById(R.id.tvTopTitle)).getText().toString());
    assertEquals(ApiInterface.WAP_REGISTER_PROTOCOL, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    click(a.llWXLogin);
    // No WeChat app is installed under Robolectric, so authWechat only toasts.
    assertEquals("请先安装微信", toast());
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "wx-code";
    new WXEntryActivity().onResp(resp); // WeChat's answer, as its SDK gives it
    loggedIn(a);
    // Logs out so the QQ path starts without a saved token.
    UserInfoManager.setUserInfo(null);
    a = start();
    click(a.llQQLogin);
    loggedIn(a);
    // the saved token logs in again; an unknown one is cleared
    loggedIn(start());
    // Saving a token the server never issued makes the next autoLogin fail. The token stays
    // cleared and the server's message is toasted.
    UserInfoManager.getUserInfo().token = "stale";
    UserInfoManager.setUserInfo(UserInfoManager.getUserInfo());
    start();
    until(() -> UserInfoManager.getToken() == null && "登录已失效".equals(toast()));
  }

  @Test
  public void roomListOpensRoomAndInvite() throws Exception {
    login("lister");
    MainActivity m = buildActivity(MainActivity.class).setup().get();
    until(() -> m.gvRoom.getCount() == 2);
    // Position 1 is the second room, whose id is 2.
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
    // Each step pairs an input with the expected toast. For the empty step, the loading dialog is
    // not checked.
    for (String[] step : new String[][]{{"", "请输入邀请码"}, {me.id + "", "不能填写自己的邀请码"}, {inviter.id + "", "提交成功"}}) {
      a.edInputCode.setText(step[0]);
      click(a.btnSubmit);
      until(() -> step[1].equals(toast()) && (step[0].isEmpty() || !ShadowDialog.getLatestDialog().isShowing()));
    }
    assertTrue(a.isFinishing());
    // me is the object UserInfoManager holds, so the reopened screen sees the parent already set.
    me.parent_id = inviter.id;
    a = buildActivity(InputInviteActivity.class).setup().get();
    assertFalse(a.edInputCode.isEnabled() || a.btnSubmit.isShown());
  }

  @Test
  public void gameRoom() throws Exception {
    login("player");
    GameRoomActivity a = buildActivity(GameRoomActivity.class, new Intent().putExtra("room_id", 1)).setup().get();
    until(() -> a.tvHomeTitle.length() > 0);
    // Title, price label and coin balance of room 1 before any play.
    assertEquals("小熊 20币/次 100", a.tvHomeTitle.getText() + " " + a.tvNeedMoney.getText() + " " + a.tvMyCoin.getText());
    assertTrue(a.txVideoView.getChildCount() > 0 && !a.ivLoading.isShown());
    click(a.llStartGame);
    // Starting costs the price, so 100 - 20 = 80, and the game controls replace the ready panel.
    until(() -> a.llGameControl.isShown() && a.tvMyCoin.getText().toString().equals("80"));
    click(a.btnGameRight);
    click(a.rlGameCatch);
    // Catching ends the game, so the ready panel returns. The result is random, so either text
    // passes.
    until(() -> a.llReadyPanel.isShown() && toast().matches("抓中了!|没抓中"));
    click(a.llSendMsg);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText("加油");
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Each added text lands on its own line of the view's text.
    until(() -> a.danmakuView.getText().toString().equals("加油\n"));
    click(a.btnTrouble);
    until(() -> "已报修".equals(toast()));
    click(a.ivRoomShare);
    // Sharing goes through a chooser, which wraps the send intent in EXTRA_INTENT.
    assertEquals("小熊", next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    click(a.cbSwitchCamera);
    // Checking the box moves playback to the second video view.
    assertTrue(a.txVideoView2.isShown() && !a.txVideoView.isShown() && a.txVideoView2.getChildCount() > 0);
    click(a.llRecharge);
    assertEquals(ApiInterface.WAP_RECHARGE, next().getStringExtra("params_url"));
    click(a.ivRoomExit);
    assertTrue(a.isFinishing());
  }
}
