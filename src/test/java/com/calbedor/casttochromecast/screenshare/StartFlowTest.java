/*
 * Drives the app's cold start under Robolectric: a launcher intent opens the splash screen, and
 * the main looper is advanced so its delayed work runs. Each next activity intent is then read
 * from the application's shadow and used to build the following screen. The chain checked is
 * splash, then the billing screen flagged as coming from splash, then home on back press, then the
 * device screen, which home opens by itself. The test also checks that the first-run flag is
 * cleared and that VIP stays off, because no purchase is ever made.
 */
package com.calbedor.casttochromecast.screenshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calbedor.casttochromecast.screenshare.ui.BillingStandardActivity;
import com.calbedor.casttochromecast.screenshare.ui.DeviceActivity;
import com.calbedor.casttochromecast.screenshare.ui.MainActivity;
import com.calbedor.casttochromecast.screenshare.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunGoesThroughTheBillingScreenToHomeAndStaysNonVip() {
        App app = (App) RuntimeEnvironment.getApplication();
        // A fresh install (preferences outlive a test in the shared preference manager).
        App.getPrefManager().setFirstRunApp(true);
        // VIP state is process-wide like the preferences, so it is cleared here for the final
        // non-VIP check to reflect only this run.
        App.setVipMember(false);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Advances virtual time by six seconds so delayed posts from the splash screen run; if no
        // activity had been started by then, getNextStartedActivity returns null and the
        // class-name check below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent billing = shadowOf(app).getNextStartedActivity();
        assertEquals(BillingStandardActivity.class.getName(), billing.getComponent().getClassName());
        assertTrue(billing.getBooleanExtra("from_splash_screen", false));
        // The flag is already false by the time the billing screen is started, so the splash step
        // is what consumes it.
        assertFalse(App.getPrefManager().isFirstRunApp());

        BillingStandardActivity billingScreen = Robolectric.buildActivity(BillingStandardActivity.class, billing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing back on a billing screen opened from splash is the path of a user who declines
        // to buy, and it leads to home rather than just closing.
        billingScreen.getOnBackPressedDispatcher().onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Home starts the device screen straight after setup with no user input; VIP is then read
        // through the preference manager to confirm false was stored.
        assertEquals(DeviceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.getPrefManager().isVipMember());
    }
}
