// Stand-in for Bing Image Search (not the real service): a small HTTP server on 127.0.0.1 over a
// local folder of images. GET /bing/v7.0/images/search?q=<query>&count=<n> answers in the JSON
// shape ImageSearchActivity parses ({"value":[{"name","contentUrl","thumbnailUrl",…}]}) with the
// images whose file name contains every word of the query (case-insensitive), sorted by name;
// GET /images/<file> and /thumbnails/<file> serve the image's bytes. The app reaches it through the
// system property imagesearch.url (e.g. -Dimagesearch.url=http://127.0.0.1:8091/bing/v7.0/images/search).
// Run: java standin.images.StandInImageSearch [port (default 8091)] [folder (default stubs/servers/standin/images/pictures)]
package standin.images;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class StandInImageSearch {

    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    private final HttpServer server;
    private final Path folder;

    public StandInImageSearch(int port) throws IOException {
        this(port, Paths.get("stubs/servers/standin/images/pictures"));
    }

    public StandInImageSearch(int port, Path folder) throws IOException {
        this.folder = folder;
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
        System.out.println("StandInImageSearch on " + getSearchUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The value for the imagesearch.url system property. */
    public String getSearchUrl() {
        return getBaseUrl() + "bing/v7.0/images/search";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("StandInImageSearch " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (path.equals("/bing/v7.0/images/search")) {
            // Only q and count are read; the subscription key header, offset, safeSearch and the
            // other parameters of the Bing Image Search API are ignored, so every request is
            // answered.
            String query = queryParam(exchange.getRequestURI().getRawQuery(), "q");
            String count = queryParam(exchange.getRequestURI().getRawQuery(), "count");
            // A missing q becomes an empty word that every file name contains, so the whole folder
            // is listed, whereas Bing requires q.
            byte[] json = search(query == null ? "" : query, count == null ? 35 : Integer.parseInt(count)).toString()
                    .getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", json);
        } else if (path.startsWith("/images/") || path.startsWith("/thumbnails/")) {
            File file = imageFile(path.substring(path.indexOf('/', 1) + 1));
            if (file == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject search(String query, int count) {
        // Matching uses the file name only, and results are sorted by name; Bing ranks its results
        // by relevance.
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> names = new ArrayList<>();
        File[] files = folder.toFile().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && IMAGE_EXT.contains(name.substring(name.lastIndexOf('.') + 1)) && containsAll(name, words)) {
                    names.add(file.getName());
                }
            }
        }
        names.sort(null);
        JsonArray value = new JsonArray();
        for (String name : names.subList(0, Math.min(count, names.size()))) {
            String encoded = URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
            JsonObject image = new JsonObject();
            image.addProperty("name", name.substring(0, name.lastIndexOf('.')));
            image.addProperty("contentUrl", getBaseUrl() + "images/" + encoded);
            image.addProperty("thumbnailUrl", getBaseUrl() + "thumbnails/" + encoded);
            image.addProperty("encodingFormat", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            image.addProperty("contentSize", folder.resolve(name).toFile().length() + " B");
            value.add(image);
        }
        JsonObject result = new JsonObject();
        result.addProperty("_type", "Images");
        // In this stub the number is the exact count of matching files, where Bing reports an
        // estimate under this name.
        result.addProperty("totalEstimatedMatches", names.size());
        result.add("value", value);
        return result;
    }

    private static boolean containsAll(String name, String[] words) {
        for (String word : words) {
            if (!name.contains(word)) return false;
        }
        return true;
    }

    /** The named file inside the folder, or null; names with a path separator are refused. */
    private File imageFile(String rawName) {
        String name = URLDecoder.decode(rawName, StandardCharsets.UTF_8);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        File file = folder.resolve(name).toFile();
        return file.isFile() ? file : null;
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

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        Path folder = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/servers/standin/images/pictures");
        new StandInImageSearch(port, folder).start();
    }
}
