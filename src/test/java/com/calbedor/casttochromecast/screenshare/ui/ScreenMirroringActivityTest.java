package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.services.StreamingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

import standin.tv.StandInTv;

/** Screen mirroring from the home tile: capture permission, StreamingService on 9095, the TV told the URL. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMirroringActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        tv = new StandInTv(0, 0);
        tv.start();
    }

    @After
    public void tearDown() {
        StreamingManager.getInstance(app).setDevice(null);
        StreamingManager.getInstance(app).setScreenStreaming(false);
        tv.stop();
    }

    @Test
    public void startStreamsTheScreenToTheTvAndStopEndsTheServer() throws Exception {
        Intent open = HomeJobsSupport.openFromHome(R.id.btnScreenMirroring, ScreenMirroringActivity.class);
        ScreenMirroringActivity activity = Robolectric.buildActivity(ScreenMirroringActivity.class, open).setup().get();
        // The TV is connected after the screen is built but before start, so the stream has a
        // device to go to.
        StandInTestSupport.connect(activity, tv);

        StandInTestSupport.tap(activity.findViewById(R.id.btnStart));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // Tapping start must ask for screen capture with request code 10, the code the result
        // below is delivered with.
        assertEquals(10, capture.requestCode);
        // Delivering RESULT_OK with a projection-carrying intent stands for the user granting
        // capture.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, grantedCapture());

        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the service is built from the recorded
        // intent and its start command is run by hand.
        ServiceController<StreamingService> service = Robolectric.buildService(StreamingService.class, start).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // The viewer page must embed the MJPEG stream from the same host and port.
        assertTrue(get("/viewStream").contains("src=\"http://127.0.0.1:9095/stream.mjpeg\""));
        StandInTestSupport.waitFor(() -> tv.lastUrl() != null);
        // The TV gets the raw stream when direct cast is on and the viewer page otherwise.
        String path = StreamingManager.getInstance(app).isDirectCast() ? "/stream.mjpeg" : "/viewStream";
        assertEquals("http://127.0.0.1:9095" + path, tv.lastUrl());
        // Once streaming, the start button's label must read STOP.
        assertEquals("STOP", ((TextView) activity.findViewById(R.id.tvLabelBtnStart)).getText().toString());

        StandInTestSupport.tap(activity.findViewById(R.id.btnStart));
        assertEquals(StreamingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The second tap only asks for the service to stop, so the test destroys it by hand to run
        // its shutdown.
        service.destroy();
        assertFalse(StreamingManager.getInstance(app).isScreenStreaming());
        // A successful connection means the server outlived the service; a refused connection is
        // the expected result.
        try (Socket socket = new Socket("127.0.0.1", 9095)) {
            fail("server still listening");
        } catch (IOException expected) {
        }
    }

    @Test
    public void miracastOpensTheSystemCastSettings() {
        ScreenMirroringActivity activity = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.segmentedControl)).getChildAt(1).performClick();

        StandInTestSupport.tap(activity.findViewById(R.id.btnStart));

        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void miracastSaysUnsupportedWithoutCastSettings() {
        // checkActivities(true) makes Robolectric fail to start intents no registered activity
        // handles, so the cast-settings intent finds no handler.
        shadowOf(app).checkActivities(true);
        ScreenMirroringActivity activity = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.segmentedControl)).getChildAt(1).performClick();

        StandInTestSupport.tap(activity.findViewById(R.id.btnStart));

        assertEquals(app.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
    }

    /** The data of a granted capture request: it carries the system's projection binder (a stand-in here). */
    private static Intent grantedCapture() throws ClassNotFoundException {
        // IMediaProjection is a hidden interface, so it is loaded by name and implemented with a
        // dynamic proxy.
        Class<?> type = Class.forName("android.media.projection.IMediaProjection");
        Binder binder = new Binder();
        // The proxy returns the binder from asBinder, returns its flags unchanged from
        // applyVirtualDisplayFlags and compares by identity; every other method returns true, 0 or
        // null by return type.
        Object projection = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "applyVirtualDisplayFlags":
                    return args[0];
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return method.getReturnType() == boolean.class ? Boolean.TRUE
                            : method.getReturnType() == int.class ? 0 : null;
            }
        });
        // Attaching the proxy to the binder lets a lookup of the local interface in the same
        // process return the proxy.
        binder.attachInterface((IInterface) projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // The binder is stored under the extra key where the capture result carries the
        // projection.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    private static String get(String path) throws IOException {
        // Reads the whole response body from the local streaming server as UTF-8 text.
        try (InputStream in = new URL("http://127.0.0.1:9095" + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
