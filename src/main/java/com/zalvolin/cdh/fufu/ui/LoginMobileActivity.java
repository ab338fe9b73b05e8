package com.zalvolin.cdh.fufu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import butterknife.*;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.network.*;
import com.zalvolin.cdh.fufu.presenter.LoginPresenter;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.entity.MessageEvent;
import com.zalvolin.cdh.projectbase.util.*;
import org.greenrobot.eventbus.*;
import java.util.*;

public class LoginMobileActivity extends BaseTopActivity {
  @BindView(R.id.edPhone)
  EditText edPhone;
  @BindView(R.id.edCode)
  EditText edCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_mobile);
    ButterKnife.bind(this);
    initTopBar("手机登录");
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    if (event.type == 12) finish();
  }

  @OnClick({R.id.btnGetCode, R.id.btnLogin})
  public void onViewClicked(View view) {
    if (ViewUtil.checkEditEmpty(edPhone, "请输入手机号")) return;
    Map<String, String> req = new HashMap<>();
    req.put("phone", edPhone.getText().toString().trim());
    if (view.getId() == R.id.btnGetCode) {
      ApiInterface.sendSms(req, new MySubcriber<>(this, o -> T.showShort("已发送"), req, false, null));
    } else if (!ViewUtil.checkEditEmpty(edCode, "请输入验证码")) {
      req.put("type", "mobile");
      req.put("code", edCode.getText().toString().trim());
      LoginPresenter.login(this, req, true);
    }
  }
}
