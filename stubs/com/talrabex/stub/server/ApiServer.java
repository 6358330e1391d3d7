// Stand-in for the app's HTTP API server, its settings server, its monitoring server and the sign-in
// SDK's open-platform host (none can be had): a small local server on 127.0.0.1 answering each path the
// app's Retrofit interfaces and the sign-in SDK call, computed from the request, the shipped catalogue
// (Catalogue, catalogue.json) and the state the app's own calls built (QR codes, auth and access codes,
// tickets, client tokens, liked lists, recent plays, settings, dislikes, reports, offer tokens).
// Billing answers unpaid: no user is ever a member, offer tokens never finish.
// Start: start(port) / main [port]; the app reaches it through -Dluna.api.host=http://127.0.0.1:PORT.
package com.talrabex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiServer {
    private static final String PLATFORM_PREFIX = "/api/luna/v1/platform";
    /** Paths that carry the user's access ticket; every other API path carries a client token. */
    private static final String[] ACCESS_TICKET_PATHS = {
            "/me/", "/media/collect/", "/media/cancel/collect/", "/dislike/", "/commerce/info/"};
    /** Unknown or expired client token or ticket: the app refreshes it. */
    static final int TOKEN_INVALID = 28001008;
    /** Unknown, used or revoked auth/access code. */
    static final int CODE_INVALID = 28001003;
    /** Sign-in host: unknown QR token or access code. */
    static final int OPEN_INVALID = 10008;
    static final int BAD_REQUEST = 10001;
    static final int NOT_FOUND = 10004;
    private static final int PAGE = 10;

    private static HttpServer server;
    private static ExecutorService executor;
    private static ApiServer instance;

    private final Catalogue catalogue;
    private final AtomicLong logIds = new AtomicLong();
    private final Map<String, Long> clientTokens = new HashMap<>();
    private final Map<String, QrCode> qrCodes = new HashMap<>();
    /** Auth code -> user who confirmed the QR code; each is exchanged once. */
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, AccessCode> accessCodes = new HashMap<>();
    /** Access ticket -> the access code it was issued for. */
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, UserState> userStates = new HashMap<>();
    private final Map<String, Long> offerTokens = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    private static final class AccessCode {
        final String userId;
        final long expiresAt;
        boolean revoked;

        AccessCode(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** A QR code shown by the app; nobody scans it, so the catalogue's first user confirms it on the second poll. */
    private static final class QrCode {
        final long createdAt;
        int polls;
        String authCode;

        QrCode(long createdAt) {
            this.createdAt = createdAt;
        }
    }

    private static final class Played {
        final String id;
        final long at;

        Played(String id, long at) {
            this.id = id;
            this.at = at;
        }
    }

    /** What the app's calls built for one user ("" = a device nobody signed in on). */
    private static final class UserState {
        final List<String> liked = new ArrayList<>();
        final List<String> secondLiked = new ArrayList<>();
        final List<Played> recent = new ArrayList<>();
        final Map<String, String> settings = new HashMap<>();
        final Set<String> dislikes = new LinkedHashSet<>();
        int feedCursor;
    }

    private ApiServer(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        instance = new ApiServer(Catalogue.load());
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", instance::handle);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static int start() throws IOException {
        return start(0);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            instance = null;
        }
    }

    /** The address the app's one setting takes, e.g. http://127.0.0.1:PORT. */
    public static synchronized String address() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/static/")) {
                // An image's name carries the app's template after a '~' (e.g. "cover_dawn.png~tplv-crop-center:480:480.webp"):
                // the shipped image answers as it is (the app decodes it by its content).
                String name = path.substring("/static/".length()).split("~", 2)[0];
                byte[] file = catalogue.staticFile(name);
                send(ex, file == null ? 404 : 200, contentType(name), file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            if (!text.startsWith("{")) {
                query.putAll(parseQuery(text));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            JsonObject answer;
            synchronized (this) {
                answer = route(path, query, body, ex.getRequestHeaders().getFirst("access-token"), base,
                        ex.getResponseHeaders());
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                ex.getResponseHeaders().set("x-tt-logid",
                        answer.has("log_id") ? answer.get("log_id").getAsString() : String.valueOf(logIds.incrementAndGet()));
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        return path.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    // ---- answers ----

    private static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    /** BaseNetResponse fields: err_no, err_msg, now (server seconds), a fresh log_id. */
    private JsonObject reply(int errNo, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("err_no", errNo);
        o.addProperty("err_msg", msg);
        o.addProperty("now", nowSec());
        o.addProperty("log_id", String.format("%d%06d", System.currentTimeMillis(), logIds.incrementAndGet()));
        return o;
    }

    private JsonObject ok(JsonObject data) {
        JsonObject o = reply(0, "success");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private JsonObject route(String path, Map<String, String> q, JsonObject body, String token, String base,
                             com.sun.net.httpserver.Headers out) {
        long now = nowSec();
        switch (path) {
            case "/oauth/get_qrcode/":
                return qrCode(now);
            case "/oauth/check_qrcode/":
                return checkQrCode(q.get("token"), q.get("scope"), now);
            case "/passport/open/get_access_ticket/":
                return accessTicket(q.get("access_code"), now, out);
            default:
                break;
        }
        if (path.equals("/service/settings/v3/")) {
            JsonObject data = new JsonObject();
            data.add("settings", catalogue.root.getAsJsonObject("settings").deepCopy());
            return ok(data);
        }
        if (path.equals("/monitor/collect/c/cloudcontrol/get")) {
            // Pending cloud commands for the device: none, as the app registers no command channel.
            JsonObject data = new JsonObject();
            data.addProperty("device_id", q.getOrDefault("device_id", ""));
            data.add("commands", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("message", "success");
            o.add("data", data);
            return o;
        }
        if (!path.startsWith(PLATFORM_PREFIX)) {
            return null;
        }
        String p = path.substring(PLATFORM_PREFIX.length());
        switch (p) {
            case "/client/token/get/":
                return clientToken(now);
            case "/access/code/get/":
                return accessCode(q.get("auth_code"), now);
            case "/access/code/refresh/":
                return refreshAccessCode(q.get("access_code"), now);
            default:
                break;
        }
        String userId;
        if (isAccessTicketPath(p)) {
            if (token != null) {
                String codeOfTicket = tickets.get(token);
                AccessCode code = codeOfTicket == null ? null : accessCodes.get(codeOfTicket);
                if (code == null || code.revoked || code.expiresAt <= now) {
                    return reply(TOKEN_INVALID, "access ticket invalid");
                }
                userId = code.userId;
            } else {
                userId = commonUser(body);
            }
        } else {
            Long expiresAt = token == null ? null : clientTokens.get(token);
            if (expiresAt == null || expiresAt <= now) {
                return reply(TOKEN_INVALID, "client token invalid");
            }
            userId = commonUser(body);
        }
        UserState user = state(userId);
        switch (p) {
            case "/commerce/view_config/":
                return viewConfig();
            case "/commerce/upsell/":
                return upsell(q, body, base);
            case "/commerce/info/":
                return commerceInfo(userId, now);
            case "/commerce/offers/tokens/":
                return offerToken(now);
            case "/commerce/offers/tokens/status/":
                return offerTokenStatus(str(body, "token"), now);
            case "/feed/mode/":
                return feedMode();
            case "/feed/song-tab/":
                return songTab(body, user, base, now);
            case "/feed/related-media/":
                return related(body, user, base, now);
            case "/feed_query/":
                return feedQuery(body, user, base, now);
            case "/media/mget/":
                return mget(body, user, base, now);
            case "/media/mcheck/":
                return mcheck(body);
            case "/media/m_get_shark/":
                return shark(body, now);
            case "/search/sug/":
                return sug(body, user, base, now);
            case "/search/":
                return search(body, user, base, now);
            case "/playlist/detail/":
                return playlistDetail(body, user, base, now);
            case "/artist/detail/":
                return artistDetail(body, user, base, now);
            case "/artist/tracks/":
                return artistTracks(body, user, base, now);
            case "/report/reason/":
                return reportReasons(body);
            case "/report/":
                return report(body, userId, now);
            default:
                break;
        }
        if (userId.isEmpty()) {
            return reply(TOKEN_INVALID, "not signed in");
        }
        switch (p) {
            case "/me/info/":
                return myInfo(userId, user, base);
            case "/me/settings/query/":
                return settingsQuery(body, user);
            case "/me/settings/change/":
                return settingsChange(body, user);
            case "/me/recent-played-media/":
                return appendRecent(body, user, now);
            case "/me/recent-played/":
                return recentPlayed(body, user, base, now);
            case "/me/playlist/":
                return myPlaylists(body, userId, user, base);
            case "/media/collect/":
                return collect(body, user);
            case "/media/cancel/collect/":
                return cancelCollect(body, user);
            case "/dislike/":
                return dislike(body, user);
            default:
                return null;
        }
    }

    private static boolean isAccessTicketPath(String p) {
        for (String a : ACCESS_TICKET_PATHS) {
            if (p.startsWith(a)) {
                return true;
            }
        }
        return false;
    }

    /** common_params.user_id when it names a catalogue user, else "" (nobody signed in). */
    private String commonUser(JsonObject body) {
        String id = str(body.getAsJsonObject("common_params"), "user_id");
        return id != null && catalogue.users.containsKey(id) ? id : "";
    }

    private UserState state(String userId) {
        return userStates.computeIfAbsent(userId, id -> {
            UserState s = new UserState();
            JsonObject u = catalogue.users.get(id);
            if (u != null) {
                s.liked.addAll(Catalogue.ids(u, "liked"));
                s.secondLiked.addAll(Catalogue.ids(u, "second_liked"));
            }
            return s;
        });
    }

    private static String str(JsonObject o, String key) {
        return Catalogue.str(o, key);
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    /** Cursors are offsets written as strings. */
    private static int cursor(JsonObject body) {
        String c = str(body, "cursor");
        try {
            return c == null || c.isEmpty() ? 0 : Math.max(0, Integer.parseInt(c));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The "id" (or given key) of each object of an array field. */
    private static List<String> idsOf(JsonObject body, String field, String key) {
        List<String> out = new ArrayList<>();
        JsonArray a = body.getAsJsonArray(field);
        if (a != null) {
            for (JsonElement e : a) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), key) : e.getAsString();
                if (id != null) {
                    out.add(id);
                }
            }
        }
        return out;
    }

    private JsonObject trackOf(String id, UserState user, String base, long now) {
        JsonObject t = catalogue.tracks.get(id);
        return t == null ? null : catalogue.track(base, t, user.liked.contains(id), now);
    }

    // ---- start-up, tokens, sign-in ----

    private JsonObject clientToken(long now) {
        String token = "ct-" + UUID.randomUUID();
        long expiresAt = now + catalogue.ttl("client_token");
        clientTokens.put(token, expiresAt);
        JsonObject o = reply(0, "success");
        o.addProperty("client_token", token);
        o.addProperty("expires_time", expiresAt);
        return o;
    }

    // Sign-in host answers: {"message", "data": {"error_code", "description", ...}}.
    private static JsonObject openReply(int errorCode, String description, JsonObject data) {
        JsonObject d = data == null ? new JsonObject() : data;
        d.addProperty("error_code", errorCode);
        d.addProperty("description", description);
        JsonObject o = new JsonObject();
        o.addProperty("message", errorCode == 0 ? "success" : "error");
        o.add("data", d);
        return o;
    }

    /** A new QR token and its picture (Base64 PNG). */
    private JsonObject qrCode(long now) {
        String token = "qr-" + UUID.randomUUID();
        qrCodes.put(token, new QrCode(now));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("qrcode", Base64.getEncoder().encodeToString(QrPicture.png(token)));
        return openReply(0, "success", data);
    }

    /** First poll "scanned", then "confirmed" with a one-time auth code; "expired" after the QR TTL. */
    private JsonObject checkQrCode(String token, String scope, long now) {
        QrCode qr = token == null ? null : qrCodes.get(token);
        if (qr == null) {
            return openReply(OPEN_INVALID, "unknown qr token", null);
        }
        JsonObject data = new JsonObject();
        if (qr.authCode == null && now >= qr.createdAt + catalogue.ttl("qr_code")) {
            data.addProperty("status", "expired");
        } else if (qr.authCode == null && qr.polls++ == 0) {
            data.addProperty("status", "scanned");
        } else {
            if (qr.authCode == null) {
                qr.authCode = "au-" + UUID.randomUUID();
                authCodes.put(qr.authCode, catalogue.users.keySet().iterator().next());
            }
            data.addProperty("status", "confirmed");
            data.addProperty("code", qr.authCode);
            data.addProperty("confirmed_scopes", scope == null ? "" : scope);
        }
        return openReply(0, "success", data);
    }

    /** A live access code gets a ticket, sent in the ticket-guard server-data header. */
    private JsonObject accessTicket(String accessCode, long now, com.sun.net.httpserver.Headers out) {
        AccessCode code = accessCode == null ? null : accessCodes.get(accessCode);
        if (code == null || code.revoked || code.expiresAt <= now) {
            return openReply(OPEN_INVALID, "access code invalid", null);
        }
        String ticket = "tk-" + UUID.randomUUID();
        tickets.put(ticket, accessCode);
        JsonObject serverData = new JsonObject();
        serverData.addProperty("ticket", ticket);
        serverData.addProperty("ts_sign", "ts.1." + now);
        serverData.addProperty("type", "open_sdk_get_access_ticket");
        out.set("bd-ticket-guard-server-data",
                Base64.getEncoder().encodeToString(serverData.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject data = new JsonObject();
        data.addProperty("expire_time", code.expiresAt);
        return openReply(0, "success", data);
    }

    /** An auth code this server issued for a confirmed QR code, exchanged once. */
    private JsonObject accessCode(String authCode, long now) {
        String userId = authCode == null ? null : authCodes.remove(authCode);
        if (userId == null) {
            return reply(CODE_INVALID, "auth code invalid");
        }
        return issueCode(userId, now, true);
    }

    private JsonObject issueCode(String userId, long now, boolean withOpenId) {
        String code = "ac-" + UUID.randomUUID();
        AccessCode c = new AccessCode(userId, now + catalogue.ttl("access_code"));
        accessCodes.put(code, c);
        JsonObject o = reply(0, "success");
        o.addProperty("access_code", code);
        if (withOpenId) {
            // The app sends the open id back as common_params.user_id.
            o.addProperty("open_id", userId);
        }
        o.addProperty("expires_time", c.expiresAt);
        return o;
    }

    /** A live code is swapped for a new one of the same user; unknown or revoked ones fail (read as revoked). */
    private JsonObject refreshAccessCode(String accessCode, long now) {
        AccessCode old = accessCode == null ? null : accessCodes.get(accessCode);
        if (old == null || old.revoked || old.expiresAt <= now) {
            return reply(CODE_INVALID, "access code revoked");
        }
        old.revoked = true;
        return issueCode(old.userId, now, false);
    }

    private JsonObject myInfo(String userId, UserState user, String base) {
        JsonObject u = catalogue.users.get(userId);
        JsonObject info = new JsonObject();
        info.addProperty("id", userId);
        info.addProperty("nickname", str(u, "nickname"));
        info.add("medium_avatar_url", Catalogue.urlInfo(base, str(u, "avatar")));
        info.add("larger_avatar_url", Catalogue.urlInfo(base, str(u, "avatar")));
        info.addProperty("is_vip", false);
        info.addProperty("secret", false);
        JsonObject stats = new JsonObject();
        stats.addProperty("count_all_liked", user.liked.size());
        JsonObject data = new JsonObject();
        data.add("my_info", info);
        data.add("my_stats", stats);
        return ok(data);
    }

    /** setting_values keyed by the setting type's number, "on"/"off"; the catalogue gives defaults. */
    private JsonObject settingsQuery(JsonObject body, UserState user) {
        JsonObject defaults = catalogue.root.getAsJsonObject("user_setting_defaults");
        JsonObject values = new JsonObject();
        JsonArray types = body.getAsJsonArray("setting_type");
        if (types != null) {
            for (JsonElement t : types) {
                String key = t.getAsString();
                String v = user.settings.containsKey(key) ? user.settings.get(key) : str(defaults, key);
                if (v != null) {
                    values.addProperty(key, v);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("setting_values", values);
        return ok(data);
    }

    private JsonObject settingsChange(JsonObject body, UserState user) {
        JsonObject values = body.getAsJsonObject("setting_values");
        if (values == null) {
            return reply(BAD_REQUEST, "setting_values missing");
        }
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            if (!e.getKey().matches("\\d+")) {
                return reply(BAD_REQUEST, "setting type must be its number: " + e.getKey());
            }
        }
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            user.settings.put(e.getKey(), e.getValue().getAsString());
        }
        return ok(null);
    }

    // ---- commerce: nobody is a member, nothing is ever paid ----

    private JsonObject viewConfig() {
        JsonObject c = catalogue.root.getAsJsonObject("commerce");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"view_config", "variables", "intercept_config", "audio_effect"}) {
            data.add(key, c.get(key).deepCopy());
        }
        return ok(data);
    }

    /**
     * NetGetUpsellData: the catalogue's popups due for this app, in the cold-launch order (priority) the
     * startup dialog service walks: the version notice to an app older than the latest version, then the
     * quality trial. Each may show once (its one frequency key, global_max_cnt 1); a dialog_id keeps that one.
     */
    private JsonObject upsell(Map<String, String> q, JsonObject body, String base) {
        JsonObject c = catalogue.root.getAsJsonObject("commerce").getAsJsonObject("upsell");
        Map<String, JsonObject> items = new java.util.LinkedHashMap<>();
        JsonObject version = c.getAsJsonObject("latest_version");
        String appVersion = q.getOrDefault("version_code", "");
        if (appVersion.matches("\\d+") && Long.parseLong(appVersion) < version.get("code").getAsLong()) {
            JsonObject data = new JsonObject();
            data.addProperty("title", str(version, "title"));
            data.add("content", version.get("content").deepCopy());
            data.add("primary_button", upsellButton(str(version, "button"), null));
            data.addProperty("close_strategy", 2);
            items.put("version_upgrade", upsellItem("version_upgrade", "version_upgrade_" + str(version, "name"),
                    "multi_line", "popup_data_multi_line", data));
        }
        JsonObject trial = c.getAsJsonObject("quality_trial");
        JsonObject data = new JsonObject();
        data.addProperty("image", base + "/static/" + str(trial, "image"));
        data.addProperty("title", str(trial, "title"));
        data.addProperty("sub_title", str(trial, "subtitle"));
        data.add("primary_button", upsellButton(str(trial, "button"), trial.get("countdown").getAsInt()));
        data.addProperty("close_strategy", 2);
        items.put(str(trial, "id"), upsellItem(str(trial, "id"), str(trial, "id"), "svip_benefit_trial",
                "popup_data_svip_benefit_trial", data));

        String wanted = str(body, "dialog_id");
        JsonArray names = new JsonArray();
        JsonObject map = new JsonObject();
        JsonObject freq = new JsonObject();
        for (Map.Entry<String, JsonObject> e : items.entrySet()) {
            if (wanted == null || wanted.isEmpty() || wanted.equals(e.getKey())) {
                names.add(e.getKey());
                map.add(e.getKey(), e.getValue());
                JsonObject once = new JsonObject();
                once.addProperty("global_max_cnt", 1);
                freq.add(e.getValue().getAsJsonArray("freq_ctrl_key_write").get(0).getAsString(), once);
            }
        }
        JsonObject timing = new JsonObject();
        timing.add("upsell_item_unique_names", names);
        JsonObject freqCfg = new JsonObject();
        freqCfg.add("freq_ctrl_map", freq);
        JsonObject out = new JsonObject();
        out.add("freq_ctrl_cfg", freqCfg);
        out.add("cold_launch_timing", timing);
        out.add("upsell_map", map);
        return ok(out);
    }

    private static JsonObject upsellItem(String name, String freqKey, String template, String dataKey, JsonObject data) {
        JsonObject popup = new JsonObject();
        popup.addProperty("template_id", template);
        popup.add(dataKey, data);
        JsonArray keys = new JsonArray();
        keys.add(freqKey);
        JsonObject item = new JsonObject();
        item.addProperty("type", "popup");
        item.addProperty("unique_name", name);
        item.add("freq_ctrl_key_read", keys);
        item.add("freq_ctrl_key_write", keys.deepCopy());
        item.add("popup", popup);
        return item;
    }

    private static JsonObject upsellButton(String label, Integer countdown) {
        JsonObject b = new JsonObject();
        b.addProperty("label", label);
        if (countdown != null) {
            b.addProperty("countdown", countdown);
        }
        return b;
    }

    /**
     * NetGetCommerceInfoResponseData: nobody is a member; the catalogue's offers by snapshot id; a signed-in
     * user also gets the campaign's title-bar entrance, whose calendar runs from today.
     */
    private JsonObject commerceInfo(String userId, long now) {
        JsonObject c = catalogue.root.getAsJsonObject("commerce");
        JsonObject m = new JsonObject();
        m.addProperty("is_membership", false);
        m.addProperty("membership_type", "free");
        m.addProperty("is_paying_user", false);
        if (!userId.isEmpty()) {
            m.add("me_tab_vip_entrance", campaignEntrance(c.getAsJsonObject("campaign"), now));
        }
        JsonObject offerMap = new JsonObject();
        for (JsonElement e : c.getAsJsonArray("offers")) {
            JsonObject src = e.getAsJsonObject();
            JsonObject offer = new JsonObject();
            offer.addProperty("offer_snapshot_id", str(src, "id"));
            offer.addProperty("external_offer_id", str(src, "id"));
            for (String key : new String[]{"membership_type", "product_category", "purchase_type", "currency_code"}) {
                offer.addProperty(key, str(src, key));
            }
            offer.addProperty("purchase_price", src.get("price").getAsLong());
            offer.addProperty("purchase_origin_price", src.get("origin_price").getAsLong());
            if ("auto_renew".equals(str(src, "purchase_type"))) {
                offer.addProperty("renew_price", src.get("price").getAsLong());
            }
            JsonObject resource = new JsonObject();
            resource.addProperty("display_name", str(src, "name"));
            JsonObject resources = new JsonObject();
            resources.add("default", resource);
            offer.add("resource_map", resources);
            offerMap.add(str(src, "id"), offer);
        }
        JsonObject offers = new JsonObject();
        offers.add("offer_map", offerMap);
        JsonObject data = new JsonObject();
        data.add("membership", m);
        data.add("offers", offers);
        return ok(data);
    }

    /** NetVipEntrance opening its popup (action 1): one calendar date a day from today, statuses as NetVipApplyStatus. */
    private static JsonObject campaignEntrance(JsonObject campaign, long now) {
        java.time.LocalDate today = java.time.Instant.ofEpochSecond(now).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        JsonArray days = campaign.getAsJsonArray("days");
        JsonArray dates = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", today.plusDays(i).toString());
            // today's to redeem (6), tomorrow's (9), later ones (5)
            d.addProperty("status", i == 0 ? "6" : i == 1 ? "9" : "5");
            d.addProperty("content", days.get(i).getAsString());
            dates.add(d);
        }
        JsonObject popup = new JsonObject();
        popup.addProperty("enable", true);
        popup.addProperty("title", str(campaign, "title"));
        popup.addProperty("subtitle", str(campaign, "subtitle"));
        popup.add("calendar_dates", dates);
        JsonObject confirm = new JsonObject();
        confirm.addProperty("text", str(campaign, "confirm"));
        popup.add("confirm_button", confirm);
        JsonObject auxiliary = new JsonObject();
        auxiliary.addProperty("text", str(campaign, "auxiliary"));
        popup.add("auxiliary_button", auxiliary);
        JsonObject entrance = new JsonObject();
        entrance.addProperty("title", str(campaign, "entrance_title"));
        entrance.addProperty("action", 1);
        entrance.add("popup", popup);
        return entrance;
    }

    private JsonObject offerToken(long now) {
        String token = "ot-" + UUID.randomUUID();
        offerTokens.put(token, now);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok(data);
    }

    /** 0 while the token lives, 101 after its TTL; never 100 (finished), as no payment is made here. */
    private JsonObject offerTokenStatus(String token, long now) {
        Long created = token == null ? null : offerTokens.get(token);
        if (created == null) {
            return reply(NOT_FOUND, "unknown token");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token_status", now < created + catalogue.ttl("offer_token") ? 0 : 101);
        return ok(data);
    }

    // ---- feed ----

    private JsonObject feedMode() {
        JsonArray blocks = new JsonArray();
        for (JsonElement b : catalogue.root.getAsJsonArray("scene_modes")) {
            JsonObject src = b.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement m : src.getAsJsonArray("modes")) {
                JsonObject mode = m.getAsJsonObject();
                JsonObject scene = new JsonObject();
                scene.addProperty("scene_mode_id", mode.get("id").getAsInt());
                scene.addProperty("sub_queue_type", str(mode, "sub_queue_type"));
                JsonObject feedMode = new JsonObject();
                feedMode.add("scene_mode", scene);
                feedMode.addProperty("text", str(mode, "text"));
                feedMode.addProperty("type", "feed_scene_mode");
                JsonObject entity = new JsonObject();
                entity.add("feed_mode", feedMode);
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(mode.get("id").getAsInt()));
                item.addProperty("type", "feed_scene_mode");
                item.add("entity", entity);
                items.add(item);
            }
            JsonObject block = new JsonObject();
            block.addProperty("title", str(src, "title"));
            block.addProperty("type", str(src, "type"));
            block.addProperty("max_display_cnt", items.size());
            block.add("feed_mode", items);
            blocks.add(block);
        }
        JsonObject data = new JsonObject();
        data.add("feed_mode_block", blocks);
        return ok(data);
    }

    /**
     * The next count playable tracks neither played nor disliked, cycling through the catalogue. An unplayable
     * track never counts as played (the app queues none), so it stays out of that pool.
     */
    private JsonObject songTab(JsonObject body, UserState user, String base, long now) {
        Set<String> played = new HashSet<>(idsOf(body, "played_media", "media_id"));
        int count = Math.max(1, intOf(body, "count", PAGE));
        List<String> all = new ArrayList<>(catalogue.tracks.keySet());
        List<String> pool = new ArrayList<>();
        for (String id : all) {
            if (!played.contains(id) && !user.dislikes.contains(id)
                    && !Catalogue.flag(catalogue.tracks.get(id), "unplayable")) {
                pool.add(id);
            }
        }
        if (pool.isEmpty()) {
            for (String id : all) {
                if (!user.dislikes.contains(id)) {
                    pool.add(id);
                }
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < count && !pool.isEmpty(); i++) {
            items.add(Catalogue.feedItem(trackOf(pool.get(user.feedCursor % pool.size()), user, base, now)));
            user.feedCursor++;
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("has_more", !pool.isEmpty());
        return ok(data);
    }

    /** Tracks sharing an artist or the album with the related media (or the given artists), minus played. */
    private JsonObject related(JsonObject body, UserState user, String base, long now) {
        List<String> seeds = idsOf(body, "related_media", "id");
        Set<String> artistIds = new HashSet<>(idsOf(body, "artist_ids", "id"));
        Set<String> albumIds = new HashSet<>();
        for (String s : seeds) {
            JsonObject t = catalogue.tracks.get(s);
            if (t != null) {
                artistIds.addAll(Catalogue.ids(t, "artist_ids"));
                albumIds.add(str(t, "album_id"));
            }
        }
        Set<String> skip = new HashSet<>(idsOf(body, "played_media", "media_id"));
        skip.addAll(seeds);
        skip.addAll(user.dislikes);
        int count = Math.max(1, intOf(body, "count", PAGE));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : catalogue.tracks.values()) {
            String id = str(t, "id");
            boolean near = albumIds.contains(str(t, "album_id"));
            for (String a : Catalogue.ids(t, "artist_ids")) {
                near |= artistIds.contains(a);
            }
            if (near && !skip.contains(id)) {
                hits.add(t);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(count, hits.size()); i++) {
            items.add(Catalogue.feedItem(trackOf(str(hits.get(i), "id"), user, base, now)));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("has_more", hits.size() > count);
        return ok(data);
    }

    private JsonObject feedQuery(JsonObject body, UserState user, String base, long now) {
        String q = str(body, "query");
        if (q == null || q.trim().isEmpty()) {
            return reply(BAD_REQUEST, "query missing");
        }
        int count = Math.max(1, intOf(body, "count", PAGE));
        JsonArray items = new JsonArray();
        for (JsonObject t : catalogue.tracks.values()) {
            if (items.size() < count && Catalogue.matches(q.trim(), catalogue.trackNames(t))) {
                items.add(Catalogue.feedItem(trackOf(str(t, "id"), user, base, now)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return ok(data);
    }

    // ---- media ----

    private JsonObject mget(JsonObject body, UserState user, String base, long now) {
        JsonArray list = new JsonArray();
        for (String id : idsOf(body, "media_list", "id")) {
            JsonObject t = trackOf(id, user, base, now);
            if (t != null) {
                list.add(Catalogue.mediaEntity(t));
            }
        }
        JsonObject data = new JsonObject();
        data.add("media_list", list);
        return ok(data);
    }

    /** Status 0 for a playable track, 10 for the unplayable one or an unknown id. */
    private JsonObject mcheck(JsonObject body) {
        JsonArray list = new JsonArray();
        for (String id : idsOf(body, "media_list", "id")) {
            JsonObject t = catalogue.tracks.get(id);
            JsonObject risk = new JsonObject();
            risk.addProperty("status", t == null || Catalogue.flag(t, "unplayable") ? 10 : 0);
            risk.addProperty("version", "1");
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("risk_info", risk);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("media_status_list", list);
        return ok(data);
    }

    private JsonObject shark(JsonObject body, long now) {
        JsonArray list = new JsonArray();
        for (String id : idsOf(body, "media_list", "id")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("type", "track");
            item.addProperty("risk_result", catalogue.tracks.containsKey(id) ? 0 : 2);
            item.addProperty("shark_expired_at", now + catalogue.ttl("shark"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("media_status_list", list);
        return ok(data);
    }

    // ---- search ----

    private JsonObject sug(JsonObject body, UserState user, String base, long now) {
        String q = str(body, "q");
        JsonArray sugs = new JsonArray();
        if (q != null && !q.trim().isEmpty()) {
            String needle = q.trim();
            for (JsonObject t : catalogue.tracks.values()) {
                if (Catalogue.matches(needle, str(t, "name"))) {
                    sugs.add(sugEntry(str(t, "name"), "track", trackOf(str(t, "id"), user, base, now)));
                }
            }
            for (JsonObject a : catalogue.artists.values()) {
                if (Catalogue.matches(needle, str(a, "name"))) {
                    sugs.add(sugEntry(str(a, "name"), "artist", catalogue.artist(base, str(a, "id"))));
                }
            }
            for (JsonObject al : catalogue.albums.values()) {
                if (Catalogue.matches(needle, str(al, "name"))) {
                    sugs.add(sugEntry(str(al, "name"), "album", catalogue.album(base, str(al, "id"))));
                }
            }
            for (JsonObject p : catalogue.playlists.values()) {
                if (Catalogue.matches(needle, str(p, "title"))) {
                    sugs.add(sugEntry(str(p, "title"), "playlist", catalogue.cataloguePlaylist(base, p)));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("sugs", sugs);
        return ok(data);
    }

    private static JsonObject sugEntry(String suggestion, String type, JsonObject entityOfType) {
        JsonObject entity = new JsonObject();
        entity.add(type, entityOfType);
        JsonObject o = new JsonObject();
        o.addProperty("suggestion", suggestion);
        o.addProperty("content_type", type);
        o.add("entity", entity);
        return o;
    }

    /** Result groups by type (tracks, artists, albums, playlists), names matched case-insensitively, paged. */
    private JsonObject search(JsonObject body, UserState user, String base, long now) {
        String q = str(body, "q");
        if (q == null || q.trim().isEmpty()) {
            return reply(BAD_REQUEST, "q missing");
        }
        String needle = q.trim();
        String type = str(body, "search_type");
        boolean all = type == null || type.equals("all");
        int from = cursor(body);
        JsonArray groups = new JsonArray();
        if (all || type.equals("track")) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : catalogue.tracks.values()) {
                if (Catalogue.matches(needle, catalogue.trackNames(t))) {
                    hits.add(trackOf(str(t, "id"), user, base, now));
                }
            }
            addGroup(groups, "tracks", "track", hits, from);
        }
        if (all || type.equals("artist")) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : catalogue.artists.values()) {
                if (Catalogue.matches(needle, str(a, "name"))) {
                    hits.add(catalogue.artist(base, str(a, "id")));
                }
            }
            addGroup(groups, "artists", "artist", hits, from);
        }
        if (type != null && type.equals("album")) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject al : catalogue.albums.values()) {
                if (Catalogue.matches(needle, str(al, "name"))) {
                    hits.add(catalogue.album(base, str(al, "id")));
                }
            }
            addGroup(groups, "albums", "album", hits, from);
        }
        if (all || type.equals("playlist")) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : catalogue.playlists.values()) {
                if (Catalogue.matches(needle, str(p, "title"))) {
                    hits.add(catalogue.cataloguePlaylist(base, p));
                }
            }
            addGroup(groups, "playlists", "playlist", hits, from);
        }
        JsonObject data = new JsonObject();
        data.add("result_groups", groups);
        return ok(data);
    }

    private static void addGroup(JsonArray groups, String id, String itemType, List<JsonObject> hits, int from) {
        if (hits.isEmpty()) {
            return;
        }
        JsonArray items = new JsonArray();
        int end = Math.min(hits.size(), from + PAGE);
        for (int i = from; i < end; i++) {
            JsonObject entity = new JsonObject();
            entity.addProperty("item_type", itemType);
            entity.add(itemType, hits.get(i));
            JsonObject meta = new JsonObject();
            meta.addProperty("item_type", itemType);
            JsonObject item = new JsonObject();
            item.addProperty("item_type", itemType);
            item.add("meta", meta);
            item.add("entity", entity);
            items.add(item);
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.add("data", items);
        g.addProperty("has_more", end < hits.size());
        g.addProperty("next_cursor", String.valueOf(end));
        groups.add(g);
    }

    // ---- pages ----

    private static String likedId(String userId) {
        return "liked-" + userId;
    }

    private static String secondLikedId(String userId) {
        return "liked2-" + userId;
    }

    /** A catalogue playlist or a user's liked list (type 1) / second liked list (type 4). */
    private JsonObject playlistDetail(JsonObject body, UserState user, String base, long now) {
        String id = str(body, "playlist_id");
        JsonObject playlist = null;
        List<String> trackIds = null;
        JsonObject p = id == null ? null : catalogue.playlists.get(id);
        if (p != null) {
            playlist = catalogue.cataloguePlaylist(base, p);
            trackIds = Catalogue.ids(p, "track_ids");
        } else if (id != null) {
            for (String uid : catalogue.users.keySet()) {
                if (id.equals(likedId(uid)) || id.equals(secondLikedId(uid))) {
                    UserState owner = state(uid);
                    boolean first = id.equals(likedId(uid));
                    trackIds = first ? owner.liked : owner.secondLiked;
                    playlist = likedPlaylist(base, uid, owner, first);
                }
            }
        }
        if (playlist == null) {
            return reply(NOT_FOUND, "no playlist " + id);
        }
        int from = cursor(body);
        int count = Math.max(1, intOf(body, "count", PAGE));
        JsonArray media = new JsonArray();
        int end = Math.min(trackIds.size(), from + count);
        for (int i = from; i < end; i++) {
            JsonObject t = trackOf(trackIds.get(i), user, base, now);
            if (t != null) {
                media.add(Catalogue.mediaEntity(t));
            }
        }
        JsonObject data = new JsonObject();
        data.add("playlist", playlist);
        data.add("media_entities", media);
        data.addProperty("has_more", end < trackIds.size());
        data.addProperty("next_cursor", String.valueOf(end));
        return ok(data);
    }

    private JsonObject likedPlaylist(String base, String userId, UserState owner, boolean first) {
        List<String> ids = first ? owner.liked : owner.secondLiked;
        String cover = ids.isEmpty() ? str(catalogue.users.get(userId), "avatar")
                : str(catalogue.albums.get(str(catalogue.tracks.get(ids.get(0)), "album_id")), "cover");
        return catalogue.playlist(base, first ? likedId(userId) : secondLikedId(userId),
                first ? "Liked songs" : "Liked videos' songs", first ? 1 : 4, userId, cover, "", ids.size());
    }

    /** Liked list (type 1) first, second liked list (type 4) next, then the user's own lists. */
    private JsonObject myPlaylists(JsonObject body, String userId, UserState user, String base) {
        List<JsonObject> lists = new ArrayList<>();
        lists.add(likedPlaylist(base, userId, user, true));
        lists.add(likedPlaylist(base, userId, user, false));
        for (JsonObject p : catalogue.playlists.values()) {
            if (userId.equals(str(p, "owner_id"))) {
                lists.add(catalogue.cataloguePlaylist(base, p));
            }
        }
        int from = cursor(body);
        int count = Math.max(1, intOf(body, "count", PAGE));
        int end = Math.min(lists.size(), from + count);
        JsonArray page = new JsonArray();
        for (int i = from; i < end; i++) {
            page.add(lists.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("playlists", page);
        data.addProperty("has_more", end < lists.size());
        data.addProperty("next_cursor", String.valueOf(end));
        data.addProperty("total_num", lists.size());
        return ok(data);
    }

    private JsonObject artistDetail(JsonObject body, UserState user, String base, long now) {
        String id = str(body, "artist_id");
        if (id == null || !catalogue.artists.containsKey(id)) {
            return reply(NOT_FOUND, "no artist " + id);
        }
        List<JsonObject> tracks = catalogue.tracksOfArtist(id);
        JsonArray hot = new JsonArray();
        for (int i = 0; i < Math.min(PAGE, tracks.size()); i++) {
            hot.add(trackOf(str(tracks.get(i), "id"), user, base, now));
        }
        JsonObject data = new JsonObject();
        data.add("artist_info", catalogue.artist(base, id));
        data.add("hot_tracks", hot);
        data.addProperty("has_more_tracks", tracks.size() > PAGE);
        return ok(data);
    }

    private JsonObject artistTracks(JsonObject body, UserState user, String base, long now) {
        String id = str(body, "artist_id");
        if (id == null || !catalogue.artists.containsKey(id)) {
            return reply(NOT_FOUND, "no artist " + id);
        }
        List<JsonObject> tracks = catalogue.tracksOfArtist(id);
        int from = cursor(body);
        int count = Math.max(1, intOf(body, "count", PAGE));
        int end = Math.min(tracks.size(), from + count);
        JsonArray page = new JsonArray();
        for (int i = from; i < end; i++) {
            page.add(trackOf(str(tracks.get(i), "id"), user, base, now));
        }
        JsonObject data = new JsonObject();
        data.add("tracks", page);
        data.addProperty("has_more", end < tracks.size());
        data.addProperty("next_cursor", String.valueOf(end));
        return ok(data);
    }

    /** Each played media goes to the head of the user's recent list, timed. */
    private JsonObject appendRecent(JsonObject body, UserState user, long now) {
        for (String id : idsOf(body, "media", "id")) {
            if (catalogue.tracks.containsKey(id)) {
                user.recent.removeIf(r -> r.id.equals(id));
                user.recent.add(0, new Played(id, now));
            }
        }
        return ok(null);
    }

    private JsonObject recentPlayed(JsonObject body, UserState user, String base, long now) {
        int from = cursor(body);
        int count = Math.max(1, intOf(body, "count", PAGE));
        int end = Math.min(user.recent.size(), from + count);
        JsonArray media = new JsonArray();
        for (int i = from; i < end; i++) {
            Played r = user.recent.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("play_start_timestamp", r.at);
            item.add("media", Catalogue.mediaEntity(trackOf(r.id, user, base, now)));
            media.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("media", media);
        data.addProperty("has_more", end < user.recent.size());
        data.addProperty("next_cursor", String.valueOf(end));
        data.addProperty("total_num", user.recent.size());
        return ok(data);
    }

    // ---- like, dislike, report ----

    private static JsonObject brief(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", "track");
        return o;
    }

    /** Adds to the liked list (type 1) and echoes what is now in it. */
    private JsonObject collect(JsonObject body, UserState user) {
        JsonArray echoed = new JsonArray();
        for (String id : idsOf(body, "media", "id")) {
            if (catalogue.tracks.containsKey(id)) {
                if (!user.liked.contains(id)) {
                    user.liked.add(0, id);
                }
                echoed.add(brief(id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("collected_media", echoed);
        return ok(data);
    }

    private JsonObject cancelCollect(JsonObject body, UserState user) {
        JsonArray echoed = new JsonArray();
        for (String id : idsOf(body, "media", "id")) {
            if (user.liked.remove(id)) {
                echoed.add(brief(id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("deleted_media", echoed);
        return ok(data);
    }

    /** action_type 0 records a dislike (song-tab leaves it out after), 1 takes it back. */
    private JsonObject dislike(JsonObject body, UserState user) {
        String id = str(body, "item_id");
        if (id == null || id.isEmpty()) {
            return reply(BAD_REQUEST, "item_id missing");
        }
        if (intOf(body, "action_type", 0) == 1) {
            user.dislikes.remove(id);
        } else {
            user.dislikes.add(id);
        }
        return ok(null);
    }

    private JsonObject reportReasons(JsonObject body) {
        String type = str(body, "report_type");
        JsonElement reasons = type == null ? null : catalogue.root.getAsJsonObject("report_reasons").get(type);
        JsonObject data = new JsonObject();
        data.add("report_reasons", reasons == null ? new JsonArray() : reasons.deepCopy());
        return ok(data);
    }

    private JsonObject report(JsonObject body, String userId, long now) {
        String type = str(body, "report_type");
        JsonElement reasons = type == null ? null : catalogue.root.getAsJsonObject("report_reasons").get(type);
        int code = intOf(body, "report_reason_code", -1);
        boolean known = false;
        if (reasons != null) {
            for (JsonElement r : reasons.getAsJsonArray()) {
                known |= r.getAsJsonObject().get("code").getAsInt() == code;
            }
        }
        if (str(body, "content_id") == null || !known) {
            return reply(BAD_REQUEST, "content_id or report reason invalid");
        }
        JsonObject stored = body.deepCopy();
        stored.remove("common_params");
        stored.addProperty("user_id", userId);
        stored.addProperty("time", now);
        reports.add(stored);
        return ok(new JsonObject());
    }

    /** Reports received this run (for tests). */
    public static synchronized List<JsonObject> reports() {
        ApiServer s = instance;
        if (s == null) {
            return new ArrayList<>();
        }
        synchronized (s) {
            return new ArrayList<>(s.reports);
        }
    }
}
