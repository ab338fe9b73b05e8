package com.zalvolin.cdh.fufu.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvolin.cdh.fufu.AppTest;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;
import com.zalvolin.cdh.fufu.wxapi.WXEntryActivity;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

public class LoginTest extends AppTest {
    static LoginActivity start() {
        return buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void startShowsSplashMobileEntryAndNewVersion() throws Exception {
        LoginActivity a = start();
        assertEquals(LoadingActivity.class.getName(), next(a));
        LoadingActivity loading = buildActivity(LoadingActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(loading.isFinishing());
        until(() -> a.llMobileLogin.getVisibility() == View.VISIBLE && ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/wap/app"));
    }

    @Test
    public void protocolLinkOpensItsPage() {
        LoginActivity a = start();
        a.findViewById(R.id.tvRegisterProtocol).performClick();
        WebLoadActivity web = buildActivity(WebLoadActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("协议详情", ((TextView) web.findViewById(R.id.tvTopTitle)).getText().toString());
        assertEquals(ApiInterface.WAP_REGISTER_PROTOCOL, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void savedTokenLogsInAgainAndUnknownOneIsCleared() throws Exception {
        login("auto");
        LoginActivity a = start();
        until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
        UserInfo stale = new UserInfo();
        stale.token = "stale";
        UserInfoManager.setUserInfo(stale);
        start();
        until(() -> UserInfoManager.getToken() == null);
        assertEquals("登录已失效", toast());
    }

    @Test
    public void wechatAnswerLogsIn() throws Exception {
        LoginActivity a = start();
        a.llWXLogin.performClick();
        assertEquals("请先安装微信", toast());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Intent intent = new Intent().putExtras(answer).putExtra("_mmessage_content", "").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("", 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        buildActivity(WXEntryActivity.class, intent).setup();
        until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void qqLogin() throws Exception {
        LoginActivity a = start();
        a.llQQLogin.performClick();
        assertEquals("QQ未安装", toast());
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(a);
        presenter.onComplete(new JSONObject().put("openid", "qq-user").put("access_token", "t"));
        until(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void mobileLoginRefusesWrongCode() throws Exception {
        LoginActivity a = start();
        a.llMobileLogin.performClick();
        LoginMobileActivity m = buildActivity(LoginMobileActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        m.edPhone.setText("13800000000");
        click(m.findViewById(R.id.btnGetCode));
        until(() -> sms.toString().contains("13800000000: "));
        System.setOut(out);
        String code = sms.toString().replaceAll("(?s).*13800000000: (\\d+).*", "$1");
        m.edCode.setText(code + "0");
        click(m.findViewById(R.id.btnLogin));
        until(() -> "验证码错误".equals(toast()));
        m.edCode.setText(code);
        click(m.findViewById(R.id.btnLogin));
        until(m::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void roomListOpensRoomAndInvite() throws Exception {
        login("lister");
        MainActivity m = buildActivity(MainActivity.class).setup().get();
        until(() -> m.gvRoom.getAdapter() != null);
        m.gvRoom.performItemClick(null, 1, 1);
        Intent room = shadowOf(m).getNextStartedActivity();
        assertEquals(GameRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(2, room.getIntExtra("room_id", 0));
        click(m.findViewById(R.id.tvInvite));
        assertEquals(InputInviteActivity.class.getName(), next(m));
    }
}
