// Stand-in for DanmakuFlameMaster's danmaku item (see DanmakuView).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
  public CharSequence text;
}
