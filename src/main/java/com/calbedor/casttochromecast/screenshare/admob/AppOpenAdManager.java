/*
 * Caches one app open ad and shows it when the app comes back to the foreground, or on request
 * through loadAdAndShow. A single instance registers for activity callbacks, which record the most
 * recently started activity, and for process lifecycle callbacks, whose onStart triggers the
 * foreground show. Loading is skipped once a stored counter reaches a remote daily cap, while a
 * load is running, or while a cached ad is under four hours old. Showing is guarded by isShowingAd
 * and delayed 500 ms on the main looper. When the ad is dismissed, it is cleared and a replacement
 * load starts.
 */
package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.AppConstant;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.ui.MainActivity;
import com.calbedor.casttochromecast.screenshare.ui.SplashActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * The one cached ad. It is null before the first load and after a dismissal, and isAdAvailable
     * treats null as nothing to show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Stops a second load while one is in flight. Both SDK load callbacks clear it.
     */
    private boolean isLoadingAd = false;
    /**
     * Set before the delayed show and cleared only by the dismiss or show-failure callback, so
     * overlapping show calls return early.
     */
    private boolean isShowingAd = false;
    /**
     * Epoch millis of the last successful load. The initial 0 never makes an ad look fresh,
     * because isAdAvailable also needs appOpenAd to be non-null.
     */
    private long loadTime = 0;

    /**
     * Set by onActivityStarted. No callback in this class clears it, so it keeps the last activity
     * that started.
     */
    private Activity currentActivity = null;

    private static volatile AppOpenAdManager INSTANCE;

    /**
     * Double-checked locking on the volatile field. App.INSTANCE must already exist, because the
     * constructor registers callbacks on it.
     */
    public static AppOpenAdManager getInstance(){
        if(INSTANCE == null){
            synchronized (AppOpenAdManager.class){
                if(INSTANCE == null){
                    INSTANCE = new AppOpenAdManager(App.INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    private final String DEMO_APP_OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921";

    /**
     * The constructor is private and called only from getInstance, so both observers are
     * registered once per process.
     */
    private AppOpenAdManager(Application application){
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public interface AppOpenAdListener{
        void onAdLoaded(AppOpenAd appOpenAd);
        void onAdFailedToLoad(LoadAdError loadAdError);
    }

    public void loadAd(Context context, final AppOpenAdListener appOpenAdListener){
        // Example: with a stored count of 3 and a remote cap of 3, this returns without loading
        // and without calling either listener method. A caller such as loadAdAndShow then gets no
        // completion callback.
        if(App.getPrefManager().getCountShowOpenAds() >= RemoteConfig.getLong(AppConstant.RemoteConfigKey.MAX_APP_OPEN_AD_PER_DAY)){
            return;
        }
        // This early return is also silent. While a load is pending or a fresh ad is cached, the
        // listener passed here is never called.
        if(isLoadingAd || isAdAvailable()){
            return;
        }
        String unitId = RemoteConfig.getString(AppConstant.RemoteConfigKey.APP_OPEN_AD_UNIT_ID);
        isLoadingAd = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                isLoadingAd = false;
                appOpenAdListener.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                // Starts the four-hour freshness window checked by wasLoadTimeLessThanNHoursAgo.
                loadTime = (new Date()).getTime();
                appOpenAdListener.onAdLoaded(ad);
                // The counter rises when an ad loads, not when it is shown, so an ad that is
                // loaded but never shown still counts against the cap.
                App.getPrefManager().setCountShowOpenAds(App.getPrefManager().getCountShowOpenAds() + 1);
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, unitId, request, loadCallback);

    }

    /**
     * Loads with a listener that ignores both outcomes. It is used to refill the cache after a
     * show or a missed show.
     */
    public void loadAd(Context context){
        loadAd(context, new AppOpenAdListener() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });
    }

    public interface OnShowAdCompleteListener{
        void onShowAdComplete();
    }

    /**
     * On load failure the caller is told right away. On success the ad goes through
     * showAdIfAvailable, which completes after dismissal, show failure or no ad. If loadAd returns
     * early, neither path runs.
     */
    public void loadAdAndShow(final Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
        AppOpenAdListener appOpenAdListener = new AppOpenAdListener() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                showAdIfAvailable(activity, onShowAdCompleteListener);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onShowAdCompleteListener.onShowAdComplete();
            }
        };
        loadAd(activity, appOpenAdListener);

    }

    /**
     * Needs both a cached ad and a load less than four hours old. An ad that is exactly four hours
     * old counts as unavailable.
     */
    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * For 4 hours the limit is 4 × 3600000 = 14400000 ms. A difference of 14399999 ms passes, and
     * 14400000 ms fails because the comparison is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void showAdIfAvailable(final Activity activity){
        showAdIfAvailable(activity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {

            }
        });
    }

    public void showAdIfAvailable(final Activity activity,
                                  final OnShowAdCompleteListener onShowAdCompleteListener){
        // Returns without calling the listener, so a caller waiting on completion gets nothing
        // while another ad is on screen.
        if(isShowingAd){
            return;
        }

        // With no usable ad, the caller continues at once and a background load is started for the
        // next foreground event.
        if(!isAdAvailable()){
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before loadAd, because loadAd returns early while isAdAvailable is still
                // true for this ad.
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // appOpenAd stays cached here, so a later show can retry the same ad until it is
                // four hours old.
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Don't set ad to null yet.
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
            }
        };

        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // Set before the 500 ms delay, so calls made during the wait are rejected by the
        // isShowingAd check.
        isShowingAd = true;
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            // Reads the field when the delay ends, not when the show was scheduled.
            appOpenAd.show(activity);
        }, 500);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Records each activity as it starts. onMoveToForeground later uses it as the activity to
        // show the ad over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Runs when the process lifecycle starts, that is, when the app returns to the foreground.
     * After 300 ms, non-VIP users get an ad attempt on the recorded activity.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            if(!App.getPrefManager().isVipMember()){
                onMoveToForeground();
            }
        }, 300);
    }

    /**
     * Compares exact class names, so the splash screen, the main screen and the SDK's AdActivity
     * are skipped, but subclasses of them are not. A null activity, before any activity has
     * started, is also skipped.
     */
    private void onMoveToForeground(){
        if(currentActivity != null){
            if(!currentActivity.getClass().getName().equals(SplashActivity.class.getName())
                    && !currentActivity.getClass().getName().equals(MainActivity.class.getName())){
                if(!currentActivity.getClass().getName().equals(AdActivity.class.getName())){
                    showAdIfAvailable(currentActivity);
                }

            }
        }
    }
}
