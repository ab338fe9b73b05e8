package com.zalvolin.cdh.fufu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import butterknife.ButterKnife;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.widget.SimpleCountDownTextView;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;
import com.zalvolin.cdh.projectbase.widget.MyGridView;
import master.flame.danmaku.ui.widget.DanmakuView;

public class GameRoomActivity extends Activity {
  ImageView ivRoomExit;
  TextView tvHomeTitle;
  ImageView ivMarqueeLeft;
  ImageView ivMarqueeRight;
  ImageView ivRoomShare;
  SurfaceView realplayView;
  SurfaceView realplayView2;
  CheckBox cbSwitchCamera;
  ImageView ivLoading;
  LinearLayout llSendMsg;
  LinearLayout llStartGame;
  TextView tvMyCoin;
  LinearLayout llRecharge;
  LinearLayout llReadyPanel;
  LinearLayout llGameControl;
  Button btnGameLeft;
  Button btnGameTop;
  Button btnGameRight;
  Button btnGameBottom;
  RelativeLayout rlGameCatch;
  RadioButton rbRecentLog;
  MyGridView gvData;
  LinearLayout llDetailPanel;
  RadioButton rbIntroduce;
  RadioGroup rgRoomTab;
  TextView tvNeedMoney;
  CircularFillableLoaders waveClaw;
  SimpleCountDownTextView cdClaw;
  RoundedImageView ivCurAvatar;
  TextView tvCurName;
  TextView tvPlayerCount;
  RecyclerView rvPlayerShow;
  DanmakuView danmakuView;
  LinearLayout llCurPlayerPanel;
  RelativeLayout rlPreviewPanel;
  LinearLayout llSurfacePanel;
  LinearLayout llSpectorsPanel;
  LinearLayout llDetailPics;
  LinearLayout llRootContainer;
  Button btnTrouble;
  RadioButton rbRank;
  TextView tvRankName2;
  TextView tvRankValue2;
  TextView tvRankDesc2;
  RoundedImageView ivRankAvatar2;
  TextView tvRankName1;
  TextView tvRankValue1;
  TextView tvRankDesc1;
  RoundedImageView ivRankAvatar1;
  TextView tvRankName3;
  TextView tvRankValue3;
  TextView tvRankDesc3;
  RoundedImageView ivRankAvatar3;
  MyGridView gvRank;
  LinearLayout llCatchRank;
  TXCloudVideoView txVideoView;
  TXCloudVideoView txVideoView2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_room);
    ButterKnife.bind(this);
  }

  public void onViewClicked(View view) {
    boolean second = cbSwitchCamera.isChecked();
    switch (view.getId()) {
      case R.id.ivRoomExit:
        finish();
        break;
      case R.id.cbSwitchCamera:
        txVideoView.setVisibility(second ? View.GONE : View.VISIBLE);
        realplayView.setVisibility(second ? View.GONE : View.VISIBLE);
        txVideoView2.setVisibility(second ? View.VISIBLE : View.GONE);
        realplayView2.setVisibility(second ? View.VISIBLE : View.GONE);
        break;
      case R.id.llRecharge:
        startActivity(new Intent(this, WebLoadActivity.class).putExtra("params_title", "充值").putExtra("params_url", ApiInterface.WAP_RECHARGE));
        break;
    }
  }
}
