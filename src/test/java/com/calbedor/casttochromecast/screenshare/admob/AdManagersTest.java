/*
 * Exercises the interstitial and rewarded ad managers under Robolectric. Both managers are
 * singletons, so their instances are reset by reflection before each test and an ad loaded or
 * shown in one test cannot affect the next. The interstitial test loads an ad, waits on the main
 * looper, shows it and records its listener callbacks in order. The rewarded test shows an ad with
 * on-demand loading and counts the reward callbacks.
 */
package com.calbedor.casttochromecast.screenshare.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The managers are process singletons; start each test from fresh ones.
        for (Class<?> manager : new Class<?>[]{InterstitialAdManager.class, RewardedAdManager.class}) {
            // The name must match the static field in each manager; if it is renamed there,
            // getDeclaredField throws NoSuchFieldException and every test fails in setup.
            Field instance = manager.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            // A null target is how reflection writes a static field.
            instance.set(null, null);
        }
        // A plain, fully set-up Activity is the host passed to every load and show call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialIsShownThenDismissedThenNavigates() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.loadAd(activity);
        // Idling lets the load result posted to the main looper arrive before
        // canShowInterstitialAd is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.canShowInterstitialAd());

        List<String> events = new ArrayList<>();
        // Each callback appends a tag, so the final list proves both which callbacks fired and in
        // what order.
        manager.showAd(activity, new InterstitialAdManager.FullScreenContentListener() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.add("shown");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }

            @Override
            public void onNavigateToNextScreen() {
                events.add("next");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Navigation comes only after dismissal, so a caller that moves on in
        // onNavigateToNextScreen does so once the ad is gone.
        assertEquals(Arrays.asList("shown", "dismissed", "next"), events);
        // The next ad is loaded after dismissal, but the interval keeps it from showing at once.
        assertFalse(manager.canShowInterstitialAd());
    }

    @Test
    public void rewardedAdLoadedOnDemandGrantsOneReward() {
        // A one-element array lets the lambda change a counter even though it may capture only
        // effectively final locals.
        int[] rewards = {0};
        // The manager is fresh, so no ad is preloaded and this call has to load before it can
        // show; the test passes null as the second argument.
        RewardedAdManager.getInstance().showAndLoadRewardedAd(activity, null, () -> rewards[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        // A single show must grant exactly one reward, not zero and not two.
        assertEquals(1, rewards[0]);
    }
}
