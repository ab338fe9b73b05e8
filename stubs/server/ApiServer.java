// Stand-in for the app's backend and claw-machine server, which can't be had; state in memory, catches at random.
// Alone: java -cp <the Gson jar in the local Maven repository> stubs/server/ApiServer.java [port]
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

public class ApiServer {
  static final List<Map<String, Object>> users = new ArrayList<>();
  static final Map<String, Map<String, Object>> accounts = new HashMap<>();
  static final String[] rooms = {"小熊", "兔子"};
  static final int[] prices = {20, 150};
  static final Object[] players = new Object[rooms.length];

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8866), 0);
    server.createContext("/", ex -> {
      String path = ex.getRequestURI().getPath().substring(1), reply;
      Map<String, String> p = new HashMap<>();
      for (String kv : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&"))
        if (kv.contains("=")) p.put(kv.split("=")[0], URLDecoder.decode(kv.split("=", 2)[1], "UTF-8"));
      try {
        reply = path.startsWith("wap/") ? path.endsWith("recharge") ? "充值暂未开放" : "用户协议"
            : new Gson().toJson(Map.of("code", 0, "data", handle(path, p, ex.getRequestHeaders().getFirst("Host"))));
      } catch (RuntimeException e) {
        reply = new Gson().toJson(Map.of("code", 1, "msg", e instanceof IllegalStateException ? e.getMessage() : "请求有误"));
      }
      byte[] body = reply.getBytes("UTF-8");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    server.start();
  }

  static void check(boolean ok, String msg) {
    if (!ok) throw new IllegalStateException(msg);
  }

  static synchronized Object handle(String path, Map<String, String> p, String host) {
    Map<String, Object> me = users.stream().filter(u -> u.get("token").equals(p.get("token"))).findAny().orElse(null);
    String type = p.getOrDefault("type", ""), msg = "";
    if (path.equals("app/config"))
      return Map.of("version_code", 2, "version_name", "1.1", "share_each_money", 10, "mobile_login", 0, "download_url", "http://" + host + "/wap/app");
    if (path.equals("user/login")) {
      String id = p.getOrDefault(type.equals("qq") ? "openid" : "code", "");
      if (type.equals("token")) check(me != null, "登录已失效");
      else check(!id.isEmpty(), "授权失败");
      if (!type.equals("token")) me = accounts.computeIfAbsent(type + id, k -> {
        users.add(new HashMap<>(Map.of("id", users.size() + 1, "coin", 100, "parent_id", 0, "token", "")));
        return users.get(users.size() - 1);
      });
      me.put("token", UUID.randomUUID().toString());
      return me;
    }
    check(me != null, "请先登录");
    int id = 0;
    if (path.equals("user/invite")) {
      if (p.getOrDefault("parent_id", "").matches("\\d{1,6}")) id = Integer.parseInt(p.get("parent_id"));
      check(id > 0 && id <= users.size(), "邀请码不存在");
      check(!me.get("id").equals(id), "不能填写自己的邀请码");
      check(me.get("parent_id").equals(0), "已填写过邀请码");
      me.put("parent_id", id);
      users.get(id - 1).merge("coin", 10, (a, b) -> (int) a + (int) b);
      return "";
    }
    if (path.equals("room/list"))
      return List.of(Map.of("id", 1, "name", rooms[0], "price", prices[0]), Map.of("id", 2, "name", rooms[1], "price", prices[1]));
    int room = Integer.parseInt(p.getOrDefault("room_id", "")) - 1, coin = (int) me.get("coin");
    if (path.equals("room/trouble")) {
      System.out.println("报修: " + rooms[room]);
      msg = "已报修";
    } else if (path.equals("room/danmaku")) {
      check(!p.getOrDefault("text", "").isBlank(), "请输入弹幕");
      System.out.println("弹幕: " + p.get("text"));
    } else if (path.equals("game/start")) {
      check(players[room] == null, "机器正在使用中");
      check(coin >= prices[room], "金币不足");
      me.put("coin", coin - prices[room]);
      players[room] = me;
    } else if (path.startsWith("game/")) {
      check(players[room] == me, "请先开始游戏");
      if (path.equals("game/catch")) {
        players[room] = null;
        msg = new Random().nextBoolean() ? "抓中了!" : "没抓中";
      }
    }
    String stream = "rtmp://" + host.split(":")[0] + "/" + (room + 1);
    return Map.of("id", room + 1, "name", rooms[room], "price", prices[room], "coin", me.get("coin"), "playing", players[room] == me,
        "msg", msg, "stream1", stream + "a", "stream2", stream + "b");
  }
}
