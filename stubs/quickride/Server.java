/*
 * Stand-in for the app's "QuickRide" API server (Urls.mainUrl), which cannot be had: a small server on
 * the JDK's com.sun.net.httpserver. It keeps drivers, sessions, trips, orders, wallet and files in memory
 * and loads what other parties create (passenger and parcel orders, cars, areas, ads) from a JSON file.
 */
package quickride;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {

    static final String BASE = "/QuickRide/";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String JSON_TYPE = "application/json;charset=utf-8";
    // 司机资料里的字段（注册、完善、重新审核都按这些名字送来）
    private static final String[] PROFILE = {"realName", "drivingLicense", "drivingLicensef", "driverLicense",
            "driverLicensef", "idCardLicense", "idCardLicensef", "carPicture", "distance", "county", "province", "city",
            "plateNo", "color", "vin", "idCard", "driveNo", "owner", "enrollTime", "brand", "modelType", "gender"};
    // 订单里原样给 app 的字段
    private static final String[] COPY = {"id", "classification", "status", "setouttime", "reservation_address",
            "destination", "start_latitude", "start_longitude", "end_latitude", "end_longitude", "start_code", "end_code",
            "passenger_count", "children", "large_size", "pd_flag", "remark", "member", "memberGrade", "nick_name",
            "head_portrait", "inviteFlag", "raise_price", "raise_type", "type", "sender_or_consignee_pay",
            "addressee_name", "create_time"};
    // 每个手机号最后发出的验证码（没有短信可发，测试从这里取）
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    // 每个接口最后一次请求的查询串（测试看 app 把什么放进了地址）
    private static final Map<String, String> QUERIES = new ConcurrentHashMap<>();

    /** 一个接口：返回 data，拒绝时抛 Refused */
    interface Handler {
        Object handle(Req r);
    }

    /** 拒绝的请求：status "ERROR"，msg 由 app 显示 */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    /** 一次请求：参数（查询串或表单）、上传的文件、会话的司机 */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token, secret;
        JSONObject driver;

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        int id() {
            return driver.getIntValue("login_id");
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final JSONObject data;
    private final List<JSONObject> drivers = new ArrayList<>(), trips = new ArrayList<>(), orders = new ArrayList<>(),
            parcels = new ArrayList<>(), addresses = new ArrayList<>(), entries = new ArrayList<>(),
            notices = new ArrayList<>(), positions = new ArrayList<>(), recharges = new ArrayList<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private int nextId = 10000;

    Server(String dataFile, int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), UTF8), Feature.OrderedField);
        load();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE, this::serve);
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? args[0] : "stubs/quickride/data.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("QuickRide stand-in at " + s.url());
    }

    private static Server current;

    /** port 0 = 任意空闲端口 */
    public static Server start(String dataFile, int port) throws IOException {
        Server s = new Server(dataFile, port);
        s.http.start();
        return current = s;
    }

    /** 最后启动的服务器（测试由它扮演乘客、平台） */
    public static Server current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    public static String lastQuery(String path) {
        return QUERIES.get(path);
    }

    // ---- 另一方的动作（乘客、平台），只给测试调用 ----

    /** 乘客上车：订单 3 接人中 → 4 行程中 */
    public synchronized boolean board(int orderId) {
        JSONObject o = find(orders, "id", "" + orderId);
        if (o == null || o.getIntValue("status") != 3) return false;
        o.put("status", 4);
        return true;
    }

    /** 乘客支付：订单 5 未支付 → 6 已完成，车费记入司机钱包 */
    public synchronized boolean pay(int orderId) {
        JSONObject o = find(orders, "id", "" + orderId);
        if (o == null || o.getIntValue("status") != 5) return false;
        o.put("status", 6);
        entry(o.getIntValue("driver"), fare(o), 25, "订单收入");
        notice(o.getIntValue("driver"), "乘客已支付", o.getString("nick_name") + "已支付车费" + fare(o) + "元");
        return true;
    }

    /** 平台审核司机资料：1 通过，2 未通过 */
    public synchronized boolean review(String phone, int status) {
        JSONObject d = byPhone(phone);
        if (d == null) return false;
        d.put("zjAuditStatus", status);
        return true;
    }

    /** 平台发布新版本（升级检查答它），交回原来的 */
    public synchronized Object publishVersion(JSONObject version) {
        return data.put("version", version);
    }

    /** 平台看到的司机最后上报的位置，没有为 null */
    public synchronized JSONObject positionOf(String phone) {
        JSONObject d = byPhone(phone);
        return d == null ? null : d.getJSONObject("position");
    }

    // ---- 接口表 ----

    private void routes() {
        open("api/smscode", this::smscode);
        open("api/enroll/index", this::enroll);
        open("api/login", this::login);
        open("api/wxLogin", this::wxLogin);
        open("api/member/reset/password", this::resetPassword);
        open("api/enroll/carBrand", r -> pick(arr("brands"), "id", "name"));
        open("api/enroll/carModel", r -> {
            JSONObject b = find(list(arr("brands")), "id", r.s("brand"));
            return b == null ? new JSONArray() : pick(b.getJSONArray("models"), "id", "name");
        });
        open("api/enroll/Province", r -> pick(arr("provinces"), "code", "name"));
        // code 是省：给它的市；code 是市：给它的区县
        open("api/enroll/cityAndDistrict", r -> {
            for (JSONObject p : list(arr("provinces"))) {
                if (p.getString("code").equals(r.s("code"))) return pick(p.getJSONArray("cities"), "code", "name");
                JSONObject c = find(list(p.getJSONArray("cities")), "code", r.s("code"));
                if (c != null) return pick(c.getJSONArray("districts"), "code", "name");
            }
            return new JSONArray();
        });
        open("file", this::upload);
        open("api/ad", r -> data.get("ad"));
        open("api/getParamValueDriver", r -> obj("name", "客服电话：" + data.getString("servicePhone"), "value", data.getString("servicePhone")));
        open("admin/sys/version/findOneVersion", r -> data.get("version"));

        route("api/bindWeChat", this::bindWeChat);
        route("api/enroll/driverAddInfo", this::bindPhone);
        route("api/logout", r -> {
            sessions.remove(r.token);
            return "已退出";
        });
        route("api/member/index", r -> user(r.driver));
        route("api/member/update", r -> {
            if (!r.s("headPortrait").isEmpty()) r.driver.put("head_portrait", r.s("headPortrait"));
            if (!r.s("nickName").isEmpty()) r.driver.put("nick_name", r.s("nickName"));
            return "修改成功";
        });
        route("api/member/update/password", this::updatePassword);
        route("api/enroll/submit", this::submit);
        route("api/enroll/submitInfoAgain", this::submit);
        route("api/driver/getMyInformation", r -> driverInfo(r.driver));
        route("api/faceVerify", this::faceVerify);
        route("api/driver/appRove", this::approve);
        route("api/driver/setUserAuthenticationPass", r -> {
            if (r.driver.getIntValue("pass_status") != 2) throw new Refused("请先完成人脸核验");
            return "已认证";
        });

        route("api/driver/driverReleaseTrip", this::releaseTrip);
        route("api/driver/driverCancelRoute", this::cancelTrip);
        route("api/driver/waitHandle", r -> openTrip(r.id()));
        route("api/order/findDriverUnfinishOrder", this::unfinished);
        route("api/driver/getMeetMembers", this::meetMembers);
        route("api/driver/invitePassager", this::invite);
        route("api/driver/grabsingle", this::grab);
        route("api/driver/tripAndOrder", this::tripAndOrder);
        route("api/driver/orderStart", this::orderStart);
        route("api/driver/driverArrived", this::arrived);
        route("api/driver/driverAppraise", r -> appraise(mine(orders, r.s("orderId"), r), r));
        route("api/order/cancel", r -> cancel(mine(orders, r.s("orderId"), r), "行程已开始，无法取消"));
        route("api/reportDriverPosition", this::position);
        route("api/driver/update/location", this::position);
        route("api/driver/getMyTrips", this::myTrips);
        route("api/driver/tripDetails", this::tripDetails);

        route("api/suyun/driver/searchExpressOrder", this::searchParcels);
        route("api/suyun/order/receiveOrder", this::receiveParcel);
        route("api/suyun/order/orderStart", this::startParcel);
        route("api/suyun/order/arriveDestination", this::arriveParcel);
        route("api/suyun/driver/driverCancel", r -> cancel(mine(parcels, r.s("expressOrderId"), r), "快件已在运送中，无法取消"));
        route("api/suyun/driver/evaluate", r -> appraise(mine(parcels, r.s("expressOrderId"), r), r));
        route("api/suyun/driver/findExpressByTripId", this::tripParcels);

        route("api/order/searchAllWithOrder", this::nearby);
        route("api/order/searchAllWithOrderByEndCode", this::nearbyDetail);
        route("api/getVirtualNum", this::virtualNum);

        route("api/member/addCommonAddress", this::addAddress);
        route("api/member/getCommonAddress", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject x : addresses) if (x.getIntValue("driverId") == r.id()) a.add(without(x, "driverId"));
            return a;
        });
        route("api/member/deleteCommonAddress", r -> {
            JSONObject x = find(addresses, "id", r.s("id"));
            if (x == null || x.getIntValue("driverId") != r.id()) throw new Refused("地址不存在");
            addresses.remove(x);
            return "删除成功";
        });

        route("api/driver/amount", this::wallet);
        route("api/driver/amountOfMonth", this::monthEntries);
        route("api/driverWithdrawals", this::withdraw);
        route("api/order/sjrecharge", this::recharge);
        route("api/notices/myMessage", this::messages);
        route("api/myReferee", r -> {
            int n = 0;
            for (JSONObject d : drivers) if (d.getIntValue("referrer") == r.id()) n++;
            return String.valueOf(n);
        });
    }

    private void open(String path, Handler h) {
        open.add(path);
        routes.put(path, h);
    }

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        try {
            byte[] file = files.get(path);
            if (file != null) {
                send(ex, 200, type(path), file);
            } else if (path.equals("api/member/memberAgreement")) {
                send(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>用户协议</title>"
                        + "</head><body>" + data.getString("agreement") + "</body></html>").getBytes(UTF8));
            } else if (!routes.containsKey(path)) {
                send(ex, 404, JSON_TYPE, envelope("ERROR", "没有这个接口: " + path, null));
            } else {
                send(ex, 200, JSON_TYPE, answer(path, request(ex)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, envelope("ERROR", "服务器错误: " + e, null));
        }
    }

    private synchronized byte[] answer(String path, Req r) {
        JSONObject s = r.token == null ? null : sessions.get(r.token);
        if (s != null && s.getString("secret").equals(r.secret)) r.driver = (JSONObject) s.get("driver");
        if (r.driver == null && !open.contains(path)) return envelope("NOAUTH", "登录已过期，请重新登录!", null);
        try {
            return envelope("OK", "成功", routes.get(path).handle(r));
        } catch (Refused e) {
            return envelope("ERROR", e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("ERROR", "服务器错误: " + e, null);
        }
    }

    private static byte[] envelope(String status, String msg, Object data) {
        return JSON.toJSONString(obj("status", status, "msg", msg, "data", data), SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.secret = ex.getRequestHeaders().getFirst("secret");
        form(r.params, ex.getRequestURI().getRawQuery());
        QUERIES.put(ex.getRequestURI().getPath().substring(BASE.length()), String.valueOf(ex.getRequestURI().getRawQuery()));
        if ("POST".equals(ex.getRequestMethod())) {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                form(r.params, new String(buf.toByteArray(), UTF8));
            }
        }
        return r;
    }

    private static void form(Map<String, String> params, String query) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data：文字部分进参数，带 filename 的进 files */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(UTF8);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, UTF8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.params.put(name, new String(content, UTF8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : p.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    // ---- 起始数据 ----

    private void load() {
        for (Object x : arr("orders")) orders.add(order((JSONObject) x, 1));
        for (Object x : arr("parcels")) parcels.add(order((JSONObject) x, 2));
        for (Object x : arr("notices")) {
            JSONObject n = (JSONObject) x;
            when(n, "create_time");
            n.put("driverId", 0);
            n.put("id", ++nextId);
            notices.add(n);
        }
        JSONObject f = data.getJSONObject("files");
        if (f != null) for (String k : f.keySet()) files.put(k, Base64.getDecoder().decode(f.getString(k)));
    }

    private JSONObject order(JSONObject o, int classification) {
        when(o, "setouttime");
        when(o, "create_time");
        o.put("classification", classification);
        o.put("invited", new JSONArray());
        for (String k : new String[]{"status", "children", "large_size", "inviteFlag", "raise_price", "type", "sender_or_consignee_pay"})
            if (!o.containsKey(k)) o.put(k, k.equals("status") ? 1 : 0);
        if (!o.containsKey("raise_type")) o.put("raise_type", "0");
        if (!o.containsKey("pd_flag")) o.put("pd_flag", false);
        return o;
    }

    /** 数据文件里 "+90" / "-30" 表示启动时刻起若干分钟 */
    private void when(JSONObject o, String key) {
        String v = o.getString(key);
        if (v != null && v.matches("[+-]\\d+"))
            o.put(key, fmt.format(new Date(System.currentTimeMillis() + Long.parseLong(v) * 60000)));
    }

    private JSONArray arr(String key) {
        JSONArray a = data.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    // ---- 注册、登录、资料 ----

    private Object smscode(Req r) {
        String phone = r.s("phone");
        if (phone.isEmpty()) throw new Refused("请输入手机号");
        boolean reset = r.i("type") == 2;
        if (reset == (byPhone(phone) == null)) throw new Refused(reset ? "该手机号未注册" : "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("[QuickRide] SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(phone))) throw new Refused("验证码错误");
    }

    private Object enroll(Req r) {
        String phone = r.s("phone");
        checkCode(phone, r.s("smsCode"));
        if (byPhone(phone) != null) throw new Refused("该手机号已注册");
        if (r.s("password").isEmpty()) throw new Refused("请输入密码");
        JSONObject referrer = find(drivers, "invitationCode", r.s("referralCode"));
        if (!r.s("referralCode").isEmpty() && referrer == null) throw new Refused("邀请码不存在");
        int id = ++nextId;
        JSONObject d = obj("login_id", id, "invitationCode", "QR" + id, "phone", phone, "password", r.s("password"),
                "pass_status", 1, "zjAuditStatus", 0, "referrer", referrer == null ? 0 : referrer.get("login_id"));
        profile(d, r);
        drivers.add(d);
        notice(id, "注册成功", "您的资料已提交，平台审核中");
        return "注册成功";
    }

    private void profile(JSONObject d, Req r) {
        for (String k : PROFILE) {
            String v = r.s(k);
            if (r.params.containsKey(k)) d.put(k, v);
        }
        if (d.getString("nick_name") == null || d.getString("nick_name").isEmpty())
            d.put("nick_name", r.s("realName").isEmpty() ? d.getString("phone") : r.s("realName"));
    }

    private Object submit(Req r) {
        profile(r.driver, r);
        r.driver.put("zjAuditStatus", 0);
        return "提交成功";
    }

    private Object login(Req r) {
        JSONObject d = byPhone(r.s("username"));
        if (d == null || !d.getString("password").equals(r.s("password"))) throw new Refused("用户名或密码错误");
        return session(d);
    }

    /** 新登录顶掉这个司机原来的会话（旧的再请求就是 NOAUTH） */
    private JSONObject session(JSONObject d) {
        sessions.values().removeIf(s -> s.get("driver") == d);
        String token = uuid(), secret = uuid();
        sessions.put(token, obj("driver", d, "secret", secret));
        return obj("loginId", d.getString("login_id"), "token", token, "secret", secret,
                "isExist", d.getString("realName") == null || d.getString("realName").isEmpty() ? "0" : "1");
    }

    /** 没有微信服务器：code 直接当作 openid */
    private Object wxLogin(Req r) {
        JSONObject d = find(drivers, "wx_open_id", r.s("code"));
        if (r.s("code").isEmpty() || d == null) throw new Refused("该微信未绑定账号，请用手机号登录后绑定");
        return obj("dto", session(d), "driverInfo", user(d));
    }

    private Object bindWeChat(Req r) {
        JSONObject other = find(drivers, "wx_open_id", r.s("code"));
        if (r.s("code").isEmpty() || other != null && other != r.driver) throw new Refused("该微信已绑定其他账号");
        r.driver.put("wx_open_id", r.s("code"));
        return user(r.driver);
    }

    private Object bindPhone(Req r) {
        String phone = r.s("phone");
        checkCode(phone, r.s("smsCode"));
        JSONObject other = byPhone(phone);
        if (other != null && other != r.driver) throw new Refused("该手机号已注册");
        r.driver.put("phone", phone);
        if (!r.s("password").isEmpty()) r.driver.put("password", r.s("password"));
        profile(r.driver, r);
        return "绑定成功";
    }

    private Object resetPassword(Req r) {
        JSONObject d = byPhone(r.s("phone"));
        if (d == null) throw new Refused("该手机号未注册");
        checkCode(r.s("phone"), r.s("code"));
        if (r.s("password").isEmpty()) throw new Refused("请输入新密码");
        d.put("password", r.s("password"));
        return "密码重置成功";
    }

    private Object updatePassword(Req r) {
        if (!r.driver.getString("password").equals(r.s("password"))) throw new Refused("原密码错误");
        if (r.s("newPassword").isEmpty() || !r.s("newPassword").equals(r.s("rePassword")))
            throw new Refused("两次输入的新密码不一致");
        r.driver.put("password", r.s("newPassword"));
        return "修改成功";
    }

    private JSONObject user(JSONObject d) {
        JSONObject u = obj();
        for (String k : new String[]{"login_id", "phone", "nick_name", "head_portrait", "wx_open_id", "pass_status", "invitationCode"})
            u.put(k, d.get(k));
        u.put("real_name", d.get("realName"));
        u.put("gender", d.getIntValue("gender"));
        return u;
    }

    private JSONObject driverInfo(JSONObject d) {
        JSONObject brand = find(list(arr("brands")), "id", d.getString("brand"));
        JSONObject model = brand == null ? null : find(list(brand.getJSONArray("models")), "id", d.getString("modelType"));
        return obj("realName", d.get("realName"), "idCardNo", d.get("idCard"), "driverNumber", d.get("driveNo"),
                "plateNo", d.get("plateNo"), "color", d.get("color"), "owner", d.get("owner"), "enrollTime", d.get("enrollTime"),
                "brand", brand == null ? d.get("brand") : brand.get("name"),
                "modelType", model == null ? d.get("modelType") : model.get("name"),
                "drivePhoto", d.get("driverLicense"), "driverPhotofm", d.get("driverLicensef"),
                "drivingPhoto", d.get("drivingLicense"), "drivingPhotofm", d.get("drivingLicensef"),
                "idCard", d.get("idCardLicense"), "idCardf", d.get("idCardLicensef"),
                "zjAuditStatus", d.getIntValue("zjAuditStatus"), "carAuditStatus", d.getIntValue("zjAuditStatus"));
    }

    /** 人脸核验的签名：nonce 与 ticket 每次新发，sign 是它们排序后的 SHA-1 */
    private Object faceVerify(Req r) {
        String[] v = {String.valueOf(r.id()), uuid(), uuid(), "1.0.0"};
        JSONObject f = obj("nonceStr", v[1], "nonceTicket", v[2], "accessToken", uuid());
        Arrays.sort(v);
        f.put("sign", hash("SHA-1", String.join("", v)));
        return f;
    }

    /** 姓名、身份证号与注册时一致才标记已认证（带 metainfo 的是刷脸前一步，只发 zimId） */
    private Object approve(Req r) {
        if (!r.s("certName").equals(r.driver.getString("realName")) || !r.s("certNo").equalsIgnoreCase(r.driver.getString("idCard")))
            throw new Refused("姓名或身份证号与注册信息不一致");
        if (r.params.containsKey("metainfo")) return obj("zimId", uuid(), "bizId", uuid());
        r.driver.put("pass_status", 2);
        notice(r.id(), "认证成功", "您已通过实名认证");
        return "认证成功";
    }

    private Object upload(Req r) {
        byte[] b = r.files.get("photo");
        if (b == null) throw new Refused("没有收到图片");
        String name = String.valueOf(r.fileNames.get("photo")).toLowerCase();
        String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + (++nextId) + ext;
        files.put(path, b);
        return obj("path", path);
    }

    // ---- 行程与订单 ----
    // 乘客订单 status：1 待接单，2 等待出发（已接单），3 接人中，4 行程中，5 未支付，6 已完成，7 已取消
    // 快件 status：1 待接单，2 待取货，4 待送达（运送中），5 已送达，7 已取消
    // 司机行程 status：1 待出发（进行中），2 已结束，3 已取消

    private Object releaseTrip(Req r) {
        if (openTrip(r.id()) != null) throw new Refused("您还有未完成的行程");
        if (r.s("startPlace").isEmpty() || r.s("endPlace").isEmpty() || r.s("startLat").isEmpty() || r.s("endLat").isEmpty())
            throw new Refused("请选择出发地和目的地");
        if (r.s("departureTime").isEmpty()) throw new Refused("请选择出发时间");
        JSONObject t = obj("id", ++nextId, "driver_id", r.id(), "start_place", r.s("startPlace"), "end_place", r.s("endPlace"),
                "startCode", r.s("startCode"), "endCode", r.s("endCode"),
                "driver_start_lat", r.s("startLat"), "driver_start_lon", r.s("startLon"),
                "driver_end_lat", r.s("endLat"), "driver_end_lon", r.s("endLon"), "departure_time", r.s("departureTime"),
                "total_persons", r.i("totalPersons"), "bear_persons", r.i("totalPersons"),
                "distance", km(r.d("startLat"), r.d("startLon"), r.d("endLat"), r.d("endLon")),
                "status", 1, "flag", 0, "create_time", now(), "last_update_time", now());
        trips.add(t);
        return t;
    }

    private Object cancelTrip(Req r) {
        JSONObject t = myTrip(r);
        for (JSONObject o : onTrip(t))
            if (o.getIntValue("status") == 3 || o.getIntValue("status") == 4) throw new Refused("还有进行中的订单，无法取消行程");
        JSONArray out = new JSONArray();
        for (JSONObject o : onTrip(t))
            if (o.getIntValue("status") == 2) {
                cancel(o, "");
                out.add(tripModel(o, t));
            }
        t.put("status", 3);
        t.put("last_update_time", now());
        return out;
    }

    private Object unfinished(Req r) {
        JSONArray out = new JSONArray();
        JSONObject t = openTrip(r.id());
        if (t != null) for (JSONObject o : onTrip(t)) if (o.getIntValue("status") != 7) out.add(tripModel(o, t));
        return out;
    }

    /** 起终点城市、出发时间前后一天、人数（司机所选，缺省取行程的；不超过剩余座位）内的待接单乘客 */
    private Object meetMembers(Req r) {
        JSONObject t = myTrip(r);
        int seats = t.getIntValue("bear_persons");
        if (r.params.containsKey("num")) seats = Math.min(seats, r.i("num"));
        JSONArray out = new JSONArray();
        for (JSONObject o : orders)
            if (o.getIntValue("status") == 1 && o.getIntValue("passenger_count") <= seats
                    && sameCity(r.s("startCode").isEmpty() ? t.getString("startCode") : r.s("startCode"), o.getString("start_code"))
                    && sameCity(r.s("endCode").isEmpty() ? t.getString("endCode") : r.s("endCode"), o.getString("end_code"))
                    && near(r.s("departureTime").isEmpty() ? t.getString("departure_time") : r.s("departureTime"), o.getString("setouttime")))
                out.add(tripModel(o, t));
        return out;
    }

    private Object invite(Req r) {
        JSONObject t = myTrip(r), o = waiting(orders, r.s("orderId"));
        if (o.getJSONArray("invited").contains(t.get("id"))) throw new Refused("已邀请过该乘客");
        o.getJSONArray("invited").add(t.get("id"));
        return "邀请已发送";
    }

    private Object grab(Req r) {
        JSONObject t = myTrip(r), o = waiting(orders, r.s("orderId"));
        if (o.getIntValue("passenger_count") > t.getIntValue("bear_persons")) throw new Refused("剩余座位不足");
        t.put("bear_persons", t.getIntValue("bear_persons") - o.getIntValue("passenger_count"));
        take(o, t);
        return "接单成功";
    }

    private void take(JSONObject o, JSONObject t) {
        o.put("status", 2);
        o.put("driverTripId", t.get("id"));
        o.put("driver", t.get("driver_id"));
        o.put("grabTime", System.currentTimeMillis());
        t.put("last_update_time", now());
        notice(t.getIntValue("driver_id"), "接单成功", o.getString("reservation_address") + " → " + o.getString("destination"));
    }

    /** 订单及其行程；订单还没人接时给司机当前的行程。driverTip 的 id、status、classification 是订单的（行程页按它的 id 报到达、评价、取消） */
    private Object tripAndOrder(Req r) {
        JSONObject o = find(orders, "id", r.s("orderId"));
        if (o == null) throw new Refused("订单不存在");
        JSONObject t = o.getIntValue("driverTripId") != 0 ? find(trips, "id", o.getString("driverTripId")) : openTrip(r.id());
        if (t == null || t.getIntValue("driver_id") != r.id()) throw new Refused("您没有与该订单相关的行程");
        JSONObject tip = (JSONObject) t.clone();
        tip.put("id", o.get("id"));
        tip.put("status", o.get("status"));
        tip.put("classification", o.get("classification"));
        return obj("order", tripModel(o, t), "driverTip", tip);
    }

    private Object orderStart(Req r) {
        JSONObject o = mine(orders, r.s("orderId"), r);
        if (o.getIntValue("status") != 2) throw new Refused("订单状态已变化，请刷新");
        o.put("status", 3);
        track(r, r.s("lat"), r.s("lon"), "");
        return "已出发";
    }

    private Object arrived(Req r) {
        JSONObject o = mine(orders, r.s("orderId"), r);
        if (o.getIntValue("status") != 4) throw new Refused("乘客尚未上车");
        o.put("status", 5);
        track(r, r.s("lat"), r.s("lon"), "");
        closeIfDone(o);
        return "已到达";
    }

    private Object appraise(JSONObject o, Req r) {
        if (o.getIntValue("status") < 5 || o.getIntValue("status") == 7) throw new Refused("订单未完成，不能评价");
        o.put("driverScore", r.d("score"));
        return "评价成功";
    }

    /** 司机取消已接的订单；接单超过 30 分钟扣 cancelFee */
    private Object cancel(JSONObject o, String refusal) {
        if (o.getIntValue("status") != 2 && !(o.getIntValue("status") == 3 && o.getIntValue("classification") == 1))
            throw new Refused(refusal);
        JSONObject t = find(trips, "id", o.getString("driverTripId"));
        if (o.getIntValue("classification") == 1)
            t.put("bear_persons", t.getIntValue("bear_persons") + o.getIntValue("passenger_count"));
        o.put("status", 7);
        double fee = data.getDoubleValue("cancelFee");
        if (fee > 0 && System.currentTimeMillis() - o.getLongValue("grabTime") > 30 * 60000L)
            entry(o.getIntValue("driver"), -fee, 13, "取消订单罚款");
        return "取消成功";
    }

    /** 行程上没有接了未完成的订单时行程结束 */
    private void closeIfDone(JSONObject o) {
        JSONObject t = find(trips, "id", o.getString("driverTripId"));
        for (JSONObject x : onTrip(t)) if (x.getIntValue("status") >= 2 && x.getIntValue("status") <= 4) return;
        t.put("status", 2);
        t.put("last_update_time", now());
    }

    private Object position(Req r) {
        track(r, r.s("pointLatitude"), r.s("pointLongitude"), r.s("positionName"));
        return "上报成功";
    }

    private void track(Req r, String lat, String lon, String name) {
        JSONObject p = obj("driverId", r.id(), "lat", lat, "lon", lon, "name", name, "time", now());
        positions.add(p);
        r.driver.put("position", p);
    }

    private Object myTrips(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : trips) if (t.getIntValue("driver_id") == r.id()) l.add(0, t);
        return page(l, r.i("pageIndex"), r.i("pageSize"));
    }

    private Object tripDetails(Req r) {
        JSONObject t = find(trips, "id", r.s("driverTripId"));
        JSONArray out = new JSONArray();
        if (t == null || t.getIntValue("driver_id") != r.id()) throw new Refused("行程不存在");
        for (JSONObject o : onTrip(t)) {
            if (o.getIntValue("classification") != 1) continue;
            out.add(obj("id", o.get("id"), "memberNickName", o.get("nick_name"), "setOutTime", o.get("setouttime"),
                    "startAddress", o.get("reservation_address"), "endAddress", o.get("destination"),
                    "persons", o.getIntValue("passenger_count"), "status", o.getIntValue("status"),
                    "payType", o.getIntValue("status") == 6 ? 1 : 0, "realPay", fare(o), "ptxxf", 0, "bxf", 0, "yhMoney", 0));
        }
        return out;
    }

    // ---- 快件 ----

    private Object searchParcels(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : parcels)
            if (p.getIntValue("status") == 1 && sameCity(r.s("startCode"), p.getString("start_code"))
                    && sameCity(r.s("endCode"), p.getString("end_code")) && near(r.s("departureTime"), p.getString("setouttime"))) {
                JSONObject m = new JSONObject(true);
                for (String k : new String[]{"id", "type", "status", "remark", "setouttime", "reservation_address", "destination",
                        "start_code", "end_code", "create_time", "member", "sender_or_consignee_pay"}) m.put(k, p.get(k));
                m.putAll(obj("yg_amount", fare(p), "amount", String.valueOf(fare(p)), "nickName", p.get("nick_name"),
                        "headPortrait", p.get("head_portrait"), "userPhone", p.get("phone")));
                out.add(m);
            }
        return out;
    }

    private Object receiveParcel(Req r) {
        take(waiting(parcels, r.s("expressOrderId")), myTrip(r));
        return "接单成功";
    }

    private Object startParcel(Req r) {
        JSONObject p = mine(parcels, r.s("expressOrderId"), r);
        if (p.getIntValue("status") != 2) throw new Refused("快件状态已变化，请刷新");
        if (r.i("isConfirm") != 1) throw new Refused("请确认无违禁品!");
        p.put("is_confirm", 1);
        p.put("confirm_photo", r.s("confirmPhoto"));
        p.put("on_or_off_line", r.i("onOrOffline"));
        p.put("status", 4);
        return "开始运送";
    }

    private Object arriveParcel(Req r) {
        JSONObject p = mine(parcels, r.s("expressOrderId"), r);
        if (p.getIntValue("status") != 4) throw new Refused("快件尚未取货");
        p.put("status", 5);
        p.put("person_or_station", r.i("personOrStation"));
        p.put("real_time_arrival", now());
        entry(r.id(), fare(p), 25, "快件运费");
        closeIfDone(p);
        return "已送达";
    }

    private Object tripParcels(Req r) {
        JSONObject t = find(trips, "id", r.s("driverTripId"));
        if (t == null || t.getIntValue("driver_id") != r.id()) throw new Refused("行程不存在");
        JSONArray out = new JSONArray();
        for (JSONObject p : onTrip(t)) {
            if (p.getIntValue("classification") != 2) continue;
            JSONObject m = new JSONObject(true);
            for (String k : new String[]{"id", "type", "status", "remark", "setouttime", "reservation_address", "destination",
                    "start_code", "end_code", "create_time", "member", "sender_or_consignee_pay", "addressee_name",
                    "recipient_phone", "confirm_photo", "real_time_arrival"}) m.put(k, p.get(k));
            m.putAll(obj("driver_trip_id", p.getIntValue("driverTripId"), "driver", p.getIntValue("driver"),
                    "is_confirm", p.getIntValue("is_confirm"), "on_or_off_line", p.getIntValue("on_or_off_line"),
                    "pay_status", p.getIntValue("status") >= 5 || p.getIntValue("sender_or_consignee_pay") == 1 ? 1 : 0,
                    "yg_amount", fare(p), "real_pay", fare(p), "amount", String.valueOf(fare(p)),
                    "memberInfo", obj("id", p.getIntValue("member"), "login_id", p.getIntValue("member"),
                            "nick_name", p.get("nick_name"), "head_portrait", p.get("head_portrait"), "phone", p.get("phone"))));
            out.add(m);
        }
        return out;
    }

    // ---- 附近乘客、虚拟号 ----

    /** 城市里待接单的乘客，按目的地区县分组 */
    private Object nearby(Req r) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("status") != 1 || !sameCity(r.s("startCode"), o.getString("start_code"))) continue;
            String end = o.getString("end_code");
            JSONObject g = groups.get(end);
            if (g == null) groups.put(end, g = obj("startCode", r.s("startCode"), "endCode", end, "citys", areaName(end),
                    "destination", o.get("destination"), "endCodeNum", 0));
            g.put("endCodeNum", g.getIntValue("endCodeNum") + 1);
        }
        return new JSONArray(new ArrayList<Object>(groups.values()));
    }

    private Object nearbyDetail(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject o : orders)
            if (o.getIntValue("status") == 1 && sameCity(r.s("startCode"), o.getString("start_code"))
                    && r.s("endCode").equals(o.getString("end_code"))) out.add(tripModel(o, null));
        return out;
    }

    /** 乘客的隐私号：由乘客手机号算出，不露真号 */
    private Object virtualNum(Req r) {
        for (JSONObject o : all())
            if (r.s("loginId").equals(o.getString("member")))
                return "170" + String.format("%08d", (o.getString("phone").hashCode() & 0x7fffffff) % 100000000);
        throw new Refused("未找到该乘客");
    }

    // ---- 常用地址 ----

    private Object addAddress(Req r) {
        if (r.s("startAddress").isEmpty() || r.s("endAddress").isEmpty()) throw new Refused("请选择出发地和目的地");
        JSONObject a = obj("id", ++nextId);
        for (Map.Entry<String, String> e : r.params.entrySet()) if (!e.getValue().trim().isEmpty()) a.put(e.getKey(), e.getValue().trim());
        a.put("driverId", r.id());
        addresses.add(a);
        return without(a, "driverId");
    }

    // ---- 钱包、消息 ----

    private Object wallet(Req r) {
        double sum = balance(r.id());
        Set<String> months = new TreeSet<>(Collections.reverseOrder());
        months.add(now().substring(0, 7));
        for (JSONObject e : entries) if (e.getIntValue("driverId") == r.id()) months.add(e.getString("create_time").substring(0, 7));
        JSONArray ms = new JSONArray();
        for (String m : months) ms.add(obj("month", m));
        return obj("balance", String.valueOf(sum), "usableMoney", String.valueOf(sum), "months", ms);
    }

    private Object monthEntries(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : entries)
            if (e.getIntValue("driverId") == r.id() && e.getString("create_time").startsWith(r.s("month"))) l.add(0, without(e, "driverId"));
        return page(l, r.i("pageIndex"), r.i("pageSize"));
    }

    private Object withdraw(Req r) {
        double a = round(r.d("amount"));
        if (a <= 0) throw new Refused("请输入正确的提现金额");
        if (r.s("account").isEmpty()) throw new Refused("请填写提现账号!");
        if (a > balance(r.id())) throw new Refused("可提现金额不足");
        entry(r.id(), -a, 81, "提现到" + (r.i("type") == 1 ? "支付宝" : "微信") + " " + r.s("account"));
        notice(r.id(), "提现申请已提交", "提现" + a + "元到 " + r.s("account"));
        return "提现申请已提交";
    }

    /** 充值下单：支付宝给订单串，微信给调起参数；没有支付回调，所以钱不会到账 */
    private Object recharge(Req r) {
        double a = round(r.d("amount"));
        if (a <= 0) throw new Refused("请输入充值金额");
        if (r.i("type") != 1 && r.i("type") != 2) throw new Refused("请选择支付方式");
        String no = "RC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextId);
        recharges.add(obj("no", no, "driverId", r.id(), "amount", a, "type", r.i("type"), "paid", false));
        if (r.i("type") == 1) {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"subject\":\"司机余额充值\","
                    + "\"total_amount\":\"" + String.format("%.2f", a) + "\"}";
            String content = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            // The sign here is Base64 of a SHA-256 hex digest of the content, while Alipay
            // requires an RSA2 signature made with the merchant's private key.
            return content + "&sign=" + enc(Base64.getEncoder().encodeToString(hash("SHA-256", content).getBytes(UTF8)));
        }
        JSONObject wx = obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no,
                "package", "Sign=WXPay", "packageValue", "Sign=WXPay", "noncestr", uuid(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // This MD5 is taken over the JSON text, whereas WeChat Pay signs the key=value pairs
        // sorted by key and joined by &, with the merchant key appended.
        wx.put("sign", hash("MD5", wx.toJSONString()).toUpperCase());
        return wx;
    }

    private Object messages(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : notices)
            if (n.getIntValue("driverId") == 0 || n.getIntValue("driverId") == r.id()) l.add(0, without(n, "driverId"));
        return page(l, r.i("pageIndex"), r.i("pageSize"));
    }

    private void entry(int driverId, double amount, int type, String remark) {
        entries.add(obj("id", ++nextId, "driverId", driverId, "create_time", now(), "amount", round(amount),
                "operation_type", type, "remark", remark));
    }

    private double balance(int driverId) {
        double sum = 0;
        for (JSONObject e : entries) if (e.getIntValue("driverId") == driverId) sum += e.getDoubleValue("amount");
        return round(sum);
    }

    private void notice(int driverId, String title, String content) {
        notices.add(obj("id", ++nextId, "driverId", driverId, "title", title, "content", content, "create_time", now()));
    }

    // ---- 给 app 的订单形状（TripModel 两种写法都读，所以两种都给） ----

    private JSONObject tripModel(JSONObject o, JSONObject t) {
        boolean mine = t != null && o.getIntValue("driverTripId") == t.getIntValue("id");
        JSONObject m = new JSONObject(true);
        for (String k : COPY) if (o.containsKey(k)) m.put(k, o.get(k));
        m.putAll(obj("setOutTime", o.get("setouttime"), "reservationAddress", o.get("reservation_address"),
                "startLatitude", o.get("start_latitude"), "startLongitude", o.get("start_longitude"),
                "endLatitude", o.get("end_latitude"), "endLongitude", o.get("end_longitude"),
                "yg_amount", fare(o), "ygAmount", fare(o), "headPortrait", o.get("head_portrait"), "nickName", o.get("nick_name"),
                "senderOrConsigneePay", o.getIntValue("sender_or_consignee_pay"), "driverTripId", o.getIntValue("driverTripId"),
                "hasInvited", t != null && o.getJSONArray("invited").contains(t.get("id")) ? 1 : 0));
        JSONObject member = obj("login_id", o.getIntValue("member"), "nick_name", o.get("nick_name"),
                "real_name", o.get("real_name"), "head_portrait", o.get("head_portrait"));
        // 真号只给接了这单的司机
        if (mine) {
            member.put("phone", o.get("phone"));
            m.put("phone", o.get("phone"));
            m.put("userPhone", o.get("phone"));
        }
        m.put("memberInfo", member);
        return m;
    }

    // ---- 小工具 ----

    private JSONObject openTrip(int driverId) {
        for (int i = trips.size() - 1; i >= 0; i--)
            if (trips.get(i).getIntValue("driver_id") == driverId && trips.get(i).getIntValue("status") == 1) return trips.get(i);
        return null;
    }

    private JSONObject myTrip(Req r) {
        JSONObject t = find(trips, "id", r.s("driverTripId"));
        if (t == null || t.getIntValue("driver_id") != r.id()) throw new Refused("行程不存在");
        if (t.getIntValue("status") != 1) throw new Refused("行程已结束");
        return t;
    }

    private static JSONObject waiting(List<JSONObject> list, String id) {
        JSONObject o = find(list, "id", id);
        if (o == null) throw new Refused("订单不存在");
        if (o.getIntValue("status") != 1) throw new Refused("订单已被接走或已取消");
        return o;
    }

    private static JSONObject mine(List<JSONObject> list, String id, Req r) {
        JSONObject o = find(list, "id", id);
        if (o == null || o.getIntValue("driver") != r.id()) throw new Refused("订单不存在");
        return o;
    }

    private List<JSONObject> onTrip(JSONObject t) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all()) if (o.getIntValue("driverTripId") == t.getIntValue("id")) l.add(o);
        return l;
    }

    private List<JSONObject> all() {
        List<JSONObject> l = new ArrayList<>(orders);
        l.addAll(parcels);
        return l;
    }

    private JSONObject byPhone(String phone) {
        return phone.isEmpty() ? null : find(drivers, "phone", phone);
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject x : list) if (value != null && value.equals(x.getString(key))) return x;
        return null;
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (Object x : a) l.add((JSONObject) x);
        return l;
    }

    private static JSONArray pick(JSONArray a, String... keys) {
        JSONArray out = new JSONArray();
        for (JSONObject x : list(a)) {
            JSONObject m = new JSONObject(true);
            for (String k : keys) m.put(k, x.get(k));
            out.add(m);
        }
        return out;
    }

    /** 按 键, 值, 键, 值 ... 建一个有序的 JSONObject */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject without(JSONObject x, String key) {
        JSONObject m = (JSONObject) x.clone();
        m.remove(key);
        return m;
    }

    private static JSONArray page(List<JSONObject> l, int index, int size) {
        if (size <= 0) return new JSONArray(new ArrayList<Object>(l));
        int from = Math.max(index - 1, 0) * size;
        return new JSONArray(new ArrayList<Object>(from >= l.size() ? Collections.emptyList() : l.subList(from, Math.min(from + size, l.size()))));
    }

    /** 车费：预估价加减乘客改的价 */
    private static double fare(JSONObject o) {
        double rp = o.getDoubleValue("raise_price");
        return round(o.getDoubleValue("yg_amount") + ("0".equals(o.getString("raise_type")) ? rp : -rp));
    }

    /** 区县或城市编码的城市名（adcode 前四位是城市） */
    private String areaName(String code) {
        for (JSONObject p : list(arr("provinces")))
            for (JSONObject c : list(p.getJSONArray("cities"))) {
                if (c.getString("code").equals(code)) return c.getString("name");
                for (JSONObject d : list(c.getJSONArray("districts")))
                    if (d.getString("code").equals(code)) return c.getString("name") + d.getString("name");
            }
        return "";
    }

    private static boolean sameCity(String filter, String code) {
        if (filter == null || filter.isEmpty()) return true;
        return code != null && code.length() >= 4 && filter.length() >= 4 && filter.substring(0, 4).equals(code.substring(0, 4));
    }

    private boolean near(String a, String b) {
        try {
            return Math.abs(fmt.parse(a).getTime() - fmt.parse(b).getTime()) <= 24 * 3600000L;
        } catch (Exception e) {
            return true;
        }
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private String now() {
        return fmt.format(new Date());
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String algorithm, String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes(UTF8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
