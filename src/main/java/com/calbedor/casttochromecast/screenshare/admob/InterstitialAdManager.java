/*
 * Keeps at most one loaded interstitial and shows it only when enough time has passed since the
 * last show. Otherwise the caller is told at once to move to the next screen. showAd checks
 * canShowInterstitialAd, then showInterstitialAd attaches callbacks, shows the ad and records the
 * show time. When the ad is dismissed, it is cleared, a new load starts with the remote unit ID,
 * and the caller gets onAdDismissedFullScreenContent and then onNavigateToNextScreen. When the ad
 * fails to show, it is cleared and the caller is also sent onward.
 */
package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calbedor.casttochromecast.screenshare.AppConstant;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static volatile InterstitialAdManager INSTANCE;

    /**
     * Double-checked locking on a volatile field, so the interval below is read once per process.
     */
    public static InterstitialAdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InterstitialAdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InterstitialAdManager();
                }
            }
        }
        return INSTANCE;
    }

    private final String DEMO_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private final String DEMO_INTERSTITIAL_VIDEO_AD_UNIT = "ca-app-pub-3940256099942544/8691691433";

    private FullScreenContentListener fullScreenContentListener = null;
    /**
     * Starts at 0, so the first loaded ad passes the interval check right away.
     */
    private long lastInterstitialAdTime = 0;
    /**
     * Read from remote config only when the singleton is built. For example, a value of 60 becomes
     * 60000 ms, and later config changes do not affect this instance.
     */
    private long minTimeBetweenInterstitialAd = RemoteConfig.getLong(AppConstant.RemoteConfigKey.INTERSTITIAL_AD_INTERVAL) * 1000;
    private InterstitialAd interstitialAd = null;
    private boolean isLoadingAd = false;

    private InterstitialAdLoadListener interstitialAdLoadListener  = null;

    public interface FullScreenContentListener {
        default void onAdClicked() {
        }

        default void onAdDismissedFullScreenContent() {
        }

        default void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        default void onAdImpression() {
        }

        default void onNavigateToNextScreen() {
        }

        default void onAdShowedFullScreenContent() {
        }
    }

    /**
     * An inner abstract class with empty defaults, so subclasses override only what they need.
     * Being package-private, it limits the three-argument loadAd to callers in this package.
     */
    abstract class InterstitialAdLoadListener{
        void onAdLoaded(InterstitialAd interstitialAd){}
        void onAdFailedToLoad(LoadAdError loadAdError){}
    }

    public void loadAd(Context context){
        String unitId = RemoteConfig.getString(AppConstant.RemoteConfigKey.INTERSTITIAL_AD_UNIT_ID);
        loadAd(context, unitId);
    }

    public void loadAd(Context context, String unitId){
        // Both overrides just call the empty base methods, so this overload loads without reacting
        // to the result.
        InterstitialAdLoadListener interstitialAdLoadListener = new InterstitialAdLoadListener() {
            @Override
            void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
            }
        };
        loadAd(context, unitId, interstitialAdLoadListener);
        return;
    }

    public void loadAd(final Context context, String unitId, final InterstitialAdLoadListener interstitialAdLoadListener){
        // Returns silently, with no listener call, while a load is pending or an ad is already
        // held.
        if(isLoadingAd || interstitialAd != null){
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        isLoadingAd = true;
        InterstitialAd.load(context, unitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;
                interstitialAd = null;
                if(interstitialAdLoadListener != null)
                    interstitialAdLoadListener.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                isLoadingAd = false;
                // The qualified this points to the field, which the callback parameter of the same
                // name hides.
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                if(interstitialAdLoadListener != null)
                    interstitialAdLoadListener.onAdLoaded(interstitialAd);
            }
        });
    }


    public boolean canShowInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        // Example: with a 30000 ms interval and a last show at 100000, a call at 130000 gives a
        // difference of 30000, which is not greater than the interval, so this is false. A call at
        // 130001 is true. A missing ad is always false.
        if (this.interstitialAd == null || currentTime - this.lastInterstitialAdTime <= minTimeBetweenInterstitialAd) {
            return false;
        }
        return true;
    }

    /**
     * The listener must be non-null, because both branches call it.
     */
    public void showAd(Activity activity, FullScreenContentListener fullScreenContentListener){
        if(canShowInterstitialAd()){
            showInterstitialAd(activity, fullScreenContentListener);
        } else{
            fullScreenContentListener.onNavigateToNextScreen();
        }
    }

    private void showInterstitialAd(final Activity activity, FullScreenContentListener fullScreenContentListener){
        if(interstitialAd != null){
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    fullScreenContentListener.onAdClicked();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared before loadAd, so the guard lets the new load through. The null
                    // listener is allowed because the load callbacks check for null.
                    interstitialAd = null;
                    loadAd(activity, RemoteConfig.getString(AppConstant.RemoteConfigKey.INTERSTITIAL_AD_UNIT_ID), null);
                    fullScreenContentListener.onAdDismissedFullScreenContent();
                    // The dismissal notice comes first, then navigation, so the caller can finish
                    // its ad handling before leaving the screen.
                    fullScreenContentListener.onNavigateToNextScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The failed ad is dropped so the loadAd guard lets the next request through.
                    interstitialAd = null;
                    // Unlike dismissal, no new load starts here, so the next ad only comes from a
                    // later loadAd call.
                    fullScreenContentListener.onAdFailedToShowFullScreenContent(adError);
                    fullScreenContentListener.onNavigateToNextScreen();
                }

                @Override
                public void onAdImpression() {
                    fullScreenContentListener.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    fullScreenContentListener.onAdShowedFullScreenContent();
                }
            });

            interstitialAd.show(activity);
            // Stamped when the show is requested, not when the ad closes, so the interval is
            // measured from the start of each show.
            lastInterstitialAdTime = System.currentTimeMillis();
        }
    }
}
