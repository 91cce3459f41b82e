// Stand-in for the app's own API server and its Remote Config server (not the real services): a
// small HTTP server on 127.0.0.1 answering the routes the app calls under App.BIG_BASE_URL, in the
// JSON shapes the app parses:
//   GET /api/download/videos?url=<page>   fetches that page (loopback pages only) and lists its
//       video/audio links (href/src ending in a media extension, <video>/<audio>/<source> tags) as
//       one MediaFile {"title","thumbnails","formatList":[{"format","url","size","formatNote","ext"}]}
//   GET /api/mobile-app-referal/get/<id> the referral with that id from referrals.json
//   GET /remote-config                   the flat key/value object of remote_config.json (what the
//       Remote Config replacement reads through -Dremoteconfig.url=<base>remote-config)
//   GET /icons/<name>.png                a generated icon (the referral logos point here)
//   GET /sample/page.html, /sample/video.mp4, /sample/audio.mp3   a sample page with media, and
//       GET /sample/empty.html   a page without media, for tests
// "{base}" in the data files becomes this server's base URL (http://127.0.0.1:<port>/).
// Run: java standin.api.StandInApi [port (default 8090)] [data folder (default stubs/servers/standin/api)]
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInApi {

    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "webm", "m4v", "mov", "mkv", "3gp", "m3u8", "ts");
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "m4a", "aac", "ogg", "oga", "wav", "flac", "opus");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<(a|video|audio|source)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

    private final HttpServer server;
    private final Path dataDir;

    public StandInApi(int port) throws IOException {
        this(port, Paths.get("stubs/servers/standin/api"));
    }

    public StandInApi(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "standin-http");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public void start() {
        server.start();
        System.out.println("StandInApi on " + getBaseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for App.BIG_BASE_URL, with its trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The value for the remoteconfig.url system property. */
    public String getRemoteConfigUrl() {
        return getBaseUrl() + "remote-config";
    }

    public String getSamplePageUrl() {
        return getBaseUrl() + "sample/page.html";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("StandInApi " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.equals("/api/download/videos")) {
                String page = queryParam(exchange.getRequestURI().getRawQuery(), "url");
                if (page == null || !isLoopback(page)) {
                    sendJson(exchange, 403, "{\"error\":\"only 127.0.0.1 pages are fetched here\"}");
                } else {
                    sendJson(exchange, 200, new Gson().toJson(listMedia(page)));
                }
            } else if (path.startsWith("/api/mobile-app-referal/get/")) {
                String id = path.substring("/api/mobile-app-referal/get/".length());
                JsonArray referrals = JsonParser.parseString(readData("referrals.json")).getAsJsonArray();
                for (JsonElement referral : referrals) {
                    if (referral.getAsJsonObject().get("id").getAsString().equals(id)) {
                        sendJson(exchange, 200, referral.toString());
                        return;
                    }
                }
                sendJson(exchange, 404, "{\"error\":\"no referral " + id + "\"}");
            } else if (path.equals("/remote-config")) {
                sendJson(exchange, 200, readData("remote_config.json"));
            } else if (path.startsWith("/icons/")) {
                send(exchange, 200, "image/png", icon(path.hashCode()));
            } else if (path.equals("/sample/page.html")) {
                String html = "<html><head><title>Sample videos</title></head><body>"
                        + "<video poster=\"/icons/poster.png\" controls><source src=\"video.mp4\" type=\"video/mp4\"></video>"
                        + "<p><a href=\"/sample/audio.mp3\">Listen</a> <a href=\"/\">Home</a></p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sample/empty.html")) {
                String html = "<html><head><title>No media</title></head><body><a href=\"/sample/page.html\">Videos</a></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sample/video.mp4")) {
                send(exchange, 200, "video/mp4", sampleBytes(200_000));
            } else if (path.equals("/sample/audio.mp3")) {
                send(exchange, 200, "audio/mpeg", sampleBytes(50_000));
            } else {
                sendJson(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /** Fetches the page and lists its media links in the MediaFile shape. */
    private JsonObject listMedia(String page) throws IOException {
        String html = new String(fetch(page), StandardCharsets.UTF_8);
        URI base = URI.create(page);
        JsonObject mediaFile = new JsonObject();
        Matcher title = TITLE.matcher(html);
        mediaFile.addProperty("title", title.find() ? title.group(1).trim() : base.getHost());
        JsonArray formatList = new JsonArray();
        List<String> seen = new ArrayList<>();
        Matcher tag = TAG.matcher(html);
        while (tag.find()) {
            String name = tag.group(1).toLowerCase(Locale.ROOT);
            String src = null;
            String type = null;
            String label = null;
            Matcher attr = ATTR.matcher(tag.group(2));
            while (attr.find()) {
                String key = attr.group(1).toLowerCase(Locale.ROOT);
                String value = attr.group(3) != null ? attr.group(3) : attr.group(4);
                if (key.equals("href") || key.equals("src")) src = value;
                else if (key.equals("type")) type = value;
                else if (key.equals("label")) label = value;
                else if (key.equals("poster") && !mediaFile.has("thumbnails")) {
                    mediaFile.addProperty("thumbnails", base.resolve(value).toString());
                }
            }
            if (src == null || src.isEmpty()) continue;
            String url = base.resolve(src.trim()).toString();
            String ext = extension(url);
            if (!VIDEO_EXT.contains(ext) && !AUDIO_EXT.contains(ext)) {
                // Media tags may name a type instead of an extension, e.g. type="video/webm".
                if (name.equals("a") || type == null || !type.contains("/")) continue;
                ext = type.substring(type.indexOf('/') + 1).replace("mpeg", "mp3");
            }
            if (seen.contains(url)) continue;
            seen.add(url);
            boolean audio = AUDIO_EXT.contains(ext) || (type != null && type.startsWith("audio")) || name.equals("audio");
            JsonObject format = new JsonObject();
            format.addProperty("format", ext + (audio ? " - audio only" : " - video"));
            format.addProperty("url", url);
            format.addProperty("size", contentLength(url));
            format.addProperty("formatNote", label != null ? label : url.substring(url.lastIndexOf('/') + 1));
            format.addProperty("ext", ext);
            formatList.add(format);
        }
        mediaFile.add("formatList", formatList);
        return mediaFile;
    }

    private static String extension(String url) {
        String path = URI.create(url).getPath();
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        return dot < path.lastIndexOf('/') || dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean isLoopback(String url) {
        try {
            // Decided from the name alone, so no other host is ever looked up.
            String host = URI.create(url).getHost();
            return host != null && (host.startsWith("127.") || host.equals("localhost") || host.equals("[::1]"));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    /** The media's size from a HEAD request (loopback only); 0 when unknown. */
    private static long contentLength(String url) {
        if (!isLoopback(url)) return 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            long length = connection.getContentLengthLong();
            connection.disconnect();
            return Math.max(length, 0);
        } catch (IOException e) {
            return 0;
        }
    }

    private String readData(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return text.replace("{base}", getBaseUrl());
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] icon(int seed) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(seed).getRGB();
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] sampleBytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31);
        return bytes;
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            // A HEAD answer carries the length of the body a GET would send, and no body.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path dataDir = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/servers/standin/api");
        new StandInApi(port, dataDir).start();
    }
}
