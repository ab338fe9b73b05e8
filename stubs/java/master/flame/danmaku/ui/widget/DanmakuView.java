// Stand-in for DanmakuFlameMaster's DanmakuView, not served: a TextView showing each text added on a line.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DanmakuView extends TextView {
  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addDanmaku(String text) {
    append(text + "\n");
  }
}
