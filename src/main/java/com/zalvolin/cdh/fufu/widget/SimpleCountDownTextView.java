package com.zalvolin.cdh.fufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The claw's countdown: the room counts no time, so it is a plain TextView. */
public class SimpleCountDownTextView extends TextView {
  public SimpleCountDownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
