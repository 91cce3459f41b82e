package com.calbedor.casttochromecast.screenshare.help.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * The mirroring server as StreamingService wires it: /stream.mjpeg from a MotionJpegStreamer and
 * /viewStream from ViewJpegStream on port 9095.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotionJpegStreamerTest {
    private HttpServer server;
    private MotionJpegStreamer streamer;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // Robolectric's WifiInfo starts without an address; the loopback address set here is what
        // the WifiManager shadow then reports.
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

        streamer = new MotionJpegStreamer();
        // The port is fixed and must match the one request() connects to.
        server = new HttpServer(9095);
        server.addHandler("stream.mjpeg", streamer);
        server.addHandler("viewStream", new ViewJpegStream(context));
    }

    @After
    public void tearDown() {
        server.removeHandler("stream.mjpeg", streamer);
        server.stop();
    }

    @Test
    public void streamsEachFrameAsAJpegPart() throws Exception {
        try (Socket socket = request("/stream.mjpeg")) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The first frame is sent after the request is written and before any of the response
            // is read.
            streamer.send(frame(Color.RED));
            assertEquals("HTTP/1.0 200 OK", readLine(in));
            String boundary = null;
            // Headers end at the first empty line; the boundary is everything after "boundary=" up
            // to the end of that line.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.startsWith("Content-Type: multipart/x-mixed-replace")) {
                    boundary = line.substring(line.indexOf("boundary=") + "boundary=".length());
                }
            }
            assertEquals(Color.RED, centre(readPart(in, boundary)));
            streamer.send(frame(Color.BLUE));
            // A second frame in a different colour shows that each send produces a new part on the
            // same connection.
            assertEquals(Color.BLUE, centre(readPart(in, boundary)));
        }
    }

    @Test
    public void viewStreamIsThePageShowingTheStream() throws Exception {
        // The query string must not stop the path from matching the viewStream handler.
        try (Socket socket = request("/viewStream?x=1")) {
            String response = new String(readAll(socket.getInputStream()), "UTF-8");
            assertTrue(response, response.startsWith("HTTP/1.0 200 OK\r\n"));
            assertTrue(response, response.contains("Content-Type: text/html"));
            // The link combines the Wi-Fi address set in setUp with port 9095.
            assertTrue(response, response.contains("src=\"http://127.0.0.1:9095/stream.mjpeg\""));
        }
    }

    @Test
    public void anUnknownPathIsNotFound() throws Exception {
        try (Socket socket = request("/other")) {
            String response = new String(readAll(socket.getInputStream()), "UTF-8");
            assertTrue(response, response.startsWith("HTTP/1.0 404"));
        }
    }

    private static Socket request(String path) throws IOException {
        Socket socket = new Socket("127.0.0.1", 9095);
        // A 10-second read timeout makes a missing frame fail with an exception instead of
        // blocking the test.
        socket.setSoTimeout(10000);
        OutputStream out = socket.getOutputStream();
        // An HTTP/1.0 GET whose headers end with the blank line.
        out.write(("GET " + path + " HTTP/1.0\r\nHost: 127.0.0.1\r\n\r\n").getBytes("US-ASCII"));
        out.flush();
        return socket;
    }

    private static Bitmap frame(int color) {
        // 64 by 48 pixels, so the centre read later is (32, 24).
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Reads one part: the boundary line, its headers, then Content-Length bytes that must be a
     * JPEG. Returns it decoded.
     */
    private static Bitmap readPart(DataInputStream in, String boundary) throws IOException {
        String line = readLine(in);
        // Skips empty lines left between parts, such as the line break after the previous body.
        while (line.isEmpty()) {
            line = readLine(in);
        }
        assertEquals("--" + boundary, line);
        Map<String, String> headers = new HashMap<>();
        for (line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            // Header names are trimmed and lower-cased so lookups ignore case; a header line
            // without a colon makes substring throw.
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        assertEquals("image/jpeg", headers.get("content-type"));
        // A missing content-length header makes parseInt throw NumberFormatException.
        byte[] jpeg = new byte[Integer.parseInt(headers.get("content-length"))];
        in.readFully(jpeg);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the body must begin as a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * The centre pixel rounded to the nearest pure colour, JPEG being lossy.
     */
    private static int centre(Bitmap bitmap) {
        assertEquals(64, bitmap.getWidth());
        int pixel = bitmap.getPixel(32, 24);
        // Each channel above 127 becomes 255 and the rest become 0; for example a decoded (250, 3,
        // 6) gives Color.RED.
        return Color.rgb(Color.red(pixel) > 127 ? 255 : 0, Color.green(pixel) > 127 ? 255 : 0,
                Color.blue(pixel) > 127 ? 255 : 0);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        // Stops at LF or end of stream and drops CR, so "HTTP/1.0 200 OK\r\n" gives "HTTP/1.0 200
        // OK"; at end of stream it returns what it has, which may be empty and so ends the header
        // loops.
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads until the server closes the connection, as HTTP/1.0 responses here are expected to
        // end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
