/*
 * Bridges an Rx subscription to an HttpResultCallback. It optionally adds a progress dialog that
 * is shown on start and closed on completion or error.
 */
package com.zalvolin.cdh.fufu.network;

import android.app.ProgressDialog;
import android.content.Context;
import com.zalvolin.cdh.fufu.entity.UserInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import java.util.Map;
import rx.Subscriber;

public class MySubcriber<T> extends Subscriber<T> {
  private final HttpResultCallback<T> callback;
  private ProgressDialog dialog;

  public MySubcriber(Context context, HttpResultCallback<T> callback, Map<String, String> req, boolean showLoading, String loadingText) {
    this.callback = callback;
    UserInfo user = UserInfoManager.getUserInfo();
    // This mutates the caller's request map, so the map must be mutable (not Map.of) and must be
    // the same map passed to the API call. With no user logged in, nothing is added.
    if (user != null) req.put("token", user.token);
    if (showLoading) {
      dialog = new ProgressDialog(context);
      dialog.setMessage(loadingText);
    }
  }

  @Override
  public void onStart() {
    if (dialog != null) dialog.show();
    callback.onStart();
  }

  @Override
  public void onNext(T t) {
    callback.onNext(t);
  }

  @Override
  public void onCompleted() {
    // onNext is delivered before this, so the dialog closes only after the callback has handled
    // the result.
    if (dialog != null) dialog.dismiss();
    callback.onCompleted();
  }

  @Override
  public void onError(Throwable e) {
    if (dialog != null) dialog.dismiss();
    callback.onError(e);
  }
}
