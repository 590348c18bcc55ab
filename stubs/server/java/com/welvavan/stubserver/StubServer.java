/*
 * Replacement server for the app's outside servers (a test stand-in, not the real service): one JDK
 * HttpServer on loopback answers the paths of the video host, the social host, the account, user-info and
 * upload hosts, and serves the image, video and APK files its data names. The app reaches it because the
 * HTTP layer rewrites scheme and host to the base named by the system property "welvavan.server".
 * Start by hand: java com.welvavan.stubserver.StubServer [port]
 */
package com.welvavan.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers every request through one handler. Paths under /media/ and /files/ get file bytes from
 * StubData. A multipart POST to /upload/file is split into text params and its first file part.
 * Any other path is matched exactly in route, with params merged from the query and then a form
 * body, so body values win on equal keys. Replies are JSON built by StubData: 404 when nothing
 * matches, 500 when a RuntimeException escapes, and the exchange is closed in the finally block.
 * start binds on loopback only on its first call, so later calls return the same base URL.
 */
public class StubServer implements HttpHandler {

    private static final StubData DATA = new StubData();
    private static HttpServer server;
    private static String base = "";

    public static void main(String[] args) throws IOException {
        System.out.println("stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts the server once (port 0 = a free one) and returns its base URL, e.g. http://127.0.0.1:34567. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", new StubServer());
            s.setExecutor(Executors.newCachedThreadPool(new DaemonThreads()));
            s.start();
            base = "http://127.0.0.1:" + s.getAddress().getPort();
            server = s;
        }
        return base;
    }

    public static synchronized String base() {
        return base;
    }

    public static StubData data() {
        return DATA;
    }

    /** A path of this server as an absolute URL; absolute URLs stay as they are. */
    static String url(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? base() + pathOrUrl : pathOrUrl;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") || path.startsWith("/files/")) {
                sendFile(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, Object> reply;
            if (type.startsWith("multipart/form-data")) {
                reply = upload(path, type, body, p);
            } else {
                if (body.length > 0) {
                    parseForm(new String(body, StandardCharsets.UTF_8), p);
                }
                reply = route(path, p);
            }
            if (reply == null) {
                sendJson(ex, 404, StubData.fail(404, "no such path " + path));
            } else {
                sendJson(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, StubData.fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> route(String path, Map<String, String> p) {
        switch (path) {
        case "/category/list/ANDROID/1.0":
            return DATA.categories();
        case "/video/list/ANDROID/1.0":
            return DATA.videoList(p);
        case "/video/recommend/list/ANDROID/1.0":
            return DATA.recommendList(p);
        case "/video/random/list/ANDROID/1.0":
            return DATA.randomList(p);
        case "/video/user/list/ANDROID/1.0":
            return DATA.userVideos(p);
        case "/video/detail/ANDROID/1.0":
            return DATA.videoDetail(p);
        case "/video/comment/list/ANDROID/1.0":
            return DATA.commentList(p);
        case "/video/comment/create/ANDROID/1.0":
            return DATA.commentCreate(p);
        case "/update/info":
            return DATA.updateInfo();
        case "/friendship/follow":
            return DATA.follow(p, true);
        case "/friendship/unfollow":
            return DATA.follow(p, false);
        case "/friendship/check":
            return DATA.checkFollow(p);
        case "/friendship/following/list":
            return DATA.followingList(p);
        case "/account/register":
            return DATA.register(p);
        case "/account/login/ANDROID/2.1":
            return DATA.login(p);
        case "/account/bind/ANDROID/2.1":
            return DATA.bind(p);
        case "/user/exit/ANDROID/2.0":
            return DATA.logout(p);
        case "/password/reset/ANDROID/2.0":
            return DATA.resetPassword(p);
        case "/user/info/ANDROID/2.0":
            return DATA.userInfo(p);
        default:
            return null;
        }
    }

    /** Reads a multipart body: text parts become params, the first part with a filename is the upload. */
    private static Map<String, Object> upload(String path, String type, byte[] body, Map<String, String> p) {
        if (!"/upload/file".equals(path)) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String fileName = null;
        byte[] file = null;
        int pos = text.indexOf(boundary);
        while (pos >= 0) {
            int headStart = pos + boundary.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + boundary, headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(headStart, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attribute(head, "name");
            String partFile = attribute(head, "filename");
            if (partFile != null) {
                if (file == null) {
                    fileName = partFile;
                    file = content;
                }
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
        return DATA.upload(fileName, file);
    }

    private static String attribute(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        return i < 0 ? null : head.substring(i + key.length(), head.indexOf('"', i + key.length()));
    }

    private static void parseForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, int code, Map<String, Object> reply) throws IOException {
        byte[] bytes = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves a file, honouring "Range: bytes=N-" so an interrupted download can resume. */
    private static void sendFile(HttpExchange ex, String path) throws IOException {
        byte[] data = DATA.file(path);
        if (data == null) {
            sendJson(ex, 404, StubData.fail(404, "no such file " + path));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.indexOf('-') > 6) {
            from = Math.min(data.length, Integer.parseInt(range.substring(6, range.indexOf('-')).trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            ex.sendResponseHeaders(206, data.length - from);
        } else {
            ex.sendResponseHeaders(200, data.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i < data.length; i += 8192) {
                out.write(data, i, Math.min(8192, data.length - i));
                out.flush();
                int delay = DATA.fileDelayMillis();
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
