package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.drive.StandInDrive;
import standin.tv.StandInTv;

/** The Google Drive screen against the stand-in Drive API; the account and token come from AccountManager. */
@RunWith(RobolectricTestRunner.class)
public class GoogleDriveActivityTest {
    private static final Account ACCOUNT = new Account("viewer@gmail.com", "com.google");
    private static final byte[] PHOTO = {1, 2, 3, 4, 5};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInDrive drive;
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        File root = folder.getRoot();
        Files.write(new File(root, "photo.jpg").toPath(), PHOTO);
        Files.write(new File(root, "clip.mp4").toPath(), new byte[]{6});
        Files.write(new File(root, "song.mp3").toPath(), new byte[]{7});
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{8});
        drive = new StandInDrive(root, 0);
        drive.start();
        System.setProperty("drive.url", drive.url());
    }

    @After
    public void tearDown() {
        StreamingManager.getInstance(context).setDevice(null);
        if (tv != null) tv.stop();
        drive.stop();
        System.clearProperty("drive.url");
    }

    /** The account was chosen earlier and AccountManager holds its Drive token. */
    private void signedIn() {
        AccountManager accountManager = AccountManager.get(context);
        shadowOf(accountManager).addAccount(ACCOUNT);
        accountManager.setAuthToken(ACCOUNT, "oauth2:https://www.googleapis.com/auth/drive.readonly", "drive-token");
        context.getSharedPreferences(Constants.SHARE_PREFERENCES_GOOGLE_DRIVE, Context.MODE_PRIVATE)
                .edit().putString(Constants.GOOGLE_DRIVE_SELECTED_ACCOUNT, ACCOUNT.name).commit();
    }

    private GoogleDriveActivity openListed() throws InterruptedException {
        GoogleDriveActivity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        DropBoxActivityTest.waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    private static List<String> names(ViewPager pager, int tab) {
        Fragment fragment = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab);
        List<String> names = new ArrayList<>();
        for (GoogleDriveFile file : ReflectionHelpers.<List<GoogleDriveFile>>getField(fragment, "mFiles")) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void listingSplitsFilesByMimeTypeIntoTheTabs() throws Exception {
        signedIn();
        ViewPager pager = openListed().findViewById(R.id.viewPager);

        assertEquals(List.of("photo.jpg"), names(pager, 0));
        assertEquals(List.of("clip.mp4"), names(pager, 1));
        assertEquals(List.of("song.mp3"), names(pager, 2));
    }

    @Test
    public void photoTapCachesTheFileAndShowsItOnTheTv() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        try {
            // The rows load thumbnails through Picasso.get(), which Picasso's own provider sets up in an app.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
        tv = new StandInTv(0, 0);
        tv.start();
        signedIn();
        GoogleDriveActivity activity = openListed();
        StandInTestSupport.connect(activity, tv);

        Fragment photos = ((ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        DropBoxActivityTest.waitFor(() -> photos.getView() != null && ((RecyclerView) photos.requireView().findViewById(R.id.rvPhoto)).getChildCount() > 0);
        ((RecyclerView) photos.requireView().findViewById(R.id.rvPhoto)).getChildAt(0).findViewById(R.id.itemPhoto).performClick();

        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoogleDrivePhotoShowActivity.class.getName(), show.getComponent().getClassName());
        ActivityController<GoogleDrivePhotoShowActivity> showScreen = Robolectric.buildActivity(GoogleDrivePhotoShowActivity.class, show).setup();
        DropBoxActivityTest.waitFor(() -> tv.lastUrl() != null);
        showScreen.pause().stop().destroy();

        String id = StandInDrive.idOf("photo.jpg");
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(App.FOLDER_STORAGE, id + ".jpg").toPath()));
        assertEquals("http://127.0.0.1:8080/" + id + ".jpg", tv.lastUrl());
        assertEquals("p", tv.lastType());
        assertEquals(PHOTO.length, tv.lastBytes());
    }

    @Test
    public void withoutAnAccountTheScreenAsksForOne() {
        GoogleDriveActivity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.getComponent().getClassName());
        assertNull(((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());
    }
}
