// Stand-in for the app's HTTP API, settings and monitoring servers (not served anywhere): the catalogue
// the local stand-in answers from (catalogue.json and its static/ folder of media files and covers), and
// the wire entities (track, artist, album, playlist, user) built from it, named as the app's Net* classes
// read them.
package com.talrabex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    /** Free tracks: an expression BenefitCenterImpl evaluates to true for everyone. */
    private static final String ANYONE = "1 == 1";
    private static final String MEMBERS = "is_vip";

    final JsonObject root;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> tracks = new LinkedHashMap<>();
    final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    /** Folder holding catalogue.json, or null when it was read from the class path. */
    private final File dir;

    private Catalogue(JsonObject root, File dir) {
        this.root = root;
        this.dir = dir;
        index("users", users);
        index("artists", artists);
        index("albums", albums);
        index("tracks", tracks);
        index("playlists", playlists);
    }

    /**
     * Reads the catalogue from the file named by -Dluna.stub.catalogue, else stubs/com/talrabex/stub/server/catalogue.json
     * under the working directory, else catalogue.json beside this class on the class path.
     */
    static Catalogue load() throws IOException {
        String named = System.getProperty("luna.stub.catalogue");
        File file = new File(named != null ? named : "stubs/com/talrabex/stub/server/catalogue.json");
        if (file.isFile()) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Catalogue(JsonParser.parseString(text).getAsJsonObject(), file.getAbsoluteFile().getParentFile());
        }
        try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json not found (set -Dluna.stub.catalogue)");
            }
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), null);
        }
    }

    private void index(String key, Map<String, JsonObject> into) {
        for (JsonElement e : root.getAsJsonArray(key)) {
            into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    /** A shipped file under static/, or null when there is none by that name. */
    byte[] staticFile(String name) throws IOException {
        if (name.isEmpty() || name.contains("/") || name.contains("..")) {
            return null;
        }
        if (dir != null) {
            File f = new File(new File(dir, "static"), name);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        try (InputStream in = Catalogue.class.getResourceAsStream("static/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    long ttl(String key) {
        return root.getAsJsonObject("ttl_seconds").get(key).getAsLong();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.getAsBoolean();
    }

    static List<String> ids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** Case-insensitive match of q in any of the names. */
    static boolean matches(String q, String... names) {
        String needle = q.toLowerCase(Locale.ROOT);
        for (String n : names) {
            if (n != null && n.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** Track, its artists' and its album's names, for searching. */
    String[] trackNames(JsonObject t) {
        List<String> names = new ArrayList<>();
        names.add(str(t, "name"));
        for (String a : ids(t, "artist_ids")) {
            names.add(str(artists.get(a), "name"));
        }
        names.add(str(albums.get(str(t, "album_id")), "name"));
        return names.toArray(new String[0]);
    }

    List<JsonObject> tracksOfArtist(String artistId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tracks.values()) {
            if (ids(t, "artist_ids").contains(artistId)) {
                out.add(t);
            }
        }
        return out;
    }

    // ---- wire entities ----

    /**
     * NetUrlInfo of a shipped image, as an image server's: the address the app puts the uri (the file's
     * name) and its template after ("<address><uri>~<template_prefix>-<template>"), answered by ApiServer under /static/.
     */
    static JsonObject urlInfo(String base, String file) {
        JsonObject o = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(base + "/static/");
        o.add("urls", urls);
        o.addProperty("uri", file);
        o.addProperty("template_prefix", "tplv");
        o.addProperty("need_complete_url", false);
        return o;
    }

    /** NetUserBrief. */
    JsonObject userBrief(String base, String userId) {
        JsonObject u = users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        if (u != null) {
            o.addProperty("nickname", str(u, "nickname"));
            o.add("medium_avatar_url", urlInfo(base, str(u, "avatar")));
            o.add("thumb_avatar_url", urlInfo(base, str(u, "avatar")));
        }
        o.addProperty("is_vip", false);
        return o;
    }

    /** NetArtistLink (inside a track's related_info). */
    JsonObject artistLink(String base, String artistId) {
        JsonObject a = artists.get(artistId);
        JsonObject o = new JsonObject();
        o.addProperty("id", artistId);
        o.addProperty("name", str(a, "name"));
        o.addProperty("simple_display_name", str(a, "name"));
        o.addProperty("count_tracks", tracksOfArtist(artistId).size());
        o.add("url_avatar", urlInfo(base, str(a, "avatar")));
        return o;
    }

    /** NetArtist. */
    JsonObject artist(String base, String artistId) {
        JsonObject a = artists.get(artistId);
        JsonObject info = new JsonObject();
        info.addProperty("id", artistId);
        info.addProperty("name", str(a, "name"));
        info.addProperty("full_display_name", str(a, "name"));
        info.addProperty("simple_display_name", str(a, "name"));
        info.add("url_avatar", urlInfo(base, str(a, "avatar")));
        info.addProperty("count_tracks", tracksOfArtist(artistId).size());
        int albumCount = 0;
        for (JsonObject al : albums.values()) {
            if (artistId.equals(str(al, "artist_id"))) {
                albumCount++;
            }
        }
        info.addProperty("count_albums", albumCount);
        JsonObject o = new JsonObject();
        o.add("base_info", info);
        return o;
    }

    /** NetAlbum. */
    JsonObject album(String base, String albumId) {
        JsonObject al = albums.get(albumId);
        int count = 0;
        for (JsonObject t : tracks.values()) {
            if (albumId.equals(str(t, "album_id"))) {
                count++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", albumId);
        info.addProperty("name", str(al, "name"));
        info.addProperty("count_tracks", count);
        info.addProperty("release_date", al.get("release_date").getAsLong());
        JsonObject display = new JsonObject();
        display.add("url_cover", urlInfo(base, str(al, "cover")));
        JsonObject o = new JsonObject();
        o.add("base_info", info);
        o.add("display", display);
        return o;
    }

    /**
     * NetPlaylist for a list of the catalogue or one of a user's liked lists: id, title, type (int),
     * owner, cover, counts.
     */
    JsonObject playlist(String base, String id, String title, int type, String ownerId, String cover,
                        String desc, int trackCount) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("title", title);
        info.addProperty("type", type);
        info.addProperty("owner_id", ownerId);
        info.addProperty("desc", desc);
        info.addProperty("is_private", false);
        JsonObject display = new JsonObject();
        display.add("url_cover", urlInfo(base, cover));
        JsonObject relation = new JsonObject();
        relation.add("owner", userBrief(base, ownerId));
        JsonObject cnt = new JsonObject();
        cnt.addProperty("media_count", trackCount);
        cnt.addProperty("track_cnt", trackCount);
        JsonObject o = new JsonObject();
        o.add("base_info", info);
        o.add("display_info", display);
        o.add("relation_info", relation);
        o.add("resource_cnt", cnt);
        return o;
    }

    JsonObject cataloguePlaylist(String base, JsonObject p) {
        return playlist(base, str(p, "id"), str(p, "title"), p.get("type").getAsInt(), str(p, "owner_id"),
                str(p, "cover"), str(p, "desc"), ids(p, "track_ids").size());
    }

    /**
     * NetTrack built per answer: base, related, display (cover, LRC lyric), the user's liked state,
     * risk status, commerce expressions and a media source on this server that expires after its TTL.
     * Member-only tracks carry their media under "preview" only: nobody here is a paying member.
     */
    JsonObject track(String base, JsonObject t, boolean collected, long now) {
        String id = str(t, "id");
        boolean memberOnly = flag(t, "member_only");
        boolean unplayable = flag(t, "unplayable");
        JsonObject album = albums.get(str(t, "album_id"));

        JsonObject baseInfo = new JsonObject();
        baseInfo.addProperty("id", id);
        baseInfo.addProperty("name", str(t, "name"));
        baseInfo.addProperty("item_type", "track");
        baseInfo.addProperty("duration_ms", t.get("duration_ms").getAsInt());

        JsonObject albumLink = new JsonObject();
        albumLink.addProperty("id", str(album, "id"));
        albumLink.addProperty("name", str(album, "name"));
        albumLink.addProperty("release_date", album.get("release_date").getAsLong());
        JsonArray artistLinks = new JsonArray();
        for (String a : ids(t, "artist_ids")) {
            artistLinks.add(artistLink(base, a));
        }
        JsonObject related = new JsonObject();
        related.add("album_link", albumLink);
        related.add("artist_links", artistLinks);

        JsonObject lyricEntity = new JsonObject();
        lyricEntity.addProperty("id", "lrc-" + id);
        lyricEntity.addProperty("content", str(t, "lyric"));
        lyricEntity.addProperty("type", "lrc");
        JsonObject lyricInfo = new JsonObject();
        lyricInfo.add("lyric_entity", lyricEntity);
        JsonObject display = new JsonObject();
        display.add("cover_url", urlInfo(base, str(album, "cover")));
        display.add("lyric_info", lyricInfo);

        JsonObject state = new JsonObject();
        state.addProperty("is_collected", collected);

        JsonObject risk = new JsonObject();
        risk.addProperty("status", unplayable ? 10 : 0);
        risk.addProperty("version", "1");

        JsonObject commerce = new JsonObject();
        commerce.addProperty("playable_condition", memberOnly ? MEMBERS : ANYONE);
        JsonObject qualities = new JsonObject();
        qualities.add("medium", quality(memberOnly ? MEMBERS : ANYONE, memberOnly));
        qualities.add("higher", quality(memberOnly ? MEMBERS : ANYONE, memberOnly));
        qualities.add("highest", quality(MEMBERS, true));
        // Further qualities a track offers (e.g. immersive) are for members only.
        for (String q : ids(t, "qualities")) {
            if (!qualities.has(q)) {
                qualities.add(q, quality(MEMBERS, true));
            }
        }
        commerce.add("quality_map", qualities);

        JsonObject o = new JsonObject();
        o.add("base_info", baseInfo);
        o.add("related_info", related);
        o.add("display_info", display);
        o.add("media_state", state);
        o.add("risk_info", risk);
        o.add("commerce_info", commerce);
        if (!unplayable) {
            JsonObject playMeta = new JsonObject();
            JsonObject videoModel = videoModelInfo(base, t, now);
            JsonObject file = JsonParser.parseString(videoModel.get("video_model").getAsString()).getAsJsonObject()
                    .getAsJsonArray("video_list").get(0).getAsJsonObject();
            // The shipped file stands for each quality the track offers (medium unless listed).
            JsonArray bitRates = new JsonArray();
            for (String q : t.has("qualities") ? ids(t, "qualities") : List.of("medium")) {
                JsonObject bitRate = new JsonObject();
                bitRate.addProperty("quality", q);
                bitRate.addProperty("br", file.get("bitrate").getAsInt());
                bitRate.addProperty("size", file.get("size").getAsLong());
                bitRates.add(bitRate);
            }
            playMeta.add("bit_rates", bitRates);
            // The span of the track this media covers: the whole shipped file (a preview's range).
            JsonObject span = new JsonObject();
            span.addProperty("start_ms", 0);
            span.addProperty("end_ms", t.get("duration_ms").getAsInt());
            span.addProperty("duration_ms", t.get("duration_ms").getAsInt());
            playMeta.add("duration", span);
            playMeta.add("video_model_info", videoModel);
            JsonObject player = new JsonObject();
            player.add(memberOnly ? "preview" : "full", playMeta);
            o.add("player_info", player);
        }
        return o;
    }

    private static JsonObject quality(String condition, boolean memberIcon) {
        JsonObject detail = new JsonObject();
        detail.addProperty("condition", condition);
        detail.addProperty("icon_condition", memberIcon ? "'vip'" : "'free'");
        JsonObject o = new JsonObject();
        o.add("play_detail", detail);
        return o;
    }

    /** NetVideoModelInfo: video_model is the JSON string the media engine's VideoRef reads. */
    private JsonObject videoModelInfo(String base, JsonObject t, long now) {
        String id = str(t, "id");
        String media = str(t, "media");
        String url = base + "/static/" + media;
        long size;
        try {
            byte[] bytes = staticFile(media);
            size = bytes == null ? 0 : bytes.length;
        } catch (IOException e) {
            size = 0;
        }
        double seconds = t.get("duration_ms").getAsInt() / 1000.0;
        JsonObject file = new JsonObject();
        file.addProperty("main_url", url);
        file.addProperty("quality", "medium");
        file.addProperty("definition", "medium");
        file.addProperty("file_hash", media);
        file.addProperty("codec_type", "pcm");
        file.addProperty("bitrate", seconds > 0 ? (int) (size * 8 / seconds) : 0);
        file.addProperty("size", size);
        file.addProperty("media_type", 1);
        JsonArray list = new JsonArray();
        list.add(file);
        JsonObject ref = new JsonObject();
        ref.addProperty("status", 10);
        ref.addProperty("video_id", "v-" + id);
        ref.addProperty("media_type", 1);
        ref.addProperty("video_duration", seconds);
        ref.add("video_list", list);

        JsonObject o = new JsonObject();
        o.addProperty("vid", "v-" + id);
        o.addProperty("expire_at", now + ttl("media_url"));
        o.addProperty("video_model", ref.toString());
        o.addProperty("url_player_info", url + "?vid=v-" + id);
        o.addProperty("video_model_type", flag(t, "member_only") ? 2 : 1);
        return o;
    }

    /** NetMediaEntity wrapping a track. */
    static JsonObject mediaEntity(JsonObject track) {
        JsonObject o = new JsonObject();
        o.addProperty("media_id", track.getAsJsonObject("base_info").get("id").getAsString());
        o.addProperty("media_type", "track");
        o.add("track_entity", track);
        return o;
    }

    /** NetFeedItem of type track. */
    static JsonObject feedItem(JsonObject track) {
        JsonObject entity = new JsonObject();
        entity.add("media", mediaEntity(track));
        JsonObject o = new JsonObject();
        o.addProperty("id", track.getAsJsonObject("base_info").get("id").getAsString());
        o.addProperty("type", "track");
        o.add("entity", entity);
        return o;
    }
}
