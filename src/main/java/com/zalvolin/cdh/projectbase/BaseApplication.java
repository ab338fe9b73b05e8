/*
 * Publishes the application context statically for T and UserInfoManager, so they work only after
 * onCreate has run.
 */
package com.zalvolin.cdh.projectbase;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
  public static Context context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }
}
