package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.connectsdk.device.ConnectableDevice;

import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.tv.StandInTv;

/** Shared steps of the browser, image-search and more-apps tests. */
final class StandInTestSupport {

    private StandInTestSupport() {
    }

    /** A RippleView's action runs when its ripple ends; this ends it at once. */
    static void tap(RippleView view) {
        RippleView.OnRippleCompleteListener listener = ReflectionHelpers.getField(view, "onCompletionListener");
        listener.onComplete(view);
    }

    /** Opens an audio screen's queue sheet and taps the delete button of one of its rows. */
    static void deleteFromQueueSheet(FragmentActivity show, int row) {
        deleteFromQueueSheet(show, R.id.btnAudioQueue, R.id.rvAudio, row);
    }

    /** Opens a show screen's queue sheet by its button and taps the delete button of one of its rows. */
    static void deleteFromQueueSheet(FragmentActivity show, int queueButton, int list, int row) {
        tap(show.findViewById(queueButton));
        waitFor(() -> !show.getSupportFragmentManager().getFragments().isEmpty());
        List<Fragment> fragments = show.getSupportFragmentManager().getFragments();
        RecyclerView rows = fragments.get(fragments.size() - 1).requireView().findViewById(list);
        waitFor(() -> rows.getChildCount() > row);
        RippleView delete = rows.getChildAt(row).findViewById(R.id.btnDelete);
        delete.performClick();
        tap(delete);
    }

    /** Runs the main looper until the condition holds (background work may post to it), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Connects the app to the stand-in TV as DeviceActivity does once a device is ready. */
    static ConnectableDevice connect(Context context, StandInTv tv) {
        ConnectableDevice device = new ConnectableDevice("http://127.0.0.1:" + tv.ecpPort() + "/", StandInTv.NAME, StandInTv.MODEL);
        device.connect();
        waitFor(device::isConnected);
        StreamingManager.getInstance(context).setDevice(device);
        return device;
    }

    /** Gives the phone the Wi-Fi address 127.0.0.1, so the app's cast URLs are http://127.0.0.1:8080/<name>. */
    static void setWifiIpToLoopback(Context context) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        try {
            shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        } catch (UnknownHostException e) {
            throw new AssertionError(e);
        }
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
    }
}
