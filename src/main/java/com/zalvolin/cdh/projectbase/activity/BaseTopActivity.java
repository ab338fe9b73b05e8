/*
 * Wires the shared top bar. Call it after setContentView with a layout that holds tvTopTitle and
 * tvTopBack, whose click finishes the activity.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.app.Activity;
import android.widget.TextView;
import com.zalvolin.cdh.projectbase.R;

public class BaseTopActivity extends Activity {
  protected void initTopBar(String title) {
    ((TextView) findViewById(R.id.tvTopTitle)).setText(title);
    findViewById(R.id.tvTopBack).setOnClickListener(v -> finish());
  }
}
