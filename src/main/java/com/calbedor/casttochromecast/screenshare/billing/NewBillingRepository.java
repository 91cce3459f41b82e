/*
 * Reads billing product details that NewBillingClientLifecycle keeps in two maps of LiveData, one
 * for subscriptions and one for in-app products, and turns them into display prices, price micros,
 * currency codes or purchase flows. Each price lookup walks the same chain: map entry, then its
 * current LiveData value, then the offer list, then that offer's pricing phases, then the first
 * phase. At the first missing link it returns a fixed fallback instead of throwing. Purchase flows
 * are built from the same details and handed back to the lifecycle object to launch, and
 * getInstance hands out one shared instance.
 */
package com.calbedor.casttochromecast.screenshare.billing;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class NewBillingRepository {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * repository to threads that skip the lock.
     */
    private static volatile NewBillingRepository INSTANCE = null;
    /**
     * Holds all the state this class reads: both product-detail maps, the purchase-result LiveData
     * and launchBillingFlow. It is set only in the constructor.
     */
    private NewBillingClientLifecycle billingClientLifecycle;

    /**
     * Public, so instances can also be made outside getInstance, each wrapping whatever lifecycle
     * object is passed.
     */
    public NewBillingRepository(NewBillingClientLifecycle billingClientLifecycle) {
        this.billingClientLifecycle = billingClientLifecycle;
    }

    /**
     * Returns the lifecycle's own LiveData, so observers see the same stream that
     * setBillingPurchaseResultResponse writes to.
     */
    public LiveData<Boolean> getBillingPurchaseResultResponse() {
        return billingClientLifecycle.billingPurchaseResultResponse;
    }

    /**
     * postValue may be called from any thread. The value reaches observers later on the main
     * thread, and if several posts land before that, only the last one is delivered.
     */
    public void setBillingPurchaseResultResponse(boolean value) {
        billingClientLifecycle.billingPurchaseResultResponse.postValue(value);
    }

    // The original price is read from the last offer, the offer price from the first one.
    public String getSubscriptionProductDetailsOriginalPrice(String productId) {
        // The containsKey test and the null test below are separate because a key can be present
        // but map to null; both cases yield null. A LiveData whose value has not arrived yet is
        // caught by the next test.
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return null;
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null)
            return null;
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().size() < 1)
            return null;
        // Index size()-1 selects the last offer. With three offers it reads get(2); with a single
        // offer it reads get(0), which is the same offer the offer-price methods use.
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1) == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().isEmpty())
            return null;
        // Only the first pricing phase of that offer is read; any later phases are ignored.
        return productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    /**
     * Uses the same chain and the same last offer as the formatted original price, but every
     * missing link returns 1 instead of null, so a product with no loaded details reports 1 micro.
     */
    public long getSubscriptionProductDetailsOriginalPriceMicros(String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return 1;
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null)
            return 1;
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return 1;
        if (productDetails.getSubscriptionOfferDetails() == null)
            return 1;
        if (productDetails.getSubscriptionOfferDetails().size() < 1)
            return 1;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1) == null)
            return 1;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases() == null)
            return 1;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList() == null)
            return 1;
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().isEmpty())
            return 1;
        // Micros are millionths of the currency unit, so a price of 4.99 comes back as 4990000.
        return productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
    }

    /**
     * Uses the same lookup again, with "USD" returned at every missing link. The code comes from
     * the last offer's first phase, so it belongs to the amount returned by
     * getSubscriptionProductDetailsOriginalPriceMicros.
     */
    public String getSubscriptionProductDetailsOriginalPriceCurrencyCode(String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return "USD";
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null)
            return "USD";
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails() == null)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails().size() < 1)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1) == null)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases() == null)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList() == null)
            return "USD";
        if (productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().isEmpty())
            return "USD";
        return productDetails.getSubscriptionOfferDetails().get(productDetails.getSubscriptionOfferDetails().size()-1).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
    }

    /**
     * Reads offer index 0 instead of the last offer, and returns null at the first missing link.
     */
    public String getSubscriptionProductDetailsOfferPrice(String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return null;
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null)
            return null;
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().size() < 1)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(0) == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() == null)
            return null;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty())
            return null;
        return productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    /**
     * Offer-price micros fall back to 0, while original-price micros fall back to 1. With nothing
     * loaded, the two values therefore differ.
     */
    public long getSubscriptionProductDetailsOfferPriceMicros(String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return 0;
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null)
            return 0;
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return 0;
        if (productDetails.getSubscriptionOfferDetails() == null)
            return 0;
        if (productDetails.getSubscriptionOfferDetails().size() < 1)
            return 0;
        if (productDetails.getSubscriptionOfferDetails().get(0) == null)
            return 0;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases() == null)
            return 0;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList() == null)
            return 0;
        if (productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty())
            return 0;
        return productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
    }

    /**
     * In-app products are priced from the one-time purchase offer, not from an offer list. Null is
     * returned if the id is unknown, if its details have not arrived, or if there is no one-time
     * offer.
     */
    public String getInAppProductDetailsPrice(String productId) {
        if (!billingClientLifecycle.inAppProductDetailsMap.containsKey(productId))
            return null;
        if (billingClientLifecycle.inAppProductDetailsMap.get(productId) == null)
            return null;
        ProductDetails productDetails = billingClientLifecycle.inAppProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return null;
        if (productDetails.getOneTimePurchaseOfferDetails() == null)
            return null;
        return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    /**
     * Returns without launching when the id is unknown, its details have not arrived, or it has no
     * offers. Only the first two cases are logged, so a tap before the details load does nothing
     * visible.
     */
    public void subscribe(Activity activity, String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId)) {
            Log.d("AAAAA", "not contain");
            return;
        }
        if (billingClientLifecycle.subscriptionProductDetailsMap.get(productId) == null) {
            Log.d("AAAAA", "null product details");
            return;
        }
        ProductDetails productDetails = billingClientLifecycle.subscriptionProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return;
        if (productDetails.getSubscriptionOfferDetails() == null)
            return;
        if (productDetails.getSubscriptionOfferDetails().size() == 0)
            return;
        // The offer token selects which subscription offer is bought. Index 0 is the offer whose
        // price getSubscriptionProductDetailsOfferPrice reports, so the price shown and the offer
        // bought match.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
        );

        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList);

        // Returns nothing. The flow is started by the lifecycle object, and no result comes back
        // through this method.
        billingClientLifecycle.launchBillingFlow(activity, billingFlowParamsBuilder.build());
    }

    /**
     * Uses the same guards as subscribe but does not log. No offer token is set, because a
     * one-time product has no subscription offer to choose.
     */
    public void buyInAppProduct(Activity activity, String productId) {
        if (!billingClientLifecycle.inAppProductDetailsMap.containsKey(productId))
            return;
        if (billingClientLifecycle.inAppProductDetailsMap.get(productId) == null)
            return;
        ProductDetails productDetails = billingClientLifecycle.inAppProductDetailsMap.get(productId).getValue();
        if (productDetails == null)
            return;

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList);
        billingClientLifecycle.launchBillingFlow(activity, billingFlowParamsBuilder.build());
    }

    /**
     * An unknown id gets a new empty MutableLiveData that nothing else holds, so its observers
     * never receive a value. A key that maps to null returns null.
     */
    public LiveData<ProductDetails> getSubscriptionProductDetailsLiveData(String productId) {
        if (!billingClientLifecycle.subscriptionProductDetailsMap.containsKey(productId))
            return new MutableLiveData<>();
        return billingClientLifecycle.subscriptionProductDetailsMap.get(productId);
    }

    /**
     * Unknown in-app ids get a new empty MutableLiveData, exactly as for subscriptions.
     */
    public LiveData<ProductDetails> getInAppProductDetailsLiveData(String productId) {
        if (!billingClientLifecycle.inAppProductDetailsMap.containsKey(productId))
            return new MutableLiveData<>();
        return billingClientLifecycle.inAppProductDetailsMap.get(productId);
    }

    /**
     * The first check skips the lock once an instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance. Only the first
     * successful call uses its argument; later calls return that instance and ignore theirs.
     */
    public static NewBillingRepository getInstance(NewBillingClientLifecycle billingClientLifecycle) {
        if (INSTANCE == null) {
            synchronized (NewBillingRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NewBillingRepository(billingClientLifecycle);
                }
            }
        }
        return INSTANCE;
    }
}
