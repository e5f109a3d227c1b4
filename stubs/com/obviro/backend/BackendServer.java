// Stand-in for the app's servers and the outside services it calls (the GraphQL endpoint, the REST APIs on BASE_URL,
// chat accounts, the "mind" AI writing over server-sent events, face detection, tracking, Alibaba OSS uploads with
// their server callback, the transcription websocket, the classroom Wi-Fi camera and the public-IP look-up): one
// server on 127.0.0.1 answering from an in-memory store loaded from a JSON seed file. The app reaches it through
// Config's "obviro.server" setting. Start: `java com.obviro.backend.BackendServer <port> <seed.json>`, or in-process
// BackendServer.start(0, seedPath), which returns the port.
package com.obviro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer extends Dispatcher {
    private static BackendServer running;

    Store store;
    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Oss oss = new Oss(this);
    /** The transcription websocket sessions still open. */
    final Set<WebSocket> transcriptions = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: BackendServer <port> <seed.json>");
            System.exit(2);
        }
        int port = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + " (run the app with -Dobviro.server=http://127.0.0.1:" + port + ")");
    }

    /** Starts the server (port 0: any free port) with the store loaded from the seed file; returns its port. */
    public static synchronized int start(int port, String seedPath) throws IOException {
        stop();
        BackendServer b = new BackendServer();
        b.server.setDispatcher(b);
        b.server.start(InetAddress.getByName("127.0.0.1"), port);
        try {
            b.store = Store.load(seedPath, b.root());
        } catch (IOException | RuntimeException e) {
            b.server.shutdown();
            throw e;
        }
        b.oss.load(b.store);
        running = b;
        return b.server.getPort();
    }

    public static synchronized void stop() throws IOException {
        if (running != null) {
            Transcription.endAll(running.transcriptions);
            running.server.shutdown();
        }
        running = null;
    }

    /** Days by which the seed's dates were moved on load (Store.days), for a script's "{MM-dd}" day of the seed. */
    public static long seedDays() {
        return Store.days;
    }

    /** The running server's store (its whole JSON, changed in place), for a test to read what it now holds. */
    public static JsonObject data() {
        return running.store.root;
    }

    /** The SMS code last sent to a phone (the text message the user would read), or null. */
    public static String smsCode(String phone) {
        JsonElement sms = running.store.section("sms").get(phone);
        return sms == null ? null : sms.getAsJsonObject().get("code").getAsString();
    }

    String root() {
        return "http://127.0.0.1:" + server.getPort();
    }

    // ---- routing

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            return route(request);
        } catch (RuntimeException e) {
            return json(500, envelope(50000, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    private MockResponse route(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        String method = r.getMethod();
        String auth = r.getHeader("Authorization");
        // A request for the CDN's host (http://static.cdn.example/<bucket>/<key>), which the phone's network sends here as
        // its proxy (absolute-form request line): the CDN serves the stored objects.
        String target = r.getRequestLine().split(" ")[1];
        if (target.startsWith("http://")) return oss.cdn(r, HttpUrl.get(target));
        if (auth != null && auth.startsWith("OSS ") || path.startsWith("/oss/")) return oss.handle(r);
        if (path.equals("/camera/") || "1".equals(url.queryParameter("custom"))) return Camera.handle(this, r);
        if (path.equals("/ip")) return json(200, obj("ip", r.getHeader("X-Forwarded-For") != null ? r.getHeader("X-Forwarded-For") : "127.0.0.1"));
        if (path.startsWith("/s/")) return shortLink(path.substring(3));
        if (path.equals("/xf/ws")) return Transcription.upgrade(this, url);
        if (path.startsWith("/mobile/")) {
            // The H5 pages (another app, not rebuilt): a plain page that names the route it was opened at, in its
            // heading and its title (which the app's web screens show on their bar).
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<!DOCTYPE html><html><head><title>"
                    + path.substring(8) + "</title></head><body><h1 id=\"route\"></h1><script>document.title = document.getElementById('route')"
                    + ".textContent = location.hash.substring(2) || location.pathname;</script></body></html>");
        }

        switch (path) {
            case "/auth/v1/teacher/auths/status":
                return status(url.queryParameter("phone"));
            case "/auth/v1/teacher/auths/login_rsa":
                return login(form(r));
            case "/auth/v1/teacher/auths/web/pwd_rsa":
                return setPassword(form(r));
            case "/sms/v1/sms/captcha/send":
                return smsSend(form(r));
            case "/sms/v1/sms/captcha/verify":
                return smsVerify(form(r));
            case "/rest/share/link":
                return linkPreview(url.queryParameter("link_url"));
            default:
        }
        if (path.startsWith("/track/")) {
            // Tracking events come without a token, under the app's track key.
            synchronized (store) {
                JsonArray events = store.root.has("track") ? store.root.getAsJsonArray("track") : new JsonArray();
                store.root.add("track", events);
                JsonObject event = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
                event.addProperty("trackKey", r.getHeader("X-Track-Key"));
                events.add(event);
            }
            return json(200, envelope(0, "", JsonNull.INSTANCE));
        }
        if (isPublic(method + " " + path)) return rest(r, null);

        JsonObject teacher = store.teacherOfToken(token(auth));
        if (teacher == null) return json(401, envelope(70201, "token expired", JsonNull.INSTANCE));
        if (path.equals("/graphql")) {
            JsonObject body = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
            return json(200, new GraphQL(store, teacher, r.getHeader("X-Kind-Id")).execute(body));
        }
        switch (path) {
            case "/auth/v1/teacher/auths/logout":
                synchronized (store) {
                    store.section("tokens").remove(token(auth));
                }
                return json(200, envelope(0, "", JsonNull.INSTANCE));
            case "/sts/ali/oss/access_token":
                return json(200, oss.stsToken(teacher));
            case "/callback/oss-upload":
            case "/callback/oss-comment-upload":
                return json(200, Oss.mediaCallback(this, teacher, JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject()));
            case "/sock/sse/coze_chat":
                return Mind.chat(this, JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject());
            case "/detect-face":
                JsonObject face = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
                return json(200, Mind.detectFace(this, oss.bytesOf(face.has("image_url") ? face.get("image_url").getAsString() : "")));
            case "/xf/rtasr":
                return new MockResponse().setHeader("Content-Type", "text/plain")
                        .setBody("ws://127.0.0.1:" + server.getPort() + "/xf/ws?signa=" + newToken(teacher) + "&ts=" + System.currentTimeMillis() / 1000);
            case "/short_url/gen":
                return shortLinkGen(form(r));
            case "/graduation_album/index":
                if (r.getMethod().equals("GET")) return graduationIndex(r);
                break;
            case "/graduation_album/notify_untrigger_teacher":
            case "/graduation_album/notify_untrigger_guardian":
                if (r.getMethod().equals("POST")) return notifyUntriggered(r, teacher);
                break;
            case "/camera/active":
            case "/camera_bindings/valid":
            case "/camera/wifi_status":
                return Camera.cloud(this, path, r);
            default:
        }
        if (path.startsWith("/chat/user/")) return Chat.handle(this, teacher, path.substring(11), r);
        return rest(r, teacher);
    }

    /** REST calls the app makes without a token. */
    private boolean isPublic(String call) {
        JsonElement list = store.root.get("publicRest");
        if (list != null) for (JsonElement e : list.getAsJsonArray()) if (call.startsWith(e.getAsString())) return true;
        return false;
    }

    private static String token(String auth) {
        if (auth == null) return null;
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
    }

    /**
     * Any other REST path: a GET answers the resource the seed's "rest" section keeps under "GET /path" (or
     * "GET /path?param=value" or "GET /path?param" for a query parameter it is asked with), its list in
     * "data" filtered by the query parameters that name a field of its items; a POST, PUT or DELETE is kept in the
     * store under its call, with its teacher (a call without a token: its X-User-Id), and answered with the kept
     * record and its new id.
     */
    private MockResponse rest(RecordedRequest r, JsonObject teacher) {
        HttpUrl url = r.getRequestUrl();
        String call = r.getMethod() + " " + url.encodedPath();
        synchronized (store) {
            JsonObject rest = store.section("rest");
            if (r.getMethod().equals("GET")) {
                // A resource may be kept per value of a query parameter it is asked with ("GET /path?clazz_id=3001"), or per
                // the parameter: "GET /path?clazz_id".
                JsonElement res = null;
                // A class's terms (GET /rest/terms?clazz_id=): those of its grades' history, its current one marked.
                JsonObject clazz = call.equals("GET /rest/terms") ? store.get(url.queryParameter("clazz_id")) : null;
                if (clazz != null && clazz.has("historyGrades")) return json(200, envelope(0, "", terms(clazz)));
                for (String q : url.queryParameterNames()) if (res == null) res = rest.get(call + "?" + q + "=" + url.queryParameter(q));
                for (String q : url.queryParameterNames()) if (res == null) res = rest.get(call + "?" + q);
                if (res == null) res = rest.get(call);
                if (res == null) return json(404, envelope(40400, "not found: " + call, JsonNull.INSTANCE));
                JsonElement out = res.deepCopy();
                if (out.isJsonObject() && out.getAsJsonObject().has("data") && out.getAsJsonObject().get("data").isJsonArray()) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement e : out.getAsJsonObject().getAsJsonArray("data")) {
                        boolean ok = true;
                        if (e.isJsonObject()) {
                            for (String q : url.queryParameterNames()) {
                                JsonElement have = e.getAsJsonObject().get(q);
                                if (have != null && have.isJsonPrimitive() && !have.getAsString().equals(url.queryParameter(q))) ok = false;
                            }
                        }
                        if (ok) kept.add(e);
                    }
                    out.getAsJsonObject().add("data", kept);
                }
                articles(res, out, url, r.getHeader("X-User-Id"));
                favorites(out, r.getHeader("X-User-Id"));
                return res.isJsonPrimitive() ? new MockResponse().setBody(res.getAsString()) : json(200, out);
            }
            String body = r.getBody().readUtf8();
            JsonObject record = new JsonObject();
            String type = r.getHeader("Content-Type");
            if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
                JsonElement b = JsonParser.parseString(body);
                if (b.isJsonObject()) record = b.getAsJsonObject();
                else record.add("body", b);
            } else {
                for (Map.Entry<String, String> e : parseForm(body).entrySet()) record.addProperty(e.getKey(), e.getValue());
            }
            for (String q : url.queryParameterNames()) record.addProperty(q, url.queryParameter(q));
            if (!record.has("id")) record.addProperty("id", store.newId());
            if (teacher != null) record.addProperty("teacherId", teacher.get("id").getAsString());
            else if (r.getHeader("X-User-Id") != null) record.addProperty("teacherId", r.getHeader("X-User-Id"));
            JsonArray kept = rest.has(call) && rest.get(call).isJsonArray() ? rest.getAsJsonArray(call) : new JsonArray();
            kept.add(record);
            rest.add(call, kept);
            // the static service (the assistant's favourites) answers a success with 200, the others with 0
            return json(200, envelope(call.startsWith("POST /rest/static/") ? 200 : 0, "OK", record));
        }
    }

    /** A class's terms as GET /rest/terms lists them (id, is_current, name), from its historyGrades and the stored Term. */
    private JsonArray terms(JsonObject clazz) {
        JsonArray terms = new JsonArray();
        for (JsonElement e : clazz.getAsJsonArray("historyGrades")) {
            JsonObject grade = e.getAsJsonObject(), term = new JsonObject();
            term.add("id", grade.get("termId"));
            term.add("is_current", grade.get("isCurrentTerm"));
            term.add("name", store.get(grade.get("termId").getAsString()).get("name"));
            terms.add(term);
        }
        return terms;
    }

    /** The assistant's articles of an answer, each a favourite (isFavorite) once the asking user kept it (assistant_favorites/create). */
    private void favorites(JsonElement out, String userId) {
        JsonElement data = out.isJsonObject() ? out.getAsJsonObject().get("data") : null;
        JsonElement articles = data != null && data.isJsonObject() ? data.getAsJsonObject().get("assistantArticles") : null;
        if (articles == null || !articles.isJsonArray()) return;
        JsonElement kept = store.section("rest").get("POST /rest/static/assistant_favorites/create");
        for (JsonElement a : articles.getAsJsonArray()) {
            boolean favorite = false;
            if (kept != null) for (JsonElement f : kept.getAsJsonArray()) {
                JsonObject o = f.getAsJsonObject();
                favorite |= o.has("teacherId") && o.get("teacherId").getAsString().equals(userId)
                        && o.has("assistant_article_id") && o.get("assistant_article_id").getAsString().equals(a.getAsJsonObject().get("id").getAsString());
            }
            a.getAsJsonObject().addProperty("isFavorite", favorite);
        }
    }

    /**
     * The assistant's articles asked for a category and a tag (category_id, tag_id): theirs, on the page that
     * page_index asks for of page_size, with its pagination; the articles served are listed to the user (the workbench's
     * count).
     */
    private void articles(JsonElement res, JsonElement out, HttpUrl url, String userId) {
        if (url.queryParameter("tag_id") == null) return;
        List<JsonObject> asked = new ArrayList<>();
        for (JsonElement a : res.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("assistantArticles")) {
            JsonObject o = a.getAsJsonObject();
            if (o.getAsJsonObject("assistantCategory").get("id").getAsString().equals(url.queryParameter("category_id"))
                    && o.getAsJsonObject("assistantTag").get("id").getAsString().equals(url.queryParameter("tag_id"))) asked.add(o);
        }
        int page = Integer.parseInt(url.queryParameter("page_index")), size = Integer.parseInt(url.queryParameter("page_size"));
        int pages = (asked.size() + size - 1) / size;
        JsonArray served = new JsonArray();
        for (JsonObject o : asked.subList(Math.min(asked.size(), (page - 1) * size), Math.min(asked.size(), page * size))) {
            served.add(o.deepCopy());
            if (userId != null) Store.listed(o, userId);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("nextPage", page < pages ? page + 1 : null);
        pagination.addProperty("previousPage", page > 1 ? page - 1 : null);
        pagination.addProperty("totalEntries", asked.size());
        pagination.addProperty("totalPages", pages);
        out.getAsJsonObject().getAsJsonObject("data").add("assistantArticles", served);
        out.getAsJsonObject().getAsJsonObject("data").add("pagination", pagination);
    }

    /**
     * The graduation album's items as the seed keeps them, computed for the asked class (clazz_id), else the
     * kindergarten's classes (X-Kind-Id): the ID photos' (type -300) lists of their children with a stored ID photo and
     * the others; a page's (one with an inspiration) triggered once a class published from its inspiration, its lists
     * the children in what the class published and the others (a class), or the classes that did and the others (the
     * kindergarten); inspiration_selected once published from; notified once reminded today (a reminder kept for the
     * item's type, or for the class's ID photos its inspiration published today).
     */
    private MockResponse graduationIndex(RecordedRequest r) {
        String clazzId = r.getRequestUrl().queryParameter("clazz_id"), kindId = r.getHeader("X-Kind-Id");
        synchronized (store) {
            JsonElement kept = store.section("rest").get("GET /graduation_album/index");
            if (kept == null) return json(404, envelope(40400, "not found: GET /graduation_album/index", JsonNull.INSTANCE));
            JsonObject res = kept.getAsJsonObject().deepCopy();
            List<JsonObject> clazzs = new ArrayList<>(), children = new ArrayList<>();
            JsonArray uploaded = new JsonArray(), missing = new JsonArray();
            for (JsonElement c : store.collection("Clazz")) {
                JsonObject clazz = c.getAsJsonObject();
                if (clazzId != null ? !clazzId.equals(clazz.get("id").getAsString()) : kindId == null || !Store.refersTo(clazz, "kindergarten", kindId)) continue;
                clazzs.add(clazz);
                JsonElement students = clazz.get("students");
                if (students != null && students.isJsonArray()) for (JsonElement e : students.getAsJsonArray()) {
                    JsonElement s = store.deref(e);
                    if (s == null || !s.isJsonObject()) continue;
                    children.add(s.getAsJsonObject());
                    JsonElement photo = s.getAsJsonObject().get("idPhotoUrl");
                    (photo != null && photo.isJsonPrimitive() && !photo.getAsString().isEmpty() ? uploaded : missing).add(person(s.getAsJsonObject()));
                }
            }
            String today = GraphQL.day(System.currentTimeMillis());
            for (JsonElement item : res.getAsJsonArray("data")) {
                JsonObject o = item.getAsJsonObject();
                int type = o.get("type").getAsInt();
                JsonArray started = new JsonArray(), notStarted = new JsonArray();
                boolean publishedToday = false;
                if (o.has("inspiration_id")) {
                    List<JsonObject> works = new ArrayList<>();
                    for (JsonObject clazz : clazzs) {
                        List<JsonObject> from = publishedFrom(o.get("inspiration_id").getAsString(), clazz.get("id").getAsString());
                        works.addAll(from);
                        if (clazzId == null) (from.isEmpty() ? notStarted : started).add(person(clazz));
                    }
                    if (clazzId != null) for (JsonObject child : children) {
                        boolean in = false;
                        for (JsonObject w : works) in |= Store.refersTo(w, "student", child.get("id").getAsString());
                        (in ? started : notStarted).add(person(child));
                    }
                    for (JsonObject w : works) publishedToday |= w.has("createdAt") && w.get("createdAt").getAsString().startsWith(today);
                    o.addProperty("inspiration_selected", !works.isEmpty());
                    if (type != -300) o.addProperty("triggered", !works.isEmpty());
                }
                if (type == -300) {
                    started = uploaded;
                    notStarted = missing;
                }
                if (o.has("detail")) {
                    o.getAsJsonObject("detail").getAsJsonObject("triggered").add("list", started);
                    o.getAsJsonObject("detail").getAsJsonObject("untrigger").add("list", notStarted);
                }
                o.addProperty("notified", reminded(kindId, clazzId, type, today) || type == -300 && clazzId != null && publishedToday);
            }
            return json(200, res);
        }
    }

    /** A child or a class as an album item's lists name it. */
    private static JsonObject person(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Integer.parseInt(o.get("id").getAsString()));
        p.add("name", o.get("name"));
        return p;
    }

    /** The posts, tasks, habits and notices of the class published from the inspiration. */
    private List<JsonObject> publishedFrom(String inspirationId, String clazzId) {
        List<JsonObject> out = new ArrayList<>();
        for (String type : new String[]{"TeacherActivity", "TeacherTask", "HabitClock", "Board"})
            for (JsonElement e : store.collection(type))
                if (Store.refersTo(e.getAsJsonObject(), "inspiration", inspirationId) && Store.refersTo(e.getAsJsonObject(), "clazz", clazzId)) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * A reminder of those who have not done an album item (the kindergarten's teachers, or a class's parents), kept
     * under its call with the kindergarten it was sent in and its day.
     */
    private MockResponse notifyUntriggered(RecordedRequest r, JsonObject teacher) {
        JsonObject record = JsonParser.parseString(r.getBody().readUtf8()).getAsJsonObject();
        record.addProperty("kindergartenId", r.getHeader("X-Kind-Id"));
        record.addProperty("day", GraphQL.day(System.currentTimeMillis()));
        record.addProperty("teacherId", teacher.get("id").getAsString());
        String call = "POST " + r.getRequestUrl().encodedPath();
        synchronized (store) {
            JsonObject rest = store.section("rest");
            if (!rest.has(call)) rest.add(call, new JsonArray());
            rest.getAsJsonArray(call).add(record);
        }
        return json(200, envelope(0, "OK", record));
    }

    /** Whether an album item of the type was reminded today: its class's parents (clazzId), else the kindergarten's teachers. */
    private boolean reminded(String kindId, String clazzId, int type, String today) {
        JsonElement kept = store.section("rest").get("POST /graduation_album/notify_untrigger_" + (clazzId != null ? "guardian" : "teacher"));
        if (kept != null) for (JsonElement e : kept.getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("type").getAsInt() == type && today.equals(n.get("day").getAsString())
                    && (clazzId != null ? clazzId.equals(n.get("clazz_id").getAsString()) : String.valueOf(kindId).equals(n.get("kindergartenId").getAsString()))) return true;
        }
        return false;
    }

    // ---- login, SMS codes, passwords

    private MockResponse status(String phone) {
        JsonObject t = phone == null ? null : store.teacherByPhone(phone);
        JsonObject data = new JsonObject();
        JsonObject teacher = new JsonObject();
        if (t == null) {
            data.addProperty("status", "unregistered");
            teacher.add("kindergartens", new JsonArray());
        } else {
            data.addProperty("status", t.has("password") ? "signin" : "init");
            teacher.add("id", t.get("id"));
            teacher.add("name", t.get("name"));
            teacher.add("avatar", t.get("avatarUrl"));
            JsonArray kinds = new JsonArray();
            JsonElement ks = t.get("kindergartens");
            if (ks != null) for (JsonElement k : ks.getAsJsonArray()) {
                JsonElement kind = store.deref(k);
                if (kind != null) kinds.add(obj("id", kind.getAsJsonObject().get("id").getAsString()));
            }
            teacher.add("kindergartens", kinds);
        }
        data.add("teacher", teacher);
        return json(200, envelope(0, "", data));
    }

    private MockResponse login(Map<String, String> form) {
        JsonObject t = store.teacherByPhone(form.get("phone"));
        if (t == null) return json(400, envelope(20101, "the phone number is not signed up", JsonNull.INSTANCE));
        String password = decrypt(form.get("password"));
        if (password == null || !t.has("password") || !t.get("password").getAsString().equals(password))
            return json(400, envelope(20102, "wrong password", JsonNull.INSTANCE));
        return json(200, envelope(0, "", loginResult(t)));
    }

    private MockResponse setPassword(Map<String, String> form) {
        String phone = form.get("phone");
        JsonObject t = store.teacherByPhone(phone);
        if (t == null) return json(400, envelope(20101, "the phone number is not signed up", JsonNull.INSTANCE));
        if (!checkCode(phone, form.get("code"), true)) return json(400, envelope(42007, "the code is wrong or expired", JsonNull.INSTANCE));
        String password = decrypt(form.get("password"));
        if (password == null) return json(400, envelope(42008, "the password could not be read", JsonNull.INSTANCE));
        synchronized (store) {
            t.addProperty("password", password);
        }
        return json(200, envelope(0, "", loginResult(t)));
    }

    private JsonObject loginResult(JsonObject t) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", t.get("id").getAsString());
        data.addProperty("token", newToken(t));
        return data;
    }

    String newToken(JsonObject teacher) {
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (store) {
            store.section("tokens").addProperty(token, teacher.get("id").getAsString());
        }
        return token;
    }

    private MockResponse smsSend(Map<String, String> form) {
        String phone = form.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return json(400, envelope(42001, "bad phone number", JsonNull.INSTANCE));
        JsonObject sms = new JsonObject();
        sms.addProperty("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        sms.addProperty("action", form.get("action"));
        sms.addProperty("expiresAt", System.currentTimeMillis() + 10 * 60 * 1000);
        sms.addProperty("tries", 0);
        synchronized (store) {
            store.section("sms").add(phone, sms);
        }
        System.out.println("backend stand-in: SMS code " + sms.get("code").getAsString() + " to " + phone);
        return json(200, envelope(200, "sent", JsonNull.INSTANCE));
    }

    private MockResponse smsVerify(Map<String, String> form) {
        String phone = form.get("phone");
        JsonElement sms = store.section("sms").get(phone);
        if (sms != null && sms.getAsJsonObject().get("tries").getAsInt() >= 5)
            return json(400, envelope(42014, "too many tries", JsonNull.INSTANCE));
        if (!checkCode(phone, form.get("code"), false)) return json(400, envelope(42013, "the code is wrong or expired", JsonNull.INSTANCE));
        return json(200, envelope(200, "ok", JsonNull.INSTANCE));
    }

    /** Whether the code is the one last sent to the phone and not expired; a used one is spent. */
    private boolean checkCode(String phone, String code, boolean spend) {
        synchronized (store) {
            JsonElement e = store.section("sms").get(phone);
            if (e == null || code == null) return false;
            JsonObject sms = e.getAsJsonObject();
            boolean ok = sms.get("code").getAsString().equals(code) && sms.get("expiresAt").getAsLong() > System.currentTimeMillis();
            if (!ok) sms.addProperty("tries", sms.get("tries").getAsInt() + 1);
            if (ok && spend) store.section("sms").remove(phone);
            return ok;
        }
    }

    /** The password as EncryptionUtil sent it: RSA (PKCS#1) with the public key matching the seed's private key. */
    private String decrypt(String encrypted) {
        try {
            byte[] key = Base64.getMimeDecoder().decode(store.root.getAsJsonObject("rsa").get("privateKey").getAsString());
            PrivateKey pk = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, pk);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- link previews

    /**
     * The page's title and og:image, read from the page; its host name as the title when it can't be reached. A page that
     * answers with an error (a short link that leads nowhere) can't be shared: 20801.
     */
    private MockResponse linkPreview(String link) {
        HttpUrl page = link == null ? null : HttpUrl.parse(link);
        if (page == null) return json(400, envelope(40000, "not a link: " + link, JsonNull.INSTANCE));
        JsonObject data = new JsonObject();
        data.addProperty("url", link);
        data.addProperty("title", page.host());
        try (okhttp3.Response res = new okhttp3.OkHttpClient.Builder().callTimeout(3, java.util.concurrent.TimeUnit.SECONDS).build()
                .newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            if (!res.isSuccessful()) return json(200, envelope(20801, "link cannot be used: " + res.code(), JsonNull.INSTANCE));
            String html = res.body() != null ? res.body().string() : "";
            java.util.regex.Matcher title = java.util.regex.Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
            if (title.find() && !title.group(1).trim().isEmpty()) data.addProperty("title", title.group(1).trim());
            java.util.regex.Matcher image = java.util.regex.Pattern.compile("(?is)<meta[^>]+property=[\"']og:image[\"'][^>]+content=[\"']([^\"']+)").matcher(html);
            if (image.find()) data.addProperty("imageUrl", image.group(1));
        } catch (IOException | RuntimeException ignored) {
            // An unreachable page keeps its host name as the title.
        }
        return json(200, envelope(0, "", data));
    }

    // ---- short links

    private MockResponse shortLinkGen(Map<String, String> form) {
        JsonObject link = new JsonObject();
        synchronized (store) {
            String id = store.newId();
            link.addProperty("url", form.get("url"));
            link.addProperty("title", form.get("title"));
            store.section("shortLinks").add(id, link);
            JsonObject data = new JsonObject();
            data.addProperty("short_url", root() + "/s/" + id);
            data.addProperty("url", form.get("url"));
            return json(200, envelope(0, "", data));
        }
    }

    private MockResponse shortLink(String id) {
        JsonElement link = store.section("shortLinks").get(id);
        if (link == null) return json(404, envelope(40400, "not found", JsonNull.INSTANCE));
        return new MockResponse().setResponseCode(302).setHeader("Location", link.getAsJsonObject().get("url").getAsString());
    }

    // ---- helpers

    static Map<String, String> form(RecordedRequest r) {
        Map<String, String> out = parseForm(r.getBody().readUtf8());
        HttpUrl url = r.getRequestUrl();
        for (String q : url.queryParameterNames()) out.put(q, url.queryParameter(q));
        return out;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || body.isEmpty() || body.startsWith("{")) return out;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
        }
        return out;
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(new Date());
    }
}
