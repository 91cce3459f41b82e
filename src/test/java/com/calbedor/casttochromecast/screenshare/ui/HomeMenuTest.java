/*
 * Exercises home's secondary actions: rating from the drawer, the drawer's settings, help and
 * share entries, the contact email from settings, the update prompt driven by a remote config
 * value, the settings link offered after a denied permission, and the exit confirmation on a cast
 * screen. Each test starts and ends as a fresh non-VIP install via HomeJobsSupport. Started
 * screens are read one at a time with nextStarted, which idles the main looper first. The update
 * test serves the remote config from a local HTTP server and fetches an empty config in its
 * finally block, so later tests see the defaults again.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.binding;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.nextStarted;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.nextStartedClass;
import static com.calbedor.casttochromecast.screenshare.ui.HomeJobsSupport.openHome;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMainBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBinding;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySettingBinding;
import com.calbedor.casttochromecast.screenshare.databinding.DialogAppReviewBinding;
import com.calbedor.casttochromecast.screenshare.databinding.DialogPermissionDeniedBinding;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.ui.dialog.AppReviewDialog;
import com.calbedor.casttochromecast.screenshare.ui.dialog.ConfirmExitDialog;
import com.calbedor.casttochromecast.screenshare.ui.dialog.PermissionDeniedDialog;
import com.calbedor.casttochromecast.screenshare.ui.dialog.UpdateDialog;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/** Rate, share, settings, help, contact, update prompt, permission-denied sheet and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /**
     * The app's package name, expected in the store link, in the share text and in the app
     * settings URI.
     */
    private static final String PACKAGE = "com.calbedor.casttochromecast.screenshare";

    @Before
    public void setUp() {
        HomeJobsSupport.startFresh();
    }

    /** Tiles tested in other classes still find their free uses, and nobody stays VIP. */
    @After
    public void tearDown() {
        HomeJobsSupport.resetToFreshInstall();
    }

    /** Rates from the drawer's rate entry and returns what the dialog started, if anything. */
    private static Intent rateFromDrawer(int stars) {
        // The drawer's rate entry opens an AppReviewDialog, read back as the latest dialog.
        tap(binding(openHome()).navContent.btnMenuRate);
        AppReviewDialog dialog = (AppReviewDialog) ShadowDialog.getLatestDialog();
        DialogAppReviewBinding binding = ReflectionHelpers.getField(dialog, "binding");
        // Index stars - 1 maps a rating of 1 to 5 onto its button, so rateFromDrawer(5) taps
        // btnRate5.
        RippleView[] starButtons = {binding.btnRate1, binding.btnRate2, binding.btnRate3, binding.btnRate4, binding.btnRate5};
        tap(starButtons[stars - 1]);
        tap(binding.btnSubmit);
        assertFalse(dialog.isShowing());
        // Submitting any rating clears the first-review flag.
        assertFalse(App.getPrefManager().isFirstReviewApp());
        // Returns null when the rating started nothing.
        return nextStarted();
    }

    @Test
    public void fiveStarsGoToTheStore() {
        Intent intent = rateFromDrawer(5);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Five stars open the store page as a market: URI for this package.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), intent.getData());
    }

    @Test
    public void twoStarsOnlyThank() {
        assertNull(rateFromDrawer(2));
        // A low rating starts nothing and shows a thank-you toast instead.
        assertEquals("Thank you for rating the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensSettingsHelpAndTheShareChooser() {
        ActivityMainBinding home = binding(openHome());
        // Each entry is tapped and its intent read before the next tap, so the queue holds one
        // intent at a time.
        tap(home.navContent.btnMenuSetting);
        assertEquals(SettingActivity.class.getName(), nextStartedClass());
        tap(home.navContent.btnMenuHelp);
        assertEquals(HelpActivity.class.getName(), nextStartedClass());

        tap(home.navContent.btnMenuShare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the store path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
    }

    @Test
    public void contactFromSettingsWritesAnEmail() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBinding binding = ReflectionHelpers.getField(settings, "binding");
        tap(binding.btnContact);
        // The contact button writes an email to a fixed address through a mailto: SENDTO intent.
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertArrayEquals(new String[]{"feedback@example.com"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aHigherRemoteVersionCodeShowsTheUpdatePrompt() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Kept in an array so the handler lambda can serve a different body later.
        String[] config = {"{\"BIG_VERSION_CODE\": \"47\"}"};
        server.createContext("/config", exchange -> {
            byte[] bytes = config[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Points remote config fetches at this local server for the rest of the test.
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        try {
            // Fetched and activated before home is created, so home already sees the new version
            // code when it starts.
            fetchAndActivate();
            openHome();
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Showing the prompt also sets the updated-app flag.
            assertTrue(App.getPrefManager().getUpdatedApp());
        } finally {
            // Later tests see the shipped defaults again.
            config[0] = "{}";
            fetchAndActivate();
            System.clearProperty("remoteconfig.url");
            server.stop(0);
        }
    }

    @Test
    public void aDeniedPermissionOffersTheAppSettings() {
        MainActivity activity = openHome();
        // No media permissions are granted in this class, so the audio tile asks for
        // READ_MEDIA_AUDIO with request code 102.
        binding(activity).audioButton.performClick();
        String[] perms = {Manifest.permission.READ_MEDIA_AUDIO};
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Delivers the denial straight to the activity callback, as the system would after the
        // user declines.
        activity.onRequestPermissionsResult(102, perms, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the fragment transaction that adds the sheet run.
        shadowOf(Looper.getMainLooper()).idle();
        // The denied-permission sheet is a fragment, so it is found in the fragment manager rather
        // than among dialogs.
        PermissionDeniedDialog sheet = (PermissionDeniedDialog) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PermissionDeniedDialog).findFirst().get();
        DialogPermissionDeniedBinding binding = ReflectionHelpers.getField(sheet, "binding");
        binding.goToSettingButton.performClick();

        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings button opens the details screen of this package.
        assertEquals(Uri.fromParts("package", PACKAGE, null), intent.getData());
    }

    /** The cast screens' back button leaves through BaseActivity.closeScreen. */
    private static ActivityController<PhotoShowActivity> tapBackOnPhotoShow() {
        // PhotoShowActivity reads its queue and position from App's statics, so one image at index
        // 0 is set before the screen is built.
        App.setImageQueueList(new ArrayList<>(Collections.singletonList(new ImageFile("/sdcard/DCIM/a.jpg", "a.jpg"))));
        App.MEDIA_INDEX = 0;
        ActivityController<PhotoShowActivity> controller = Robolectric.buildActivity(PhotoShowActivity.class).setup();
        ActivityPhotoShowBinding binding = ReflectionHelpers.getField(controller.get(), "binding");
        // Drops dialogs shown while the screen was built, so the latest dialog afterwards can only
        // come from the back tap.
        ShadowDialog.reset();
        tap(binding.btnBack);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void nonVipUsersConfirmBeforeLeaving() {
        ActivityController<PhotoShowActivity> controller = tapBackOnPhotoShow();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The exit dialog holds the screen open until the user confirms.
        assertFalse(controller.get().isFinishing());
        // Destroys the screen so it does not outlive the test.
        controller.destroy();
    }

    @Test
    public void vipUsersLeaveWithoutTheExitDialog() throws Exception {
        // The only way to VIP in these tests; tearDown's reset makes the user non-VIP again.
        HomeJobsSupport.completePurchase();
        assertTrue(App.isVipMember());
        ActivityController<PhotoShowActivity> controller = tapBackOnPhotoShow();
        assertNull(ShadowDialog.getLatestDialog());
        // A VIP user's back tap finishes the screen at once.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    /**
     * Polls up to 500 times 10 ms, about 5 seconds, for the fetch to finish, then requires that it
     * succeeded rather than failed or timed out.
     */
    private static void fetchAndActivate() throws InterruptedException {
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
    }
}
