package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.admob.InterstitialAdManager;
import com.calbedor.casttochromecast.screenshare.admob.RewardedAdManager;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMainBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.SharePreferenceManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/** Shared steps of the home-screen job tests. */
final class HomeJobsSupport {

    /**
     * Static helpers only.
     */
    private HomeJobsSupport() {
    }

    /**
     * The preference manager and the ad managers are process singletons that outlive a test's
     * application: every test starts as a fresh non-VIP install with no uses counted.
     */
    static void resetToFreshInstall() {
        App.setVipMember(false);
        SharePreferenceManager prefs = App.getPrefManager();
        prefs.setCountFreeVideo(0);
        prefs.setCountRewardVideo(0);
        prefs.setCountFreeScreenMirroring(0);
        prefs.setCountRewardScreenMirroring(0);
        // Rating tests expect a first review, and the update test expects updatedApp to change
        // from false to true.
        prefs.setFirstReviewApp(true);
        prefs.setUpdatedApp(false);
        // Clearing the static instances keeps the next test from reusing a manager built under an
        // earlier test's application.
        ReflectionHelpers.setStaticField(RewardedAdManager.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "INSTANCE", null);
        StreamingManager.getInstance(RuntimeEnvironment.getApplication()).setDevice(null);
    }

    /** A fresh install whose product sets are filled (App fills them 2 s after start). */
    static void startFresh() {
        resetToFreshInstall();
        // Idling 3 s covers the 2 s delay after which App fills the product sets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Opens home and drops the device picker it opens on start. */
    static MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one started intent, so loop until none is left, including the device
        // picker.
        while (nextStarted() != null) {
            // drain
        }
        return activity;
    }

    /** Taps the home tile and returns the intent it started for the target screen. */
    static Intent openFromHome(int tileId, Class<? extends Activity> target) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile is clicked before draining; the loop below skips the intents that came first.
        home.findViewById(tileId).performClick();
        // Home also opens the device picker when it is created; skip the intents before the tile's.
        for (Intent intent = shadowOf(home).getNextStartedActivity(); intent != null; intent = shadowOf(home).getNextStartedActivity()) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Always fails with the message; the return only satisfies the compiler.
        assertNotNull("home did not open " + target.getSimpleName(), null);
        return null;
    }

    static ActivityMainBinding binding(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    static Intent nextStarted() {
        // Idle first so posted clicks have started their screens. The application shadow records
        // starts from every activity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextStartedClass() {
        Intent intent = nextStarted();
        // Null when nothing started or when the intent names no component, as with ACTION_VIEW or
        // a chooser.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The only way to VIP: a completed purchase of a known product handed to the purchases listener. */
    static void completePurchase() throws Exception {
        String productId = RemoteConfig.getString("billing_standard_yearly_product_id");
        // A purchase of the yearly product id taken from RemoteConfig, which App accepts as a
        // known product.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.calbedor.casttochromecast.screenshare\","
                + "\"productId\":\"" + productId + "\",\"purchaseTime\":1700000000000,\"purchaseState\":1,"
                + "\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}", "signature");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Calls the listener directly, as the store would after a purchase.
        App.INSTANCE.getNewBillingClientLifecycle().onPurchasesUpdated(ok, Collections.singletonList(purchase));
        // Runs the VIP update that the listener posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
