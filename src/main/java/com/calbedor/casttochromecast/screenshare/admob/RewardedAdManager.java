package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calbedor.casttochromecast.screenshare.AppConstant;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one rewarded ad. Showing uses the held ad, or loads one and shows it when it arrives; after
 * each show the next ad is preloaded.
 */
public class RewardedAdManager {
    private static volatile RewardedAdManager INSTANCE;

    public static RewardedAdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RewardedAdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RewardedAdManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * At most one loaded, unshown ad. It is cleared as soon as it is shown.
     */
    private RewardedAd rewardedAd = null;
    private boolean isLoadingAd = false;
    /**
     * The show the user asked for while no ad was held; run once an ad loads, dropped if it fails.
     */
    private Runnable pendingShow = null;

    public interface FullScreenContentListener {
        /**
         * Called only when the ad grants its reward; closing the ad early calls nothing.
         */
        void onUserEarnedReward();
    }

    /**
     * A null or empty unit id falls back to the remote rewarded unit id.
     */
    public void showAndLoadRewardedAd(Activity activity, String adUnitId, FullScreenContentListener listener) {
        String unitId = TextUtils.isEmpty(adUnitId)
                ? RemoteConfig.getString(AppConstant.RemoteConfigKey.REWARDED_AD_UNIT_ID) : adUnitId;
        // A newer request replaces an older pending one, so only the latest show runs.
        pendingShow = () -> {
            // The activity may be gone by the time a load finishes. The show is then dropped, and
            // the loaded ad stays held for the next request.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                showRewardedAd(activity, unitId, listener);
            }
        };
        if (rewardedAd != null) {
            runPendingShow();
        } else {
            // If a load is already running, this call only leaves its show pending for that load.
            loadAd(activity, unitId);
        }
    }

    private void loadAd(Context context, String unitId) {
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                isLoadingAd = false;
                rewardedAd = ad;
                runPendingShow();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;
                pendingShow = null;
            }
        });
    }

    private void runPendingShow() {
        // Cleared before running, so a show that leads to another load cannot run a second time.
        Runnable show = pendingShow;
        pendingShow = null;
        if (show != null) {
            show.run();
        }
    }

    private void showRewardedAd(Activity activity, String unitId, FullScreenContentListener listener) {
        RewardedAd ad = rewardedAd;
        // Cleared before showing so the preload after this show is not blocked by a used ad.
        rewardedAd = null;
        final Context appContext = activity.getApplicationContext();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The application context keeps the next load from holding the finished activity.
                loadAd(appContext, unitId);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show also loads the next ad, since the held ad was already cleared.
                loadAd(appContext, unitId);
            }
        });
        ad.show(activity, rewardItem -> listener.onUserEarnedReward());
    }
}
