package com.zalvolin.cdh.fufu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Robolectric.buildActivity;

import android.view.View;

import com.zalvolin.cdh.fufu.AppTest;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;

import org.junit.Test;

public class InviteTest extends AppTest {
    @Test
    public void submitsCodeAndShowsRefusals() throws Exception {
        UserInfo inviter = login("inviter");
        UserInfo me = login("invitee");
        InputInviteActivity a = buildActivity(InputInviteActivity.class).setup().get();
        click(a.btnSubmit);
        assertEquals("请输入邀请码", toast());
        a.edInputCode.setText(String.valueOf(me.id));
        click(a.btnSubmit);
        until(() -> "不能填写自己的邀请码".equals(toast()));
        assertFalse(a.isFinishing());
        a.edInputCode.setText(String.valueOf(inviter.id));
        click(a.btnSubmit);
        until(a::isFinishing);
        assertEquals("提交成功", toast());
        a.submit(String.valueOf(inviter.id));
        until(() -> "已填写过邀请码".equals(toast()));
    }

    @Test
    public void setCodeIsReadOnly() {
        UserInfo user = new UserInfo();
        user.parent_id = 7;
        UserInfoManager.setUserInfo(user);
        InputInviteActivity a = buildActivity(InputInviteActivity.class).setup().get();
        assertEquals("7", a.edInputCode.getText().toString());
        assertFalse(a.edInputCode.isEnabled());
        assertEquals(View.GONE, a.btnSubmit.getVisibility());
    }
}
