// Stand-in for the app's backend (not available here): client config, app version, ad settings
// and house ads, tracking and statistics sinks, the Qiniu-style upload, and the content files
// (chapter texts, comic page lists, generated images, static pages) this server hands out URLs for.
package com.qigou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.ImageIO;

import static com.qigou.server.Views.obj;

/** Handlers for settings, ads, statistics, uploads and the content files. */
final class SiteRoutes {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_W = 360;
    private static final int PAGE_H = 520;

    private final Store store;
    private final Views views;
    private final BookRoutes books;
    private final String base;
    private final String hostPort;
    private final Map<String, byte[]> images = new HashMap<>();
    /** Novel chapter text as a JSON string literal (what Retrofit's Gson converter reads) or plain text. */
    volatile boolean chapterTextAsJson = true;

    SiteRoutes(Store store, Views views, BookRoutes books, String base, String hostPort) {
        this.store = store;
        this.views = views;
        this.books = books;
        this.base = base;
        this.hostPort = hostPort;
    }

    // ---- settings ----

    /** v3/app/client-site/client-config: agreement and help pages point at /pages on this server. */
    Object clientConfig(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : store.seed.clientConfig.entrySet()) {
            String v = e.getValue();
            out.put(e.getKey(), v.startsWith("pages/") ? views.url(v) : v);
        }
        return out;
    }

    /** app/version/version. */
    Object version(Req r) {
        Store.Seed.AppVersion v = store.seed.appVersion;
        return obj("version", v.version, "version_describe", v.version_describe, "is_install", v.is_install,
                "download_url", base + "pages/download", "update_time", v.update_time);
    }

    /** v2/app/ads/get-speed: ad switches (ads off unless the seed says otherwise) and the caller's address. */
    Object adConfig(Req r) {
        Store.Seed.Settings s = store.seed.settings;
        return obj("config_content", obj("page", s.adPageInterval, "page_foot", 0, "countdown_s", 3, "countdown_h", 0,
                "countdown_p", 0, "ads_switch", s.adsSwitch, "invite_switch", s.inviteSwitch,
                "xiqu_url", "", "xiqu_title", "", "reader_full_screen_ad", 0), "ip", r.remoteIp);
    }

    private List<Store.Seed.HouseAd> adsFor(String slot) {
        List<Store.Seed.HouseAd> out = new ArrayList<>();
        for (Store.Seed.HouseAd a : store.seed.houseAds) {
            if (a.slot.equals(slot)) {
                out.add(a);
            }
        }
        return out;
    }

    /** v3/app/ads/plan (JSON body): the house ads for the slot, or an empty list under the default plan. */
    Object adPlan(Req r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Seed.HouseAd a : adsFor(r.str("ads_type"))) {
            data.add(views.houseAd(a));
        }
        return obj("plan", data.isEmpty() ? store.seed.settings.adPlan : "house", "data", data);
    }

    /** v2/app/ads/plan-yd: the bookshelf banner, as books. */
    Object adPlanYd(Req r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Seed.HouseAd a : adsFor(r.str("ads_type", "banner_frame"))) {
            data.add(views.houseAdAsBook(a));
        }
        return obj("data", data);
    }

    /** /track: ad tracking pixels; always a JSON object with status 1 (the client has no error handler there). */
    Object track(Req r) {
        store.trackHits.add(r.params.toString());
        return Req.Raw.json("{\"status\":1}");
    }

    /** statistics/client-report/*: stored as sent. */
    Object statistics(Req r) {
        Map<String, String> e = new LinkedHashMap<>(r.params);
        e.put("report", r.path.substring(r.path.lastIndexOf('/') + 1));
        store.statEvents.add(e);
        return obj();
    }

    // ---- uploads (Qiniu form upload, pointed at this server) ----

    /** app/upload/upload: a Qiniu-shaped upload token (ak:sign:policy) and the public prefix of stored files. */
    Object uploadToken(Req r) {
        // The middle field of this token is random hex and the scope is fixed. A Qiniu upload
        // token instead carries an HMAC-SHA1 signature of the encoded policy, made with the secret
        // key, and its scope names the bucket.
        String policy = "{\"scope\":\"standin\",\"deadline\":" + (store.now() / 1000 + 3600) + "}";
        String token = "standin:" + store.randomHex(10) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        store.uploadTokens.add(token);
        return obj("token", token, "url", base + "uploads/");
    }

    /** POST / (multipart: token, key, file): stores the file and answers what the Qiniu SDK expects. */
    Object qiniuUpload(Req r) throws Exception {
        Req.Part file = r.parts.get("file");
        // Only membership in uploadTokens is checked, so the deadline written into the policy is
        // never enforced; Qiniu rejects a token whose deadline has passed.
        if (!store.uploadTokens.contains(r.str("token"))) {
            return qiniuReply(401, "{\"error\":\"bad token\"}");
        }
        if (file == null) {
            return qiniuReply(400, "{\"error\":\"file is missing\"}");
        }
        Store.Upload u = new Store.Upload();
        // Without a key field the stored key is random hex; Qiniu, when neither the form nor the
        // upload policy gives a key, uses the file's hash as its key.
        u.key = r.str("key", store.randomHex(12));
        u.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        u.data = file.data;
        store.uploads.put(u.key, u);
        // The hash here is URL-safe Base64 of a plain SHA-1 of the data. Qiniu's hash is its etag,
        // which puts a marker byte before the SHA-1 and, for files over 4 MB, hashes the
        // concatenated per-block SHA-1s instead, so the same file gives a different string there.
        String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file.data));
        return qiniuReply(200, GSON.toJson(obj("key", u.key, "hash", hash)));
    }

    private Req.Raw qiniuReply(int code, String json) {
        Req.Raw raw = Req.Raw.text(code, "application/json", json);
        raw.headers.put("X-Reqid", store.randomHex(8));
        return raw;
    }

    /** GET v2/query: the zone lookup of the Qiniu SDK, answered with this server as the upload host. */
    Object qiniuZone(Req r) {
        Map<String, Object> hosts = obj("main", new String[]{hostPort}, "backup", new String[0]);
        return Req.Raw.json(GSON.toJson(obj("ttl", 86400,
                "up", obj("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts))));
    }

    /** GET uploads/{key}. */
    Object uploaded(Req r) {
        Store.Upload u = store.uploads.get(r.path.substring("uploads/".length()));
        return u == null ? notFound() : new Req.Raw(200, u.contentType, u.data);
    }

    // ---- content files ----

    private static Req.Raw notFound() {
        return Req.Raw.text(404, "text/plain; charset=utf-8", "not found");
    }

    /** content/novel/{id}/{n}.txt, content/comic/{id}/chapters.json, content/comic/{id}/{n}.json. */
    Object content(Req r) {
        String[] p = r.path.split("/");
        if (p.length != 4) {
            return notFound();
        }
        Store.Book b = store.book(p[2]);
        if (b == null || (b.data_type == 2) != p[1].equals("comic")) {
            return notFound();
        }
        if (p[3].equals("chapters.json")) {
            return Req.Raw.json(GSON.toJson(books.chapterList(b)));
        }
        int n;
        try {
            n = Integer.parseInt(p[3].replaceAll("\\.(txt|json)$", ""));
        } catch (NumberFormatException e) {
            return notFound();
        }
        if (n < 1 || n > b.chapters.size()) {
            return notFound();
        }
        Store.Chapter c = b.chapters.get(n - 1);
        if (b.data_type == 1) {
            String text = c.text == null ? "" : c.text;
            return chapterTextAsJson ? Req.Raw.json(GSON.toJson(text))
                    : Req.Raw.text(200, "text/plain; charset=utf-8", text);
        }
        List<Map<String, Object>> pages = new ArrayList<>();
        for (int i = 1; i <= c.pages; i++) {
            pages.add(obj("index", String.valueOf(i), "path", "img/comic/" + b.id + "/" + n + "/" + i + ".png",
                    "width", String.valueOf(PAGE_W), "height", String.valueOf(PAGE_H)));
        }
        return Req.Raw.json(GSON.toJson(pages));
    }

    /** img/**: a generated PNG (covers, banners, avatars, comic pages), colored by its path. */
    Object image(Req r) throws IOException {
        byte[] png = images.get(r.path);
        if (png == null) {
            boolean page = r.path.startsWith("img/comic/");
            boolean avatar = r.path.startsWith("img/avatar/");
            png = png(page ? PAGE_W : avatar ? 96 : 180, page ? PAGE_H : avatar ? 96 : 240, r.path.hashCode());
            images.put(r.path, png);
        }
        return new Req.Raw(200, "image/png", png);
    }

    /** pages/{name}: agreement, FAQ and download pages as plain HTML. */
    Object page(Req r) {
        String name = r.path.substring("pages/".length());
        return Req.Raw.text(200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                        + "<body><h1>" + name + "</h1><p>Stand-in page.</p></body></html>");
    }

    /** A small RGB PNG: one colour with a darker band every 40 rows. */
    static byte[] png(int w, int h, int seed) throws IOException {
        int rgb = 0x404040 | (seed & 0xbfbfbf);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            int shade = (y / 40) % 2 == 0 ? 0 : 0x30;
            for (int x = 0; x < w; x++) {
                raw.write(Math.max(0, ((rgb >> 16) & 0xff) - shade));
                raw.write(Math.max(0, ((rgb >> 8) & 0xff) - shade));
                raw.write(Math.max(0, (rgb & 0xff) - shade));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** v2/app/invite/get-q-r-code: the caller's invite code (the user id) as a QR code, a Base64 PNG. */
    Object inviteQr(Req r) throws IOException, WriterException {
        BitMatrix m = new QRCodeWriter().encode(r.user.id, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
