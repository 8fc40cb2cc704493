// Stand-in for the app's servers (test support only): backend, push, analytics, survey, updates and
// payment hosts of ru.mibevia.numbers served from memory on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import stubserver.Model.Appeal;
import stubserver.Model.Event;
import stubserver.Model.Feedback;
import stubserver.Model.Photo;
import stubserver.Model.Plate;
import stubserver.Model.PushDevice;
import stubserver.Model.Upload;

/**
 * In-memory stand-in for every host the app talks to. The app swaps only scheme and host, so each
 * host is told apart by its path:
 * <pre>
 * /v1.1/...                                     backend (a doubled slash is tolerated)
 *   rsa/carplatebind/save (carplate, vin, sts, source) stores the binding, answers the car info
 *   feedback/send (form: text, email, subject, tags, field_*, photoId/photoUrl/searchUrl, device
 *   info; text is required) and feedback/attach (multipart: feedback_id, image) store feedback
 * /push-notifications[-dev]/register|subscribe/{ch}|unsubscribe/{ch}|unregister|replace
 * /v1.2/stat/appLog                             analytics (both Dranics hosts)
 * /api/widget, /api/vote                        survey
 * /api/v1/{app}/android/version/{v}/updaterule  updates
 * /ajax/pay/                                    payments (always unpaid)
 * /files/{photoId}.jpg                          photo images (uploaded bytes, or a generated JPEG)
 * </pre>
 * Seed JSON (every key optional; seeding adds to the current state):
 * <pre>
 * {
 *  "photos":  [{"id":1, "created_at":1700000000, "device_id":"dev-1", "description":"", "width":640,
 *               "height":480, "group":"feed", "src":null, "region_name":"Москва", "group_url":null,
 *               "page_url":null (its page here), "rating":0, "source_id":null,
 *               "user":{"login":"ivan","name":"Иван","norlavia_id":7},
 *               "carplates":[{"carplate":"a123bc77","carplate_id":5,"firm_name":"Lada",
 *                             "model_name":"Vesta","year":2019}]}],     (a carplate may be a bare string)
 *  "groups":  [{"carplate":"a123bc77", "photo_ids":[1], "group_id":1, "group_url":"..", "report_url":"..",
 *               "city_name":"..", "region_name":"..", "price":"..", "date":"..", "mileage":"..",
 *               "description":"..", "masked_vin":".."}],
 *  "carInfo": {"a123bc77": {"tech_info":{..}, "registration_periods":[..], "relevant_to":null}},
 *  "prices":  {"a123bc77": {"average_price":900000, "car_data":{"firm_id":1,"model_id":2,
 *               "firm_name":"Lada","model_name":"Vesta","year":2019}}},
 *  "reports": [{"ring":"r1", "device_id":"dev-1", "title":"..", "year":"..", "vin":"..", "status":1,
 *               "createdAt":1700000000, "bullId":1, "photoUrl":"..", "reportUrl":"..", "carplate":".."}],
 *  "settings": {"feature":"true"},
 *  "poll":    {"polltype":1, "poll":{"id":1,"message":"..","pollname":"..","link":"..","answers":[..],
 *               "conditions":{..}}},
 *  "surveys": [{"slug":"drom_numbers_search", "type":"q", "title":"..", "negativeVoteText":"..",
 *               "positiveVoteText":"..", "reviewNeutralText":"..", "reviewNegativeText":"..",
 *               "reviewPositiveText":".."}],
 *  "updateRules": {"numbers": {"minSupportedVersion":"2.50.0", "latestVersion":"2.56.0",
 *               "updateText":".."}}
 * }
 * </pre>
 * Plates are kept as "a123bc77" (latin lower case; Cyrillic look-alikes and spaces are folded).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern UPDATE_RULE = Pattern.compile("/api/v1/([^/]+)/android/version/([^/]+)/updaterule/?");
    private static final Pattern FILE = Pattern.compile("/files/(\\d+)\\.jpg");

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    private final List<Photo> photos = new ArrayList<>();
    private final Map<Long, Upload> uploads = new LinkedHashMap<>();
    private final Map<Long, byte[]> generated = new HashMap<>();
    private final List<JsonObject> groups = new ArrayList<>();
    private final Map<String, JsonObject> carInfo = new HashMap<>();
    private final Map<String, JsonObject> prices = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private JsonObject poll;
    private final List<JsonObject> surveys = new ArrayList<>();
    private final Map<String, JsonObject> updateRules = new HashMap<>();
    private final Map<String, Integer> carplateIds = new HashMap<>();
    private final List<Appeal> appeals = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final Map<String, PushDevice> pushDevices = new LinkedHashMap<>();
    private final Map<String, String> backendPushTokens = new LinkedHashMap<>();
    private final List<Map<String, String>> votes = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> techDataReports = new ArrayList<>();
    private final List<Map<String, String>> carplateBinds = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long nextPhotoId = 1;
    // The plate the recogniser finds on an uploaded photo that names none (null: it finds none).
    private volatile String recognizedPlate;
    private int nextCarplateId = 1;
    private int nextAppealId = 1;

    public StubServer(int port) {
        requestedPort = port;
    }

    // ---- lifecycle ------------------------------------------------------------------------------

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public synchronized int getPort() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = 8089;
        String seed = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--seed") && i + 1 < args.length) seed = args[++i];
        }
        StubServer s = new StubServer(port);
        if (seed != null) s.seed(new File(seed));
        s.start();
        System.out.println("stub server listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- state read by tests --------------------------------------------------------------------

    public synchronized List<Photo> photos() { return new ArrayList<>(photos); }
    /** The plate the recogniser finds on the next uploads that name no plate; null finds none. */
    public synchronized void recognize(String plate) { recognizedPlate = plate; }
    public synchronized Photo photo(long id) { return findPhoto(id); }
    public synchronized List<Upload> uploads() { return new ArrayList<>(uploads.values()); }
    public synchronized List<Appeal> appeals() { return new ArrayList<>(appeals); }
    public synchronized List<Event> events() { return new ArrayList<>(events); }
    public synchronized PushDevice pushDevice(String deviceId) { return pushDevices.get(deviceId); }
    public synchronized List<Map<String, String>> votes() { return new ArrayList<>(votes); }
    public synchronized List<Feedback> feedbacks() { return new ArrayList<>(feedbacks); }
    public synchronized List<Map<String, String>> techDataReports() { return new ArrayList<>(techDataReports); }
    public synchronized List<Map<String, String>> carplateBinds() { return new ArrayList<>(carplateBinds); }
    /** device_id -> token sent to backend v1.1/push_token. */
    public synchronized Map<String, String> backendPushTokens() { return new LinkedHashMap<>(backendPushTokens); }
    /** "VERB /path?query" of every request received, in order. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    public synchronized Set<String> pushChannels(String deviceId) {
        PushDevice d = pushDevices.get(deviceId);
        return d == null ? Set.of() : new LinkedHashSet<>(d.channels);
    }

    // ---- seeding --------------------------------------------------------------------------------

    public void seed(File json) throws IOException {
        try (Reader r = Files.newBufferedReader(json.toPath(), StandardCharsets.UTF_8)) {
            seed(r);
        }
    }

    public synchronized void seed(Reader reader) {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        if (root.has("photos")) {
            for (JsonElement e : root.getAsJsonArray("photos")) photos.add(seedPhoto(e.getAsJsonObject()));
        }
        if (root.has("groups")) root.getAsJsonArray("groups").forEach(e -> groups.add(e.getAsJsonObject()));
        if (root.has("carInfo")) root.getAsJsonObject("carInfo").entrySet().forEach(e -> carInfo.put(Model.normPlate(e.getKey()), e.getValue().getAsJsonObject()));
        if (root.has("prices")) root.getAsJsonObject("prices").entrySet().forEach(e -> prices.put(Model.normPlate(e.getKey()), e.getValue().getAsJsonObject()));
        if (root.has("reports")) root.getAsJsonArray("reports").forEach(e -> reports.add(e.getAsJsonObject()));
        if (root.has("settings")) root.getAsJsonObject("settings").entrySet().forEach(e -> settings.put(e.getKey(), str(e.getValue())));
        if (root.has("poll") && root.get("poll").isJsonObject()) poll = root.getAsJsonObject("poll");
        if (root.has("surveys")) root.getAsJsonArray("surveys").forEach(e -> surveys.add(e.getAsJsonObject()));
        if (root.has("updateRules")) root.getAsJsonObject("updateRules").entrySet().forEach(e -> updateRules.put(e.getKey(), e.getValue().getAsJsonObject()));
    }

    private Photo seedPhoto(JsonObject o) {
        Photo p = new Photo();
        p.id = o.has("id") ? o.get("id").getAsLong() : nextPhotoId;
        nextPhotoId = Math.max(nextPhotoId, p.id + 1);
        p.createdAt = o.has("created_at") ? o.get("created_at").getAsLong() : now();
        p.deviceId = str(o.get("device_id"));
        p.user = o.has("user") && o.get("user").isJsonObject() ? o.getAsJsonObject("user") : null;
        p.description = str(o.get("description"));
        if (o.has("width")) p.width = o.get("width").getAsInt();
        if (o.has("height")) p.height = o.get("height").getAsInt();
        p.group = str(o.get("group"));
        p.src = str(o.get("src"));
        p.regionName = str(o.get("region_name"));
        p.groupUrl = str(o.get("group_url"));
        p.pageUrl = str(o.get("page_url"));
        if (o.has("rating")) p.rating = o.get("rating").getAsInt();
        if (o.has("source_id") && !o.get("source_id").isJsonNull()) p.sourceId = o.get("source_id").getAsInt();
        if (o.has("carplates")) {
            for (JsonElement e : o.getAsJsonArray("carplates")) {
                JsonObject c = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                Plate pl = newPlate(Model.normPlate(e.isJsonObject() ? str(c.get("carplate")) : e.getAsString()),
                        c.has("carplate_id") ? c.get("carplate_id").getAsInt() : null);
                if (c.has("firm_name")) pl.firmName = str(c.get("firm_name"));
                if (c.has("model_name")) pl.modelName = str(c.get("model_name"));
                if (c.has("year")) pl.year = c.get("year").getAsInt();
                p.plates.add(pl);
            }
        }
        return p;
    }

    /** One carplate_id per plate string; car data copied from a stored photo of the same plate. */
    private Plate newPlate(String carplate, Integer id) {
        Plate pl = new Plate();
        pl.carplate = carplate;
        if (id != null) carplateIds.put(carplate, id);
        pl.carplateId = carplateIds.computeIfAbsent(carplate, k -> nextCarplateId);
        nextCarplateId = Math.max(nextCarplateId, pl.carplateId + 1);
        for (Photo p : photos) {
            for (Plate known : p.plates) {
                if (known.carplate.equals(carplate) && known.firmName != null) {
                    pl.firmName = known.firmName;
                    pl.modelName = known.modelName;
                    pl.year = known.year;
                }
            }
        }
        return pl;
    }

    // ---- plumbing -------------------------------------------------------------------------------

    private static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) {
        Resp resp;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                requests.add(r.method + " " + ex.getRequestURI());
                resp = route(r);
            }
        } catch (Exception e) {
            resp = error(500, String.valueOf(e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            out.write(resp.body);
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/v1.1/")) return backend(r, strip(p.substring(6)));
        if (p.startsWith("/push-notifications-dev/")) return push(r, strip(p.substring(24)), true);
        if (p.startsWith("/push-notifications/")) return push(r, strip(p.substring(20)), false);
        if (strip(p).equals("/v1.2/stat/appLog")) return dranics(r);
        if (strip(p).equals("/api/widget")) return surveyWidget(r);
        if (strip(p).equals("/api/vote")) return surveyVote(r);
        if (strip(p).equals("/ajax/pay")) return payment();
        Matcher m = UPDATE_RULE.matcher(p);
        if (m.matches()) return updateRule(m.group(1), m.group(2));
        m = FILE.matcher(p);
        if (m.matches()) return file(Long.parseLong(m.group(1)));
        return error(404, "no such path: " + p);
    }

    private Resp backend(Req r, String endpoint) throws IOException {
        switch (endpoint) {
            case "photo/list": return photoList(r);
            case "photo/main_page": return mainPage(r);
            case "group/list": return groupList(r);
            case "photo/upload": return upload(r);
            case "photo/remove": return remove(r);
            case "carplate_appeal/create": return appeal(r);
            case "get_car_avg_price": return avgPrice(r);
            case "actualize_tech_data": return actualizeTechData(r);
            case "rsa/carplatebind/save": return carplateBind(r);
            case "user/views": return views(r);
            case "user/new_photos": return newPhotos(r);
            case "photo/count": return photoCount();
            case "report/list": return reportList(r);
            case "settings/get": return ok(new JsonPrimitive(GSON.toJson(settings)));  // data is a JSON string
            case "targeting": return ok(poll == null ? JsonNull.INSTANCE : poll);
            case "push_token": return pushToken(r);
            case "feedback/send": return feedbackSend(r);
            case "feedback/attach": return feedbackAttach(r);
            default: return error(404, "no such method: " + endpoint);
        }
    }

    /** A JSON object from key, value pairs; values go through Gson (null -> JSON null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The DromResponse envelope. */
    private static Resp ok(JsonElement data) {
        return json(200, obj("success", true, "data", data, "code", 200));
    }

    /** A failed DromResponse sent with the same HTTP status (see photoList for why). */
    private static Resp error(int status, String message) {
        return json(status, obj("success", false, "data", null, "code", status, "message", message));
    }

    // ---- backend: photos ------------------------------------------------------------------------

    /**
     * Filters: id, tokens_j, carplate, norlavia_id, my_device_id, id_before; then offset/limit.
     * A bad tokens_j (not a JSON object, or none of series/number/region_code set) is answered with
     * HTTP 400 and {"success":false,"data":null,"code":400,"message":..}. The app never sends one
     * (PhotoSearchRepository builds tokens_j with JSONObject from a valid plate only), and its
     * success/code check sits in missing code (FileCache2 + RemoteConfigValue(26)); Dispatcher
     * returns the body whatever the status and api.md names HttpCodeException for a bad status.
     * A 400 carrying a failed envelope fails under either check, whereas a 200 with an empty list
     * would pass as "no photos".
     */
    private Resp photoList(Req r) {
        List<Photo> list = newestFirst(photos);
        String id = r.param("id");
        if (id != null) {
            Long pid = toLong(id);
            if (pid == null) return error(400, "bad id");
            list.removeIf(p -> p.id != pid);
            list.forEach(p -> p.views++);
        }
        String fullPlate = null;
        String tokens = r.param("tokens_j");
        if (tokens != null) {
            String[] want = parseTokens(tokens);
            if (want == null) return error(400, "bad tokens_j: " + tokens);
            list.removeIf(p -> p.plates.stream().noneMatch(pl -> matches(pl, want)));
            if (want[0] != null && want[0].length() == 3 && want[1] != null && want[2] != null) {
                fullPlate = want[0].charAt(0) + want[1] + want[0].substring(1) + want[2];
            }
        }
        String carplate = Model.normPlate(r.param("carplate"));
        if (carplate != null && !carplate.isEmpty()) {
            list.removeIf(p -> !p.hasPlate(carplate));
            fullPlate = carplate;
        }
        Long norlaviaId = toLong(r.param("norlavia_id"));
        if (norlaviaId != null) list.removeIf(p -> p.user == null || !p.user.has("norlavia_id") || p.user.get("norlavia_id").getAsLong() != norlaviaId);
        String myDevice = r.param("my_device_id");
        if (myDevice != null) list.removeIf(p -> !myDevice.equals(p.deviceId));
        Long idBefore = toLong(r.param("id_before"));
        if (idBefore != null) list.removeIf(p -> p.id >= idBefore);

        int total = list.size();
        int offset = Math.max(0, toInt(r.param("offset"), 0));
        int limit = toInt(r.param("limit"), 50);
        if (limit <= 0) limit = 50;
        List<Photo> page = list.subList(Math.min(offset, total), Math.min(total, offset + limit));
        boolean related = "1".equals(r.param("with_related_photos"));
        JsonArray records = new JsonArray();
        for (Photo p : page) records.add(photoJson(p, related));
        return ok(obj("next_cursor", offset + page.size() < total ? String.valueOf(page.get(page.size() - 1).id) : null,
                "record_count", total, "records", records, "car_info", fullPlate == null ? null : carInfo.get(fullPlate)));
    }

    /** [series, number, region] from tokens_j, or null when it is unusable. */
    private static String[] parseTokens(String tokens) {
        JsonElement e;
        try {
            e = JsonParser.parseString(tokens);
        } catch (RuntimeException ex) {
            return null;
        }
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        String[] want = {token(o, "series"), token(o, "number"), token(o, "region_code")};
        return want[0] == null && want[1] == null && want[2] == null ? null : want;
    }

    private static String token(JsonObject o, String key) {
        JsonElement v = o.get(key);
        if (v == null || !v.isJsonPrimitive()) return null;
        String s = Model.normPlate(v.getAsString());
        return s.isEmpty() ? null : s;
    }

    /** Each given part must match; a series shorter than 3 letters matches its first or last letters. */
    private static boolean matches(Plate pl, String[] want) {
        String[] have = pl.parts();
        if (have == null) return false;
        if (want[0] != null && !(want[0].length() == 3 ? have[0].equals(want[0])
                : have[0].startsWith(want[0]) || have[0].endsWith(want[0]))) return false;
        if (want[1] != null && !have[1].equals(want[1])) return false;
        return want[2] == null || have[2].equals(want[2]);
    }

    /** cursor = id of the last photo of the previous page; next_cursor null on the last page. */
    private Resp mainPage(Req r) {
        List<Photo> list = newestFirst(photos);
        String group = r.param("group");
        if (group != null && !group.isEmpty()) list.removeIf(p -> !group.equals(p.group));
        int total = list.size();
        String cursor = r.param("cursor");
        if (cursor != null && !cursor.isEmpty()) {
            Long before = toLong(cursor);
            if (before == null) return error(400, "bad cursor");
            list.removeIf(p -> p.id >= before);
        }
        int limit = toInt(r.param("limit"), 50);
        if (limit <= 0) limit = 50;
        List<Photo> page = list.subList(0, Math.min(limit, list.size()));
        JsonArray records = new JsonArray();
        for (Photo p : page) records.add(photoJson(p, false));
        return ok(obj("next_cursor", list.size() > page.size() ? String.valueOf(page.get(page.size() - 1).id) : null,
                "record_count", total, "records", records, "car_info", null));
    }

    private Resp groupList(Req r) {
        String plate = Model.normPlate(r.param("carplate"));
        if (plate == null || plate.isEmpty()) return error(400, "carplate required");
        JsonArray out = new JsonArray();
        for (JsonObject g : groups) {
            if (!plate.equals(Model.normPlate(str(g.get("carplate"))))) continue;
            JsonObject o = g.deepCopy();
            o.remove("carplate");
            JsonArray ph = new JsonArray();
            JsonElement ids = o.remove("photo_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Photo p = findPhoto(id.getAsLong());
                    if (p != null) ph.add(photoJson(p, false));
                }
            }
            o.add("photos", ph);
            if (!o.has("photo_count")) o.addProperty("photo_count", ph.size());
            out.add(o);
        }
        // The plate's search page on the site, which the app shares.
        return ok(obj("car_info", carInfo.get(plate), "groups", out, "groups_count", out.size(),
                "search_url", baseUrl() + "/" + plate, "hidden_drom_bulls", null));
    }

    private Resp upload(Req r) {
        Req.Part img = r.files.stream().filter(f -> f.name.equals("image")).findFirst()
                .orElse(r.files.isEmpty() ? null : r.files.get(0));
        if (img == null || img.bytes.length == 0) return error(400, "image part missing");
        Photo p = new Photo();
        p.id = nextPhotoId++;
        p.createdAt = now();
        p.deviceId = r.param("device_id");
        p.description = r.param("description");
        // An uploaded photo gets its page on the site, as the app's photo lists need one.
        p.pageUrl = baseUrl() + "/photo/" + p.id;
        p.sourceId = toLong(r.param("source_id")) == null ? null : toInt(r.param("source_id"), 0);
        String plate = Model.normPlate(r.param("carPlate"));
        if ((plate == null || plate.isEmpty()) && recognizedPlate != null) plate = Model.normPlate(recognizedPlate);
        if (plate != null && !plate.isEmpty()) p.plates.add(newPlate(plate, null));
        try {
            BufferedImage bi = ImageIO.read(new ByteArrayInputStream(img.bytes));
            if (bi != null) {
                p.width = bi.getWidth();
                p.height = bi.getHeight();
            }
        } catch (IOException | RuntimeException ignored) {
            // keep the default size
        }
        Upload u = new Upload();
        u.photoId = p.id;
        u.fileName = img.fileName;
        u.contentType = img.contentType;
        u.bytes = img.bytes;
        u.deviceId = p.deviceId;
        uploads.put(p.id, u);
        photos.add(p);
        return ok(obj("photo_id", p.id));
    }

    private Resp remove(Req r) {
        Long id = toLong(r.param("id"));
        Photo p = id == null ? null : findPhoto(id);
        if (p == null) return error(404, "photo not found");
        String device = r.param("device_id");
        if (device == null || !device.equals(p.deviceId)) return error(403, "not your photo");
        photos.remove(p);
        uploads.remove(p.id);
        return ok(null);
    }

    /** data = JSON array [{"photo_id":..,"carplate_id":..|null,"newcarplate":".."}]. */
    private Resp appeal(Req r) {
        JsonArray arr;
        try {
            arr = JsonParser.parseString(String.valueOf(r.param("data"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(400, "bad data");
        }
        List<Appeal> made = new ArrayList<>();
        for (JsonElement e : arr) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("photo_id")) return error(400, "bad appeal: " + e);
            JsonObject o = e.getAsJsonObject();
            Appeal a = new Appeal();
            a.photoId = o.get("photo_id").getAsLong();
            a.carplateId = o.has("carplate_id") && !o.get("carplate_id").isJsonNull() ? o.get("carplate_id").getAsInt() : null;
            a.newCarplate = str(o.get("newcarplate"));
            a.deviceId = r.param("device_id");
            made.add(a);
        }
        JsonArray ids = new JsonArray();
        for (Appeal a : made) {
            a.id = nextAppealId++;
            appeals.add(a);
            ids.add(a.id);
        }
        // CarplateAppealResponse is DromResponse<CarplateAppealResponse> with carplate_appeal_ids
        // of its own: the ids go both top-level and inside data.
        return json(200, obj("success", true, "data", obj("carplate_appeal_ids", ids), "code", 200, "carplate_appeal_ids", ids));
    }

    /** AvgPriceTask reads data.average_price / data.car_data, or a top-level message for "none". */
    private Resp avgPrice(Req r) {
        JsonObject price = prices.get(Model.normPlate(r.param("carplate")));
        if (price != null) return ok(price);
        return json(200, obj("success", false, "code", 404, "message", "Нет данных о средней цене"));
    }

    /**
     * Stores the grabbed plate-VIN binding and answers the car info seeded for the plate (autostory
     * form: ownership_periods, empty when the seed has none), or null.
     */
    private Resp carplateBind(Req r) {
        String plate = Model.normPlate(r.param("carplate"));
        if (plate == null || plate.isEmpty() || r.param("vin") == null) return error(400, "carplate and vin required");
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : List.of("carplate", "vin", "sts", "source", "is_actual", "device_id")) m.put(k, r.param(k));
        carplateBinds.add(m);
        JsonObject info = carInfo.get(plate);
        if (info != null) {
            info = info.deepCopy();
            if (!info.has("ownership_periods")) info.add("ownership_periods", new JsonArray());
        }
        return ok(obj("car_info", info));
    }

    private Resp actualizeTechData(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : List.of("carplate", "hasTechData", "hasPhotos", "device_id")) m.put(k, r.param(k));
        techDataReports.add(m);
        return ok(null);
    }

    /** PhotosViewsCountLoader reads a top-level "count". */
    private Resp views(Req r) {
        String device = r.param("device_id");
        int n = 0;
        for (Photo p : photos) if (device != null && device.equals(p.deviceId)) n += p.views;
        return json(200, obj("success", true, "count", n, "code", 200));
    }

    /** history: one JSON {"carplate","seconds_passed"} per value (a JSON array or a comma-joined list also works). */
    private Resp newPhotos(Req r) {
        List<JsonObject> entries = new ArrayList<>();
        for (String v : r.params("history")) {
            JsonElement e;
            try {
                e = JsonParser.parseString(v);
            } catch (RuntimeException ex) {
                try {
                    e = JsonParser.parseString("[" + v + "]");
                } catch (RuntimeException ex2) {
                    return error(400, "bad history: " + v);
                }
            }
            if (e.isJsonObject()) entries.add(e.getAsJsonObject());
            else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> { if (x.isJsonObject()) entries.add(x.getAsJsonObject()); });
        }
        long now = now();
        JsonArray counts = new JsonArray();
        for (JsonObject h : entries) {
            String shown = str(h.get("carplate"));
            String plate = Model.normPlate(shown);
            Long passed = h.has("seconds_passed") && !h.get("seconds_passed").isJsonNull() ? h.get("seconds_passed").getAsLong() : null;
            int n = 0;
            for (Photo p : photos) if (p.hasPlate(plate) && (passed == null || p.createdAt > now - passed)) n++;
            counts.add(obj("carplate", shown, "count", n));
        }
        return ok(obj("countsNewPhotos", counts));
    }

    private Resp photoCount() {
        int n = photos.size();
        int m10 = n % 10, m100 = n % 100;
        String word = m10 == 1 && m100 != 11 ? "фотография"
                : m10 >= 2 && m10 <= 4 && (m100 < 12 || m100 > 14) ? "фотографии" : "фотографий";
        return ok(obj("recognized_count_text", n + " " + word));
    }

    /** Reports owned by the `ring` or `deviceId` header or the device_id; page is 1-based. */
    private Resp reportList(Req r) {
        String ring = r.header("ring"), dev = r.header("deviceId"), qdev = r.param("device_id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rep : reports) {
            String rr = str(rep.get("ring")), rd = str(rep.get("device_id"));
            boolean own = (rr != null && !rr.isEmpty() && rr.equals(ring))
                    || (rd != null && (rd.equals(dev) || rd.equals(qdev)));
            if (own) mine.add(rep);
        }
        int pageNo = Math.max(1, toInt(r.param("page"), 1));
        int limit = toInt(r.param("limit"), 20);
        if (limit <= 0) limit = 20;
        int from = Math.min(mine.size(), (pageNo - 1) * limit);
        JsonArray arr = new JsonArray();
        for (JsonObject rep : mine.subList(from, Math.min(mine.size(), from + limit))) {
            JsonObject o = rep.deepCopy();
            o.remove("ring");
            o.remove("device_id");
            arr.add(o);
        }
        return ok(obj("reports", arr, "count", mine.size()));
    }

    private Resp pushToken(Req r) {
        String token = r.param("token");
        if (token == null || token.isEmpty()) return error(400, "token required");
        backendPushTokens.put(String.valueOf(r.param("device_id")), token);
        return ok(null);
    }

    private JsonObject photoJson(Photo p, boolean withRelated) {
        String url = p.src != null ? p.src : baseUrl() + "/files/" + p.id + ".jpg";
        JsonArray plates = new JsonArray();
        for (Plate pl : p.plates) {
            plates.add(obj("carplate_id", pl.carplateId, "carplate", pl.carplate, "year", pl.year,
                    "model_name", pl.modelName, "firm_name", pl.firmName));
        }
        JsonArray related = new JsonArray();
        if (withRelated) {
            for (Photo q : newestFirst(photos)) {
                if (q != p && q.plates.stream().anyMatch(pl -> p.hasPlate(pl.carplate))) related.add(photoJson(q, false));
            }
        }
        // A photo seeded without its page address gets the one an uploaded photo gets.
        String pageUrl = p.pageUrl != null ? p.pageUrl : baseUrl() + "/photo/" + p.id;
        return obj("id", p.id, "rating", p.rating, "is_current_user_votted", false, "page_url", pageUrl,
                "group_url", p.groupUrl, "width", p.width, "height", p.height, "description", p.description,
                "created_at", p.createdAt, "src", obj("default", url, "thumbnail", url, "crop", url),
                "region_name", p.regionName, "carplates", plates, "user", p.user, "related_photos", related);
    }

    // ---- push host (CacheHolder.parseApiResponse: {"result":"ok"} or {"result":"ERROR","message"}) --

    private Resp push(Req r, String op, boolean dev) {
        String device = r.header("Device-Id");
        if (device == null) device = r.param("device_id");
        String token = r.param("device_token");
        String auth = r.param("auth_token");
        if (auth == null || auth.isEmpty()) return pushResult(401, "Unauthorized");
        if (op.equals("register")) {
            if (device == null || token == null || token.isEmpty()) return pushResult(200, "device_token required");
            PushDevice d = pushDevices.computeIfAbsent(device, k -> new PushDevice());
            d.deviceId = device;
            d.userId = r.header("User-Id");
            d.token = token;
            d.authToken = auth;
            d.userAuth = r.param("user_auth");
            d.userProvider = r.param("user_provider");
            d.ring = r.param("ring");
            d.dev = dev;
            if ("1".equals(r.param("purge_channels"))) d.channels.clear();
            d.channels.addAll(split(r.param("channel")));
            return pushResult(200, null);
        }
        PushDevice d = findPushDevice(device, token);
        if (d == null) return pushResult(200, "Device not found");
        if (op.startsWith("subscribe/")) {
            d.channels.addAll(split(op.substring(10)));
        } else if (op.startsWith("unsubscribe/")) {
            d.channels.removeAll(split(op.substring(12)));
        } else if (op.equals("unregister")) {
            pushDevices.remove(d.deviceId);
        } else if (op.equals("replace")) {
            String newToken = r.param("new_token");
            if (newToken == null || newToken.isEmpty()) return pushResult(200, "new_token required");
            d.token = newToken;
            if (r.param("user_auth") != null) d.userAuth = r.param("user_auth");
            if (r.param("user_provider") != null) d.userProvider = r.param("user_provider");
        } else {
            return pushResult(404, "Unknown method");
        }
        return pushResult(200, null);
    }

    /** By Device-Id when its token matches (or no token was sent), else by token alone. */
    private PushDevice findPushDevice(String device, String token) {
        PushDevice d = device == null ? null : pushDevices.get(device);
        if (d != null && (token == null || token.equals(d.token))) return d;
        for (PushDevice x : pushDevices.values()) if (token != null && token.equals(x.token)) return x;
        return null;
    }

    private static Resp pushResult(int status, String errorMessage) {
        return json(status, errorMessage == null ? obj("result", "ok") : obj("result", "ERROR", "message", errorMessage));
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String c : s.split(",")) if (!c.trim().isEmpty()) out.add(c.trim());
        return out;
    }

    // ---- analytics (DranicsResponse; 422 + code 1280 = a body the server refuses) ------------------

    private Resp dranics(Req r) {
        String raw = r.bodyText();
        JsonArray data;
        try {
            data = JsonParser.parseString(raw).getAsJsonObject().getAsJsonArray("data");
        } catch (RuntimeException e) {
            data = null;
        }
        if (data == null) return json(422, obj("code", 1280, "success", false, "message", "body must be {\"data\":[...]}", "data", null));
        for (JsonElement e : data) {
            Event ev = new Event();
            ev.project = r.header("Project");
            ev.ring = r.header("ring");
            ev.deviceId = r.header("Device-ID");
            ev.rawBody = raw;
            ev.json = GSON.toJson(e);
            if (e.isJsonObject()) {
                ev.category = str(e.getAsJsonObject().get("category"));
                ev.action = str(e.getAsJsonObject().get("action"));
                ev.label = str(e.getAsJsonObject().get("label"));
            }
            events.add(ev);
        }
        return json(200, obj("code", 200, "success", true, "message", "ok", "data", new JsonObject()));
    }

    // ---- feedback --------------------------------------------------------------------------------

    private Resp feedbackSend(Req r) {
        String text = r.param("text");
        if (text == null || text.trim().isEmpty()) return error(400, "text required");
        Feedback f = new Feedback();
        f.id = feedbacks.size() + 1;
        for (String name : r.form.keySet()) f.fields.put(name, String.join(",", r.form.get(name)));
        feedbacks.add(f);
        return ok(obj("feedback_id", f.id));
    }

    private Resp feedbackAttach(Req r) {
        String id = r.param("feedback_id");
        Feedback f = null;
        for (Feedback each : feedbacks) if (String.valueOf(each.id).equals(id)) f = each;
        if (f == null) return error(404, "no such feedback: " + id);
        if (r.files.isEmpty()) return error(400, "image required");
        for (Req.Part part : r.files) f.attachments.add(part.bytes);
        return ok(obj("feedback_id", f.id));
    }

    // ---- survey (a JSON array of ApiNpsModel; vote needs {"success":true}) --------------------------

    private Resp surveyWidget(Req r) {
        Set<String> slugs = new LinkedHashSet<>();
        for (String s : r.params("slug")) slugs.addAll(split(s));
        String type = r.param("type");
        JsonArray out = new JsonArray();
        for (JsonObject s : surveys) {
            if (!slugs.isEmpty() && !slugs.contains(str(s.get("slug")))) continue;
            String st = str(s.get("type"));
            if (type != null && st != null && !type.equals(st)) continue;
            out.add(s);
        }
        return json(200, out);
    }

    private Resp surveyVote(Req r) {
        if (r.param("slug") == null || r.param("rate") == null) {
            return json(400, obj("success", false, "message", "slug and rate required"));
        }
        Map<String, String> v = new LinkedHashMap<>();
        for (String k : List.of("ring", "rate", "slug", "type", "review", "info", "device_id")) v.put(k, r.param(k));
        votes.add(v);
        return json(200, obj("success", true));
    }

    // ---- updates (VersionInfoResponse) -------------------------------------------------------------

    /**
     * Below minSupportedVersion: update_mode "force"; below latestVersion: "soft"; else no update.
     * VersionTracker opens NotSupportedActivity for "force" (the tree holds no mode strings).
     */
    private Resp updateRule(String app, String version) {
        JsonObject rule = updateRules.get(app);
        String mode = null;
        if (rule != null) {
            String min = str(rule.get("minSupportedVersion")), latest = str(rule.get("latestVersion"));
            if (min != null && compareVersions(version, min) < 0) mode = "force";
            else if (latest != null && compareVersions(version, latest) < 0) mode = "soft";
        }
        JsonObject ruleJson = mode == null ? null
                : obj("last_version", obj("update_text", str(rule.get("updateText"))), "update_mode", mode);
        return json(200, obj("status", "ok", "data", obj("update_available", mode != null, "rule", ruleJson)));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---- payments (GooglePayProcessResult): never paid ----------------------------------------------

    private static Resp payment() {
        return json(200, obj("status", false, "message", "Оплата не проведена", "redirectTo", null));
    }

    // ---- images ------------------------------------------------------------------------------------

    private Resp file(long id) throws IOException {
        Upload u = uploads.get(id);
        if (u != null) return new Resp(200, u.contentType != null ? u.contentType : "image/jpeg", u.bytes);
        Photo p = findPhoto(id);
        if (p == null) return error(404, "no image " + id);
        byte[] bytes = generated.get(id);
        if (bytes == null) {
            int w = 160, h = Math.max(1, p.width > 0 && p.height > 0 ? 160 * p.height / p.width : 120);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((id * 0.13f) % 1f, 0.5f, 0.8f));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.WHITE);
            g.fillRect(w / 4, h / 2 - h / 10, w / 2, h / 5);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            bytes = out.toByteArray();
            generated.put(id, bytes);
        }
        return new Resp(200, "image/jpeg", bytes);
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private Photo findPhoto(long id) {
        for (Photo p : photos) if (p.id == id) return p;
        return null;
    }

    private static List<Photo> newestFirst(List<Photo> in) {
        List<Photo> list = new ArrayList<>(in);
        list.sort(Comparator.comparingLong((Photo p) -> p.id).reversed());
        return list;
    }

    private static String strip(String p) {
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Long toLong(String s) {
        try {
            return s == null ? null : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String s, int dflt) {
        Long v = toLong(s);
        return v == null ? dflt : (int) (long) v;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
