/*
 * Stands in for the app's PHP backend (application/web_services/*.php), which is not available here.
 * A small HTTP server on 127.0.0.1 (ephemeral port) that answers every ApiService endpoint as POST
 * under /application/web_services/NAME.php, with the backend's rules applied to in-memory data loaded
 * from a seed file (System property "backend.seed", default "stubs/backend/seed.json").
 * Every reply carries "status": "200" done, "201" refused or nothing found (then no list key),
 * "404" company not in the member's list, "409" attendance already given today, "410" attendance
 * before 09:30 of the server's local time (read from clock).
 * Uploaded files are stored under java.io.tmpdir/backend-uploads; the record keeps the stored name.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

    private static final String PATH = "/application/web_services/";
    private static final Gson GSON = new Gson();
    private static final Pattern IMAGE_SLOT = Pattern.compile("team_(remove|update)_expense_image([123])");
    private static HttpServer server;
    private static String baseUrl;
    private static Map<String, List<Map<String, String>>> db;
    /** The server's time; a run or a test may set it. reset() sets the system clock. */
    public static volatile Clock clock = Clock.systemDefaultZone();

    private BackendServer() {
    }

    /** An uploaded file part. */
    private record Upload(String fileName, byte[] data) {
    }

    /** Starts the server once (per class loader), loads the seed, sets "api.base.url" and returns it. */
    public static synchronized String start() {
        if (server == null) {
            reset();
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext(PATH, BackendServer::exchange);
                // The dispatcher thread takes its daemon flag from the thread that starts it, so
                // the server never keeps the JVM alive.
                Thread starter = new Thread(s::start, "backend-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + PATH;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("api.base.url", baseUrl);
        return baseUrl;
    }

    /** Reloads the in-memory data from the seed file and sets the system clock. */
    public static synchronized void reset() {
        clock = Clock.systemDefaultZone();
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try (Reader reader = Files.newBufferedReader(seed, UTF_8)) {
            db = GSON.fromJson(reader, new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.toAbsolutePath(), e);
        }
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out = new byte[0];
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String name = ex.getRequestURI().getPath().substring(PATH.length()).replaceFirst("\\.php$", "");
            if (!"POST".equals(ex.getRequestMethod())) {
                code = 405;
            } else {
                Map<String, String> q = new LinkedHashMap<>();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Upload upload = type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")
                        ? parseMultipart(type, body, q) : parseForm(body, q);
                Map<String, Object> reply;
                synchronized (BackendServer.class) {
                    reply = answer(name, q, upload);
                }
                if (reply == null) code = 404;
                else out = GSON.toJson(reply).getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private static Upload parseForm(byte[] body, Map<String, String> q) {
        for (String pair : new String(body, UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return null;
    }

    /** Splits a multipart body by its boundary: text parts go to q, the part with a filename is returned. */
    private static Upload parseMultipart(String type, byte[] body, Map<String, String> q) {
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return null;
        String delim = "--" + b.group(1);
        String s = new String(body, ISO_8859_1); // one char per byte, so indexes are byte offsets
        Upload upload = null;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int headEnd = s.indexOf("\r\n\r\n", pos);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = s.substring(pos + delim.length(), headEnd);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (fileName != null) upload = new Upload(fileName, data);
            else if (name != null) q.put(name, new String(data, UTF_8));
            pos = next + 2;
        }
        return upload;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- Endpoints ----

    private static Map<String, Object> answer(String name, Map<String, String> q, Upload upload) {
        Matcher slot = IMAGE_SLOT.matcher(name);
        if (slot.matches()) {
            Map<String, String> e = row("expenses", arg(q, slot.group(1).equals("remove") ? "id" : "expense_id"));
            if (e == null || !"0".equals(e.get("exp_status"))) return status("201");
            if (slot.group(1).equals("update")) {
                if (upload == null) return status("201");
                e.put("expense_image" + slot.group(2), save(upload, "expense" + e.get("id") + "-" + slot.group(2)));
            } else {
                e.put("expense_image" + slot.group(2), "");
            }
            return status("200");
        }
        Map<String, String> m;
        switch (name) {
            case "team_login":
                m = login(q);
                return m == null ? status("201") : ok("users", List.of(pick(m, "id")));
            case "team_get_active_users":
                return status(login(q) == null ? "201" : "200");
            case "get_user_profile":
                m = memberByEmail(arg(q, "email"));
                return m == null ? status("201") : ok("users", List.of(pick(m, "first_name", "last_name",
                        "designation", "email_address", "mobile", "profile_picture")));
            case "update_password":
                m = memberByEmail(arg(q, "email"));
                if (m == null || !arg(q, "current_password").equals(m.get("password"))
                        || arg(q, "confirm_password").isEmpty()) return status("201");
                m.put("password", arg(q, "confirm_password"));
                return status("200");
            case "update_profile_picture":
                m = row("members", arg(q, "user_id"));
                if (m == null || upload == null) return status("201");
                m.put("profile_picture", save(upload, "profile" + m.get("id")));
                return status("200");
            case "get_product_list": {
                String part = arg(q, "product_name").toLowerCase(Locale.ROOT);
                return list("products", where("products", p -> lower(p.get("product_name")).contains(part)),
                        p -> pick(p, "id", "product_name"));
            }
            case "team_get_company_list": {
                m = memberByEmail(arg(q, "email"));
                if (m == null) return status("201");
                String part = arg(q, "company_name").toLowerCase(Locale.ROOT);
                String uid = m.get("id");
                return list("companies", where("companies", c -> uid.equals(c.get("user_id"))
                        && lower(c.get("company_name")).contains(part)), c -> pick(c, "id", "company_name"));
            }
            case "team_get_attendance":
                return list("work_answers", newest(where("attendance", a -> arg(q, "user_id").equals(a.get("user_id")))),
                        BackendServer::workAnswerOut);
            case "team_get_work_answer": {
                List<Map<String, String>> today = todaysAnswers(arg(q, "user_id"));
                return list("work_answers", today, a -> pick(a, "work_answer"));
            }
            case "team_add_work_answer": {
                m = row("members", arg(q, "user_id"));
                if (m == null || arg(q, "work_category").isEmpty()) return status("201");
                if (LocalTime.now(clock).isBefore(LocalTime.of(9, 30))) return status("410");
                if (!todaysAnswers(m.get("id")).isEmpty()) return status("409");
                insert("attendance", stamp(fields("user_id", m.get("id"), "work_answer", arg(q, "work_category"),
                        "latitude", arg(q, "latitude"), "longitude", arg(q, "longitude"))));
                return status("200");
            }
            case "team_get_highlights": {
                m = row("members", arg(q, "user_id"));
                if (m == null) return status("201");
                String uid = m.get("id");
                BigDecimal receivable = BigDecimal.ZERO;
                for (Map<String, String> e : where("expenses", e -> uid.equals(e.get("user_id")) && "1".equals(e.get("exp_status")))) {
                    try {
                        receivable = receivable.add(new BigDecimal(e.get("amount").trim()));
                    } catch (RuntimeException ignored) {
                        // an amount that is not a number adds nothing
                    }
                }
                Map<String, Object> r = status("200");
                r.put("total_visits", String.valueOf(where("visits", v -> uid.equals(v.get("user_id"))).size()));
                r.put("total_orders", String.valueOf(where("orders", o -> uid.equals(o.get("added_by"))).size()));
                r.put("pending_tasks", String.valueOf(where("tasks", t -> uid.equals(t.get("user_id")) && "0".equals(t.get("status"))).size()));
                r.put("receivable_amount", receivable.stripTrailingZeros().toPlainString());
                return r;
            }
            case "team_get_tasks_new":
            case "team_get_tasks_completed": {
                String st = name.endsWith("new") ? "0" : "1";
                return list("tasks", newest(where("tasks", t -> arg(q, "user_id").equals(t.get("user_id")) && st.equals(t.get("status")))),
                        BackendServer::taskOut);
            }
            case "team_update_task_status": {
                Map<String, String> t = row("tasks", arg(q, "task_id"));
                if (t == null || !"0".equals(t.get("status"))) return status("201");
                t.put("status", "1");
                return status("200");
            }
            case "team_get_party_visit": {
                m = memberByEmail(arg(q, "email"));
                if (m == null) return status("201");
                String uid = m.get("id");
                return list("visits", newest(where("visits", v -> uid.equals(v.get("user_id")))), BackendServer::visitOut);
            }
            case "team_add_party_visit": {
                m = memberByEmail(arg(q, "email"));
                if (m == null) return status("201");
                Map<String, String> c = companyOf(m.get("id"), arg(q, "company_name"));
                if (c == null) return status("404");
                Map<String, String> v = visitFields(q, c);
                v.put("user_id", m.get("id"));
                v.put("latitude", arg(q, "latitude"));
                v.put("longitude", arg(q, "longitude"));
                insert("visits", stamp(v));
                return status("200");
            }
            case "team_update_party_visit": {
                Map<String, String> v = row("visits", arg(q, "id"));
                if (v == null) return status("201");
                Map<String, String> c = companyOf(v.get("user_id"), arg(q, "company_name"));
                if (c == null) return status("404");
                v.putAll(visitFields(q, c));
                return status("200");
            }
            case "team_add_order_new":
            case "team_update_order_new": {
                boolean add = name.equals("team_add_order_new");
                Map<String, String> o = add ? null : row("orders", arg(q, "id"));
                if (!add && (o == null || !"0".equals(o.get("order_status")))) return status("201");
                m = row("members", add ? arg(q, "added_by") : o.get("added_by"));
                if (m == null) return status("201");
                Map<String, String> c = row("companies", arg(q, "company_id"));
                if (c == null || !m.get("id").equals(c.get("user_id"))) return status("404");
                Map<String, String> f = fields("company_id", c.get("id"), "transport", arg(q, "selected_transport"),
                        "payment", arg(q, "selected_payment"), "remarks", arg(q, "remarks"));
                for (int i = 1; i <= 10; i++) {
                    String pid = productId(arg(q, "product" + i + "_id"));
                    if (!pid.equals("0") && row("products", pid) == null) return status("201");
                    f.put("product" + i + "_id", pid);
                    f.put("product" + i + "_quantity", pid.equals("0") ? "" : arg(q, "product" + i + "_qty"));
                }
                if (add) {
                    f.put("added_by", m.get("id"));
                    f.put("order_status", "0");
                    f.put("approved_id", "");
                    insert("orders", stamp(f));
                } else {
                    o.putAll(f);
                }
                return status("200");
            }
            case "team_get_orders_new":
            case "team_get_orders_pending":
            case "team_get_orders_approved": {
                String st = name.endsWith("new") ? "0" : name.endsWith("pending") ? "1" : "2";
                return list("data", newest(where("orders", o -> arg(q, "user_id").equals(o.get("added_by")) && st.equals(o.get("order_status")))),
                        BackendServer::orderOut);
            }
            case "team_add_expense": {
                m = memberByEmail(arg(q, "email"));
                if (m == null || arg(q, "expense_name").isEmpty()) return status("201");
                try {
                    new BigDecimal(arg(q, "amount"));
                } catch (NumberFormatException notANumber) {
                    return status("201");
                }
                insert("expenses", stamp(fields("user_id", m.get("id"), "expense_name", arg(q, "expense_name"),
                        "amount", arg(q, "amount"), "description", arg(q, "description"), "approved_by", "",
                        "reject_reason", "", "expense_image1", "", "expense_image2", "", "expense_image3", "", "exp_status", "0")));
                return status("200");
            }
            case "team_delete_expense": {
                Map<String, String> e = row("expenses", arg(q, "id"));
                if (e == null || !"0".equals(e.get("exp_status"))) return status("201");
                rows("expenses").remove(e);
                return status("200");
            }
            case "team_get_expense_pending":
            case "team_get_expense_approved":
            case "team_get_expense_rejected": {
                m = memberByEmail(arg(q, "email"));
                if (m == null) return status("201");
                String uid = m.get("id");
                String st = name.endsWith("pending") ? "0" : name.endsWith("approved") ? "1" : "2";
                return list("expenses", newest(where("expenses", e -> uid.equals(e.get("user_id")) && st.equals(e.get("exp_status")))),
                        BackendServer::expenseOut);
            }
            default:
                return null;
        }
    }

    // ---- Replies per model (keys as in app.model) ----

    private static Map<String, String> workAnswerOut(Map<String, String> a) {
        Map<String, String> r = pick(a, "id", "user_id");
        Map<String, String> m = row("members", a.get("user_id"));
        r.put("user_name", m == null ? "" : m.get("first_name") + " " + m.get("last_name"));
        r.putAll(pick(a, "work_answer", "latitude", "longitude", "date", "time"));
        return r;
    }

    private static Map<String, String> taskOut(Map<String, String> t) {
        Map<String, String> r = pick(t, "id", "name", "description");
        Map<String, String> by = row("admins", t.get("given_by"));
        r.put("first_name1", by == null ? null : by.get("first_name"));
        r.put("last_name1", by == null ? null : by.get("last_name"));
        r.putAll(pick(t, "status", "date", "time"));
        return r;
    }

    private static Map<String, String> visitOut(Map<String, String> v) {
        Map<String, String> r = pick(v, "id", "company_name", "visited_person", "v_designation", "v_phone", "status",
                "detail", "latitude", "longitude", "response");
        Map<String, String> by = row("admins", v.get("response_by"));
        r.put("response_first_name", by == null ? null : by.get("first_name"));
        r.put("response_last_name", by == null ? null : by.get("last_name"));
        r.putAll(pick(v, "date", "time"));
        return r;
    }

    private static Map<String, String> orderOut(Map<String, String> o) {
        Map<String, String> r = pick(o, "id", "company_id");
        Map<String, String> c = row("companies", o.get("company_id"));
        r.put("company_name", c == null ? "" : c.get("company_name"));
        for (int i = 1; i <= 10; i++) {
            String pid = productId(o.get("product" + i + "_id"));
            Map<String, String> p = row("products", pid);
            r.put("product" + i + "_id", pid);
            r.put("product" + i + "_name", p == null ? "" : p.get("product_name"));
            r.put("product" + i + "_quantity", pid.equals("0") ? "" : nz(o.get("product" + i + "_quantity")));
        }
        r.putAll(pick(o, "transport", "payment", "remarks", "order_status", "approved_id"));
        Map<String, String> by = row("admins", o.get("approved_id"));
        r.put("approved_by_name", by == null ? null : by.get("first_name") + " " + by.get("last_name"));
        r.putAll(pick(o, "date", "time"));
        return r;
    }

    private static Map<String, String> expenseOut(Map<String, String> e) {
        Map<String, String> r = pick(e, "id", "expense_name", "amount", "description");
        Map<String, String> by = row("admins", e.get("approved_by"));
        r.put("first_name", by == null ? null : by.get("first_name"));
        r.put("last_name", by == null ? null : by.get("last_name"));
        r.put("reject_reason", nz(e.get("reject_reason")));
        for (int i = 1; i <= 3; i++) r.put("expense_image" + i, nz(e.get("expense_image" + i)));
        r.putAll(pick(e, "exp_status", "date", "time"));
        return r;
    }

    // ---- Data helpers ----

    private static Map<String, String> login(Map<String, String> q) {
        Map<String, String> m = memberByEmail(arg(q, "email"));
        return m != null && "1".equals(m.get("active")) && arg(q, "password").equals(m.get("password")) ? m : null;
    }

    private static Map<String, String> memberByEmail(String email) {
        List<Map<String, String>> found = where("members", m -> !email.isEmpty() && email.equalsIgnoreCase(m.get("email_address")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The member's company with this name (case-insensitive), or null. */
    private static Map<String, String> companyOf(String userId, String companyName) {
        List<Map<String, String>> found = where("companies", c -> userId.equals(c.get("user_id"))
                && !companyName.isEmpty() && companyName.equalsIgnoreCase(c.get("company_name")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, String> visitFields(Map<String, String> q, Map<String, String> company) {
        return fields("company_name", company.get("company_name"), "visited_person", arg(q, "company_person"),
                "v_designation", arg(q, "person_designation"), "v_phone", arg(q, "person_contact"),
                "status", arg(q, "visit_category"), "detail", arg(q, "more_details"));
    }

    private static List<Map<String, String>> todaysAnswers(String userId) {
        String today = LocalDateTime.now(clock).format(DateTimeFormatter.ISO_LOCAL_DATE);
        return newest(where("attendance", a -> userId.equals(a.get("user_id")) && today.equals(a.get("date"))));
    }

    private static List<Map<String, String>> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private static List<Map<String, String>> where(String table, Predicate<Map<String, String>> test) {
        return rows(table).stream().filter(test).collect(Collectors.toList());
    }

    private static Map<String, String> row(String table, String id) {
        List<Map<String, String>> found = id == null || id.isEmpty() ? List.of() : where(table, r -> id.equals(r.get("id")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static void insert(String table, Map<String, String> r) {
        int max = 0;
        for (Map<String, String> x : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(x.get("id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part
            }
        }
        Map<String, String> withId = fields("id", String.valueOf(max + 1));
        withId.putAll(r);
        rows(table).add(withId);
    }

    /** Newest first: by date and time, then by id. */
    private static List<Map<String, String>> newest(List<Map<String, String>> list) {
        Comparator<Map<String, String>> byWhen = Comparator.comparing(r -> nz(r.get("date")) + " " + nz(r.get("time")));
        list.sort(byWhen.thenComparing(r -> {
            try {
                return Integer.parseInt(r.get("id"));
            } catch (NumberFormatException e) {
                return 0;
            }
        }).reversed());
        return list;
    }

    private static Map<String, String> stamp(Map<String, String> r) {
        LocalDateTime now = LocalDateTime.now(clock);
        r.put("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        r.put("time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        return r;
    }

    private static String save(Upload upload, String prefix) {
        String ext = upload.fileName().replaceFirst("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String stored = prefix + "-" + System.nanoTime() + ext;
        try {
            Path dir = Paths.get(System.getProperty("java.io.tmpdir"), "backend-uploads");
            Files.createDirectories(dir);
            Files.write(dir.resolve(stored), upload.data());
        } catch (IOException e) {
            throw new IllegalStateException("cannot store upload", e);
        }
        return stored;
    }

    private static Map<String, String> fields(String... keyValues) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put(keyValues[i], keyValues[i + 1]);
        return r;
    }

    private static Map<String, String> pick(Map<String, String> r, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, r.get(k));
        return out;
    }

    private static Map<String, Object> status(String code) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", code);
        return r;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> r = status("200");
        r.put(key, value);
        return r;
    }

    /** "200" with the rows under key, or "201" and no key when there are none. */
    private static Map<String, Object> list(String key, List<Map<String, String>> rows,
                                            Function<Map<String, String>, Map<String, String>> out) {
        return rows.isEmpty() ? status("201") : ok(key, rows.stream().map(out).collect(Collectors.toList()));
    }

    private static String arg(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    private static String productId(String id) {
        return id == null || id.trim().isEmpty() ? "0" : id.trim();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String lower(String s) {
        return nz(s).toLowerCase(Locale.ROOT);
    }
}
