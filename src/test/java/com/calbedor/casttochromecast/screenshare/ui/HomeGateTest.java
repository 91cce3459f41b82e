/*
 * Drives the home tiles through their usage gate: a tile opens its screen directly for the free
 * uses, then only after a rewarded ad, then routes to a paid screen instead, with counters kept in
 * the shared preference manager. Every test starts from a fresh non-VIP install via
 * HomeJobsSupport, and grants media and camera permissions so the tiles never stop at a permission
 * request. Started screens are read one at a time with nextStarted and nextStartedClass, which
 * idle the main looper first. The billing test feeds product details into the process-wide billing
 * lifecycle and puts back an empty entry afterwards.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.binding;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.nextStarted;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.nextStartedClass;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.openHome;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBillingStandardBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMainBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySettingBinding;
import com.calbedor.casttochromecast.screenshare.databinding.DialogRewardBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.ui.dialog.RewardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Premium screens and the free → rewarded → billing gate of the video and mirroring tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeGateTest {

    /**
     * Fully qualified names, compared with the component class of each started intent.
     */
    private static final String VIDEO = VideoActivity.class.getName();
    private static final String MIRRORING = ScreenMirroringActivity.class.getName();

    @Before
    public void setUp() {
        // Resets the counters and VIP flag, then idles the main looper long enough for App to fill
        // its product sets.
        HomeJobsSupport.startFresh();
        // Without these grants the video tile would request a permission instead of reaching the
        // gate being tested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
    }

    /** Tiles tested in other classes still find their free uses, and nobody stays VIP. */
    @After
    public void tearDown() {
        HomeJobsSupport.resetToFreshInstall();
    }

    /** Taps "watch" in the reward dialog the tile just opened; the stand-in ad grants its reward. */
    private static void watchRewardedAd() {
        // The reward dialog is the most recent dialog the tile click produced; the cast fails if
        // anything else showed last.
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog keeps its view binding in a private field, so it is read by reflection.
        DialogRewardBinding binding = ReflectionHelpers.getField(dialog, "binding");
        tap(binding.btnWatchAds);
        // Runs the queued ad callbacks so the reward is granted and the dialog dismisses itself
        // before the next assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoTileGivesFreeUsesThenRewardedViewsThenTheBillingScreen() {
        // openHome drains the device-list intent home starts on creation, so the first started
        // intent below comes from the tile.
        View videoTile = binding(openHome()).videoButton;
        // Shipped defaults: 3 free uses, 2 rewarded views, then the standard billing screen.
        for (int i = 1; i <= 3; i++) {
            videoTile.performClick();
            assertEquals(VIDEO, nextStartedClass());
            // The free counter rises by one per click: 1, 2, 3.
            assertEquals(i, App.getPrefManager().getCountFreeVideo());
        }
        // No dialog appears during the free uses.
        assertNull(ShadowDialog.getLatestDialog());
        for (int i = 1; i <= 2; i++) {
            videoTile.performClick();
            // With the free uses spent, the click only shows the reward dialog; nothing starts
            // until the ad has been watched.
            assertNull(nextStarted());
            watchRewardedAd();
            assertEquals(VIDEO, nextStartedClass());
            assertEquals(i, App.getPrefManager().getCountRewardVideo());
        }
        // Clears the reward dialogs recorded so far, so the next null check sees only what the
        // following click shows.
        ShadowDialog.reset();
        videoTile.performClick();
        assertEquals(BillingStandardActivity.class.getName(), nextStartedClass());
        assertNull(ShadowDialog.getLatestDialog());
        // The free counter stays at 3 instead of rising past the limit, and no purchase has
        // happened.
        assertEquals(3, App.getPrefManager().getCountFreeVideo());
        assertFalse(App.isVipMember());
    }

    @Test
    public void mirroringRewardIsCountedOnceAndPastTheRewardsTheOfferScreenOpens() {
        // Starts with the free uses spent, so the first click goes straight to the rewarded path.
        App.getPrefManager().setCountFreeScreenMirroring(3);
        View mirroringTile = binding(openHome()).btnScreenMirroring;

        mirroringTile.performClick();
        watchRewardedAd();
        assertEquals(MIRRORING, nextStartedClass());
        // A second null proves the reward opened the screen once, not twice.
        assertNull(nextStarted());
        assertEquals(1, App.getPrefManager().getCountRewardScreenMirroring());
        // Mirroring rewards use their own counter; the video counter is untouched.
        assertEquals(0, App.getPrefManager().getCountRewardVideo());

        // Marks both rewarded views as used, so the next click is past the reward stage.
        App.getPrefManager().setCountRewardScreenMirroring(2);
        mirroringTile.performClick();
        // Past the rewards, mirroring opens the offer screen rather than the standard billing
        // screen the video tile uses.
        assertEquals(BillingOfferActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void premiumOpensFromHomeDrawerAndSettings() {
        // Each premium entry is tapped and checked in turn, so every assertion reads the intent
        // that one tap started.
        ActivityMainBinding home = binding(openHome());
        String standard = BillingStandardActivity.class.getName();
        tap(home.btnPremium);
        assertEquals(standard, nextStartedClass());
        tap(home.navContent.btnMenuPremium);
        assertEquals(standard, nextStartedClass());
        // This button is clicked directly instead of through tap.
        home.navPremium.getPremiumButton.performClick();
        assertEquals(standard, nextStartedClass());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding binding = ReflectionHelpers.getField(settings, "binding");
        binding.btnPremium.performClick();
        assertEquals(standard, nextStartedClass());
    }

    @Test
    public void pricesFillFromProductDetailsAndBuyingLaunchesTheFlowButStaysUnpaid() throws Exception {
        // The same remote config key the billing lifecycle uses to key its subscription map.
        String yearly = RemoteConfig.getString("billing_standard_yearly_product_id");
        BillingStandardActivity activity = Robolectric.buildActivity(BillingStandardActivity.class).setup().get();
        // Lets the activity finish its start-up work before the binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityBillingStandardBinding binding = ReflectionHelpers.getField(activity, "binding");

        // What the store would answer for the yearly subscription.
        ProductDetails details = ReflectionHelpers.callConstructor(ProductDetails.class,
                ReflectionHelpers.ClassParameter.from(String.class, "{\"productId\":\"" + yearly + "\",\"type\":\"subs\","
                        + "\"title\":\"Premium\",\"name\":\"Premium\",\"description\":\"\",\"skuDetailsToken\":\"sku-token\","
                        + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer-token\",\"basePlanId\":\"yearly\",\"offerTags\":[],"
                        + "\"pricingPhases\":[{\"formattedPrice\":\"$29.99\",\"priceAmountMicros\":29990000,"
                        + "\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}"));
        // One LiveData per subscription product id; the billing screen observes the entry for the
        // yearly product.
        Map<String, MutableLiveData<ProductDetails>> subscriptions =
                App.INSTANCE.getNewBillingClientLifecycle().subscriptionProductDetailsMap;
        try {
            // Set on the main thread, so the observer runs at once: formattedPrice "$29.99" and
            // billingPeriod "P1Y" become "$29.99 per year" in the button text.
            subscriptions.get(yearly).setValue(details);
            assertEquals("3 days free, then $29.99 per year", binding.tvButtonFreeTrialDesc.getText().toString());

            // Clears earlier logs so the check below can only match a line written by this tap.
            ShadowLog.clear();
            tap(binding.btnFreeTrial);
            shadowOf(Looper.getMainLooper()).idle();
            // The launch is seen only through the "launchBillingFlow" log line under the
            // BillingLifecycle tag.
            assertTrue(ShadowLog.getLogsForTag("BillingLifecycle").stream()
                    .anyMatch(log -> log.msg.startsWith("launchBillingFlow")));
            // The flow was launched but no purchase arrived, so the user stays non-VIP and the
            // screen stays open.
            assertFalse(App.isVipMember());
            assertFalse(activity.isFinishing());
        } finally {
            // The billing lifecycle is a process singleton: later screens get a store that has not answered.
            subscriptions.put(yearly, new MutableLiveData<>());
        }
    }
}
