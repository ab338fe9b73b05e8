/*
 * Pairs an activity with a presenter. One presenter is created in each onCreate and receives this
 * activity as its view. On destroy it is detached, so it no longer holds the activity.
 */
package com.zalvolin.cdh.projectbase.activity;

import android.os.Bundle;
import com.zalvolin.cdh.projectbase.presenter.BasePresenter;

public abstract class BasePActivity<V, P extends BasePresenter<V>> extends BaseTopActivity {
  protected P presenter;

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = createPresenter();
    // The cast is unchecked, so the subclass must itself be a V.
    presenter.attachView((V) this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  protected abstract P createPresenter();
}
