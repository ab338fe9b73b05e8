/*
 * Keeps the current user in memory and its token in the private "user" preferences, so the token
 * outlives the process but the user object does not.
 */
package com.zalvolin.cdh.fufu.manager;

import android.content.SharedPreferences;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.projectbase.BaseApplication;

public class UserInfoManager {
  private static UserInfo userInfo;

  private static SharedPreferences prefs() {
    return BaseApplication.context.getSharedPreferences("user", 0);
  }

  public static UserInfo getUserInfo() {
    return userInfo;
  }

  public static void setUserInfo(UserInfo user) {
    userInfo = user;
    // A null user writes a null token, which Android treats as removing the key, so getToken then
    // returns null.
    prefs().edit().putString("token", user == null ? null : user.token).apply();
  }

  public static String getToken() {
    return prefs().getString("token", null);
  }
}
