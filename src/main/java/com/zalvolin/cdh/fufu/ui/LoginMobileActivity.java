package com.zalvolin.cdh.fufu.ui;

import android.app.Activity;

/** Phone login: not built (size limit); the server's config hides its entry. */
public class LoginMobileActivity extends Activity {
}
