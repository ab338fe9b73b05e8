// Stand-in for DanmakuFlameMaster's DanmakuView, which no registry serves: an empty View, as no danmaku is sent here yet.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
