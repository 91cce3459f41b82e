package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.tv.StandInTv;

/** The TV remote from its home tile against the stand-in TV (ECP on 8060, where the remote sends). */
@RunWith(RobolectricTestRunner.class)
public class RemoteTvActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInTv tv;

    @After
    public void tearDown() {
        StreamingManager.getInstance(context).setDevice(null);
        if (tv != null) tv.stop();
    }

    @Test
    public void keysReachTheTvAsEcpKeypresses() throws Exception {
        // The second argument is the ECP port the remote sends to, so it is fixed at 8060 here.
        tv = new StandInTv(0, 8060);
        tv.start();
        StandInTestSupport.connect(context, tv);
        // what DeviceActivity stores when the user connects
        App.getPrefManager().setIpDevice("http://127.0.0.1:8060");
        // The remote is opened with the intent its home tile produces, so it starts the way a user
        // would reach it.
        RemoteTvActivity activity = Robolectric.buildActivity(RemoteTvActivity.class,
                HomeJobsSupport.openFromHome(R.id.remoteTVButton, RemoteTvActivity.class)).setup().get();

        activity.findViewById(R.id.upButton).performClick();          // KeyControl
        // Each press waits for the key count to rise by one before the next, so each key is
        // recorded before the next is sent and their order is fixed.
        StandInTestSupport.waitFor(() -> tv.keys().size() == 1);
        activity.findViewById(R.id.volumUpButton).performClick();     // jaku keypress
        StandInTestSupport.waitFor(() -> tv.keys().size() == 2);
        activity.findViewById(R.id.powerButton).performClick();       // PowerControl
        StandInTestSupport.waitFor(() -> tv.keys().size() == 3);
        View touchpad = activity.findViewById(R.id.touchLayout);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on the touchpad, which the
        // TV records as Select.
        touchpad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        touchpad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        StandInTestSupport.waitFor(() -> tv.keys().size() == 4);

        assertEquals(List.of("Up", "VolumeUp", "PowerOff", "Select"), tv.keys());
    }

    @Test
    public void withoutAConnectedTvItSaysSoAndCloses() {
        // No device is connected and the stored address is not set in this test, so the remote
        // must refuse to run.
        RemoteTvActivity activity = Robolectric.buildActivity(RemoteTvActivity.class).setup().get();

        assertEquals("Please connect a device", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
