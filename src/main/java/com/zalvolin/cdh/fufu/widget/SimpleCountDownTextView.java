package com.zalvolin.cdh.fufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The game's countdown; it counts nothing until the game is played here. */
public class SimpleCountDownTextView extends TextView {
  public SimpleCountDownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
