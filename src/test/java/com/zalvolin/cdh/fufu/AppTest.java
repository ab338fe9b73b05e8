package com.zalvolin.cdh.fufu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Runs the app on Robolectric against the server stand-in, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        try {
            ClassLoader.getSystemClassLoader().loadClass("ApiServer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets ButterKnife's debounce end, and drops this test's EventBus subscribers. */
    @After
    public void cleanUp() throws Exception {
        shadowOf(getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserInfoManager.setUserInfo(null);
    }

    /** Lets the main looper run until ok holds: answers come from the io thread. */
    public static void until(Callable<Boolean> ok) throws Exception {
        for (int i = 0; i < 500 && !ok.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ok.call());
    }

    public static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Signs in a QQ user of that openid through the app's one login. */
    public static UserInfo login(String openid) throws Exception {
        UserInfoManager.setUserInfo(null);
        Map<String, String> req = new HashMap<>();
        req.put("type", "qq");
        req.put("openid", openid);
        LoginPresenter.login(null, req, false);
        until(() -> UserInfoManager.getUserInfo() != null);
        return UserInfoManager.getUserInfo();
    }
}
