/*
 * Only onNext is abstract, so a lambda can implement this. Unhandled errors toast their message.
 */
package com.zalvolin.cdh.projectbase.network;

public interface HttpResultCallback<T> {
  default void onStart() {
  }

  default void onCompleted() {
  }

  default void onError(Throwable e) {
    com.zalvolin.cdh.projectbase.util.T.showShort(e.getMessage());
  }

  void onNext(T t);
}
