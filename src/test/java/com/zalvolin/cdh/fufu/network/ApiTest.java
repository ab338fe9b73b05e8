package com.zalvolin.cdh.fufu.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;

import android.app.Activity;
import android.app.Dialog;

import com.zalvolin.cdh.fufu.AppTest;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiTest extends AppTest {
    @Test
    public void serverErrorReachesCallbackAndTokenIsSent() throws Exception {
        Activity activity = buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        Map<String, String> req = new HashMap<>();
        req.put("phone", "123");
        ApiInterface.sendSms(req, new MySubcriber<>(activity, new HttpResultCallback<Object>() {
            @Override
            public void onNext(Object o) {
                got.add("next");
            }

            @Override
            public void onError(Throwable e) {
                got.add(e.getMessage());
            }
        }, req, true, "发送中"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        until(() -> !got.isEmpty());
        assertEquals("[手机号有误]", got.toString());
        assertFalse(loading.isShowing());

        UserInfo me = login("api");
        Map<String, String> detail = new HashMap<>();
        detail.put("room_id", "1");
        ApiInterface.roomDetail(detail, new MySubcriber<>(activity, room -> got.add(room.viewers.toString()), detail, false, null));
        assertEquals(me.token, detail.get("token"));
        until(() -> got.size() == 2);
        assertTrue(got.get(1).contains(me.nickname));
    }
}
