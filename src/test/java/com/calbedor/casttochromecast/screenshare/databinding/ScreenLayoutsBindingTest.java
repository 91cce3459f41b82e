/*
 * Inflates the home, splash, policy, settings, device, billing, web, tools and dialog layouts
 * through their generated inflate methods, all on one activity's inflater. The home layout is
 * attached as the content view, and its included drawer parts are reached as nested bindings. Most
 * checks assert only that a view bound by id exists, so renaming or dropping an id breaks the
 * test. A few also pin default visibility or text, and one drives the segmented control to confirm
 * a selection reads back at once.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbedor.casttochromecast.screenshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home, web, billing, device, tools and dialog layouts inflate into their bindings with an
 * activity context, and each binding finds the views its screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsBindingTest {

    @Test
    public void screensInflateAndBind() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // Home: the drawer's included rows come through NavContentMainBinding.bind.
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // Attached so the home binding is checked as the activity would show it.
        activity.setContentView(main.getRoot());
        assertNotNull(main.navContent.btnMenuSetting);
        // getBinding returning the nested object shows the included layout is bound on its own
        // root, so it can be fetched from that view later.
        assertSame(main.navContent, DataBindingUtil.getBinding(main.navContent.getRoot()));
        assertNotNull(main.navHeader.getRoot());
        assertNotNull(main.navPremium.getPremiumButton);
        // Nothing here sets a layout manager, so the layout declares it.
        assertNotNull(main.recentRecycleView.getLayoutManager());
        // Compared against the string resource rather than a literal.
        assertEquals(activity.getString(R.string.youtube), main.textViewYoutube.getText().toString());

        assertNotNull(ActivitySplashBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityConfirmPolicyBinding.inflate(inflater).btnStart);
        assertNotNull(ActivitySettingBinding.inflate(inflater).tvScrollTime);
        assertNotNull(ActivityHelpBinding.inflate(inflater).btnBack);
        ActivityDeviceBinding device = ActivityDeviceBinding.inflate(inflater);
        assertNotNull(device.rbSearch);
        assertNotNull(device.ivSearch);
        // The device list also gets its layout manager from the layout.
        assertNotNull(device.rvDevice.getLayoutManager());
        assertNotNull(ItemDeviceBinding.inflate(inflater).itemDevice);

        ActivityBillingStandardBinding standard = ActivityBillingStandardBinding.inflate(inflater);
        assertNotNull(standard.pickerScrollView);
        // The close button starts INVISIBLE, which keeps its space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, standard.ivClose.getVisibility());
        assertNotNull(ActivityBillingOfferBinding.inflate(inflater).ivBanner);
        assertNotNull(ItemBillingDescBinding.inflate(inflater).ivIcon);

        assertNotNull(ActivityMoreAppBinding.inflate(inflater).progressBar);
        assertNotNull(ItemAppBinding.inflate(inflater).btnInstallApp);
        ActivityWebCastBinding webCast = ActivityWebCastBinding.inflate(inflater);
        assertNotNull(webCast.etSearch);
        assertNotNull(webCast.layoutRecently);
        assertNotNull(FragmentBookmarkBinding.inflate(inflater).rvBookmark);
        assertNotNull(FragmentRecentlyBinding.inflate(inflater).rvRecently);
        assertNotNull(ActivityBookmarksBinding.inflate(inflater).emptyLayout);
        assertNotNull(ActivityHistoryBinding.inflate(inflater).rvHistory);
        assertNotNull(ItemBookmarksBinding.inflate(inflater).itemBookmark);
        assertNotNull(ItemRecentlyBinding.inflate(inflater).getRoot());
        assertNotNull(ItemWebsiteBinding.inflate(inflater).ivLogoWebsite);
        ActivityBrowserBinding browser = ActivityBrowserBinding.inflate(inflater);
        assertNotNull(browser.webView);
        // The home layout starts VISIBLE alongside the web view.
        assertEquals(View.VISIBLE, browser.homeLayout.getVisibility());
        assertNotNull(ItemSuggestBinding.inflate(inflater).tvUrl);
        assertNotNull(ActivityResourceShowBinding.inflate(inflater).seekBar);
        assertNotNull(FragmentResourceBinding.inflate(inflater).rvResource.getLayoutManager());
        assertNotNull(ItemResourceBinding.inflate(inflater).resolutionLayout);
        assertNotNull(FragmentHomePage1Binding.inflate(inflater).btnYoutube);
        assertNotNull(FragmentHomePage2Binding.inflate(inflater).btnBuzzVideos);

        // Tools.
        ActivityRemoteTvBinding remote = ActivityRemoteTvBinding.inflate(inflater);
        // The touch layout starts GONE.
        assertEquals(View.GONE, remote.touchLayout.getVisibility());
        assertNotNull(remote.okButton);
        ActivityWhiteBoardBinding board = ActivityWhiteBoardBinding.inflate(inflater);
        assertNotNull(board.drawView);
        assertNotNull(board.colorOptionLayout);
        ActivityScreenMirroringBinding mirroring = ActivityScreenMirroringBinding.inflate(inflater);
        // Reading back position 1 right after selecting it checks that the control records the
        // selection immediately, even though no layout pass has run on this unattached view.
        mirroring.segmentedControl.setSelectedSegment(1);
        assertEquals(1, mirroring.segmentedControl.getLastSelectedAbsolutePosition());
        assertNotNull(mirroring.videoView);

        // Dialogs.
        assertNotNull(DialogAppReviewBinding.inflate(inflater).ivRate5);
        // Each dialog check asserts only that the named view is bound.
        assertNotNull(DialogExitBinding.inflate(inflater).btnYes);
        assertNotNull(DialogLoadingBinding.inflate(inflater).lottie);
        assertNotNull(DialogPermissionDeniedBinding.inflate(inflater).goToSettingButton);
        assertNotNull(DialogRewardBinding.inflate(inflater).btnWatchAds);
        assertNotNull(DialogSaveFileBinding.inflate(inflater).edFileName);
        assertNotNull(DialogUpdateBinding.inflate(inflater).tvCurrentVersion);
        assertNotNull(DialogWarringResourceBinding.inflate(inflater).tvContent);
    }
}
