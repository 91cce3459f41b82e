/*
 * Forwards each UI request to a billing repository taken from the application object at
 * construction, and adds no state or logic beyond that reference. The price getters pass the
 * repository's fallbacks through unchanged: null for missing formatted prices, 1 or 0 for missing
 * micros, and "USD" for a missing currency code.
 */
package com.calbedor.casttochromecast.screenshare.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.ProductDetails;
import com.calbedor.casttochromecast.screenshare.App;

public class NewBillingViewModel extends ViewModel {
    /**
     * Set once in the constructor. A ViewModel outlives configuration changes, so the same
     * repository reference is kept across them.
     */
    NewBillingRepository billingRepository;

    /**
     * App.INSTANCE must already be set, or this throws NullPointerException. The no-argument form
     * is what the default ViewModel factory needs to build this class.
     */
    public NewBillingViewModel() {
        billingRepository = App.INSTANCE.getNewBillingRepository();
    }

    public LiveData<Boolean> getBillingPurchaseResultResponse() {
        return billingRepository.getBillingPurchaseResultResponse();
    }

    public void setBillingPurchaseResultResponse(boolean value) {
        billingRepository.setBillingPurchaseResultResponse(value);
    }

    /**
     * The activity is passed through because the billing library shows its purchase screen over
     * it.
     */
    public void buyInAppProduct(Activity activity, String productId) {
        billingRepository.buyInAppProduct(activity, productId);
    }

    public void subscribe(Activity activity, String productId) {
        billingRepository.subscribe(activity, productId);
    }

    public String getInAppPrice(String productId) {
        return billingRepository.getInAppProductDetailsPrice(productId);
    }

    public String getSubscriptionOriginalPrice(String productId) {
        return billingRepository.getSubscriptionProductDetailsOriginalPrice(productId);
    }

    public String getSubscriptionOfferPrice(String productId) {
        return billingRepository.getSubscriptionProductDetailsOfferPrice(productId);
    }

    public long getSubscriptionOfferPriceMicros(String productId) {
        return billingRepository.getSubscriptionProductDetailsOfferPriceMicros(productId);
    }

    public long getSubscriptionOriginalPriceMicros(String productId) {
        return billingRepository.getSubscriptionProductDetailsOriginalPriceMicros(productId);
    }

    public LiveData<ProductDetails> getInAppProductDetailsLiveData(String productId) {
        return billingRepository.getInAppProductDetailsLiveData(productId);
    }

    public LiveData<ProductDetails> getSubscriptionProductDetailsLiveData(String productId) {
        return billingRepository.getSubscriptionProductDetailsLiveData(productId);
    }

    public String getSubscriptionOriginalPriceCurrencyCode(String productId) {
        return billingRepository.getSubscriptionProductDetailsOriginalPriceCurrencyCode(productId);
    }

}
