package com.zalvolin.cdh.fufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The game's countdown; the game room has no game yet, so it counts nothing. */
public class SimpleCountDownTextView extends TextView {
  public SimpleCountDownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
