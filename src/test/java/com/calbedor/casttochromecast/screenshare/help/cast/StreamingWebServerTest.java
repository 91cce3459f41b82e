package com.calbedor.casttochromecast.screenshare.help.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StreamingWebServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * 20 bytes, so the total in Content-Range is 20 and range slices are easy to check by index.
     */
    private final byte[] content = "0123456789abcdefghij".getBytes();
    private StreamingWebServer server;

    @Before
    public void setUp() throws Exception {
        File file = folder.newFile("clip.mp4");
        Files.write(file.toPath(), content);
        server = new StreamingWebServer();
        server.start();
        server.addFileForPath("clip.mp4", file.getAbsolutePath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void servesTheWholeFile() throws Exception {
        HttpURLConnection connection = open("clip.mp4");
        assertEquals(200, connection.getResponseCode());
        assertEquals("video/mp4", connection.getContentType());
        assertEquals("bytes", connection.getHeaderField("Accept-Ranges"));
        assertArrayEquals(content, read(connection.getInputStream()));
    }

    @Test
    public void servesAByteRange() throws Exception {
        HttpURLConnection connection = open("clip.mp4");
        // The range is inclusive: bytes 4 through 9 are six bytes, so the expected body is
        // copyOfRange(content, 4, 10), whose end index is exclusive.
        connection.setRequestProperty("Range", "bytes=4-9");
        assertEquals(206, connection.getResponseCode());
        assertEquals("bytes 4-9/20", connection.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(content, 4, 10), read(connection.getInputStream()));
    }

    @Test
    public void anUnknownNameIsNotFound() throws Exception {
        assertEquals(404, open("other.mp4").getResponseCode());
    }

    @Test
    public void mimeTypeComesFromTheExtensionOfANameOrUrl() {
        // The extension is upper case here, so the lookup must ignore case to give audio/mpeg.
        assertEquals("audio/mpeg", StreamingWebServer.getMimeType("/sdcard/Music/Song.MP3"));
        // The query and fragment are ignored, including the dot in h=1.5, so only the path's .jpg
        // counts.
        assertEquals("image/jpeg", StreamingWebServer.getMimeType("https://img.example/a/photo.jpg?w=200&h=1.5#top"));
        // The only dot is in a directory name, not in the last path segment, so no type is found.
        assertNull(StreamingWebServer.getMimeType("https://img.example/a.b/photo"));
    }

    private static HttpURLConnection open(String name) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + name).openConnection();
        // Each test runs its own server, so no connection is kept for the next one.
        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // read returns -1 at end of stream, which ends the loop; a zero return cannot happen with
        // this non-empty buffer.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
