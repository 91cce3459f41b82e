/*
 * Checks how the app's billing lifecycle turns purchase updates into VIP state, and how the
 * billing screen reacts. Setup clears VIP, advances the looper so the app fills its product sets,
 * and reads the yearly subscription id from the remote config defaults. Purchases are built from
 * raw purchase JSON and fed straight into onPurchasesUpdated with no store connection. The main
 * looper is then drained so posted updates reach the screen. The cases covered are: no store,
 * where details stay empty and the screen stays open; a completed yearly purchase, where VIP turns
 * on and the screen finishes; and pending or unknown products, which give no VIP.
 */
package com.calbedor.casttochromecast.screenshare.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.ui.BillingStandardActivity;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewBillingClientLifecycleTest {

    /**
     * Read in setUp, not hard-coded, so the tests follow whatever default the remote config ships.
     */
    private String yearlyProductId;

    @Before
    public void setUp() {
        // The preference manager is a process-wide singleton that outlives a test's application.
        App.setVipMember(false);
        // App fills its product sets 2 s after start (or when the remote config fetch ends).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        yearlyProductId = RemoteConfig.getString("billing_standard_yearly_product_id");
        // With an empty id, every purchase below would match nothing and the tests would prove
        // nothing, so setup fails early with a message.
        assertFalse("no yearly product id in the remote config defaults", yearlyProductId.isEmpty());
    }

    /**
     * purchaseState 4 is pending in Play Billing's purchase JSON; anything else is purchased.
     */
    private static Purchase purchase(String productId, int purchaseState) throws JSONException {
        // The token is built from the product id, so purchases for different products never share
        // one; acknowledged is false, as on a fresh purchase.
        return new Purchase("{\"orderId\":\"GPA.0000\",\"packageName\":\"com.calbedor.casttochromecast.screenshare\","
                + "\"productId\":\"" + productId + "\",\"purchaseTime\":1700000000000,\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}", "signature");
    }

    /**
     * Delivers one purchase as a successful update, the way the billing client would after a
     * purchase flow; idling then lets work it posts, such as finishing the screen, run before the
     * caller asserts.
     */
    private static void hand(Purchase purchase) {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // Uses the application's own lifecycle object, so the billing screen built by the test
        // observes the same state.
        App.INSTANCE.getNewBillingClientLifecycle().onPurchasesUpdated(ok, Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoStoreTheBillingScreenOpensAndTheUserStaysFree() {
        BillingStandardActivity activity = Robolectric.buildActivity(BillingStandardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NewBillingClientLifecycle lifecycle = App.INSTANCE.getNewBillingClientLifecycle();
        // The key is present because the app registered the yearly id; the value stays null
        // because no store answers the product query.
        assertTrue(lifecycle.subscriptionProductDetailsMap.containsKey(yearlyProductId));
        assertNull(lifecycle.subscriptionProductDetailsMap.get(yearlyProductId).getValue());
        assertFalse(App.isVipMember());
        // Without product details the screen stays open rather than closing itself.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserVipAndClosesTheBillingScreen() throws JSONException {
        BillingStandardActivity activity = Robolectric.buildActivity(BillingStandardActivity.class).setup().get();

        // State 1 is not 4, so by the helper's rule this purchase counts as completed.
        hand(purchase(yearlyProductId, 1));

        assertTrue(App.isVipMember());
        // isFinishing shows the screen called finish in response to the purchase update.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPendingOrUnknownPurchaseGivesNoVip() throws JSONException {
        BillingStandardActivity activity = Robolectric.buildActivity(BillingStandardActivity.class).setup().get();

        // State 4 is pending, which must not grant VIP yet.
        hand(purchase(yearlyProductId, 4));
        // A completed purchase of a product the app does not know must not grant VIP either; both
        // are sent before asserting, so neither one alone may set the flag.
        hand(purchase("some.other.app.product", 1));

        assertFalse(App.isVipMember());
        assertFalse(activity.isFinishing());
    }
}
