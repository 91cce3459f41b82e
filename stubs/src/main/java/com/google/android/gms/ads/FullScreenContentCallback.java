// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): events of a full-screen ad's show. The stand-in
// ads call onAdShowedFullScreenContent, onAdImpression, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
