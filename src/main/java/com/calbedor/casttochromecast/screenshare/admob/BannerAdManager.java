/*
 * Puts an adaptive anchored banner into a given container and requests it once, on the container's
 * first layout, so its width is known. The field keeps only the newest banner, and the
 * process-wide lifecycle callbacks pause, resume and destroy it. Each call also ties its banner to
 * the host activity's lifecycle, when that activity is a LifecycleOwner, so the banner is
 * destroyed with the activity. The unit ID comes from remote config, unless a caller passes one
 * directly.
 */
package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.casttochromecast.screenshare.AppConstant;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdManager implements DefaultLifecycleObserver {
    /**
     * Created lazily with no locking.
     */
    private static BannerAdManager INSTANCE;

    public static BannerAdManager getInstance(){
        if(INSTANCE == null){
            INSTANCE = new BannerAdManager();
        }
        return INSTANCE;
    }

    private final String DEMO_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Holds only the banner from the most recent call. Earlier banners stay reachable only through
     * their activity's destroy observer.
     */
    private AdView bannerAdView;

    /**
     * The constructor is public, so each extra instance registers one more process lifecycle
     * observer.
     */
    public BannerAdManager(){
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAndShowAd(Activity activity, ViewGroup viewContainer){
        String adUnitId = RemoteConfig.getString(AppConstant.RemoteConfigKey.BANNER_AD_UNIT_ID);
        loadAndShowAd(activity, adUnitId, viewContainer);
    }

    /**
     * Replaces whatever the container held, and the previous banner reference is overwritten. Each
     * banner is destroyed with its activity. The listener stays attached, but the flag allows a
     * single load.
     */
    public void loadAndShowAd(Activity activity, String adUnitId, ViewGroup viewContainer){
        // A new flag for each call, so each banner gets its own single load.
        final AtomicBoolean adRequested = new AtomicBoolean(false);
        bannerAdView = new AdView(activity);
        // The final local lets the destroy observer act on the banner made by this call, even
        // after a later call has replaced the field.
        final AdView adView = bannerAdView;
        if(activity instanceof LifecycleOwner){
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    adView.destroy();
                    // Clears the field only if no newer banner has replaced it, so a newer banner
                    // is not lost.
                    if(bannerAdView == adView){
                        bannerAdView = null;
                    }
                }
            });
        }
        bannerAdView.setAdUnitId(adUnitId);
        viewContainer.removeAllViews();
        viewContainer.addView(bannerAdView);
        // Load only once, after the container has been laid out and has a width
        viewContainer.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            if(!adRequested.getAndSet(true)){
                // The size is computed at layout time, when the container width is known, and must
                // be set before loadAd.
                AdSize adSize = getAdSize(activity, viewContainer);
                bannerAdView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);
                // Every override only calls super, so this listener adds no behavior. It is
                // attached after the request has been made.
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdSwipeGestureClicked() {
                        super.onAdSwipeGestureClicked();
                    }
                });

            }



        });


    }

    /**
     * Converts the container's pixel width to dp. For example, 1080 px at density 2.75 gives
     * 392.7, which is truncated to 392 dp. A container width of 0, when it is not laid out yet,
     * falls back to the full display width.
     */
    private AdSize getAdSize(Activity activity, ViewGroup viewContainer) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = viewContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Process-wide callbacks, so only the newest banner is resumed and paused as the whole app
     * moves between foreground and background.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if(bannerAdView != null){
            bannerAdView.resume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if(bannerAdView != null){
            bannerAdView.pause();
        }
    }

    /**
     * Destroys and drops the newest banner. Older banners are handled only by their activity
     * observers.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if(bannerAdView != null){
            bannerAdView.destroy();
            bannerAdView = null;
        }
    }
}
