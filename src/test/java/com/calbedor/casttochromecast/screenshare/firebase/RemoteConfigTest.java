/*
 * Tests that RemoteConfig reads fields out of JSON-valued config keys, first from the shipped
 * defaults and then from a fetched set. A local HttpServer on a free port answers /config with the
 * current value of config. The remoteconfig.url system property is set to that server's address.
 * Both setUp and tearDown fetch and activate, so values activated by one test are replaced before
 * the next test starts. A test changes config and then calls fetchAndActivate before it reads
 * anything.
 */
package com.calbedor.casttochromecast.screenshare.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** What the config server answers; "{}" activates nothing, leaving the shipped defaults. */
    private volatile String config = "{}";
    private HttpServer server;

    @Before
    public void startConfigServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() to build the property value.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = config.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which can differ from the string's char
            // count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        // Values another test may have activated in this process are replaced by none.
        fetchAndActivate();
    }

    @After
    public void stopConfigServer() throws Exception {
        // Resets to "{}" and fetches once more so the next test sees only defaults; the property
        // is cleared and the server stopped only after this fetch, which still needs both.
        config = "{}";
        fetchAndActivate();
        System.clearProperty("remoteconfig.url");
        server.stop(0);
    }

    @Test
    public void readsFieldsOfTheShippedJsonDefaults() {
        assertEquals("billing_standard_screen", RemoteConfig.getString("splash_flow", "billing_screen"));
        assertTrue(RemoteConfig.getBoolean("splash_flow", "is_show_ad"));
        assertEquals(3, RemoteConfig.getLong("button_video", "free_uses"));
        assertFalse(RemoteConfig.getBoolean("button_video", "is_show_only_interstitial_ad"));
        // A key with no default and no fetched value reads as the empty string.
        assertEquals("", RemoteConfig.getString("no_such_key"));
    }

    @Test
    public void missingFieldsAndMalformedJsonGiveEmptyZeroFalse() throws Exception {
        // button_video holds a plain string that does not parse as JSON, and splash_flow holds an
        // object with only is_show_ad.
        config = "{\"button_video\": \"not json\", \"splash_flow\": {\"is_show_ad\": true}}";
        fetchAndActivate();
        // Malformed JSON under the key.
        assertEquals("", RemoteConfig.getString("button_video", "billing_screen"));
        assertEquals(0, RemoteConfig.getLong("button_video", "free_uses"));
        assertFalse(RemoteConfig.getBoolean("button_video", "is_show_only_interstitial_ad"));
        // The fetched object replaces the default one and lacks the field.
        assertTrue(RemoteConfig.getBoolean("splash_flow", "is_show_ad"));
        assertEquals("", RemoteConfig.getString("splash_flow", "billing_screen"));
        // A key neither fetched nor defaulted.
        assertEquals(0, RemoteConfig.getLong("no_such_key", "free_uses"));
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 seconds, because the Task is not awaited; asserting
     * isSuccessful fails the test on a timeout as well as on a failed fetch.
     */
    private static void fetchAndActivate() throws InterruptedException {
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
    }
}
