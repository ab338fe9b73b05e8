package com.zalvolin.cdh.fufu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.entity.GameResult;
import com.zalvolin.cdh.fufu.entity.RoomInfo;
import com.zalvolin.cdh.fufu.manager.UserInfoManager;
import com.zalvolin.cdh.fufu.network.ApiInterface;
import com.zalvolin.cdh.fufu.network.MySubcriber;
import com.zalvolin.cdh.fufu.widget.SimpleCountDownTextView;
import com.zalvolin.cdh.projectbase.activity.WebLoadActivity;
import com.zalvolin.cdh.projectbase.network.HttpResultCallback;
import com.zalvolin.cdh.projectbase.util.T;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import rx.functions.Action2;

/** A claw machine room of extra room_id: its live video, the game, danmaku and the room's records. */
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

    private int roomId;
    private RoomInfo room;
    private TXLivePlayer player;
    private TXLivePlayer player2;
    private final List<String> viewers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_room);
        ButterKnife.bind(this);
        roomId = getIntent().getIntExtra("room_id", 0);
        rgRoomTab.setOnCheckedChangeListener((group, id) -> {
            gvData.setVisibility(id == R.id.rbRecentLog ? View.VISIBLE : View.GONE);
            llDetailPanel.setVisibility(id == R.id.rbIntroduce ? View.VISIBLE : View.GONE);
            llCatchRank.setVisibility(id == R.id.rbRank ? View.VISIBLE : View.GONE);
        });
        rvPlayerShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPlayerShow.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                ((TextView) holder.itemView).setText(viewers.get(i) + " ");
            }

            @Override
            public int getItemCount() {
                return viewers.size();
            }
        });
        player = new TXLivePlayer(this);
        player.setPlayerView(txVideoView);
        player2 = new TXLivePlayer(this);
        player2.setPlayerView(txVideoView2);
        call(ApiInterface::roomDetail, this::showRoom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cdClaw.stop();
        player.stopPlay(true);
        player2.stopPlay(true);
    }

    /** Sends room_id, the token and the pairs of kv to api. */
    private <T> void call(Action2<Map<String, String>, MySubcriber<T>> api, HttpResultCallback<T> callback, String... kv) {
        Map<String, String> req = new HashMap<>();
        req.put("room_id", String.valueOf(roomId));
        for (int i = 0; i < kv.length; i += 2) req.put(kv[i], kv[i + 1]);
        api.call(req, new MySubcriber<>(this, callback, req, false, null));
    }

    private void showRoom(RoomInfo info) {
        boolean first = room == null;
        room = info;
        tvHomeTitle.setText(info.name);
        tvNeedMoney.setText(info.price + "币/次");
        tvMyCoin.setText(String.valueOf(UserInfoManager.getUserInfo().coin));
        tvPlayerCount.setText(info.viewers.size() + "人围观");
        viewers.clear();
        viewers.addAll(info.viewers);
        rvPlayerShow.getAdapter().notifyDataSetChanged();
        llCurPlayerPanel.setVisibility(info.player == null ? View.GONE : View.VISIBLE);
        tvCurName.setText(info.player);
        gvData.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, info.catches));
        TextView[][] top = {{tvRankName1, tvRankValue1, tvRankDesc1}, {tvRankName2, tvRankValue2, tvRankDesc2},
                {tvRankName3, tvRankValue3, tvRankDesc3}};
        List<String> rest = new ArrayList<>();
        for (int i = 0; i < info.rank.size(); i++) {
            String[] line = info.rank.get(i);
            if (i < 3) for (int j = 0; j < 3; j++) top[i][j].setText(line[j]);
            else rest.add(TextUtils.join("  ", line));
        }
        gvRank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rest));
        if (first) play();
    }

    private void play() {
        ivLoading.setVisibility(View.VISIBLE);
        player.stopPlay(true);
        player2.stopPlay(true);
        player.startPlay(room.stream1, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        player2.startPlay(room.stream2, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        ivLoading.setVisibility(View.GONE);
    }

    private void showCoin(GameResult result) {
        UserInfoManager.getUserInfo().coin = result.coin;
        tvMyCoin.setText(String.valueOf(result.coin));
    }

    private void catchClaw() {
        cdClaw.stop();
        call(ApiInterface::catchClaw, (GameResult result) -> {
            T.showShort(result.caught ? "抓中了!" : "没抓中");
            showCoin(result);
            llGameControl.setVisibility(View.GONE);
            llReadyPanel.setVisibility(View.VISIBLE);
            call(ApiInterface::roomDetail, this::showRoom);
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRoomExit:
                finish();
                break;
            case R.id.ivRoomShare:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        "来" + room.name + "抓娃娃吧,邀请码:" + UserInfoManager.getUserInfo().id);
                startActivity(Intent.createChooser(share, "分享"));
                break;
            case R.id.cbSwitchCamera:
                boolean second = cbSwitchCamera.isChecked();
                txVideoView.setVisibility(second ? View.GONE : View.VISIBLE);
                realplayView.setVisibility(second ? View.GONE : View.VISIBLE);
                txVideoView2.setVisibility(second ? View.VISIBLE : View.GONE);
                realplayView2.setVisibility(second ? View.VISIBLE : View.GONE);
                break;
            case R.id.rlPreviewPanel:
                play();
                break;
            case R.id.btnTrouble:
                call(ApiInterface::reportTrouble, o -> T.showShort("已报修"));
                break;
            case R.id.llSendMsg:
                EditText edit = new EditText(this);
                new AlertDialog.Builder(this).setTitle("发弹幕").setView(edit).setPositiveButton("发送", (d, w) -> {
                    String text = edit.getText().toString();
                    call(ApiInterface::sendDanmaku, o -> {
                        BaseDanmaku danmaku = new BaseDanmaku();
                        danmaku.text = text;
                        danmakuView.addDanmaku(danmaku);
                    }, "text", text);
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.llStartGame:
                call(ApiInterface::startGame, (GameResult result) -> {
                    showCoin(result);
                    llReadyPanel.setVisibility(View.GONE);
                    llGameControl.setVisibility(View.VISIBLE);
                    cdClaw.start(result.seconds, s -> {
                        waveClaw.setProgress(100 - s * 100 / result.seconds);
                        if (s == 0) catchClaw();
                    });
                });
                break;
            case R.id.llRecharge:
                startActivity(new Intent(this, WebLoadActivity.class).putExtra("params_title", "充值")
                        .putExtra("params_url", ApiInterface.WAP_RECHARGE));
                break;
            case R.id.btnGameLeft:
            case R.id.btnGameTop:
            case R.id.btnGameRight:
            case R.id.btnGameBottom:
                call(ApiInterface::moveClaw, o -> {
                }, "direction", ((Button) view).getTag().toString());
                break;
            case R.id.rlGameCatch:
                catchClaw();
                break;
        }
    }
}
