// Stand-in for the QQ sign-in SDK's error (see Tencent).
package com.tencent.tauth;

public class UiError {
  public String errorMessage;

  public UiError(int errorCode, String errorMessage, String errorDetail) {
    this.errorMessage = errorMessage;
  }
}
