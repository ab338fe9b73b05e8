package com.zalvolin.cdh.fufu.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalvolin.cdh.fufu.AppTest;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class GameRoomTest extends AppTest {
    static GameRoomActivity enter(int roomId) throws Exception {
        GameRoomActivity a = buildActivity(GameRoomActivity.class, new Intent().putExtra("room_id", roomId)).setup().get();
        until(() -> a.tvHomeTitle.length() > 0);
        return a;
    }

    @Test
    public void enteringFillsTheRoom() throws Exception {
        UserInfo me = login("viewer");
        GameRoomActivity a = enter(1);
        assertEquals("小熊", a.tvHomeTitle.getText().toString());
        assertEquals("20币/次", a.tvNeedMoney.getText().toString());
        assertEquals("100", a.tvMyCoin.getText().toString());
        assertTrue(a.tvPlayerCount.getText().toString().endsWith("人围观"));
        assertTrue(a.rvPlayerShow.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, a.ivLoading.getVisibility());
        a.rbRank.performClick();
        assertEquals(View.VISIBLE, a.llCatchRank.getVisibility());
        assertEquals(View.GONE, a.gvData.getVisibility());
    }

    @Test
    public void wholeGame() throws Exception {
        UserInfo me = login("player");
        enter(2).llStartGame.performClick();
        until(() -> "金币不足".equals(toast()));
        GameRoomActivity a = enter(1);
        // Animations off: the claw's endless wave would move the clock on at every idle.
        ValueAnimator.setDurationScale(0);
        click(a.llStartGame);
        until(() -> a.llGameControl.getVisibility() == View.VISIBLE);
        assertEquals("80", a.tvMyCoin.getText().toString());
        click(a.btnGameRight);
        click(a.btnGameBottom);
        click(a.btnGameBottom);
        Thread.sleep(1000);
        click(a.rlGameCatch);
        until(() -> a.llReadyPanel.getVisibility() == View.VISIBLE && a.gvData.getCount() > 0);
        assertEquals("抓中了!", toast());
        assertEquals(me.nickname, a.tvRankName1.getText().toString());
        click(a.llStartGame);
        until(() -> a.llGameControl.getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        until(() -> a.llReadyPanel.getVisibility() == View.VISIBLE);
        assertEquals("没抓中", toast());
        assertEquals("60", a.tvMyCoin.getText().toString());
    }

    static void sendDanmaku(GameRoomActivity a, String text) {
        click(a.llSendMsg);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void danmaku() throws Exception {
        login("talker");
        GameRoomActivity a = enter(1);
        sendDanmaku(a, " ");
        until(() -> "弹幕不能为空".equals(toast()));
        sendDanmaku(a, "加油");
        until(() -> a.danmakuView.items.size() == 1);
        assertEquals("加油", a.danmakuView.items.get(0).text);
    }

    @Test
    public void otherClicks() throws Exception {
        UserInfo me = login("clicker");
        GameRoomActivity a = enter(1);
        click(a.cbSwitchCamera);
        assertEquals(View.VISIBLE, a.txVideoView2.getVisibility());
        assertEquals(View.GONE, a.txVideoView.getVisibility());
        click(a.rlPreviewPanel);
        assertEquals(View.GONE, a.ivLoading.getVisibility());
        click(a.ivRoomShare);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("小熊") && share.getStringExtra(Intent.EXTRA_TEXT).endsWith(":" + me.id));
        click(a.llRecharge);
        Intent recharge = shadowOf(a).getNextStartedActivity();
        assertEquals(WebLoadActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(ApiInterface.WAP_RECHARGE, recharge.getStringExtra("params_url"));
        click(a.btnTrouble);
        until(() -> "已报修".equals(toast()));
        click(a.ivRoomExit);
        assertTrue(a.isFinishing());
    }
}
