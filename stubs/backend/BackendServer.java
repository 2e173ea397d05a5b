// The backend's replacement: a small in-memory HTTP server on 127.0.0.1 that serves the app's API
// (net/ApiService) from seed data (backend/seed.json), with real login, tokens, paging, filters
// and writes. Tests and the start command run it in-process and point the app at baseUrl()
// through the system property "jem.server.url".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final int OK = 200;
    public static final int FAIL = 400;
    public static final int FORBIDDEN = 403;
    // Lifetime of an access token.
    public static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // Keys a record, repair, fault or rescue takes over from its lift.
    private static final String[] LIFT_KEYS = {"equ_reg_code", "equ_ret_code", "use_reg_num",
            "equ_variety_code", "equ_category_code", "emergency_num", "prod_no", "prod_type_spec",
            "prod_name", "use_ins_gov", "use_unit_name", "use_unit_uscid", "use_unit_tel", "use_addr",
            "use_unit_addr", "use_place", "main_unit_name", "main_unit_uscid", "main_unit_tel",
            "safety_manager", "safety_tel", "longitude", "latitude"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonArray> tables = new HashMap<>();
    // token -> [username, expiry millis]
    private final Map<String, Object[]> tokens = new ConcurrentHashMap<>();
    // Stored files by name, served under /new-api/files/.
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    // "equipmentId|cycle|yyyy-MM" of due tasks already submitted.
    private final Set<String> done = new HashSet<>();
    // Started tasks by "equipmentId|cycle".
    private final Map<String, JsonObject> started = new HashMap<>();
    private int nextId = 100000;

    private BackendServer() throws IOException {
        String text = new String(resource("backend/seed.json"), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(relativeDates(text)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        for (JsonElement e : table("records")) {
            JsonObject r = e.getAsJsonObject();
            // Record times are seeded as hours before now, so "within 24 h" stays true whenever it runs;
            // a record seeded with its end time ({today 00:50}) keeps it, so it is always today's.
            LocalDateTime end = r.has("hours_ago") ? LocalDateTime.now().minusHours(r.get("hours_ago").getAsLong())
                    : LocalDateTime.parse(str(r, "main_end_time"), TIME);
            LocalDateTime begin = end.minusMinutes(r.get("main_minutes").getAsLong());
            r.addProperty("main_start_time", begin.format(TIME));
            r.addProperty("main_end_time", end.format(TIME));
            r.addProperty("main_date", begin.format(DAY));
            r.addProperty("confirm_date", end.format(DAY));
            r.addProperty("created_at", end.format(TIME));
            r.remove("hours_ago");
            fillFromLift(r);
        }
        for (String name : new String[]{"repairs", "faults", "rescues"}) {
            for (JsonElement r : table(name)) {
                fillFromLift(r.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Loads the seed and listens on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Copies of the stored work records, for tests to count what a filter should find. */
    public synchronized List<JsonObject> records() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("records")) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** For tests: a copy of the first row of a seeded table whose key holds the value, or null. */
    public synchronized JsonObject row(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        return o == null ? null : o.deepCopy();
    }

    /** For tests: a copy of the started (not yet submitted) task of a lift and cycle, or null. */
    public synchronized JsonObject startedTask(String equipmentId, String cycle) {
        JsonObject task = started.get(equipmentId + "|" + cycle);
        return task == null ? null : task.deepCopy();
    }

    /** For tests: a copy of a lift's latest work record, or null. */
    public synchronized JsonObject latestRecord(String equipmentId) {
        JsonObject r = lastRecord(equipmentId);
        return r == null ? null : r.deepCopy();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject req = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String p = path.replaceFirst("^/+", "");
            if (p.equals("api/auth/login")) {
                send(ex, OK, login(req));
                return;
            }
            String user = userOf(ex);
            // The open API (the start-page ads) is served before login; the rest needs a token.
            if (user == null && !p.startsWith("open-api/")) {
                send(ex, FORBIDDEN, resp(FORBIDDEN, "登录已失效，请重新登录", null));
                return;
            }
            if (p.equals("api/auth/renew")) {
                tokens.remove(tokenOf(ex));
                send(ex, OK, ok(loginInfo(user)));
                return;
            }
            if (p.equals("api-download/maintenance/company/pdf")) {
                JsonObject rec = find("records", "id", str(req, "id"));
                byte[] pdf = Pdf.make(pdfLines(rec != null ? rec : req));
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                ex.sendResponseHeaders(OK, pdf.length);
                ex.getResponseBody().write(pdf);
                ex.close();
                return;
            }
            String cmd = str(req, "cmd");
            JsonObject params = req.has("params") && req.get("params").isJsonObject()
                    ? req.getAsJsonObject("params") : new JsonObject();
            JsonObject out;
            synchronized (this) {
                out = dispatch(p.replaceFirst("^new-api/v1_1/", "n/"), cmd, params, user);
            }
            send(ex, OK, out);
        } catch (RuntimeException e) {
            send(ex, 500, resp(500, "服务器错误: " + e, null));
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = "application/octet-stream";
        if (path.endsWith("/privacy.html")) {
            data = str(seed, "privacy_html").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("/new-api/files/")) {
            String name = path.substring("/new-api/files/".length());
            data = files.get(name);
            if (data == null && name.matches("[\\w.-]+")) {
                data = resourceOrNull("backend/files/" + name);
            }
            if (name.endsWith(".png")) type = "image/png";
            if (name.endsWith(".jpg")) type = "image/jpeg";
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(OK, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    private void send(HttpExchange ex, int status, JsonObject out) throws IOException {
        byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    // ---------------------------------------------------------------- auth

    private synchronized JsonObject login(JsonObject req) {
        JsonObject u = find("users", "username", str(req, "username"));
        if (u == null || !str(u, "password").equals(str(req, "password"))) {
            return resp(FAIL, "用户名或密码错误", null);
        }
        return resp(OK, "登录成功", loginInfo(str(u, "username")));
    }

    private JsonObject loginInfo(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expiry = System.currentTimeMillis() + TOKEN_MILLIS;
        tokens.put(token, new Object[]{user, expiry});
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expiration_time", expiry);
        return o;
    }

    private String tokenOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
    }

    private synchronized String userOf(HttpExchange ex) {
        String token = tokenOf(ex);
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if ((Long) t[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return (String) t[0];
    }

    // ---------------------------------------------------------------- operations

    private JsonObject dispatch(String path, String cmd, JsonObject p, String username) {
        JsonObject user = find("users", "username", username);
        String personId = str(user, "person_id");
        JsonObject person = find("persons", "id", personId);
        switch (path + "#" + cmd) {
            case "n/enterprise/user#Info":
                return ok(userInfo(user, person));
            case "n/enterprise/user#ChangePassword":
                if (!str(user, "password").equals(str(p, "old_password"))) {
                    return resp(FAIL, "原密码错误", null);
                }
                if (str(p, "password").isEmpty()) return resp(FAIL, "新密码不能为空", null);
                user.addProperty("password", str(p, "password"));
                return ok(null);
            case "n/enterprise/person#Modify":
                for (String k : new String[]{"tel", "com_addr", "cer_no"}) {
                    if (!str(p, k).isEmpty()) person.addProperty(k, str(p, k));
                }
                return ok(null);
            case "n/enterprise/person#UploadAvatar":
                person.addProperty("avatar", store(str(p, "avatar"), "png"));
                return ok(null);
            case "n/enterprise/person#Search":
                return page(filter(table("persons"), p, "name"), p);
            case "n/enterprise/person#MyMaintain":
                return page(workRecords(p, personId), p);
            case "n/enterprise/assist#MaintainCycleShortName":
                return ok(seed.get("cycles"));
            case "n/enterprise/assist#LiftCategories":
                return ok(seed.get("lift_categories"));
            case "n/enterprise/assist#MaintainItemsGroup":
                return ok(itemGroups(str(p, "type_code"), str(p, "maintain_cycle")));
            case "n/enterprise/assist#MaintainItems": {
                JsonArray all = new JsonArray();
                for (Map.Entry<String, JsonElement> e : itemGroups(str(p, "type_code"), str(p, "maintain_cycle")).entrySet()) {
                    all.addAll(e.getValue().getAsJsonArray());
                }
                return ok(all);
            }
            case "n/enterprise/task#MyLifts":
                return ok(myLifts(personId));
            case "n/enterprise/task#MyLiftsInMonth":
                return ok(dueInMonth(personId, p.get("year").getAsInt(), p.get("month").getAsInt()));
            case "n/wuxi/enterprise/maintain#QueryTask":
                return ok(wuxiDue(personId, str(p, "day")));
            case "n/enterprise/equipment#ScanQrcode": {
                JsonObject lift = !str(p, "url").isEmpty() ? find("lifts", "qrcode_url", str(p, "url")) : liftByCode(str(p, "id"));
                if (lift == null) return resp(FAIL, "未找到该电梯", null);
                JsonObject o = new JsonObject();
                o.add("equipment", liftOut(lift));
                return ok(o);
            }
            case "n/enterprise/equipment#Search": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject l : filter(table("lifts"), p, "use_unit_name", "use_addr", "equ_ret_code",
                        "use_reg_num", "equ_reg_code", "emergency_num")) {
                    if (str(p, "id").isEmpty() || str(p, "id").equals(str(l, "id"))) {
                        list.add(liftOut(l));
                    }
                }
                return page(list, p);
            }
            case "n/enterprise/maintain/lift#Search": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : table("records")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!str(p, "id").isEmpty() && !str(p, "id").equals(str(r, "id"))) continue;
                    if (!str(p, "equipment_id").isEmpty() && !str(p, "equipment_id").equals(str(r, "equipment_id"))) continue;
                    list.add(recordOut(r));
                }
                list.sort(Comparator.comparing((JsonObject r) -> str(r, "main_end_time")).reversed());
                return page(list, p);
            }
            case "n/enterprise/maintain/lift#New":
            case "n/wuxi/enterprise/maintain#New":
                return startTask(p, user, person, path.contains("wuxi"));
            case "n/enterprise/maintain/lift#PauseStatus":
            case "n/enterprise/maintain/lift#ResumeStatus":
            case "n/enterprise/maintain/lift#DeleteStatus": {
                String key = str(p, "equipment_id") + "|" + str(p, "maintain_cycle");
                JsonObject task = started.get(key);
                if (task == null) return resp(FAIL, "该维保任务未开始", null);
                if (cmd.equals("DeleteStatus")) started.remove(key);
                else task.addProperty("status", cmd.equals("PauseStatus") ? 2 : 1);
                return ok(null);
            }
            case "n/enterprise/maintain/lift#CreateStatus": {
                JsonObject task = started.get(str(p, "equipment_id") + "|" + str(p, "maintain_cycle"));
                if (task == null) return resp(FAIL, "该维保任务未开始", null);
                task.add("maintain_status_files", files(p.get("maintain_status_files")));
                return ok(null);
            }
            case "n/wuxi/enterprise/maintain#CreateStatus":
                if (started.get(str(p, "equipment_id") + "|" + str(p, "maintain_cycle")) == null) {
                    return resp(FAIL, "该维保任务未开始", null);
                }
                return ok(seed.get("wuxi_image_items"));
            case "n/enterprise/maintain/lift#Create":
            case "n/wuxi/enterprise/maintain#EndMaintainance":
                return submitTask(p, user, person);
            case "n/enterprise/maintain/lift#CreateSignature": {
                for (JsonElement id : p.getAsJsonArray("maintain_id")) {
                    JsonObject r = find("records", "id", id.getAsString());
                    if (r == null) return resp(FAIL, "维保记录不存在", null);
                    JsonObject c = new JsonObject();
                    c.addProperty("safety_person", str(p, "safety_person"));
                    c.addProperty("tel", str(p, "tel"));
                    c.addProperty("file_url", store(str(p, "sign_img_data"), "png"));
                    arr(r, "maintain_confirms").add(c);
                    r.addProperty("sec_man_person", str(p, "safety_person"));
                    r.addProperty("sec_man_person_tel", str(p, "tel"));
                }
                return ok(null);
            }
            case "n/enterprise/maintain/lift#PushZb": {
                JsonObject r = find("records", "id", str(p, "maintain_id"));
                if (r == null) return resp(FAIL, "维保记录不存在", null);
                JsonObject push = new JsonObject();
                push.addProperty("created_at", now());
                push.addProperty("status", 1);
                push.addProperty("result", "推送成功");
                arr(r, "push_records").add(push);
                r.addProperty("is_putted_zb", 3);
                JsonObject put = new JsonObject();
                put.addProperty("status", 1);
                JsonArray puts = new JsonArray();
                puts.add(put);
                r.add("put_result", puts);
                return ok(null);
            }
            case "n/enterprise/maintain/lift#GetPutStatus": {
                JsonObject r = find("records", "id", str(p, "id"));
                return r == null ? resp(FAIL, "维保记录不存在", null) : ok(arr(r, "push_records"));
            }
            case "n/enterprise/maintain/lift#GetPortraitFile": {
                JsonObject r = find("records", "id", str(p, "id"));
                return r == null ? resp(FAIL, "维保记录不存在", null) : ok(r.get("portrait_file"));
            }
            case "n/enterprise/maintain/lift#ReplacePortraitFile": {
                JsonObject r = find("records", "id", str(p, "id"));
                if (r == null) return resp(FAIL, "维保记录不存在", null);
                String data = str(p, "portrait_data");
                r.addProperty("portrait_file", data.startsWith("http") ? data : store(data, "jpg"));
                return ok(null);
            }
            case "n/enterprise/face#ZbDetect":
                if (str(p, "portrait").isEmpty() || !str(p, "cer_no").equals(str(person, "cer_no"))) {
                    return resp(FAIL, "人脸认证未通过", null);
                }
                return ok(null);
            case "open-api/v1_1/api/advertisement#Search": {
                JsonArray files = new JsonArray();
                for (JsonObject b : filter(table("banners"), p, "position")) files.add(b);
                JsonObject list = new JsonObject();
                list.add("advertisement_files", files);
                JsonArray out = new JsonArray();
                out.add(list);
                return ok(out);
            }
            case "n/enterprise/article#Search": {
                if (!str(p, "article_id").isEmpty()) {
                    JsonObject a = find("articles", "id", str(p, "article_id"));
                    JsonArray out = new JsonArray();
                    if (a != null) out.add(a);
                    return ok(out);
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : table("articles")) {
                    if (str(e.getAsJsonObject(), "category_name").equals(str(p, "category_name"))) list.add(e.getAsJsonObject());
                }
                return page(list, p);
            }
            case "n/enterprise/pusher#Receive": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement e : table("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!personId.equals(str(m, "person_id"))) continue;
                    if (!str(p, "id").isEmpty() && !str(p, "id").equals(str(m, "id"))) continue;
                    if (!str(m, "title").contains(str(p, "_title"))) continue;
                    mine.add(m);
                }
                mine.sort(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed());
                return page(mine, p);
            }
            case "n/enterprise/pusher#SearchUnreadCount": {
                int n = 0;
                for (JsonElement e : table("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (personId.equals(str(m, "person_id")) && m.get("have_read").getAsInt() == 0) n++;
                }
                return ok(gson.toJsonTree(n));
            }
            case "n/enterprise/pusher#ModifyHaveRead": {
                JsonObject m = find("messages", "id", str(p, "id"));
                if (m == null) return resp(FAIL, "消息不存在", null);
                m.addProperty("have_read", 1);
                return ok(null);
            }
            case "n/enterprise/feedback#Create": {
                if (str(p, "content").isEmpty()) return resp(FAIL, "反馈内容不能为空", null);
                JsonObject f = new JsonObject();
                f.addProperty("id", newId());
                f.addProperty("person_id", personId);
                f.addProperty("content", str(p, "content"));
                f.addProperty("telephone", str(p, "telephone"));
                f.add("feedback_files", files(p.get("feedback_files")));
                f.addProperty("created_at", now());
                table("feedbacks").add(f);
                return ok(null);
            }
            case "n/enterprise/user_device#CreateDeviceId":
                user.addProperty("registration_id", str(p, "registration_id"));
                return ok(null);
            case "n/enterprise/user_device#Search": {
                JsonObject r = find("rescues", "id", str(p, "id"));
                return r == null ? resp(FAIL, "救援单不存在", null) : ok(r);
            }
            case "n/enterprise/rescue#Search": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : table("rescues")) {
                    JsonObject r = e.getAsJsonObject();
                    if ("已广播".equals(str(r, "status")) || personId.equals(str(r, "rescuer_id"))) list.add(r);
                }
                list.sort(Comparator.comparing((JsonObject r) -> str(r, "alarm_time")).reversed());
                return page(list, p);
            }
            case "n/enterprise/rescue#Order":
            case "n/enterprise/rescue#Depart":
            case "n/enterprise/rescue#Arrive":
            case "n/enterprise/rescue#Complete":
            case "n/enterprise/rescue#Coordinate":
                return rescueStep(cmd, p, personId, person);
            case "n/enterprise/repair#Search":
                return page(repairs(p, personId), p);
            case "n/enterprise/repair#Create":
            case "n/enterprise/repair#CreateZhtsy":
                return createRepair(p, personId, person);
            case "n/enterprise/repair#RepairComplete": {
                JsonObject r = find("repairs", "id", str(p, "id"));
                if (r == null) return resp(FAIL, "维修单不存在", null);
                r.addProperty("reason_solution", str(p, "reason_solution"));
                r.addProperty("repair_status", "待使用单位确认");
                r.addProperty("updated_at", now());
                return ok(null);
            }
            case "n/enterprise/repair/record#Search": {
                JsonObject r = find("repairs", "id", str(p, "repair_id"));
                List<JsonObject> list = new ArrayList<>();
                if (r != null) for (JsonElement e : arr(r, "repair_records")) list.add(e.getAsJsonObject());
                return page(list, p);
            }
            case "n/enterprise/repair/record#Create":
                return onSiteRecord(p, person);
            case "n/enterprise/breakdown#Search":
                return page(faults(p), p);
            case "n/enterprise/breakdown#IsRepair": {
                JsonObject f = find("faults", "id", str(p, "id"));
                if (f == null) return resp(FAIL, "故障不存在", null);
                f.addProperty("is_repair", str(p, "flag"));
                f.addProperty("status", "已处理");
                f.addProperty("updated_at", now());
                return ok(null);
            }
            case "n/enterprise/special#Search": {
                if (!str(p, "id").isEmpty()) {
                    JsonObject c = find("campaigns", "id", str(p, "id"));
                    JsonArray out = new JsonArray();
                    if (c != null) {
                        JsonObject config = new JsonObject();
                        config.add("special_requests", c.get("special_requests"));
                        out.add(config);
                    }
                    return ok(out);
                }
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : table("campaigns")) list.add(e.getAsJsonObject());
                return page(list, p);
            }
            case "n/enterprise/special#ScanQrcode": {
                JsonObject lift = find("lifts", "qrcode_url", str(p, "url"));
                if (lift == null) return resp(FAIL, "未找到该电梯", null);
                JsonObject o = new JsonObject();
                o.add("equipment", liftOut(lift));
                return ok(o);
            }
            case "n/enterprise/special#CheckEquipment": {
                JsonObject c = find("campaigns", "id", str(p, "campaign_id"));
                if (c == null) return resp(FAIL, "专项活动不存在", null);
                JsonObject o = new JsonObject();
                o.addProperty("contain", arr(c, "equipment_ids").contains(p.get("equipment_id")));
                boolean exists = false;
                for (JsonElement s : table("special_submissions")) {
                    exists |= str(s.getAsJsonObject(), "campaign_id").equals(str(p, "campaign_id"))
                            && str(s.getAsJsonObject(), "equipment_id").equals(str(p, "equipment_id"));
                }
                o.addProperty("exists", exists);
                return ok(o);
            }
            case "n/enterprise/special#CreateOperation": {
                if (find("campaigns", "id", str(p, "campaign_id")) == null) return resp(FAIL, "专项活动不存在", null);
                JsonObject s = p.deepCopy();
                s.addProperty("id", newId());
                s.add("operation_files", files(p.get("operation_files")));
                s.addProperty("created_at", now());
                s.addProperty("created_by", str(person, "name"));
                table("special_submissions").add(s);
                return ok(s);
            }
            case "n/enterprise/maintain/audit#Search":
                return page(audits(p), p);
            case "n/enterprise/maintain/audit#RectifyTask": {
                JsonObject a = find("audits", "id", str(p, "maintain_id"));
                JsonArray out = new JsonArray();
                if (a != null) {
                    JsonObject d = new JsonObject();
                    JsonObject problem = arr(a, "problems").size() > 0 ? arr(a, "problems").get(0).getAsJsonObject() : new JsonObject();
                    d.addProperty("problem_id", str(problem, "problem_id"));
                    JsonArray parts = new JsonArray();
                    JsonArray auditFiles = new JsonArray();
                    for (JsonElement e : arr(a, "problems")) {
                        parts.add(str(e.getAsJsonObject(), "part_name"));
                        for (JsonElement f : arr(e.getAsJsonObject(), "before_files")) auditFiles.add(f);
                    }
                    d.add("part_names", parts);
                    d.add("audit_files", auditFiles);
                    out.add(d);
                }
                return ok(out);
            }
            case "n/enterprise/maintain/audit#Rectify": {
                JsonObject a = find("audits", "id", str(p, "maintain_id"));
                return ok(a == null ? new JsonArray() : arr(a, "problems"));
            }
            case "n/enterprise/maintain/audit#UploadRectify":
                return uploadRectify(p);
            default:
                return resp(FAIL, "不支持的操作: " + path + " " + cmd, null);
        }
    }

    private JsonObject userInfo(JsonObject user, JsonObject person) {
        JsonObject up = new JsonObject();
        up.addProperty("user_id", str(user, "user_id"));
        up.addProperty("person_id", str(user, "person_id"));
        up.add("person", person);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(user, "user_id"));
        o.addProperty("username", str(user, "username"));
        o.add("user_person", up);
        return o;
    }

    /** Maintenance items of a lift kind and cycle, grouped by tab name. */
    private JsonObject itemGroups(String typeCode, String cycle) {
        String kind = typeCode.startsWith("31") || typeCode.startsWith("32") ? "lift" : "other";
        JsonObject groups = new JsonObject();
        for (JsonElement e : table("maintain_items")) {
            JsonObject i = e.getAsJsonObject();
            if (!kind.equals(str(i, "kind"))) continue;
            if (!cycle.isEmpty() && !arr(i, "cycles").contains(gson.toJsonTree(cycle))) continue;
            if (!groups.has(str(i, "group"))) groups.add(str(i, "group"), new JsonArray());
            JsonObject item = new JsonObject();
            item.addProperty("name", str(i, "name"));
            item.addProperty("request", str(i, "request"));
            groups.getAsJsonArray(str(i, "group")).add(item);
        }
        return groups;
    }

    private boolean myPlan(JsonObject plan, String personId) {
        return personId.equals(str(plan, "person_id1")) || personId.equals(str(plan, "person_id2"));
    }

    private JsonObject planOut(JsonObject plan, JsonArray taskLifts) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "enterprise_id", "maintain_unit_id", "person_id1", "person_id2"}) {
            o.add(k, plan.get(k));
        }
        o.add("task_lifts", taskLifts);
        return o;
    }

    private JsonObject taskLift(JsonObject pl) {
        JsonObject tl = new JsonObject();
        tl.addProperty("equipment_id", str(pl, "equipment_id"));
        tl.addProperty("maintain_cycle", str(pl, "maintain_cycle"));
        tl.add("equipment", liftOut(find("lifts", "id", str(pl, "equipment_id"))));
        return tl;
    }

    private JsonObject myLifts(String personId) {
        JsonObject out = new JsonObject();
        for (JsonElement e : table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!myPlan(plan, personId)) continue;
            JsonArray tls = new JsonArray();
            for (JsonElement l : arr(plan, "lifts")) tls.add(taskLift(l.getAsJsonObject()));
            out.add(str(plan, "id"), planOut(plan, tls));
        }
        return out;
    }

    /** The due day of a plan lift in a month: today + day_offset, wrapped into the current month. */
    private LocalDate dueDay(JsonObject pl, YearMonth ym) {
        LocalDate today = LocalDate.now();
        int len = today.lengthOfMonth();
        int dom = Math.floorMod(today.getDayOfMonth() - 1 + pl.get("day_offset").getAsInt(), len) + 1;
        return ym.atDay(Math.min(dom, ym.lengthOfMonth()));
    }

    private boolean isDone(JsonObject pl, YearMonth ym) {
        return done.contains(str(pl, "equipment_id") + "|" + str(pl, "maintain_cycle") + "|" + ym);
    }

    private JsonObject dueInMonth(String personId, int year, int month) {
        YearMonth ym = YearMonth.of(year, month);
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        for (JsonElement e : table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!myPlan(plan, personId)) continue;
            for (JsonElement l : arr(plan, "lifts")) {
                JsonObject pl = l.getAsJsonObject();
                if (isDone(pl, ym)) continue;
                String day = dueDay(pl, ym).format(DAY);
                JsonObject plans = days.computeIfAbsent(day, d -> new JsonObject());
                if (!plans.has(str(plan, "id"))) plans.add(str(plan, "id"), planOut(plan, new JsonArray()));
                plans.getAsJsonObject(str(plan, "id")).getAsJsonArray("task_lifts").add(taskLift(pl));
            }
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonObject> d : days.entrySet()) out.add(d.getKey(), d.getValue());
        return out;
    }

    private JsonArray wuxiDue(String personId, String day) {
        JsonArray out = new JsonArray();
        LocalDate date = LocalDate.parse(day, DAY);
        YearMonth ym = YearMonth.from(date);
        for (JsonElement e : table("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!myPlan(plan, personId)) continue;
            for (JsonElement l : arr(plan, "lifts")) {
                JsonObject pl = l.getAsJsonObject();
                if (isDone(pl, ym) || !dueDay(pl, ym).equals(date)) continue;
                JsonObject lift = find("lifts", "id", str(pl, "equipment_id"));
                JsonObject person1 = find("persons", "id", str(plan, "person_id1"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(lift, "id"));
                o.addProperty("equipment_id", str(lift, "id"));
                o.addProperty("task_id", str(plan, "id") + "-" + str(lift, "id"));
                o.addProperty("task_equipment_id", str(lift, "id"));
                o.addProperty("use_addr", str(lift, "use_addr"));
                o.addProperty("prod_name", str(lift, "prod_name"));
                o.addProperty("mai_person", str(person1, "name"));
                o.addProperty("repair_person", str(person1, "name"));
                o.addProperty("safe_person", str(lift, "safety_manager"));
                o.addProperty("rated_load", str(lift, "rated_load"));
                o.addProperty("device_area", str(lift, "equ_dist"));
                o.addProperty("contract_no", str(plan, "contract_no"));
                o.addProperty("contract_name", str(plan, "title"));
                o.addProperty("mai_con_begin_date", str(plan, "contract_begin"));
                o.addProperty("mai_con_end_date", str(plan, "contract_end"));
                JsonObject last = lastRecord(str(lift, "id"));
                o.addProperty("last_mai_end_time", str(last, "main_end_time"));
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject liftByCode(String code) {
        for (JsonElement e : table("lifts")) {
            JsonObject l = e.getAsJsonObject();
            if (code.equals(str(l, "id")) || code.equals(str(l, "equ_reg_code")) || code.equals(str(l, "equ_code"))) return l;
        }
        return null;
    }

    /** A lift as the app reads it, with its latest maintenance record. */
    private JsonObject liftOut(JsonObject lift) {
        if (lift == null) return null;
        JsonObject o = lift.deepCopy();
        JsonObject last = lastRecord(str(lift, "id"));
        if (last != null) {
            o.add("last_maintain", recordOut(last));
            // The lift lists show updated_at as the last maintenance time.
            o.addProperty("updated_at", str(last, "main_end_time"));
            o.addProperty("max_main_date", str(last, "main_date"));
            o.addProperty("max_main_person1", str(last, "main_person1"));
            o.addProperty("max_main_person_tel1", str(last, "main_person_tel1"));
            o.addProperty("max_main_person2", str(last, "main_person2"));
            o.addProperty("max_main_person_tel2", str(last, "main_person_tel2"));
        }
        return o;
    }

    private JsonObject lastRecord(String equipmentId) {
        JsonObject last = null;
        for (JsonElement e : table("records")) {
            JsonObject r = e.getAsJsonObject();
            if (equipmentId.equals(str(r, "equipment_id"))
                    && (last == null || str(r, "main_end_time").compareTo(str(last, "main_end_time")) > 0)) {
                last = r;
            }
        }
        return last;
    }

    private JsonObject recordOut(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject lift = find("lifts", "id", str(r, "equipment_id"));
        if (lift != null) o.add("current_safety_persons", lift.get("current_safety_persons"));
        o.remove("push_records");
        return o;
    }

    private JsonObject startTask(JsonObject p, JsonObject user, JsonObject person, boolean wuxi) {
        JsonObject lift = find("lifts", "id", str(p, "equipment_id"));
        if (lift == null) return resp(FAIL, "未找到该电梯", null);
        String cycle = str(p, "maintain_cycle");
        String key = str(lift, "id") + "|" + cycle;
        JsonObject task = started.get(key);
        if (task == null) {
            task = new JsonObject();
            task.addProperty("equipment_id", str(lift, "id"));
            for (String k : LIFT_KEYS) if (lift.has(k)) task.add(k, lift.get(k));
            task.addProperty("maintain_cycle", cycle);
            task.addProperty("main_person1", str(person, "name"));
            task.addProperty("main_person_tel1", str(person, "tel"));
            task.addProperty("main_start_time", now());
            task.addProperty("main_date", LocalDate.now().format(DAY));
            task.addProperty("next_main_date", LocalDate.now().plusDays(15).format(DAY));
            task.addProperty("next_quarter", LocalDate.now().plusMonths(3).format(DAY));
            task.addProperty("next_semiannual", LocalDate.now().plusMonths(6).format(DAY));
            task.addProperty("next_annual", LocalDate.now().plusYears(1).format(DAY));
            task.addProperty("status", 1);
            task.addProperty("created_by", str(user, "username"));
            task.addProperty("updated_by", str(user, "username"));
            task.addProperty("biz_type", str(p, "biz_type"));
            task.addProperty("rwd_id", "RWD" + newId());
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> g : itemGroups(str(lift, "equ_variety_code"), cycle).entrySet()) {
                for (JsonElement i : g.getValue().getAsJsonArray()) {
                    JsonObject wi = new JsonObject();
                    wi.addProperty("item_name", str(i.getAsJsonObject(), "name"));
                    wi.addProperty("item_request", str(i.getAsJsonObject(), "request"));
                    wi.addProperty("item_result", "");
                    wi.addProperty("remarks", "");
                    wi.addProperty("status", 0);
                    items.add(wi);
                }
            }
            task.add("maintain_items", items);
            started.put(key, task);
        }
        JsonObject out = ok(task);
        if (wuxi) out.addProperty("rwd_id", str(task, "rwd_id"));
        return out;
    }

    private JsonObject submitTask(JsonObject p, JsonObject user, JsonObject person) {
        JsonObject lift = find("lifts", "id", str(p, "equipment_id"));
        if (lift == null) return resp(FAIL, "未找到该电梯", null);
        String key = str(lift, "id") + "|" + str(p, "maintain_cycle");
        JsonObject task = started.remove(key);
        JsonObject r = task != null ? task.deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getValue().isJsonNull() && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) {
                r.add(e.getKey(), e.getValue());
            }
        }
        String id = newId();
        r.addProperty("id", id);
        r.addProperty("equipment_id", str(lift, "id"));
        fillFromLift(r);
        if (str(r, "main_person1").isEmpty()) r.addProperty("main_person1", str(person, "name"));
        if (str(r, "main_start_time").isEmpty()) r.addProperty("main_start_time", now());
        if (str(r, "main_end_time").isEmpty()) r.addProperty("main_end_time", now());
        if (str(r, "main_date").isEmpty()) r.addProperty("main_date", LocalDate.now().format(DAY));
        if (str(r, "main_minutes").isEmpty()) {
            r.addProperty("main_minutes", java.time.Duration.between(time(str(r, "main_start_time")),
                    time(str(r, "main_end_time"))).toMinutes());
        }
        r.addProperty("status", 1);
        r.addProperty("main_result", str(r, "main_result").isEmpty() ? "合格" : str(r, "main_result"));
        JsonArray personIds = new JsonArray();
        personIds.add(str(user, "person_id"));
        JsonObject second = find("persons", "name", str(r, "main_person2"));
        if (second != null) personIds.add(str(second, "id"));
        r.add("person_ids", personIds);
        r.addProperty("is_putted_zb", 0);
        r.add("put_result", new JsonArray());
        r.add("maintain_files", files(p.get("maintain_files")));
        JsonArray items = new JsonArray();
        if (p.has("maintain_items") && p.get("maintain_items").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("maintain_items")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.add("maintain_item_files", files(i.get("maintain_item_files")));
                items.add(i);
            }
        }
        r.add("maintain_items", items);
        JsonArray confirms = new JsonArray();
        if (p.has("maintain_confirm") && p.get("maintain_confirm").isJsonObject()) {
            JsonObject c = p.getAsJsonObject("maintain_confirm");
            JsonObject mc = new JsonObject();
            mc.addProperty("safety_person", str(c, "safety_person"));
            mc.addProperty("tel", str(c, "tel"));
            mc.addProperty("file_url", store(str(c, "sign_img_data"), "png"));
            confirms.add(mc);
            r.addProperty("sec_man_person", str(c, "safety_person"));
            r.addProperty("sec_man_person_tel", str(c, "tel"));
        }
        r.add("maintain_confirms", confirms);
        if (p.has("items")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("maintain_id", id);
            wx.addProperty("items", str(p, "items"));
            JsonArray wxs = new JsonArray();
            wxs.add(wx);
            r.add("wuxi", wxs);
        }
        r.addProperty("portrait_file", task != null && arr(task, "maintain_status_files").size() > 0
                ? str(arr(task, "maintain_status_files").get(arr(task, "maintain_status_files").size() - 1).getAsJsonObject(), "file_url") : "");
        r.remove("maintain_status_files");
        r.remove("maintain_confirm");
        r.addProperty("created_at", now());
        r.addProperty("updated_at", now());
        table("records").add(r);
        done.add(key + "|" + YearMonth.from(time(str(r, "main_date"))));
        return ok(recordOut(r));
    }

    private List<JsonObject> workRecords(JsonObject p, String personId) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime dayAgo = LocalDateTime.now().minusHours(24);
        for (JsonObject r : filter(table("records"), p, "use_addr", "use_unit_name")) {
            if (!arr(r, "person_ids").contains(gson.toJsonTree(personId))) continue;
            if (p.has("is_putted_zb") && !p.get("is_putted_zb").isJsonNull()
                    && r.get("is_putted_zb").getAsInt() != p.get("is_putted_zb").getAsInt()) continue;
            if (p.has("main_time_type") && !p.get("main_time_type").isJsonNull()) {
                boolean recent = time(str(r, "main_end_time")).isAfter(dayAgo);
                if (recent != (p.get("main_time_type").getAsInt() == 0)) continue;
            }
            if (!inRange(str(r, "main_date"), p.get("main_date"))) continue;
            list.add(recordOut(r));
        }
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "main_end_time")).reversed());
        return list;
    }

    private JsonObject rescueStep(String cmd, JsonObject p, String personId, JsonObject person) {
        JsonObject r = find("rescues", "id", str(p, "id"));
        if (r == null) return resp(FAIL, "救援单不存在", null);
        String status = str(r, "status");
        if (p.has("lon") && p.has("lat")) {
            r.addProperty("rescuer_coordinates", str(p, "lon") + "," + str(p, "lat"));
        }
        if (cmd.equals("Coordinate") && personId.equals(str(r, "rescuer_id"))) {
            // The rescuer's way to the site, one point per position report.
            if (!r.has("rescuer_track")) r.add("rescuer_track", new JsonArray());
            r.getAsJsonArray("rescuer_track").add(str(p, "lon") + "," + str(p, "lat") + "," + now());
        }
        if (!cmd.equals("Order") && !personId.equals(str(r, "rescuer_id"))) {
            return resp(FAIL, "您不是该救援单的救援人员", null);
        }
        String[][] steps = {{"Order", "已广播", "已接单", "order_time"}, {"Depart", "已接单", "已出发", "depart_time"},
                {"Arrive", "已出发", "已到达", "arrive_time"}, {"Complete", "已到达", "已完成", "finish_time"}};
        for (String[] s : steps) {
            if (!s[0].equals(cmd)) continue;
            if (!s[1].equals(status)) return resp(FAIL, "救援单当前状态为" + status + "，不能" + s[2], null);
            r.addProperty("status", s[2]);
            r.addProperty(s[3], now());
            if (cmd.equals("Order")) {
                r.addProperty("rescuer_id", personId);
                r.addProperty("rescuer_name", str(person, "name"));
                r.addProperty("rescuer_tel", str(person, "tel"));
            }
            if (cmd.equals("Complete")) r.addProperty("rescue_result", str(p, "rescue_result"));
        }
        r.addProperty("updated_at", now());
        return ok(r);
    }

    private List<JsonObject> repairs(JsonObject p, String personId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : filter(table("repairs"), p, "repair_no", "use_unit_name", "use_addr", "use_reg_num",
                "equ_ret_code", "equ_reg_code", "repair_status")) {
            if (!str(p, "id").isEmpty() || !str(p, "breakdown_id").isEmpty()) {
                // A detail query: by order id or by the fault that led to it.
                if (!str(p, "id").isEmpty() && !str(p, "id").equals(str(r, "id"))) continue;
                if (!str(p, "breakdown_id").isEmpty() && !str(p, "breakdown_id").equals(str(r, "breakdown_id"))) continue;
            } else {
                if (!personId.equals(str(r, "repairer_id"))) continue;
                // The order list shows open orders; the history (with repairer_id) shows all.
                if (!p.has("repairer_id") && str(p, "repair_status").isEmpty() && "已完成".equals(str(r, "repair_status"))) continue;
                if (!inRange(str(r, "report_time"), p.get("report_time"))
                        || !inRange(str(r, "assigner_time"), p.get("assigner_time"))
                        || !inRange(str(r, "finish_time"), p.get("finish_time"))) continue;
            }
            list.add(r);
        }
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "report_time")).reversed());
        return list;
    }

    private JsonObject createRepair(JsonObject p, String personId, JsonObject person) {
        JsonObject lift = find("lifts", "id", str(p, "equipment_id"));
        if (lift == null) return resp(FAIL, "请选择电梯", null);
        JsonObject fault = null;
        if (!str(p, "breakdown_id").isEmpty()) {
            fault = find("faults", "id", str(p, "breakdown_id"));
            if (fault == null) return resp(FAIL, "故障不存在", null);
        }
        JsonObject r = new JsonObject();
        String id = newId();
        r.addProperty("id", id);
        r.addProperty("equipment_id", str(lift, "id"));
        fillFromLift(r);
        r.addProperty("repair_no", "WX" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        r.addProperty("repair_type", intOf(p, "repair_type"));
        for (String k : new String[]{"breakdown_id", "breakdown_position", "breakdown_description", "program_name",
                "breakdown_status", "breakdown_code", "breakdown_type"}) {
            r.addProperty(k, str(p, k));
        }
        r.addProperty("danger_level", intOf(p, "danger_level"));
        r.addProperty("reporter_id", personId);
        r.addProperty("reporter_name", str(person, "name"));
        r.addProperty("reporter_tel", str(person, "tel"));
        r.addProperty("report_time", now());
        r.addProperty("repairer_id", personId);
        r.addProperty("repairer_name", str(person, "name"));
        r.addProperty("repairer_tel", str(person, "tel"));
        r.addProperty("assigner_time", now());
        r.addProperty("repair_status", "待维修");
        r.addProperty("status", 1);
        r.add("repair_files", files(p.get("repair_files")));
        JsonArray parts = new JsonArray();
        if (p.has("parts") && p.get("parts").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("parts")) parts.add(e.getAsJsonObject().deepCopy());
        }
        r.add("repair_parts", parts);
        r.add("repair_records", new JsonArray());
        r.addProperty("created_at", now());
        r.addProperty("created_by", str(person, "name"));
        table("repairs").add(r);
        if (fault != null) {
            fault.addProperty("status", "转维修");
            fault.addProperty("is_repair", "1");
            fault.addProperty("repairer_id", personId);
            fault.addProperty("repairer_name", str(person, "name"));
        }
        return ok(null);
    }

    private JsonObject onSiteRecord(JsonObject p, JsonObject person) {
        JsonObject r = find("repairs", "id", str(p, "repair_id"));
        if (r == null) return resp(FAIL, "维修单不存在", null);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", newId());
        for (String k : new String[]{"arrive_time", "switch_off_at", "switch_on_at", "finish_time",
                "repair_description", "repair_result", "reason_solution"}) {
            rec.addProperty(k, str(p, k));
        }
        boolean complete = p.has("is_complete") && p.get("is_complete").getAsBoolean();
        rec.addProperty("is_complete", complete);
        rec.add("record_files", files(p.get("record_files")));
        rec.addProperty("created_at", now());
        rec.addProperty("created_by", str(person, "name"));
        arr(r, "repair_records").add(rec);
        r.addProperty("repair_status", complete ? "待使用单位确认" : "维修中");
        r.addProperty("reason_solution", str(p, "reason_solution"));
        if (complete) r.addProperty("finish_time", str(p, "finish_time"));
        r.addProperty("updated_at", now());
        return ok(null);
    }

    private List<JsonObject> faults(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : filter(table("faults"), p, "repairer_id", "use_unit_name", "use_addr", "equ_ret_code", "use_reg_num",
                "equ_reg_code", "emergency_num", "status")) {
            if (!str(p, "id").isEmpty() && !str(p, "id").equals(str(f, "id"))) continue;
            if (!inRange(str(f, "reporter_time"), p.get("report_time"))
                    || !inRange(str(f, "examiner_time"), p.get("examiner_time"))) continue;
            list.add(f);
        }
        list.sort(Comparator.comparing((JsonObject f) -> str(f, "reporter_time")).reversed());
        return list;
    }

    private List<JsonObject> audits(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray states = p.has("audit_status") && p.get("audit_status").isJsonArray() ? p.getAsJsonArray("audit_status") : null;
        for (JsonElement e : table("audits")) {
            JsonObject a = e.getAsJsonObject();
            if (states != null && !states.contains(a.get("audit_status"))) continue;
            JsonObject r = find("records", "id", str(a, "id"));
            if (!str(p, "person_id").isEmpty() && (r == null || !arr(r, "person_ids").contains(p.get("person_id")))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"equ_reg_code", "equ_ret_code", "main_date", "main_start_time", "main_end_time",
                    "main_minutes", "main_person1", "use_addr", "use_reg_num", "use_unit_name"}) {
                if (r != null && r.has(k)) o.add(k, r.get(k));
            }
            o.addProperty("id", str(a, "id"));
            o.add("audit_status", a.get("audit_status"));
            o.addProperty("audit_remark", str(a, "audit_remark"));
            list.add(o);
        }
        return list;
    }

    private JsonObject uploadRectify(JsonObject p) {
        for (JsonElement e : table("audits")) {
            JsonObject a = e.getAsJsonObject();
            boolean hit = false;
            for (JsonElement pe : arr(a, "problems")) {
                hit |= str(pe.getAsJsonObject(), "problem_id").equals(str(p, "problem_id"));
            }
            if (!hit) continue;
            for (JsonElement fe : p.getAsJsonArray("files")) {
                JsonObject f = fe.getAsJsonObject();
                for (JsonElement pe : arr(a, "problems")) {
                    JsonObject problem = pe.getAsJsonObject();
                    if (!str(problem, "part_name").equals(str(f, "file_name"))) continue;
                    JsonArray after = new JsonArray();
                    for (JsonElement d : arr(f, "file_data_list")) {
                        JsonObject file = new JsonObject();
                        file.addProperty("file_url", store(d.getAsString(), "jpg"));
                        after.add(file);
                    }
                    problem.add("after_files", after);
                }
            }
            // Rectified: back to review.
            a.addProperty("audit_status", 2);
            return resp(OK, "整改提交成功", null);
        }
        return resp(FAIL, "整改问题不存在", null);
    }

    private List<String> pdfLines(JsonObject r) {
        List<String> lines = new ArrayList<>();
        lines.add("电梯维护保养记录");
        String[][] rows = {{"记录编号", "id"}, {"使用单位", "use_unit_name"}, {"使用地址", "use_addr"},
                {"注册代码", "equ_reg_code"}, {"使用登记证编号", "use_reg_num"}, {"维保单位", "main_unit_name"},
                {"维保周期", "maintain_cycle"}, {"维保日期", "main_date"}, {"开始时间", "main_start_time"},
                {"结束时间", "main_end_time"}, {"维保人员", "main_person1"}, {"维保人员2", "main_person2"},
                {"安全管理员", "sec_man_person"}, {"维保结果", "main_result"}, {"备注", "remarks"}};
        for (String[] row : rows) {
            String value = row[1].equals("maintain_cycle") ? str(seed.getAsJsonObject("cycles"), str(r, row[1])) : str(r, row[1]);
            lines.add(row[0] + "：" + value);
        }
        for (JsonElement e : arr(r, "maintain_items")) {
            JsonObject i = e.getAsJsonObject();
            lines.add("· " + str(i, "item_name") + "  " + str(i, "item_result"));
        }
        return lines;
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray table(String name) {
        return tables.computeIfAbsent(name, n -> new JsonArray());
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : table(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Rows whose text fields contain each non-empty filter value of the same key. */
    private List<JsonObject> filter(JsonArray rows, JsonObject p, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            boolean keep = true;
            for (String k : keys) {
                if (p.has(k) && p.get(k).isJsonPrimitive() && !str(p, k).isEmpty() && !str(o, k).contains(str(p, k))) keep = false;
            }
            if (keep) out.add(o);
        }
        return out;
    }

    /** True when the date-time text lies in a [start, end] pair, equals a single date, or no range is given. */
    private static boolean inRange(String value, JsonElement range) {
        if (range == null || range.isJsonNull()) return true;
        if (range.isJsonPrimitive()) {
            return range.getAsString().isEmpty() || value.startsWith(range.getAsString());
        }
        JsonArray a = range.getAsJsonArray();
        String from = a.size() > 0 && !a.get(0).isJsonNull() ? a.get(0).getAsString() : "";
        String to = a.size() > 1 && !a.get(1).isJsonNull() ? a.get(1).getAsString() : "";
        String day = value.length() >= 10 ? value.substring(0, 10) : value;
        return (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    private JsonObject page(List<JsonObject> list, JsonObject p) {
        int size = p.has("page_size") ? p.get("page_size").getAsInt() : 0;
        int number = p.has("page_number") ? Math.max(1, p.get("page_number").getAsInt()) : 1;
        JsonArray data = new JsonArray();
        int from = size > 0 ? (number - 1) * size : 0;
        int to = size > 0 ? Math.min(list.size(), from + size) : list.size();
        for (int i = from; i < to; i++) data.add(list.get(i));
        JsonObject out = ok(data);
        out.addProperty("total", list.size());
        return out;
    }

    private void fillFromLift(JsonObject r) {
        JsonObject lift = find("lifts", "id", str(r, "equipment_id"));
        if (lift == null) return;
        for (String k : LIFT_KEYS) {
            if (!r.has(k) && lift.has(k)) r.add(k, lift.get(k));
        }
    }

    /** Stores uploaded images (base64 in file_data) and returns them as {file_name, file_url, remarks}. */
    private JsonArray files(JsonElement list) {
        JsonArray out = new JsonArray();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("file_name", str(f, "file_name"));
            o.addProperty("file_type", str(f, "file_type"));
            o.addProperty("remarks", str(f, "remarks"));
            String type = str(f, "file_type").toLowerCase();
            String ext = type.contains("mp4") || type.contains("video") ? "mp4" : type.contains("png") ? "png" : "jpg";
            o.addProperty("file_url", store(str(f, "file_data"), ext));
            out.add(o);
        }
        return out;
    }

    /** Keeps base64 data as a file and returns its path relative to the image base URL. */
    private String store(String base64, String ext) {
        if (base64 == null || base64.isEmpty()) return "";
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        String name = "up" + newId() + "." + ext;
        files.put(name, Base64.getMimeDecoder().decode(data));
        return "files/" + name;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    /** Reads the app's date-time texts (seconds, minutes or a bare day); anything else counts as now. */
    private static LocalDateTime time(String text) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        try {
            return LocalDate.parse(text, DAY).atStartOfDay();
        } catch (RuntimeException e) {
            return LocalDateTime.now();
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A success carries no message: the app shows its own text then. */
    private JsonObject ok(JsonElement data) {
        return resp(OK, null, data);
    }

    private static JsonObject resp(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Seed dates are written relative to today: {today}, {today-3}, {today+2 09:30}. */
    private static String relativeDates(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?( \\d\\d:\\d\\d)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, d.format(DAY) + (m.group(2) == null ? "" : m.group(2) + ":00"));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static byte[] resource(String name) throws IOException {
        byte[] b = resourceOrNull(name);
        if (b == null) throw new IOException("missing class-path resource " + name);
        return b;
    }

    private static byte[] resourceOrNull(String name) {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
