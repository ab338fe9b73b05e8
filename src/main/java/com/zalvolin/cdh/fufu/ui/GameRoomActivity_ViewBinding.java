/*
 * Binds the game-room activity's layout views to its fields and routes clicks on thirteen of them
 * to the activity's single onViewClicked(View) handler, then undoes both on unbind. The
 * two-argument constructor looks up every view by resource id under the source view, casts it to
 * the field's type and stores it on the activity. Each clickable view is also kept in one of the
 * view fields here, so unbind can detach its listener without another lookup. unbind may run only
 * once, and the activity's bound fields are null afterwards.
 */
package com.zalvolin.cdh.fufu.ui;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalvolin.cdh.fufu.R;
import com.zalvolin.cdh.fufu.widget.SimpleCountDownTextView;
import com.zalvolin.cdh.projectbase.widget.MyGridView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class GameRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GameRoomActivity target;

  /**
   * This and the other View fields each hold one view that received a click listener in the
   * constructor, so unbind can clear exactly those listeners.
   */
  private View view2131624108;

  private View view2131624112;

  private View view2131624127;

  private View view2131624130;

  private View view2131624131;

  private View view2131624134;

  private View view2131624145;

  private View view2131624146;

  private View view2131624147;

  private View view2131624148;

  private View view2131624149;

  private View view2131624113;

  private View view2131624128;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  public GameRoomActivity_ViewBinding(GameRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. A missing id or a view of
   * the wrong class makes the lookup throw, using the description string to name the field, so the
   * activity is never left half bound without an error.
   */
  public GameRoomActivity_ViewBinding(final GameRoomActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up with findRequiredView and cast separately, because the same
    // View object is needed both for the typed field and for the listener and its field here.
    view = Utils.findRequiredView(source, R.id.ivRoomExit, "field 'ivRoomExit' and method 'onViewClicked'");
    target.ivRoomExit = Utils.castView(view, R.id.ivRoomExit, "field 'ivRoomExit'", ImageView.class);
    view2131624108 = view;
    // DebouncingOnClickListener drops a repeated click that comes in quick succession and forwards
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the thirteen
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the cast in
    // one call and keeps no extra reference.
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeTitle, "field 'tvHomeTitle'", TextView.class);
    target.ivMarqueeLeft = Utils.findRequiredViewAsType(source, R.id.ivMarqueeLeft, "field 'ivMarqueeLeft'", ImageView.class);
    target.ivMarqueeRight = Utils.findRequiredViewAsType(source, R.id.ivMarqueeRight, "field 'ivMarqueeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomShare, "field 'ivRoomShare' and method 'onViewClicked'");
    target.ivRoomShare = Utils.castView(view, R.id.ivRoomShare, "field 'ivRoomShare'", ImageView.class);
    view2131624112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both surface views are required, so the layout must contain each of them even if only one is
    // shown at a time.
    target.realplayView = Utils.findRequiredViewAsType(source, R.id.realplayView, "field 'realplayView'", SurfaceView.class);
    target.realplayView2 = Utils.findRequiredViewAsType(source, R.id.realplayView2, "field 'realplayView2'", SurfaceView.class);
    // A CheckBox still toggles its own checked state during a click before the listener runs, so
    // the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.cbSwitchCamera, "field 'cbSwitchCamera' and method 'onViewClicked'");
    target.cbSwitchCamera = Utils.castView(view, R.id.cbSwitchCamera, "field 'cbSwitchCamera'", CheckBox.class);
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // setOnClickListener also makes the view clickable, so this LinearLayout takes taps even if
    // the layout does not mark it clickable.
    view = Utils.findRequiredView(source, R.id.llSendMsg, "field 'llSendMsg' and method 'onViewClicked'");
    target.llSendMsg = Utils.castView(view, R.id.llSendMsg, "field 'llSendMsg'", LinearLayout.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartGame, "field 'llStartGame' and method 'onViewClicked'");
    target.llStartGame = Utils.castView(view, R.id.llStartGame, "field 'llStartGame'", LinearLayout.class);
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tvMyCoin, "field 'tvMyCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRecharge, "field 'llRecharge' and method 'onViewClicked'");
    target.llRecharge = Utils.castView(view, R.id.llRecharge, "field 'llRecharge'", LinearLayout.class);
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReadyPanel = Utils.findRequiredViewAsType(source, R.id.llReadyPanel, "field 'llReadyPanel'", LinearLayout.class);
    target.llGameControl = Utils.findRequiredViewAsType(source, R.id.llGameControl, "field 'llGameControl'", LinearLayout.class);
    // The four direction buttons and the catch panel all go through the same handler as the room
    // controls. Each is told apart only by its id.
    view = Utils.findRequiredView(source, R.id.btnGameLeft, "field 'btnGameLeft' and method 'onViewClicked'");
    target.btnGameLeft = Utils.castView(view, R.id.btnGameLeft, "field 'btnGameLeft'", Button.class);
    view2131624145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGameTop, "field 'btnGameTop' and method 'onViewClicked'");
    target.btnGameTop = Utils.castView(view, R.id.btnGameTop, "field 'btnGameTop'", Button.class);
    view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGameRight, "field 'btnGameRight' and method 'onViewClicked'");
    target.btnGameRight = Utils.castView(view, R.id.btnGameRight, "field 'btnGameRight'", Button.class);
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGameBottom, "field 'btnGameBottom' and method 'onViewClicked'");
    target.btnGameBottom = Utils.castView(view, R.id.btnGameBottom, "field 'btnGameBottom'", Button.class);
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGameCatch, "field 'rlGameCatch' and method 'onViewClicked'");
    target.rlGameCatch = Utils.castView(view, R.id.rlGameCatch, "field 'rlGameCatch'", RelativeLayout.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order of these assignments does not matter. Any single id
    // missing from the layout makes the whole bind fail.
    target.rbRecentLog = Utils.findRequiredViewAsType(source, R.id.rbRecentLog, "field 'rbRecentLog'", RadioButton.class);
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gvData, "field 'gvData'", MyGridView.class);
    target.llDetailPanel = Utils.findRequiredViewAsType(source, R.id.llDetailPanel, "field 'llDetailPanel'", LinearLayout.class);
    target.rbIntroduce = Utils.findRequiredViewAsType(source, R.id.rbIntroduce, "field 'rbIntroduce'", RadioButton.class);
    target.rgRoomTab = Utils.findRequiredViewAsType(source, R.id.rgRoomTab, "field 'rgRoomTab'", RadioGroup.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tvNeedMoney, "field 'tvNeedMoney'", TextView.class);
    target.waveClaw = Utils.findRequiredViewAsType(source, R.id.waveClaw, "field 'waveClaw'", CircularFillableLoaders.class);
    target.cdClaw = Utils.findRequiredViewAsType(source, R.id.cdClaw, "field 'cdClaw'", SimpleCountDownTextView.class);
    target.ivCurAvatar = Utils.findRequiredViewAsType(source, R.id.ivCurAvatar, "field 'ivCurAvatar'", RoundedImageView.class);
    target.tvCurName = Utils.findRequiredViewAsType(source, R.id.tvCurName, "field 'tvCurName'", TextView.class);
    target.tvPlayerCount = Utils.findRequiredViewAsType(source, R.id.tvPlayerCount, "field 'tvPlayerCount'", TextView.class);
    target.rvPlayerShow = Utils.findRequiredViewAsType(source, R.id.rvPlayerShow, "field 'rvPlayerShow'", RecyclerView.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    target.llCurPlayerPanel = Utils.findRequiredViewAsType(source, R.id.llCurPlayerPanel, "field 'llCurPlayerPanel'", LinearLayout.class);
    // The preview panel follows the same find, cast, store and listen pattern as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.rlPreviewPanel, "field 'rlPreviewPanel' and method 'onViewClicked'");
    target.rlPreviewPanel = Utils.castView(view, R.id.rlPreviewPanel, "field 'rlPreviewPanel'", RelativeLayout.class);
    view2131624113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSurfacePanel = Utils.findRequiredViewAsType(source, R.id.llSurfacePanel, "field 'llSurfacePanel'", LinearLayout.class);
    target.llSpectorsPanel = Utils.findRequiredViewAsType(source, R.id.llSpectorsPanel, "field 'llSpectorsPanel'", LinearLayout.class);
    target.llDetailPics = Utils.findRequiredViewAsType(source, R.id.llDetailPics, "field 'llDetailPics'", LinearLayout.class);
    target.llRootContainer = Utils.findRequiredViewAsType(source, R.id.llRootContainer, "field 'llRootContainer'", LinearLayout.class);
    // The last clickable view. Its field must also be cleared in unbind, like the other twelve.
    view = Utils.findRequiredView(source, R.id.btnTrouble, "field 'btnTrouble' and method 'onViewClicked'");
    target.btnTrouble = Utils.castView(view, R.id.btnTrouble, "field 'btnTrouble'", Button.class);
    view2131624128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rank slots (name, value, description, avatar) are bound in the order 2, 1, 3.
    // Nothing here depends on that order.
    target.rbRank = Utils.findRequiredViewAsType(source, R.id.rbRank, "field 'rbRank'", RadioButton.class);
    target.tvRankName2 = Utils.findRequiredViewAsType(source, R.id.tvRankName2, "field 'tvRankName2'", TextView.class);
    target.tvRankValue2 = Utils.findRequiredViewAsType(source, R.id.tvRankValue2, "field 'tvRankValue2'", TextView.class);
    target.tvRankDesc2 = Utils.findRequiredViewAsType(source, R.id.tvRankDesc2, "field 'tvRankDesc2'", TextView.class);
    target.ivRankAvatar2 = Utils.findRequiredViewAsType(source, R.id.ivRankAvatar2, "field 'ivRankAvatar2'", RoundedImageView.class);
    target.tvRankName1 = Utils.findRequiredViewAsType(source, R.id.tvRankName1, "field 'tvRankName1'", TextView.class);
    target.tvRankValue1 = Utils.findRequiredViewAsType(source, R.id.tvRankValue1, "field 'tvRankValue1'", TextView.class);
    target.tvRankDesc1 = Utils.findRequiredViewAsType(source, R.id.tvRankDesc1, "field 'tvRankDesc1'", TextView.class);
    target.ivRankAvatar1 = Utils.findRequiredViewAsType(source, R.id.ivRankAvatar1, "field 'ivRankAvatar1'", RoundedImageView.class);
    target.tvRankName3 = Utils.findRequiredViewAsType(source, R.id.tvRankName3, "field 'tvRankName3'", TextView.class);
    target.tvRankValue3 = Utils.findRequiredViewAsType(source, R.id.tvRankValue3, "field 'tvRankValue3'", TextView.class);
    target.tvRankDesc3 = Utils.findRequiredViewAsType(source, R.id.tvRankDesc3, "field 'tvRankDesc3'", TextView.class);
    target.ivRankAvatar3 = Utils.findRequiredViewAsType(source, R.id.ivRankAvatar3, "field 'ivRankAvatar3'", RoundedImageView.class);
    target.gvRank = Utils.findRequiredViewAsType(source, R.id.gvRank, "field 'gvRank'", MyGridView.class);
    target.llCatchRank = Utils.findRequiredViewAsType(source, R.id.llCatchRank, "field 'llCatchRank'", LinearLayout.class);
    // The two cloud video views are required fields just like the surface views, so both must
    // exist in the layout.
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.txVideoView, "field 'txVideoView'", TXCloudVideoView.class);
    target.txVideoView2 = Utils.findRequiredViewAsType(source, R.id.txVideoView2, "field 'txVideoView2'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared at once. A second call finds null
    // and throws instead of clearing an activity that was already released.
    GameRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree. Activity code that
    // touches these fields after unbind will hit a NullPointerException.
    target.ivRoomExit = null;
    target.tvHomeTitle = null;
    target.ivMarqueeLeft = null;
    target.ivMarqueeRight = null;
    target.ivRoomShare = null;
    target.realplayView = null;
    target.realplayView2 = null;
    target.cbSwitchCamera = null;
    target.ivLoading = null;
    target.llSendMsg = null;
    target.llStartGame = null;
    target.tvMyCoin = null;
    target.llRecharge = null;
    target.llReadyPanel = null;
    target.llGameControl = null;
    target.btnGameLeft = null;
    target.btnGameTop = null;
    target.btnGameRight = null;
    target.btnGameBottom = null;
    target.rlGameCatch = null;
    target.rbRecentLog = null;
    target.gvData = null;
    target.llDetailPanel = null;
    target.rbIntroduce = null;
    target.rgRoomTab = null;
    target.tvNeedMoney = null;
    target.waveClaw = null;
    target.cdClaw = null;
    target.ivCurAvatar = null;
    target.tvCurName = null;
    target.tvPlayerCount = null;
    target.rvPlayerShow = null;
    target.danmakuView = null;
    target.llCurPlayerPanel = null;
    target.rlPreviewPanel = null;
    target.llSurfacePanel = null;
    target.llSpectorsPanel = null;
    target.llDetailPics = null;
    target.llRootContainer = null;
    target.btnTrouble = null;
    target.rbRank = null;
    target.tvRankName2 = null;
    target.tvRankValue2 = null;
    target.tvRankDesc2 = null;
    target.ivRankAvatar2 = null;
    target.tvRankName1 = null;
    target.tvRankValue1 = null;
    target.tvRankDesc1 = null;
    target.ivRankAvatar1 = null;
    target.tvRankName3 = null;
    target.tvRankValue3 = null;
    target.tvRankDesc3 = null;
    target.ivRankAvatar3 = null;
    target.gvRank = null;
    target.llCatchRank = null;
    target.txVideoView = null;
    target.txVideoView2 = null;

    // Removing each listener releases the anonymous class that captured target, so the views no
    // longer keep the activity reachable. Each field is then nulled, and this runs only for the
    // thirteen views that got listeners.
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624112.setOnClickListener(null);
    view2131624112 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624145.setOnClickListener(null);
    view2131624145 = null;
    view2131624146.setOnClickListener(null);
    view2131624146 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624113.setOnClickListener(null);
    view2131624113 = null;
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
  }
}
