// Stand-in TV (plain Java, no Android): a Roku-like TV on 127.0.0.1 for runs and tests.
// - SSDP: answers "M-SEARCH … ST: roku:ecp" (or ssdp:all) on a UDP port (default 1900) with
//   "LOCATION: http://127.0.0.1:<ecpPort>/".
// - ECP over HTTP (default port 8060): GET /query/device-info (name, model, power mode);
//   POST /keypress/<Key> (logged and kept; Play toggles play/pause, VolumeUp/Down/Mute change the
//   volume, Home closes the player, PowerOff/PowerOn); POST /input/15985?t=p|v|a&u=<url> (fetches
//   the URL, logs its content type and byte count, then shows/plays it); GET /query/media-player
//   (state, position, duration; position runs while playing, at the duration the state is "stop").
// Tests start it in-process (start()/stop()) and read what it received; main runs it alone:
//   java standin.tv.StandInTv [ssdpPort] [ecpPort]
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInTv {
    public static final String NAME = "Stand-in Roku TV";
    public static final String MODEL = "Roku Stand-in";

    private final int ssdpPortWanted;
    private final int ecpPortWanted;
    private DatagramSocket ssdp;
    private HttpServer http;
    private ExecutorService httpThreads;

    private final List<String> keys = new ArrayList<>();
    private String state = "none";
    private long position;
    private long playingSince;
    private long duration = 60_000;
    private int volume = 20;
    private boolean muted;
    private boolean poweredOn = true;
    private String lastUrl;
    private String lastType;
    private String lastContentType;
    private long lastBytes = -1;
    private int inputs;

    public StandInTv() {
        this(1900, 8060);
    }

    /** Port 0 takes any free port (see ssdpPort()/ecpPort()); the app's remote expects ECP on 8060. */
    public StandInTv(int ssdpPort, int ecpPort) {
        this.ssdpPortWanted = ssdpPort;
        this.ecpPortWanted = ecpPort;
    }

    public static void main(String[] args) throws Exception {
        StandInTv tv = new StandInTv(args.length > 0 ? Integer.parseInt(args[0]) : 1900,
                args.length > 1 ? Integer.parseInt(args[1]) : 8060);
        tv.start();
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, ecpPortWanted), 0);
        httpThreads = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "standin-tv-ecp");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(httpThreads);
        http.createContext("/", this::handle);
        http.start();
        // A plain UDP socket on the loopback address does not join the SSDP multicast group, so
        // only M-SEARCH requests sent straight to this port get an answer; a real Roku answers
        // searches sent to the multicast group on port 1900.
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPortWanted));
        final DatagramSocket socket = ssdp;
        Thread thread = new Thread(() -> answerSsdp(socket), "standin-tv-ssdp");
        thread.setDaemon(true);
        thread.start();
        log("SSDP on 127.0.0.1:" + ssdpPort() + ", ECP on http://127.0.0.1:" + ecpPort() + "/");
    }

    public synchronized void stop() {
        if (ssdp != null) ssdp.close();
        if (http != null) http.stop(0);
        if (httpThreads != null) httpThreads.shutdownNow();
        ssdp = null;
        http = null;
        httpThreads = null;
    }

    public synchronized int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public synchronized int ecpPort() {
        return http.getAddress().getPort();
    }

    /** Keys pressed so far, in order (ECP names such as "Up", "Select", "VolumeMute", "PowerOff"). */
    public synchronized List<String> keys() {
        return new ArrayList<>(keys);
    }

    /** URL of the last show/play command; set once its fetch has ended. */
    public synchronized String lastUrl() {
        return lastUrl;
    }

    /** Its type: "p" photo, "v" video, "a" audio. */
    public synchronized String lastType() {
        return lastType;
    }

    /** Content-Type the fetch of lastUrl() answered with. */
    public synchronized String lastContentType() {
        return lastContentType;
    }

    /** Show/play commands received so far. */
    public synchronized int inputs() {
        return inputs;
    }

    /** Bytes the fetch of lastUrl() read; -1 when it failed. */
    public synchronized long lastBytes() {
        return lastBytes;
    }

    /** Player state as /query/media-player reports it: none, play, pause, stop, close. */
    public synchronized String state() {
        tick();
        return state;
    }

    public synchronized int volume() {
        return volume;
    }

    public synchronized boolean muted() {
        return muted;
    }

    public synchronized boolean poweredOn() {
        return poweredOn;
    }

    /** Length of the media in the player (default 60 s); playing reaches "stop" at its end. */
    public synchronized void setDuration(long millis) {
        duration = millis;
    }

    private void answerSsdp(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String st = message.replaceAll("(?is).*\\r\\nST:\\s*([^\\r\\n]*).*", "$1").trim();
                if (!message.startsWith("M-SEARCH") || !(st.equals("roku:ecp") || st.equals("ssdp:all"))) continue;
                byte[] answer = ("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:STANDIN0001\r\nExt: \r\nServer: Roku/9.0 UPnP/1.0 StandInTv\r\n"
                        + "LOCATION: http://127.0.0.1:" + ecpPort() + "/\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                log("SSDP M-SEARCH from " + packet.getSocketAddress() + " answered");
            } catch (IOException | RuntimeException e) {
                if (!socket.isClosed()) log("SSDP error: " + e);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream ignored = exchange.getRequestBody()) {
            ignored.readAllBytes();
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body = "";
        if (method.equals("GET") && path.equals("/query/device-info")) {
            // The answer carries only a few of the fields a real Roku lists in device-info, and
            // the power mode can only be PowerOn or DisplayOff.
            body = deviceInfo();
        } else if (method.equals("GET") && path.equals("/query/media-player")) {
            // Position and end of play come from the clock and setDuration, not from the fetched
            // media, unlike a real Roku, which reports its actual playback.
            body = mediaPlayer();
        } else if (method.equals("POST") && path.startsWith("/keypress/")) {
            keypress(path.substring("/keypress/".length()));
        } else if (method.equals("POST") && path.equals("/input/15985")) {
            // Unlike a real Roku, which plays the media, this reads at most about 3 s of the URL
            // only to count its bytes, and the HTTP answer waits until that read ends.
            input(query(exchange.getRequestURI().getRawQuery()));
        } else {
            code = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String deviceInfo() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
                + "<udn>standin-0001</udn>\n<serial-number>STANDIN0001</serial-number>\n"
                + "<vendor-name>Stand-in</vendor-name>\n<model-name>" + MODEL + "</model-name>\n"
                + "<friendly-device-name>" + NAME + "</friendly-device-name>\n"
                + "<user-device-name>" + NAME + "</user-device-name>\n"
                + "<power-mode>" + (poweredOn ? "PowerOn" : "DisplayOff") + "</power-mode>\n</device-info>\n";
    }

    private synchronized String mediaPlayer() {
        tick();
        boolean media = state.equals("play") || state.equals("pause") || state.equals("stop");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<player error=\"false\" state=\"" + state + "\">\n"
                + (media ? "<plugin id=\"15985\" name=\"Play on Roku\"/>\n<position>" + position + " ms</position>\n"
                + "<duration>" + duration + " ms</duration>\n" : "")
                + "<is_live>false</is_live>\n</player>\n";
    }

    /** Moves the position on while playing; at the duration the media has finished. */
    private void tick() {
        if (!state.equals("play")) return;
        long now = System.currentTimeMillis();
        position += now - playingSince;
        playingSince = now;
        if (position >= duration) {
            position = duration;
            state = "stop";
        }
    }

    private synchronized void keypress(String key) {
        log("keypress " + key);
        keys.add(key);
        tick();
        // Only the keys below change any state; every other key, such as Up or Select, is just
        // logged and recorded, whereas a real Roku acts on it.
        switch (key) {
            case "Play":
                if (state.equals("play")) {
                    state = "pause";
                } else if (state.equals("pause")) {
                    state = "play";
                    playingSince = System.currentTimeMillis();
                }
                break;
            case "VolumeUp":
                volume = Math.min(100, volume + 1);
                break;
            case "VolumeDown":
                volume = Math.max(0, volume - 1);
                break;
            case "VolumeMute":
                muted = !muted;
                break;
            case "Home":
                if (!state.equals("none")) state = "close";
                break;
            case "PowerOff":
                poweredOn = false;
                if (!state.equals("none")) state = "close";
                break;
            case "PowerOn":
                poweredOn = true;
                break;
            default:
                break;
        }
    }

    /** Fetches the URL (at most ~3 s of it, for endless streams) before answering the command. */
    private void input(Map<String, String> params) {
        String url = params.get("u");
        String type = params.get("t");
        String contentType = null;
        long bytes = -1;
        String note = "";
        if (url != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                long deadline = System.currentTimeMillis() + 3000;
                int code = connection.getResponseCode();
                contentType = connection.getContentType();
                long count = 0;
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        count += n;
                        if (System.currentTimeMillis() > deadline) {
                            note = " (stopped reading after 3 s)";
                            break;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    note = " (no more data for 3 s)";
                }
                bytes = count;
                note = " HTTP " + code + note;
                connection.disconnect();
            } catch (IOException e) {
                note = " failed: " + e;
            }
        }
        log("input t=" + type + " u=" + url + (params.containsKey("videoName") ? " title=" + params.get("videoName") : "")
                + " -> " + contentType + ", " + bytes + " bytes" + note);
        synchronized (this) {
            inputs++;
            lastUrl = url;
            lastType = type;
            lastContentType = contentType;
            lastBytes = bytes;
            position = 0;
            playingSince = System.currentTimeMillis();
            state = bytes >= 0 && ("v".equals(type) || "a".equals(type)) ? "play" : "none";
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void log(String message) {
        System.out.println("[standin-tv] " + message);
    }
}
