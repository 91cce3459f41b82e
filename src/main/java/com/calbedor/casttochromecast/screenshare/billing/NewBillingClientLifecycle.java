/*
 * Connects one BillingClient and keeps a LiveData per product id from the three id sets, filled by
 * product-detail queries. Purchase updates and purchases the store already holds become
 * acknowledge or consume calls plus the VIP flag. Callers first call getInstance, then register
 * the object as a lifecycle observer; its onCreate starts the connection, and
 * onBillingSetupFinished then queries details and owned purchases. The maps and the App's sets are
 * shared by the query callbacks and processPurchases. A dropped connection is only picked up again
 * by a later onCreate.
 */
package com.calbedor.casttochromecast.screenshare.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calbedor.casttochromecast.screenshare.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide owner of the Play Billing client. Screens add it as a lifecycle observer: each
 * onCreate connects if needed and refreshes product details. Product details are published per
 * product id, and a completed purchase of a known product makes the user VIP.
 */
public class NewBillingClientLifecycle implements DefaultLifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener {

    private static final String TAG = "BillingLifecycle";

    /**
     * Created on the first getInstance call; volatile, so that with the synchronized block another
     * thread only ever sees a fully built instance.
     */
    private static volatile NewBillingClientLifecycle INSTANCE;

    /**
     * Posted true after a purchase made the user VIP.
     */
    public MutableLiveData<Boolean> billingPurchaseResultResponse = new MutableLiveData<>();
    /**
     * Keyed by subscription id. queryProductDetails posts each LiveData's value, so a screen that
     * observes an entry early gets the details once they load; this class never removes entries.
     */
    public Map<String, MutableLiveData<ProductDetails>> subscriptionProductDetailsMap = new HashMap<>();
    /**
     * Holds both the in-app and the consumable ids, so one INAPP query fills details for both
     * sets.
     */
    public Map<String, MutableLiveData<ProductDetails>> inAppProductDetailsMap = new HashMap<>();

    // The App's sets, kept by reference: they are filled after start, so they are read on use.
    private final Set<String> subscriptionIds;
    private final Set<String> inAppIds;
    /**
     * Purchases of these products are consumed instead of acknowledged, so they can be bought
     * again.
     */
    private final Set<String> consumableIds;
    /**
     * Built with this object as its purchase listener, so every purchase result arrives at
     * onPurchasesUpdated.
     */
    private final BillingClient billingClient;

    private NewBillingClientLifecycle(Context appContext, Set<String> subscriptionIds, Set<String> inAppIds,
                                      Set<String> consumableIds) {
        this.subscriptionIds = subscriptionIds;
        this.inAppIds = inAppIds;
        this.consumableIds = consumableIds;
        // Pending purchases are enabled, so a purchase can arrive in the PENDING state;
        // processPurchases skips it until it is PURCHASED.
        billingClient = BillingClient.newBuilder(appContext)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Later calls return the same instance; each call adds a LiveData entry for product ids that
     * arrived in the sets since, so a billing screen can observe them before details load.
     */
    public static NewBillingClientLifecycle getInstance(Context appContext, Set<String> subscriptionIds,
                                                        Set<String> inAppIds, Set<String> consumableIds) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two clients.
        if (INSTANCE == null) {
            synchronized (NewBillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    // The arguments of later calls are ignored; the sets passed first are the ones
                    // read from then on.
                    INSTANCE = new NewBillingClientLifecycle(appContext, subscriptionIds, inAppIds, consumableIds);
                }
            }
        }
        // Runs on every call, the first included, and outside the lock.
        INSTANCE.addProductEntries();
        return INSTANCE;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Adds ids that reached the sets since the last call, so the detail query below includes
        // them.
        addProductEntries();
        // When connected, only the details are refreshed. When disconnected, a connection is
        // started and onBillingSetupFinished does the queries. While CONNECTING or CLOSED nothing
        // is started, so a setup already under way is not doubled.
        if (billingClient.isReady()) {
            queryProductDetails();
        } else if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // On any other code nothing is queried, and nothing here retries.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails();
            // Owned purchases are read again on each successful setup, which restores VIP for
            // products bought earlier.
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next screen's onCreate connects again.
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    /**
     * Returns only the result of starting the flow; the purchase's outcome comes later through
     * onPurchasesUpdated.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        Log.d(TAG, "launchBillingFlow: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        return billingResult;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + billingResult.getDebugMessage());
        // A canceled or failed flow, or OK with a null list, changes nothing here.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (processPurchases(purchases)) {
                // postValue is used because this callback need not run on the main thread; this
                // class only ever posts true.
                billingPurchaseResultResponse.postValue(true);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The store reports the item as already owned, so owned purchases are read and
            // processed again; this grants VIP without posting to billingPurchaseResultResponse.
            queryPurchases();
        }
    }

    private void addProductEntries() {
        addEntries(subscriptionProductDetailsMap, subscriptionIds);
        addEntries(inAppProductDetailsMap, inAppIds);
        // Consumables share the in-app map because the store queries both as INAPP.
        addEntries(inAppProductDetailsMap, consumableIds);
    }

    private static void addEntries(Map<String, MutableLiveData<ProductDetails>> map, Set<String> ids) {
        for (String id : new ArrayList<>(ids)) {
            // Empty or null ids are skipped, and an existing entry is kept, so a LiveData that is
            // already observed is never replaced.
            if (!TextUtils.isEmpty(id) && !map.containsKey(id)) {
                map.put(id, new MutableLiveData<>());
            }
        }
    }

    private void queryProductDetails() {
        // One query per map, each sent with that map's product type.
        queryProductDetails(BillingClient.ProductType.SUBS, subscriptionProductDetailsMap);
        queryProductDetails(BillingClient.ProductType.INAPP, inAppProductDetailsMap);
    }

    private void queryProductDetails(String productType, Map<String, MutableLiveData<ProductDetails>> map) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Every key is queried each time, including ones that already have details, so the posted
        // details are refreshed.
        for (String id : new ArrayList<>(map.keySet())) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(productType)
                    .build());
        }
        // Skips the store call when the map has no ids.
        if (products.isEmpty()) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // On failure each entry keeps its previous value, or stays empty.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
                Log.d(TAG, "queryProductDetails " + productType + ": " + billingResult.getDebugMessage());
                return;
            }
            for (ProductDetails productDetails : productDetailsList) {
                // Details for an id without an entry are dropped.
                MutableLiveData<ProductDetails> liveData = map.get(productDetails.getProductId());
                if (liveData != null) {
                    liveData.postValue(productDetails);
                }
            }
        });
    }

    /**
     * Restores VIP from purchases the store already holds.
     */
    private void queryPurchases() {
        // Subscriptions and one-time products are queried and processed separately, so VIP is set
        // if either type holds a completed purchase of a known product; nothing is posted to
        // billingPurchaseResultResponse.
        for (String productType : new String[]{BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP}) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                    (billingResult, purchases) -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            processPurchases(purchases);
                        }
                    });
        }
    }

    /**
     * Acknowledges (or consumes) every completed purchase of a known product and makes the user
     * VIP if there was one. Pending purchases and unknown products change nothing.
     */
    private boolean processPurchases(List<Purchase> purchases) {
        // Example: a list with one PENDING purchase and one PURCHASED known subscription returns
        // true, and the subscription is acknowledged if it was not yet; a list holding only
        // unknown products returns false.
        boolean granted = false;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            boolean consumable = false;
            boolean known = false;
            // A purchase can list several products; one consumable among them makes the whole
            // purchase consumed, and any known id makes it count.
            for (String productId : purchase.getProducts()) {
                if (consumableIds.contains(productId)) {
                    consumable = true;
                    known = true;
                } else if (subscriptionIds.contains(productId) || inAppIds.contains(productId)) {
                    known = true;
                }
            }
            if (!known) {
                Log.d(TAG, "Purchase of unknown product: " + purchase.getProducts());
                continue;
            }
            // Consumables are consumed on every pass, other purchases are acknowledged only once;
            // in Play Billing, consuming also settles acknowledgement.
            if (consumable) {
                billingClient.consumeAsync(
                        ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (billingResult, token) -> Log.d(TAG, "consume: " + billingResult.getResponseCode()));
            } else if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        billingResult -> Log.d(TAG, "acknowledge: " + billingResult.getResponseCode()));
            }
            // Counts as soon as the request is sent, before the acknowledge or consume result
            // arrives, and also for purchases acknowledged earlier.
            granted = true;
        }
        if (granted) {
            // Only ever sets VIP to true; nothing here clears it when no purchase is found.
            App.setVipMember(true);
        }
        return granted;
    }
}
