/*
 * Shows the loading layout and finishes itself 2000 ms later through a Handler on the main looper.
 */
package com.zalvolin.cdh.fufu.ui;

import android.app.Activity;
import android.os.*;
import com.zalvolin.cdh.fufu.R;

public class LoadingActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loading);
    new Handler().postDelayed(this::finish, 2000);
  }
}
