// Stand-in for DanmakuFlameMaster's DanmakuView, which no registry serves: a View that draws the added texts, one a line.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;
import java.util.*;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View {
  public final List<BaseDanmaku> items = new ArrayList<>();

  public DanmakuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addDanmaku(BaseDanmaku item) {
    items.add(item);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (int i = 0; i < items.size(); i++) canvas.drawText(items.get(i).text.toString(), 0, 20 * i + 20, new Paint());
  }
}
