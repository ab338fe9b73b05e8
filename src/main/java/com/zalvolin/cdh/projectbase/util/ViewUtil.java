/*
 * Returns true and toasts the hint when the field is empty or only whitespace, such as "  ".
 */
package com.zalvolin.cdh.projectbase.util;

import android.widget.EditText;

public class ViewUtil {
  public static boolean checkEditEmpty(EditText editText, String hint) {
    if (!editText.getText().toString().trim().isEmpty()) return false;
    T.showShort(hint);
    return true;
  }
}
