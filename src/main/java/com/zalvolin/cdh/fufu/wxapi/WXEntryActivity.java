/*
 * Receives WeChat's reply to the auth request and logs in with the returned code through
 * LoginPresenter.
 */
package com.zalvolin.cdh.fufu.wxapi;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.*;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;
import java.util.*;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Finishes at once, since it sets no layout of its own.
    WXAPIFactory.createWXAPI(this, LoginPresenter.WX_APP_ID, true).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    Map<String, String> req = new HashMap<>();
    req.put("type", "wechat");
    // The cast assumes resp is a SendAuth.Resp. The code is sent only when errCode is ERR_OK.
    req.put("code", ((SendAuth.Resp) resp).code);
    // No loading dialog, since this activity is finishing.
    if (resp.errCode == BaseResp.ErrCode.ERR_OK) LoginPresenter.login(this, req, false);
  }
}
