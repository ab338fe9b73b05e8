/*
 * Holds its view from attachView until detachView; the view is null before and after.
 */
package com.zalvolin.cdh.projectbase.presenter;

public class BasePresenter<V> {
  protected V view;

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    view = null;
  }
}
