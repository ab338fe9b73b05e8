/*
 * Sends form-encoded POSTs to the backend and turns each JSON envelope into a typed result for a
 * MySubcriber. Every public call goes through post, which runs the blocking OkHttp request on the
 * IO scheduler and delivers the answer on the Android main thread. A nonzero code becomes an error
 * carrying the server's msg. Code 0 yields the data field parsed as the requested class.
 */
package com.zalvolin.cdh.fufu.network;

import com.google.gson.*;
import com.zalvolin.cdh.fufu.entity.*;
import java.io.IOException;
import java.util.Map;
import okhttp3.*;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiInterface {
  /** The backend; the system property fufu.host points the app at another one. */
  public static final String HOST = System.getProperty("fufu.host", "http://127.0.0.1:8866/");
  public static final String WAP_REGISTER_PROTOCOL = HOST + "wap/protocol";
  public static final String WAP_RECHARGE = HOST + "wap/recharge";
  private static final OkHttpClient client = new OkHttpClient();

  private static <T> void post(String path, Map<String, String> req, Class<T> type, MySubcriber<T> s) {
    // The request runs only on subscription, and the map is read inside the callable, so keys
    // added by the subscriber's constructor, such as the token, are still sent.
    Observable.fromCallable(() -> {
      FormBody.Builder form = new FormBody.Builder();
      for (Map.Entry<String, String> e : req.entrySet()) form.add(e.getKey(), e.getValue());
      try (Response r = client.newCall(new Request.Builder().url(HOST + path).post(form.build()).build()).execute()) {
        JsonObject json = new Gson().fromJson(r.body().string(), JsonObject.class);
        // For example, {"code":1,"msg":"x"} throws IOException("x"), which reaches onError and, by
        // default, a toast of x.
        if (json.get("code").getAsInt() != 0) throw new IOException(json.get("msg").getAsString());
        return new Gson().fromJson(json.get("data"), type);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
  }

  public static void appConfig(Map<String, String> req, MySubcriber<AppConfig> s) { post("app/config", req, AppConfig.class, s); }

  public static void login(Map<String, String> req, MySubcriber<UserInfo> s) { post("user/login", req, UserInfo.class, s); }

  public static void inputInviteCode(Map<String, String> req, MySubcriber<Object> s) { post("user/invite", req, Object.class, s); }

  public static void roomList(Map<String, String> req, MySubcriber<RoomInfo[]> s) { post("room/list", req, RoomInfo[].class, s); }

  /**
   * Room and game endpoints all answer with one RoomInfo shape, so the caller supplies the path.
   */
  public static void room(String path, Map<String, String> req, MySubcriber<RoomInfo> s) { post(path, req, RoomInfo.class, s); }
}
