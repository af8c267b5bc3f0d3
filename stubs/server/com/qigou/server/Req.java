// Stand-in for the app's backend (not available here): one parsed HTTP request, plus the small
// types the handlers share (business error, raw reply, multipart part).
package com.qigou.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One parsed request: verb, path (no leading slash), parameters merged from the query string and
 * a form, JSON or multipart body (names trimmed, so {@code " pageSize"} reads as {@code pageSize}),
 * the token from wherever the client put it, and the caller once the dispatcher has resolved it.
 */
final class Req {
    final String method;
    final String path;
    final String remoteIp;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Part> parts = new LinkedHashMap<>();
    final String token;
    JsonObject json;

    /** Filled by the dispatcher: the caller's session and user, or null. */
    Store.Session session;
    Store.User user;
    /** Set by login handlers: goes into the envelope's top-level {@code token}. */
    String replyToken;

    private Req(HttpExchange ex, byte[] body) {
        method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getRawPath();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        path = p.replaceAll("/+", "/");
        remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
        parseForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length > 0) {
            if (type.contains("multipart/form-data")) {
                parseMultipart(body, type);
            } else if (type.contains("json") || body[0] == '{') {
                parseJson(new String(body, StandardCharsets.UTF_8));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }
        String t = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (empty(t) && auth != null && auth.startsWith("Bearer ")) {
            t = auth.substring(7).trim();
        }
        if (empty(t)) {
            t = params.get("token");
        }
        token = empty(t) ? null : t;
    }

    static Req parse(HttpExchange ex) throws IOException {
        return new Req(ex, readAll(ex.getRequestBody()));
    }

    // ---- parameter access ----

    String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    String str(String key, String def) {
        String v = str(key);
        return v.isEmpty() ? def : v;
    }

    /** A required parameter; a missing one is a business error the app shows. */
    String need(String key) {
        String v = str(key);
        if (v.isEmpty()) {
            throw new ApiError(4, "缺少参数 " + key);
        }
        return v;
    }

    int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long lng(String key, long def) {
        try {
            return (long) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 1-based page number from {@code pageIndex} or {@code page}. */
    int pageIndex() {
        return Math.max(1, num("pageIndex", num("page", 1)));
    }

    /** Page size from {@code pageSize} or {@code rows}, 10 by default, at most 100. */
    int pageSize() {
        int n = num("pageSize", num("rows", 10));
        return n < 1 ? 10 : Math.min(n, 100);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- body parsing ----

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k).trim(), decode(v));
        }
    }

    private void parseJson(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return;
            }
            json = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                JsonElement v = en.getValue();
                String s = v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                params.put(en.getKey().trim(), s);
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: leave the parameters empty
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // strip the CRLF before the delimiter
            byte[] data = new byte[dataEnd - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = data;
            if (part.name != null) {
                parts.put(part.name.trim(), part);
                if (part.filename == null) {
                    params.put(part.name.trim(), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    /** A reply that failed for a business reason: HTTP 200 with this status and message. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply sent as is, without the envelope (content files, images, tracking, uploads). */
    static final class Raw {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Raw json(String text) {
            return new Raw(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Raw text(int code, String type, String text) {
            return new Raw(code, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
