/*
 * Checks end to end that the device list discovers the StandInTv over SSDP on the loopback
 * address, connects it with a tap and closes, and that home's connect button then asks for
 * confirmation, disconnects and reopens the device list. setUp starts the TV and publishes its
 * SSDP address before any screen exists. tearDown clears the connected device before stopping the
 * TV, because StreamingManager is shared by every test in the process.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.tv.StandInTv;

/** The device screen finds the stand-in TV by SSDP and connects it; home's connect icon disconnects it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceTest {
    /**
     * Robolectric's application; StreamingManager.getInstance is keyed off this same context in
     * setup, test and teardown.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final StandInTv tv = new StandInTv(0, 0);

    @Before
    public void setUp() throws Exception {
        tv.start();
        // Set before any activity is built, so the discovery that DeviceActivity starts in setup()
        // already targets the port the TV bound in start().
        System.setProperty("cast.ssdp.target", "127.0.0.1:" + tv.ssdpPort());
    }

    @After
    public void tearDown() {
        // Without this the singleton would stay connected to a TV that tearDown is about to stop,
        // and the next test would start connected.
        StreamingManager.getInstance(context).setDevice(null);
        System.clearProperty("cast.ssdp.target");
        tv.stop();
    }

    @Test
    public void deviceScreenListsAndConnectsTheTvAndHomeDisconnectsIt() {
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.rvDevice);
        // The list shows exactly one row once the TV has answered discovery.
        StandInTestSupport.waitFor(() -> list.getChildCount() == 1);
        // Refresh registers a second listener; it hears of the TV already found, which stays listed once.
        StandInTestSupport.tap(devices.findViewById(R.id.btnRefresh));
        StandInTestSupport.waitFor(() -> true);
        // Two listeners are registered: the one added when the screen started and the one added by
        // the refresh.
        assertEquals(2, ReflectionHelpers.<List<?>>getField(DiscoveryManager.getInstance(), "listeners").size());
        // Even with two listeners hearing of it, the found device is kept once in the activity's
        // private list.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(devices, "mDevices").size());

        RippleView row = list.getChildAt(0).findViewById(R.id.itemDevice);
        row.performClick();
        StandInTestSupport.tap(row);
        // Connecting finishes asynchronously, so the test polls the singleton rather than
        // asserting at once.
        StandInTestSupport.waitFor(() -> StreamingManager.getInstance(context).isDeviceConnected());

        ConnectableDevice device = StreamingManager.getInstance(context).getDevice();
        assertEquals(StandInTv.NAME, device.getFriendlyName());
        // The stored device address is the http URL with the loopback host, not just a bare IP.
        assertEquals("http://127.0.0.1:8060", App.getPrefManager().getIpDevice());
        // A successful connection closes the device list.
        assertTrue(devices.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While connected, home's device icon is drawn from ic_connect.
        assertEquals(R.drawable.ic_connect, shadowOf(((ImageView) home.findViewById(R.id.ivConnectDevice)).getDrawable()).getCreatedFromResId());
        // Drops the intents queued while home was created, so the next started activity can only
        // come from the disconnect.
        shadowOf(home).clearNextStartedActivities();
        StandInTestSupport.tap(home.findViewById(R.id.btnConnectDevice));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandInTestSupport.waitFor(() -> StreamingManager.getInstance(context).getDevice() == null);
        // After disconnecting, home sends the user back to the device list.
        assertEquals(DeviceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
