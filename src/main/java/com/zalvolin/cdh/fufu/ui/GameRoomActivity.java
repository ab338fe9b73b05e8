/*
 * Plays a claw-machine room. It shows one of two live RTMP camera streams and forwards user
 * actions to the room and game endpoints. Every request goes through call with this room's id, and
 * every answer is a fresh RoomInfo that show applies to the screen, so coins, panels and server
 * messages follow the latest reply. The first reply also starts playback, since the stream
 * addresses arrive with it; until then room is null.
 */
package com.zalvolin.cdh.fufu.ui;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;
import butterknife.ButterKnife;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.entity.RoomInfo;
import com.zalvolin.cdh.fufu.network.*;
import com.zalvolin.cdh.fufu.widget.SimpleCountDownTextView;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.widget.MyGridView;
import java.util.*;
import master.flame.danmaku.ui.widget.DanmakuView;

public class GameRoomActivity extends Activity {
  ImageView ivRoomExit, ivMarqueeLeft, ivMarqueeRight, ivRoomShare, ivLoading;
  TextView tvHomeTitle, tvMyCoin, tvNeedMoney, tvCurName, tvPlayerCount, tvRankName1, tvRankValue1, tvRankDesc1, tvRankName2,
      tvRankValue2, tvRankDesc2, tvRankName3, tvRankValue3, tvRankDesc3;
  SurfaceView realplayView, realplayView2;
  CheckBox cbSwitchCamera;
  LinearLayout llSendMsg, llStartGame, llRecharge, llReadyPanel, llGameControl, llDetailPanel, llCurPlayerPanel, llSurfacePanel,
      llSpectorsPanel, llDetailPics, llRootContainer, llCatchRank;
  Button btnGameLeft, btnGameTop, btnGameRight, btnGameBottom, btnTrouble;
  RelativeLayout rlGameCatch, rlPreviewPanel;
  RadioButton rbRecentLog, rbIntroduce, rbRank;
  RadioGroup rgRoomTab;
  MyGridView gvData, gvRank;
  CircularFillableLoaders waveClaw;
  SimpleCountDownTextView cdClaw;
  RoundedImageView ivCurAvatar, ivRankAvatar1, ivRankAvatar2, ivRankAvatar3;
  RecyclerView rvPlayerShow;
  DanmakuView danmakuView;
  TXCloudVideoView txVideoView, txVideoView2;
  private TXLivePlayer player;
  /**
   * Last RoomInfo received. show tests it for null to detect the first answer.
   */
  private RoomInfo room;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_room);
    ButterKnife.bind(this);
    player = new TXLivePlayer(this);
    call("room/detail");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    player.stopPlay(true);
  }

  private void call(String path, String... keyValue) {
    Map<String, String> req = new HashMap<>();
    // A missing extra sends room_id 0.
    req.put("room_id", getIntent().getIntExtra("room_id", 0) + "");
    // Only the first key/value pair is sent, so callers pass at most one.
    if (keyValue.length > 0) req.put(keyValue[0], keyValue[1]);
    ApiInterface.room(path, req, new MySubcriber<>(this, (RoomInfo info) -> {
      // The text joins the danmaku view only after the server accepts it, so a rejected message
      // never appears locally.
      if (path.equals("room/danmaku")) danmakuView.addDanmaku(keyValue[1]);
      show(info);
    }, req, false, null));
  }

  private void show(RoomInfo info) {
    // Must be computed before room is replaced.
    boolean first = room == null;
    room = info;
    // Runs after room is set, because the preview branch reads room's stream addresses.
    if (first) onViewClicked(rlPreviewPanel);
    tvHomeTitle.setText(info.name);
    // For example, a price of 20 shows "20币/次".
    tvNeedMoney.setText(info.price + "币/次");
    tvMyCoin.setText(info.coin + "");
    // When playing is true, the start panel hides and the direction controls show; when false, the
    // reverse.
    llReadyPanel.setVisibility(info.playing ? View.GONE : View.VISIBLE);
    llGameControl.setVisibility(info.playing ? View.VISIBLE : View.GONE);
    if (!TextUtils.isEmpty(info.msg)) T.showShort(info.msg);
  }

  public void onViewClicked(View view) {
    // Read before the switch. For the checkbox, the click has already toggled it, so checked means
    // the second camera.
    boolean second = cbSwitchCamera.isChecked();
    switch (view.getId()) {
      case R.id.ivRoomExit:
        finish();
        break;
      case R.id.ivRoomShare:
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, room.name), "分享"));
        break;
      case R.id.cbSwitchCamera:
        txVideoView.setVisibility(second ? View.GONE : View.VISIBLE);
        realplayView.setVisibility(second ? View.GONE : View.VISIBLE);
        txVideoView2.setVisibility(second ? View.VISIBLE : View.GONE);
        realplayView2.setVisibility(second ? View.VISIBLE : View.GONE); // and on: the camera shown plays
      // Restarts playback on the view and stream matching the checkbox: unchecked uses txVideoView
      // and stream1, checked uses txVideoView2 and stream2.
      case R.id.rlPreviewPanel:
        player.stopPlay(true);
        player.setPlayerView(second ? txVideoView2 : txVideoView);
        // The loading image hides only when startPlay returns 0.
        if (player.startPlay(second ? room.stream2 : room.stream1, TXLivePlayer.PLAY_TYPE_LIVE_RTMP) == 0) ivLoading.setVisibility(View.GONE);
        break;
      case R.id.btnTrouble:
        call("room/trouble");
        break;
      case R.id.llSendMsg:
        EditText text = new EditText(this);
        // The typed text is read when the button is pressed, not when the dialog opens.
        new AlertDialog.Builder(this).setView(text).setPositiveButton("发送", (d, w) -> call("room/danmaku", "text", text.getText().toString())).show();
        break;
      case R.id.llStartGame:
        call("game/start");
        break;
      case R.id.llRecharge:
        startActivity(new Intent(this, WebLoadActivity.class).putExtra("params_title", "充值").putExtra("params_url", ApiInterface.WAP_RECHARGE));
        break;
      case R.id.rlGameCatch:
        call("game/catch");
        break;
      default: // a direction button, its direction in its tag
        // Any view reaching here must carry a tag, whose string is sent as the direction.
        call("game/move", "direction", view.getTag().toString());
    }
  }
}
