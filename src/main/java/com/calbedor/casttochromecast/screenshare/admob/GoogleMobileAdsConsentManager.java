package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's ad consent through UMP: updates the consent information, shows the consent
 * form when one is required, then reports back. canRequestAds is what the consent allows.
 */
public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager INSTANCE;

    private final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        /**
         * The error is null when consent was gathered (or none was needed).
         */
        void consentGatheringComplete(@Nullable FormError error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so two first calls cannot build two managers. Only the first caller's context
     * is used, and later contexts are ignored.
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GoogleMobileAdsConsentManager(context);
        }
        return INSTANCE;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Consent info is refreshed first. The form is shown only after a successful update and
        // only if one is required. The update's failure and the form's result both end at the
        // listener.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
