// Stand-in for the QQ sign-in SDK, which no registry serves. There is no QQ app here, so every login answers onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  public int login(Activity activity, String scope, IUiListener listener) {
    listener.onError(new UiError(-1, "QQ未安装", null));
    return -1;
  }
}
