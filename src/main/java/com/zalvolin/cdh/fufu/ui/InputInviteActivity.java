/*
 * Screen where the user enters an invite code. If the user's parent_id is already nonzero, it is
 * shown read-only and the submit button is hidden. Otherwise a non-empty code is posted as
 * parent_id. Completion toasts a message and closes the screen, and an error toasts its message.
 */
package com.zalvolin.cdh.fufu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.manager.ConfigManager;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.network.MySubcriber;
import com.zalvolin.cdh.projectbase.activity.BaseTopActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

public class InputInviteActivity extends BaseTopActivity {

    @BindView(R.id.edInputCode)
    EditText edInputCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvInputIntroduce)
    TextView tvInputIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_invite);
        ButterKnife.bind(this);
        initTopBar("邀请码");
        // Appending an empty string turns the configured per-share amount into the String argument
        // for the formatted introduction text.
        tvInputIntroduce.setText(getString(R.string.input_invite_introduce, ConfigManager.getShareEachMoney()+""));
        int parentId = UserInfoManager.getUserInfo().parent_id;
        // A parent_id of 0 means no inviter is set. Any other value locks the field so the code
        // cannot be submitted again.
        if (parentId!=0){
            edInputCode.setText(parentId+"");
            edInputCode.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // A true result from the empty check ends the click here, so submit never runs with an
        // empty code.
        if (ViewUtil.checkEditEmpty(edInputCode, "请输入邀请码")) return;
        submit(edInputCode.getText().toString());
    }

    public void submit(String code) {
        Map<String, String> req = new HashMap<>();
        // The code is sent exactly as typed, as a string. It is not parsed as a number here.
        req.put("parent_id", code);
        HttpResultCallback<Object> callback = new HttpResultCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                // Success is signalled in onCompleted. onNext ignores the response body, so only
                // whether the request finished without error matters.
                T.showShort("提交成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object s) {

            }
        };
        ApiInterface.inputInviteCode(req, new MySubcriber(this, callback, req, true, "提交中"));
    }
}
