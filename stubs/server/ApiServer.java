// Stand-in for the app's backend (sign-in, invite codes, room list), which can't be had; state in memory.
// Alone: java stubs/server/ApiServer.java [port]
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

public class ApiServer {
  static final List<Map<String, Object>> users = new ArrayList<>();
  static final Map<String, Map<String, Object>> accounts = new HashMap<>();
  static final Map<String, String> codes = new HashMap<>();
  static final String[] rooms = {"小熊", "兔子"};
  static final int[] prices = {20, 150};

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8866), 0);
    server.createContext("/", ex -> {
      String path = ex.getRequestURI().getPath().substring(1), reply;
      Map<String, String> p = new HashMap<>();
      for (String kv : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&"))
        if (kv.contains("=")) p.put(kv.split("=")[0], URLDecoder.decode(kv.split("=", 2)[1], "UTF-8"));
      try {
        reply = path.startsWith("wap/") ? path.endsWith("recharge") ? "充值暂未开放" : "用户协议"
            : "{\"code\":0,\"data\":" + json(handle(path, p, ex.getRequestHeaders().getFirst("Host"))) + "}";
      } catch (RuntimeException e) {
        reply = "{\"code\":1,\"msg\":" + json(e instanceof IllegalStateException ? e.getMessage() : "请求有误") + "}";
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
    String type = p.getOrDefault("type", ""), phone = p.getOrDefault("phone", "");
    if (path.equals("app/config"))
      return Map.of("version_code", 2, "version_name", "1.1", "share_each_money", 10, "mobile_login", 1, "download_url", "http://" + host + "/wap/app");
    if (path.equals("user/sms")) {
      check(phone.matches("1\\d{10}"), "手机号有误");
      codes.put(phone, String.format("%04d", new Random().nextInt(10000)));
      System.out.println("SMS to " + phone + ": " + codes.get(phone));
      return null;
    }
    if (path.equals("user/login")) {
      String id = type.equals("mobile") ? phone : p.getOrDefault(type.equals("qq") ? "openid" : "code", "");
      if (type.equals("token")) check(me != null, "登录已失效");
      else if (type.equals("mobile")) check(p.getOrDefault("code", "").equals(codes.get(phone)), "验证码错误");
      else check(!id.isEmpty(), "授权失败");
      codes.remove(phone);
      if (!type.equals("token")) me = accounts.computeIfAbsent(type + id, k -> {
        users.add(new HashMap<>(Map.of("id", users.size() + 1, "nickname", "玩家" + (users.size() + 1), "coin", 100, "parent_id", 0, "token", "")));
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
      return null;
    }
    if (path.equals("room/list"))
      return List.of(Map.of("id", 1, "name", rooms[0], "price", prices[0]), Map.of("id", 2, "name", rooms[1], "price", prices[1]));
    throw new IllegalStateException("接口不存在");
  }

  static String json(Object o) {
    StringJoiner j = new StringJoiner(",", o instanceof Map ? "{" : "[", o instanceof Map ? "}" : "]");
    if (o instanceof Map) ((Map<?, ?>) o).forEach((k, v) -> j.add(json(k) + ":" + json(v)));
    else if (o instanceof Collection) ((Collection<?>) o).forEach(v -> j.add(json(v)));
    else return o instanceof String ? "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : String.valueOf(o);
    return j.toString();
  }
}
