/*
 * Shows a web page under a titled top bar. Callers pass the title in "params_title" and the
 * address in "params_url", as the recharge button does.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.os.Bundle;
import android.webkit.WebView;
import com.zalvolin.cdh.projectbase.R;

public class WebLoadActivity extends BaseTopActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_load);
    initTopBar(getIntent().getStringExtra("params_title"));
    ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("params_url"));
  }
}
