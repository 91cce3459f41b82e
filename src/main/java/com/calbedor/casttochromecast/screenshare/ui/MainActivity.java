/*
 * Home screen of the casting app: it inflates the main layout, wires each shortcut tile, toolbar
 * button and drawer entry to a destination screen, and gates most destinations behind membership,
 * interstitial ads, free-use counters or rewarded ads. Gating decisions read remote configuration
 * values and counters kept in the shared preference manager, and the rewarded path writes back to
 * those counters, so the tile and the drawer entry for the same feature share one quota. Media
 * screens go through runtime permission checks whose results are forwarded to EasyPermissions,
 * which calls the annotated launcher again once everything is granted. On each resume the
 * recent-website list and the cast-connection icon are rebuilt, and a Wi-Fi state receiver
 * registered in onCreate is removed in onDestroy.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.admob.InterstitialAdManager;
import com.calbedor.casttochromecast.screenshare.admob.NativeAdManager;
import com.calbedor.casttochromecast.screenshare.admob.RewardedAdManager;
import com.calbedor.casttochromecast.screenshare.billing.NewBillingClientLifecycle;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMainBinding;
import com.calbedor.casttochromecast.screenshare.databinding.NativeAdmobAdFullBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.AppReviewListener;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickRecentWebsiteListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.RecentWebsiteAdapter;
import com.calbedor.casttochromecast.screenshare.ui.dialog.PermissionDeniedDialog;
import com.calbedor.casttochromecast.screenshare.ui.dialog.RewardDialog;
import com.calbedor.casttochromecast.screenshare.ui.dialog.UpdateDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks so a refusal can show a settings dialog, and the
 * recent-website click listener so adapter rows can hand their entry back to this screen.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, OnClickRecentWebsiteListener {

    private ActivityMainBinding binding;
    private HomeViewModel mHomeViewModel;
    private RecentWebsiteAdapter recentWebsiteAdapter;
    /**
     * Snapshot of the recent websites taken in onResume; it is replaced, not updated in place,
     * every time the screen resumes.
     */
    private ArrayList<RecentWebsite> recentWebsites;
    private long lastClickTime = 0;
    /**
     * Held so onDestroy can unregister the exact instance registered in onCreate.
     */
    private WifiChangeReceiver mWifiChangeReceiver;
    /**
     * Whether the recent list is expanded; it survives resumes because every rebuilt adapter is
     * given this value.
     */
    private boolean isShowAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag makes the home-access event fire only on the first visit; clearing it right
        // after logging keeps later launches from logging it again.
        if(App.getPrefManager().isFirstGoHome()){
            FirebaseUtil.logEventBigGgHomeAccess();
            App.getPrefManager().setFirstGoHome(false);
        }
        // The receiver is given the connect-device icon so it can change that view itself when
        // Wi-Fi state broadcasts arrive, between the refreshes done in onResume.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver,
                new IntentFilter("android.net.wifi.STATE_CHANGE"));
        // The factory from InjectorUtils supplies the view model's dependencies; ViewModelProvider
        // returns the same instance across configuration changes of this activity, so onResume can
        // read recents from it.
        HomeViewModelFactory factory = InjectorUtils.getHomeViewModelFactory(this);
        mHomeViewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);
        initView();
        // Runs on every creation of this activity, so the device picker is opened on top of the
        // home screen before the user sees it; listeners are attached right after, while the
        // picker is showing.
        startDeviceActivity();
        clickButton();
        checkVip();

    }

    /**
     * Registers the application-wide billing client lifecycle as an observer of this activity's
     * lifecycle, so it receives this screen's lifecycle events; App.INSTANCE must already be set
     * when onCreate runs.
     */
    public void checkVip() {
        NewBillingClientLifecycle newBillingClientLifecycle = App.INSTANCE.getNewBillingClientLifecycle();
        getLifecycle().addObserver(newBillingClientLifecycle);
    }

    private void clickButton() {
        // Back finishes this activity and the activities below it that share its affinity, so Back
        // on the home screen leaves the app rather than returning to the device picker or another
        // screen left beneath it.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });

        // Each shortcut tile logs a select event for the home page with its own button id, then
        // opens the built-in browser at a fixed start address; non-members see an interstitial
        // first through startWebsiteActivity.
        binding.youtubeButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_youtube");
            startWebsiteActivity("https://m.youtube.com");
        });
        binding.twitchButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_twitch");
            startWebsiteActivity("https://m.twitch.tv");
        });
        binding.liveStreamButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_livestream");
            startWebsiteActivity("https://livestream.com/watch");
        });
        binding.googleButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_google");
            startWebsiteActivity("https://www.google.com");
        });
        binding.ytbGameButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_ytb_game");
            startWebsiteActivity("https://m.youtube.com/GAMING");
        });
        binding.espnButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_espn");
            startWebsiteActivity("https://www.espn.com");
        });
        binding.vimeoButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_vimeo");
            startWebsiteActivity("https://vimeo.com");
        });
        binding.foxButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_fox");
            startWebsiteActivity("https://www.fox.com");
        });
        binding.yahooButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_yahoo");
            startWebsiteActivity("https://yahoo.com");
        });
        binding.imdbButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_imdb");
            startWebsiteActivity("https://m.imdb.com");
        });
        binding.soundCloudButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_sound_cloud");
            startWebsiteActivity("https://m.soundcloud.com");
        });
        binding.buzzVideoButton.setOnClickListener(view -> {
            FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_buzz_videos");
            startWebsiteActivity("https://www.buzzvideos.com");
        });

        // The label and arrow are set to describe what the next tap will do, so an expanded list
        // shows "Show less" with an up arrow; the adapter is then told the new state so it can
        // change how many rows it lists.
        binding.btnShowAll.setOnClickListener(view -> {
            if (isShowAll) {
                binding.tvShowAll.setText("Show all");
                binding.ivShowAll.setImageResource(R.drawable.ic_arrow_down);
                isShowAll = false;
            } else {
                binding.tvShowAll.setText("Show less");
                binding.ivShowAll.setImageResource(R.drawable.ic_arrow_up);
                isShowAll = true;
            }

            recentWebsiteAdapter.setShowAll(isShowAll);
        });
        // Ripple listeners fire after the ripple animation completes, so each action follows the
        // touch feedback rather than the touch itself.
        binding.btnMenu.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                closeOrOpenDrawer();
            }
        });
        // Drawer entries start their navigation and then call the toggle; because the drawer is
        // open whenever an entry can be tapped, the toggle closes it.
        binding.navContent.btnMenuWeb.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_web_menu");
                startWebsiteActivity();
                closeOrOpenDrawer();
            }
        });
        // Members go straight to history; others get an interstitial, and navigation happens only
        // from onNavigateToNextScreen, while the drawer is closed right away without waiting for
        // the ad to finish.
        binding.navContent.btnMenuHistory.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getPrefManager().isVipMember()) {
                    startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                } else {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startActivity(new Intent(MainActivity.this, HistoryActivity.class));

                        }
                    });
                }
                closeOrOpenDrawer();
            }
        });
        // Bookmarks use the same membership-or-interstitial gate as history.
        binding.navContent.btnMenuBookmarks.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getPrefManager().isVipMember()) {
                    startActivity(new Intent(MainActivity.this, BookmarkActivity.class));
                } else {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startActivity(new Intent(MainActivity.this, BookmarkActivity.class));
                        }
                    });
                }
                closeOrOpenDrawer();
            }
        });
        // Uses the same remote keys and the same preference counters as the video tile further
        // down, so both entry points draw on one shared free and rewarded quota.
        binding.navContent.btnMenuVideo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Remote values arrive as long and are narrowed to int before being compared with
                // the stored counters.
                int numberFreeUses = (int) RemoteConfig.getLong("button_video", "free_uses");
                int numberRewardedAdViews = (int) RemoteConfig.getLong("button_video", "rewarded_ad_views");
                String billingScreen = RemoteConfig.getString("button_video", "billing_screen");
                // Order of checks: membership wins, then a remote switch that replaces the quota
                // with a plain interstitial, then free uses, then rewarded views; only when both
                // quotas are spent does the billing screen open.
                if (App.getPrefManager().isVipMember()) {
                    startVideoActivity();
                } else if (RemoteConfig.getBoolean("button_video", "is_show_only_interstitial_ad")) {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startVideoActivity();
                        }
                    });
                } else {
                    // Example: with free_uses 3 and a stored count of 0, the first three taps
                    // raise the count to 1, 2 and 3 and open the video screen; on the fourth tap 3
                    // > 3 is false and the rewarded-ad check takes over.
                    if (numberFreeUses > App.getPrefManager().getCountFreeVideo()) {
                        App.getPrefManager().setCountFreeVideo(App.getPrefManager().getCountFreeVideo() + 1);
                        startVideoActivity();
                    } else {
                        // Example: with rewarded_ad_views 2 the reward dialog is offered while the
                        // reward count is 0 or 1; the count rises only when a reward is earned in
                        // showRewardFunctionDialog, so after two earned rewards every further tap
                        // opens the billing screen named by billing_screen.
                        if (numberRewardedAdViews > App.getPrefManager().getCountRewardVideo()) {
                            showRewardFunctionDialog("button_video");
                        } else {
                            startBillingActivity(billingScreen);
                        }
                    }

                }
                closeOrOpenDrawer();
            }
        });
        // Photo and audio entries apply their permission check and ad gate inside the launchers,
        // so the click handler only logs and delegates.
        binding.navContent.btnMenuPhoto.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_photo_menu");
                startPhotoActivity();
                closeOrOpenDrawer();
            }
        });
        binding.navContent.btnMenuAudio.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_audio_menu");
                startAudioActivity();
                closeOrOpenDrawer();
            }
        });
        // Logged for every user, then the same membership-or-interstitial gate as history is
        // applied.
        binding.navContent.btnMenuGoogleDrive.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_google_drive_menu");
                if (App.getPrefManager().isVipMember()) {
                    startActivity(new Intent(MainActivity.this, GoogleDriveActivity.class));
                } else {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startActivity(new Intent(MainActivity.this, GoogleDriveActivity.class));
                        }
                    });
                }
                closeOrOpenDrawer();
            }
        });
        // This entry and the image search entry below use the same gate as history, without a log
        // event.
        binding.navContent.btnMenuDropbox.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getPrefManager().isVipMember()) {
                    startActivity(new Intent(MainActivity.this, DropBoxActivity.class));
                } else {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startActivity(new Intent(MainActivity.this, DropBoxActivity.class));
                        }
                    });
                }
                closeOrOpenDrawer();
            }
        });
        binding.navContent.btnMenuImageSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (App.getPrefManager().isVipMember()) {
                    startActivity(new Intent(MainActivity.this, ImageSearchActivity.class));
                } else {
                    InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                        @Override
                        public void onNavigateToNextScreen() {
                            startActivity(new Intent(MainActivity.this, ImageSearchActivity.class));
                        }
                    });
                }
                closeOrOpenDrawer();
            }
        });
        // Always ends on the standard billing screen, since "home_page" never equals the value
        // startBillingActivity looks for.
        binding.navContent.btnMenuPremium.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_icon_premium_menu");
                startBillingActivity("home_page");
                closeOrOpenDrawer();
            }
        });
        binding.navContent.btnMenuRate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_rate_menu");
                // Both review callbacks are empty, so nothing on this screen reacts to the choice
                // made in the rating dialog; the "menu_main" tag identifies where the dialog was
                // opened from.
                Utils.showDialogRate(MainActivity.this, "menu_main", new AppReviewListener() {
                    @Override
                    public void onClickCancelReview() {

                    }

                    @Override
                    public void onClickSubmitReview() {

                    }
                });
            }
        });
        binding.navContent.btnMenuShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_share_menu");
                // Builds a plain-text send intent carrying a fixed message with the app's listing
                // address and wraps it in a chooser, so the user picks the receiving app each
                // time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", "Connect to TV allows you to mirror phone screen to your Smart TV: https://play.google.com/store/apps/details?id=com.calbedor.casttochromecast.screenshare");
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
        binding.navContent.btnMenuHelp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_help_menu");
                startHelpActivity();
                closeOrOpenDrawer();
            }
        });
        binding.navContent.btnMenuSetting.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_setting_menu");
                startSettingActivity();
                closeOrOpenDrawer();
            }
        });


        // The toolbar premium button mirrors the drawer premium entry but logs its own button id.
        binding.btnPremium.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_icon_premium");
                startBillingActivity("home_page");

            }
        });
        binding.btnMoreApp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_store");
                startMoreAppActivity();
            }
        });
        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_connect_device");
                // The null check guards the isConnected call; tapping with a connected device asks
                // to disconnect, while no device or a disconnected one opens the device picker.
                if (StreamingManager.getInstance(MainActivity.this).getDevice() != null && StreamingManager.getInstance(MainActivity.this).getDevice().isConnected()) {

                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });
        binding.btnSetting.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_setting");
                startSettingActivity();
            }
        });
        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_search");
                startWebsiteActivity();
            }
        });
        // Screen mirroring follows the video quota pattern with its own remote keys and its own
        // pair of counters; for example, with free_uses 0 the test 0 > 0 fails on the first tap,
        // so a non-member goes straight to the rewarded or billing step.
        binding.btnScreenMirroring.setOnClickListener(view -> {
            int numberFreeUses = (int) RemoteConfig.getLong("button_screen_mirroring", "free_uses");
            int numberRewardedAdViews = (int) RemoteConfig.getLong("button_screen_mirroring", "rewarded_ad_views");
            String billingScreen = RemoteConfig.getString("button_screen_mirroring", "billing_screen");
            if (App.getPrefManager().isVipMember()) {
                startScreenMirroringActivity();
            } else if (RemoteConfig.getBoolean("button_screen_mirroring", "is_show_only_interstitial_ad")) {
                InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                    @Override
                    public void onNavigateToNextScreen() {
                        startScreenMirroringActivity();
                    }
                });
            } else {
                if (numberFreeUses > App.getPrefManager().getCountFreeScreenMirroring()) {
                    App.getPrefManager().setCountFreeScreenMirroring(App.getPrefManager().getCountFreeScreenMirroring() + 1);
                    startScreenMirroringActivity();
                } else {
                    if (numberRewardedAdViews > App.getPrefManager().getCountRewardScreenMirroring()) {
                        showRewardFunctionDialog("button_screen_mirroring");
                    } else {
                        startBillingActivity(billingScreen);
                    }
                }
            }
        });

        // Web cast, whiteboard and remote screens open directly, with no membership check, ad or
        // log event.
        binding.webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, WebCastActivity.class));
            }
        });
        // Same quota path as the drawer video entry, without closing any drawer.
        binding.videoButton.setOnClickListener(view -> {
            int numberFreeUses = (int) RemoteConfig.getLong("button_video", "free_uses");
            int numberRewardedAdViews = (int) RemoteConfig.getLong("button_video", "rewarded_ad_views");
            String billingScreen = RemoteConfig.getString("button_video", "billing_screen");
            if (App.getPrefManager().isVipMember()) {
                startVideoActivity();
            } else if (RemoteConfig.getBoolean("button_video", "is_show_only_interstitial_ad")) {
                InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                    @Override
                    public void onNavigateToNextScreen() {
                        startVideoActivity();
                    }
                });
            } else {
                if (numberFreeUses > App.getPrefManager().getCountFreeVideo()) {
                    App.getPrefManager().setCountFreeVideo(App.getPrefManager().getCountFreeVideo() + 1);
                    startVideoActivity();
                } else {
                    if (numberRewardedAdViews > App.getPrefManager().getCountRewardVideo()) {
                        showRewardFunctionDialog("button_video");
                    } else {
                        startBillingActivity(billingScreen);
                    }
                }
            }
        });
        binding.whiteBoardButton.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, WhiteBoardActivity.class));
        });
        binding.remoteTVButton.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, RemoteTvActivity.class));
        });
        // The audio tile goes through the same permission and ad gate as the drawer audio entry,
        // but without a log event.
        binding.audioButton.setOnClickListener(view -> {
            startAudioActivity();
        });
        binding.btnPhoto.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_photo");
                startPhotoActivity();
            }
        });
        binding.btnHelp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_help");
                startHelpActivity();
            }
        });

        // The billing screen for this banner comes from a single remote key rather than from a
        // button's key group.
        binding.navPremium.getPremiumButton.setOnClickListener(view -> {
            startBillingActivity(RemoteConfig.getString("button_premium_home"));
        });
    }

    /**
     * Only the exact value "billing_offer_screen" selects the offer screen; any other value,
     * including an empty string, falls back to the standard billing screen. The argument must be
     * non-null, because equals is called on it.
     */
    private void startBillingActivity(String billing_screen) {
        if (billing_screen.equals("billing_offer_screen")) {
            startActivity(new Intent(MainActivity.this, BillingOfferActivity.class));
        } else {
            startActivity(new Intent(MainActivity.this, BillingStandardActivity.class));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Row taps in the recent list reopen the stored address through the same ad-gated browser
     * launcher as the shortcut tiles.
     */
    @Override
    public void onClickRecentWebsiteListener(RecentWebsite recentWebsite) {
        startWebsiteActivity(recentWebsite.getUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here rather than only in onCreate so the icon reflects connections made or
        // dropped in the device picker.
        initButtonCast();
        // Reloaded on every resume so sites visited in the browser appear on return; the cast
        // requires the view model to hand back an ArrayList.
        recentWebsites = (ArrayList<RecentWebsite>) mHomeViewModel.getRecentWebsites();
        // The heading is hidden while there are no recent websites and shown again as soon as one
        // exists.
        if (recentWebsites.size() == 0) {
            binding.tvRecentActivities.setVisibility(View.GONE);
        } else {
            binding.tvRecentActivities.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is built each time with the current expanded state, so the show-all
        // choice persists across resumes.
        recentWebsiteAdapter = new RecentWebsiteAdapter(recentWebsites, this, isShowAll);
        binding.recentRecycleView.setAdapter(recentWebsiteAdapter);
        // Checked on resume so a membership bought on a billing screen hides the premium banner
        // and the pro label when the user returns.
        if (App.getPrefManager().isVipMember()) {
            binding.navPremium.premiumLayout.setVisibility(View.GONE);
            binding.proText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from crashing teardown, and nulling the field makes any
        // later pass skip the block.
        super.onDestroy();
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the annotated re-invocation; without it, granted permissions would not reopen the
        // target screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Runs when a requested permission is refused; the dialog's settings button opens this
        // app's details page in system settings, addressed by a package URI built from
        // getPackageName, where permissions can be granted by hand. Closing the dialog does
        // nothing further.
        PermissionDeniedDialog permissionDeniedDialog = new PermissionDeniedDialog(new PermissionDeniedDialog.OnClickListener() {
            @Override
            public void onSettingButtonClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onCloseButtonClick() {

            }
        });
        permissionDeniedDialog.show(getSupportFragmentManager(), permissionDeniedDialog.getTag());
    }


    private void initView() {
        // Membership is read here through App.isVipMember, while the other checks in this screen
        // go through the preference manager.
        if (App.isVipMember()) {
            binding.btnPremium.setVisibility(View.GONE);
            binding.navContent.btnMenuPremium.setVisibility(View.GONE);
        } else {
            binding.btnPremium.setVisibility(View.VISIBLE);
            binding.navContent.btnMenuPremium.setVisibility(View.VISIBLE);
        }
        // The rate entry stays visible only while the preference manager reports the first review
        // as still pending.
        if (App.getPrefManager().isFirstReviewApp()) {
            binding.navContent.btnMenuRate.setVisibility(View.VISIBLE);
        } else {
            binding.navContent.btnMenuRate.setVisibility(View.GONE);
        }
        // The update prompt appears when the stored flag is unset and the remote BIG_VERSION_CODE
        // exceeds 46; both dialog buttons set the flag, so it is offered again on later creations
        // until the user picks one of them.
        if (!App.getPrefManager().getUpdatedApp() && FirebaseRemoteConfig.getInstance().getLong("BIG_VERSION_CODE") > 46) {
            showUpdateDialog();
        }
        if (!App.getPrefManager().isVipMember()) {
            // For non-members a full-size native ad layout is inflated and handed to
            // NativeAdManager together with the value of the remote key native_ad_home and the
            // container it should be placed in.
            NativeAdmobAdFullBinding nativeAdmobAdFullBinding = NativeAdmobAdFullBinding.inflate(getLayoutInflater());
            NativeAdManager.getInstance().loadAndShowAd(
                    this,
                    RemoteConfig.getString("native_ad_home"),
                    nativeAdmobAdFullBinding.getRoot(),
                    binding.adContainerView
            );
        }
    }

    /**
     * Shows the connected icon only when a device exists and reports itself connected; having no
     * device and having a disconnected device both show the disconnected icon.
     */
    private void initButtonCast() {
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    /**
     * Toggles the start-edge drawer: the menu button uses it to open the drawer, and drawer
     * entries use it to close the drawer after navigating.
     */
    private void closeOrOpenDrawer() {

        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void startMoreAppActivity() {
        Intent intent = new Intent(this, MoreAppActivity.class);
        startActivity(intent);
    }

    /**
     * Opened at creation, after a confirmed disconnect, and from the connect button when no device
     * is connected.
     */
    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    private void startSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void startScreenMirroringActivity() {
        Intent intent = new Intent(this, ScreenMirroringActivity.class);
        startActivity(intent);
    }

    /**
     * The request code in the annotation must equal the one passed to requestPermissions below, or
     * EasyPermissions will not call this method again after the grant.
     */
    @AfterPermissionGranted(value = 101)
    private void startVideoActivity() {
        String[] perms;
        // Android 13 and later use the granular video read permission; earlier versions ask for
        // external storage read; the camera is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.CAMERA};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        // hasPermissions is true only when every entry in the array is granted. No ad is shown
        // here, because the callers have already applied the quota or ad gate; otherwise the
        // rationale string is shown, the request is issued, and the screen opens later through the
        // annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, VideoActivity.class);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require),
                    101, perms);
        }
    }

    /**
     * Same pattern as the video launcher, with the image read permission and its own request code
     * constant; the ad gate comes after the permission check, so a non-member sees the
     * interstitial only once access is granted.
     */
    @AfterPermissionGranted(value = Constants.REQUEST_PERMISSIONS_PHOTO)
    private void startPhotoActivity() {
        String[] perms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.CAMERA};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (App.getPrefManager().isVipMember()) {
                Intent intent = new Intent(this, PhotoActivity.class);
                startActivity(intent);
            } else {
                InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                    @Override
                    public void onNavigateToNextScreen() {
                        Intent intent = new Intent(MainActivity.this, PhotoActivity.class);
                        startActivity(intent);
                    }
                });
            }

        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require),
                    Constants.REQUEST_PERMISSIONS_PHOTO, perms);
        }
    }

    @AfterPermissionGranted(value = Constants.REQUEST_PERMISSIONS_AUDIO)
    private void startAudioActivity() {
        String[] perms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Audio needs only the media or storage read permission, never the camera.
            perms = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // After a grant the annotation runs this method again, which then reaches the membership
        // check and, for non-members, the interstitial before opening the audio screen.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (App.getPrefManager().isVipMember()) {
                Intent intent = new Intent(this, AudioActivity.class);
                startActivity(intent);
            } else {
                InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                    @Override
                    public void onNavigateToNextScreen() {
                        Intent intent = new Intent(MainActivity.this, AudioActivity.class);
                        startActivity(intent);
                    }
                });
            }

        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require),
                    Constants.REQUEST_PERMISSIONS_AUDIO, perms);
        }
    }

    /**
     * Puts an empty string under the key built from BrowserActivity's canonical class name, the
     * same key the overload below uses for a start address.
     */
    private void startWebsiteActivity() {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra(BrowserActivity.class.getCanonicalName(), "");
        // The intent is built before the gate so the ad callback launches the very same instance;
        // non-members reach the browser only after onNavigateToNextScreen fires.
        if (App.getPrefManager().isVipMember()) {
            startActivity(intent);
        } else {
            InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                @Override
                public void onNavigateToNextScreen() {
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Same gate as the no-argument version, but carries the address passed by a shortcut tile or a
     * recent-website row.
     */
    private void startWebsiteActivity(String extra) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra(BrowserActivity.class.getCanonicalName(), extra);
        if (App.getPrefManager().isVipMember()) {
            startActivity(intent);
        } else {
            InterstitialAdManager.getInstance().showAd(MainActivity.this, new InterstitialAdManager.FullScreenContentListener() {
                @Override
                public void onNavigateToNextScreen() {
                    startActivity(intent);
                }
            });
        }
    }

    private void startHelpActivity() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    private void showUpdateDialog() {
        // Either choice marks the update as handled; only the update action also opens the app's
        // store listing through Utils.
        UpdateDialog updateDialog = new UpdateDialog(this, new UpdateDialog.OnClickListener() {
            @Override
            public void onActionUpdate() {
                App.getPrefManager().setUpdatedApp(true);
                Utils.openAppOnPlayStore(MainActivity.this);
            }

            @Override
            public void onActionCancel() {
                App.getPrefManager().setUpdatedApp(true);
            }
        });
        updateDialog.show();
    }

    /**
     * Reads the friendly name from the streaming manager's current device, so that device must be
     * non-null; the connect button calls this only after checking it. Confirming disconnects and
     * reopens the device picker, while "no" just closes the dialog.
     */
    private void confirmDisconnect() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AlertDialogTheme);
        new AlertDialog.Builder(ctw)
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from "
                        + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StreamingManager.getInstance(MainActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    private void showRewardFunctionDialog(String buttonId) {
        // The prompt event is logged with the button id before the dialog appears, so it counts
        // offers rather than accepted ads.
        FirebaseUtil.logEventRewardedAds("big_rewarded_ad_prompt", "home_page", "screen", buttonId);
        RewardDialog rewardDialog = new RewardDialog(this, new RewardDialog.OnClickListener() {
            @Override
            public void actionWatchAds() {
                // Only onUserEarnedReward advances a counter and opens the feature, so dismissing
                // the ad without a reward leaves the quota as it was and opens nothing.
                RewardedAdManager.getInstance().showAndLoadRewardedAd(MainActivity.this, null, new RewardedAdManager.FullScreenContentListener() {
                    @Override
                    public void onUserEarnedReward() {
                        // Any id other than "button_screen_mirroring" is counted as a video
                        // reward, so callers must pass one of the two ids used in clickButton.
                        if ("button_screen_mirroring".equals(buttonId)) {
                            App.getPrefManager().setCountRewardScreenMirroring(App.getPrefManager().getCountRewardScreenMirroring() + 1);
                            startScreenMirroringActivity();
                        } else {
                            App.getPrefManager().setCountRewardVideo(App.getPrefManager().getCountRewardVideo() + 1);
                            startVideoActivity();
                        }
                    }
                });
            }

            @Override
            public void actionCancel() {

            }
        });
        // Cancelling the dialog is empty, so declining the ad leaves the user on the home screen
        // with the counters untouched.
        rewardDialog.show();
    }
}
