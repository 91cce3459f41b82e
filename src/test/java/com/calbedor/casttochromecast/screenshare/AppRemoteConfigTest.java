/*
 * Checks that App's remote config fetch, pointed by a system property at a local StandInApi
 * server, sets App's base URL and banner ad id. The server is started and the property set once
 * per class. The test then polls for up to 10 seconds until App.BIG_BASE_URL equals the server's
 * base URL. Each round it sleeps 20 ms and runs the queued main-looper tasks so the fetch's
 * main-thread callbacks can run.
 */
package com.calbedor.casttochromecast.screenshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
public class AppRemoteConfigTest {

    private static StandInApi configServer;

    /** Set before Robolectric creates App, whose onCreate starts the fetch. */
    @BeforeClass
    public static void pointRemoteConfigAtTheStandIn() throws IOException {
        configServer = new StandInApi(0);
        configServer.start();
        System.setProperty("remoteconfig.url", configServer.getRemoteConfigUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty("remoteconfig.url");
        configServer.stop();
    }

    @Test
    public void fetchFromTheStandInSetsTheBaseUrlAndAdIds() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!configServer.getBaseUrl().equals(App.BIG_BASE_URL)) {
            assertTrue("no fetched BIG_BASE_URL", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("standin-banner", App.BIG_BANNER_ADS_ID);
    }
}
