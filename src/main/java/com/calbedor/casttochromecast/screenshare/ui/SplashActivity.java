/*
 * Runs the launch screen and decides when to leave it. It resets the open-ad counter once per
 * calendar day. VIP members move on after a fixed three-second delay. For everyone else, gathering
 * ad consent, starting the ads SDK, the optional app-open ad and a five-second timeout run in
 * parallel, and three AtomicBoolean guards make sure the SDK starts once, the ad step runs once
 * and navigation happens once. Navigation sends first launches and non-members to a billing screen
 * chosen by remote config, and VIP members to MainActivity.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.admob.AppOpenAdManager;
import com.calbedor.casttochromecast.screenshare.admob.GoogleMobileAdsConsentManager;
import com.calbedor.casttochromecast.screenshare.admob.InterstitialAdManager;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySplashBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.google.android.gms.ads.MobileAds;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    private final String TAG = "SplashActivity";
    private Handler handler;

    /**
     * Time in milliseconds before the non-VIP timeout runnable fires.
     */
    private static final long SPLASH_TIME_MAX = 5000;
    /**
     * One-shot guards: getAndSet(true) returns false only on the first call, so later calls from
     * the consent callback, the direct check, the timeout or the ad callback return early.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private final AtomicBoolean isShowAdIfAvailable = new AtomicBoolean(false);
    private final AtomicBoolean isGoingToNextScreen = new AtomicBoolean(false);
    private Runnable runnable;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Set by the timeout; if SDK initialisation happens after it, initialisation itself goes to
     * the next screen.
     */
    private boolean isOutOfTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Compares the stored date with today's date in dd/MM/yyyy form; on a new day it stores
        // today's date and resets the open-ad count to 0.
        if (!App.getPrefManager().getCurrentDate().equals(Utils.convertDateToString(new Date(), "dd/MM/yyyy"))) {
            App.getPrefManager().setCurrentDate(Utils.convertDateToString(new Date(), "dd/MM/yyyy"));
            App.getPrefManager().setCountShowOpenAds(0);
        }


        // Back just finishes the splash activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        // The no-argument Handler binds to the Looper of the thread that creates it, here the main
        // thread, so both delayed runnables run on the UI thread.
        handler = new Handler();

        // The VIP path skips consent and ads and navigates after 3000 ms.
        if (App.getPrefManager().isVipMember()) {
            runnable = () -> goToNextScreen();
            handler.postDelayed(runnable, 3000);
        } else {

            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
            googleMobileAdsConsentManager.gatherConsent(
                    this,
                    consentError -> {
                        if (consentError != null) {
                            // Consent not obtained in current session.
                            Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                        }
                        // Runs whether or not consent gathering reported an error, so the flow
                        // goes on based on what canRequestAds reports at that moment.
                        if (googleMobileAdsConsentManager.canRequestAds()) {
                            initializeMobileAdsSdk();
                        } else {
                            // Consent is settled without ad permission, so move on without ads.
                            showAppOpenAdIfAvailable();
                        }
                    });

            // Consent from an earlier session may already allow ads, so the SDK starts without
            // waiting for the callback; the guard in initializeMobileAdsSdk makes a second call
            // from the callback return at once.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk();
            }

            // After 5 seconds the timeout marks isOutOfTime. Without ad permission it advances
            // only when offline; while online it waits, and initializeMobileAdsSdk or the consent
            // callback continues the flow.
            runnable = () -> {
                isOutOfTime = true;
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    showAppOpenAdIfAvailable();
                } else {
                    // Ads can't be requested: only move on when there is no network.
                    if (!Utils.isNetworkAvailable(this)) {
                        showAppOpenAdIfAvailable();
                    }
                }
            };
            handler.postDelayed(runnable, SPLASH_TIME_MAX);
        }


    }

    /**
     * Starts the SDK and preloads the app-open and interstitial ads; it shows no ad itself.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        AppOpenAdManager.getInstance().loadAd(getApplicationContext());
        InterstitialAdManager.getInstance().loadAd(this);

        // If the timeout has already fired, initialisation navigates directly and does not go
        // through showAppOpenAdIfAvailable.
        if (isOutOfTime) {
            goToNextScreen();
        }
    }

    private void showAppOpenAdIfAvailable() {
        if (isShowAdIfAvailable.getAndSet(true)) {
            return;
        }
        // Cancels the pending timeout, so it cannot re-enter once the ad step has begun.
        handler.removeCallbacks(runnable);
        // A remote-config flag decides whether the app-open ad is offered; when it is, navigation
        // is left to the callback passed to AppOpenAdManager.
        if (RemoteConfig.getBoolean("splash_flow", "is_show_ad")) {
            AppOpenAdManager.getInstance().showAdIfAvailable(this, () -> {
                goToNextScreen();
            });
        } else {
            goToNextScreen();
        }
    }


    private void goToNextScreen() {
        // Several paths can reach this method, including the VIP delay, the ad callback and
        // initialisation after the timeout; only the first one navigates.
        if (isGoingToNextScreen.getAndSet(true)) {
            return;
        }

        // The first launch always goes to billing once and clears the flag; later launches send
        // VIP members to MainActivity and everyone else to billing.
        if (App.getPrefManager().isFirstRunApp()) {
            App.getPrefManager().setFirstRunApp(false);
            startBillingActivity();

        } else {
            if (App.getPrefManager().isVipMember()) {
                startMainActivity();
            } else {
                startBillingActivity();
            }
        }

    }


    private void startPolicyActivity() {
        Intent intent = new Intent(SplashActivity.this, ConfirmPolicyActivity.class);
        startActivity(intent);
    }

    private void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }


    public void startBillingActivity() {
        // The remote-config billing_screen value picks the offer or the standard billing screen,
        // and either one is told it was opened from the splash; any other value goes straight to
        // MainActivity.
        if (RemoteConfig.getString("splash_flow", "billing_screen").equals("billing_offer_screen")) {
            Intent intent = new Intent(SplashActivity.this, BillingOfferActivity.class);
            intent.putExtra("from_splash_screen", true);
            startActivity(intent);
        }
        else if (RemoteConfig.getString("splash_flow", "billing_screen").equals("billing_standard_screen")) {
            Intent intent = new Intent(SplashActivity.this, BillingStandardActivity.class);
            intent.putExtra("from_splash_screen", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
    }


}
