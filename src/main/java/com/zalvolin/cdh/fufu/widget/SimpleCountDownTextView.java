package com.zalvolin.cdh.fufu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import rx.functions.Action1;

public class SimpleCountDownTextView extends TextView {
  private int seconds;
  private Action1<Integer> listener;
  private final Runnable tick = () -> {
    setText(String.valueOf(seconds));
    listener.call(seconds);
    if (seconds-- > 0) postDelayed(this.tick, 1000);
  };

  public SimpleCountDownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void start(int seconds, Action1<Integer> listener) {
    stop();
    this.seconds = seconds;
    this.listener = listener;
    tick.run();
  }

  public void stop() {
    removeCallbacks(tick);
  }
}
