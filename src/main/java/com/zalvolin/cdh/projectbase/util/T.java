/*
 * Shows short toasts through the application context, so callers need no Activity.
 */
package com.zalvolin.cdh.projectbase.util;

import android.widget.Toast;
import com.zalvolin.cdh.projectbase.BaseApplication;

public class T {
  public static void showShort(String msg) {
    Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
  }
}
