// Stand-in for the QQ sign-in SDK, which no registry serves: every login answers onComplete for one stand-in QQ account.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import java.util.Map;
import org.json.JSONObject;

public class Tencent {
  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  public int login(Activity activity, String scope, IUiListener listener) {
    listener.onComplete(new JSONObject(Map.of("openid", "qq-user", "access_token", "qq-token")));
    return 0;
  }
}
