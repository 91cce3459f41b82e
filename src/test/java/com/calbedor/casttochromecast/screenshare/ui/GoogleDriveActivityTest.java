/*
 * Tests GoogleDriveActivity under Robolectric against a StandInDrive that lists the files written
 * into a JUnit temporary folder. The drive's URL is passed to the screen through the "drive.url"
 * system property, and setUp rebuilds the drive for every test. signedIn must run before the
 * screen is opened, or the screen asks for an account instead of listing. openListedWithTv also
 * prepares Picasso, starts a StandInTv and connects it as the cast device. Rows are tapped through
 * the DropBoxActivityTest helpers, and the checks read what the TV last received: its URL, type
 * letter, content type and byte count.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;
import com.calbedor.casttochromecast.screenshare.help.Constants;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickGoogleDriveListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDrivePhotoAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.GoogleDriveVideoAdapter;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.GoogleDriveVideoFragment;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.drive.StandInDrive;
import standin.tv.StandInTv;

/** The Google Drive screen against the stand-in Drive API; the account and token come from AccountManager. */
@RunWith(RobolectricTestRunner.class)
public class GoogleDriveActivityTest {
    private static final Account ACCOUNT = new Account("viewer@gmail.com", "com.google");
    /**
     * These exact bytes are compared with the cached copy on disk and with the TV's byte count,
     * which is 5.
     */
    private static final byte[] PHOTO = {1, 2, 3, 4, 5};

    /**
     * Gives each test a fresh root that is deleted afterwards, so files added by one test, such as
     * reel.mp4 or chime.wav, never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInDrive drive;
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        File root = folder.getRoot();
        Files.write(new File(root, "photo.jpg").toPath(), PHOTO);
        // The sizes 3000 and 2000 matter because the video and audio test compares the TV's byte
        // count with Files.size of these files.
        Files.write(new File(root, "clip.mp4").toPath(), new byte[3000]);
        Files.write(new File(root, "song.mp3").toPath(), new byte[2000]);
        // notes.txt has no photo, video or audio type, and the listing test expects it in none of
        // the three tabs.
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{8});
        // The drive is built on the folder root, so every test sees the four files written above
        // plus any it adds before opening the screen.
        drive = new StandInDrive(root, 0);
        drive.start();
        // tearDown clears this property so the drive URL does not carry over into later test
        // classes.
        System.setProperty("drive.url", drive.url());
    }

    @After
    public void tearDown() {
        // StreamingManager is a singleton that outlives each activity, so clearing its device
        // keeps the next test from starting already connected.
        StreamingManager.getInstance(context).setDevice(null);
        // tv is only created by openListedWithTv, so it is still null in tests that never cast.
        if (tv != null) tv.stop();
        drive.stop();
        System.clearProperty("drive.url");
    }

    /** The account was chosen earlier and AccountManager holds its Drive token. */
    private void signedIn() {
        AccountManager accountManager = AccountManager.get(context);
        shadowOf(accountManager).addAccount(ACCOUNT);
        // The token is stored under the Drive read-only OAuth2 scope string for this account, so
        // the screen can fetch it without any sign-in UI.
        accountManager.setAuthToken(ACCOUNT, "oauth2:https://www.googleapis.com/auth/drive.readonly", "drive-token");
        // Without this saved account name the screen opens the account chooser instead, as
        // withoutAnAccountTheScreenAsksForOne shows; commit() writes it synchronously before the
        // activity is built.
        context.getSharedPreferences(Constants.SHARE_PREFERENCES_GOOGLE_DRIVE, Context.MODE_PRIVATE)
                .edit().putString(Constants.GOOGLE_DRIVE_SELECTED_ACCOUNT, ACCOUNT.name).commit();
    }

    private GoogleDriveActivity openListed() throws InterruptedException {
        // setup() runs create, start and resume, which starts the listing.
        GoogleDriveActivity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager gets its adapter only once the listing has arrived, so the test polls for it
        // before reading any tab.
        DropBoxActivityTest.waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    /**
     * Reads the private mFiles list of a tab's fragment by reflection; tab 0 holds photos, tab 1
     * videos and tab 2 audio.
     */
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

    /** Picasso's own provider sets up Picasso.get() in an app. */
    private void setUpPicasso() {
        try {
            // Picasso throws IllegalStateException when a singleton is already set, so catching it
            // lets every test call this.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
    }

    /** The stand-in TV connected to a listed Drive screen; the rows load thumbnails through Picasso.get(). */
    private GoogleDriveActivity openListedWithTv() throws Exception {
        StandInTestSupport.setWifiIpToLoopback(context);
        setUpPicasso();
        tv = new StandInTv(0, 0);
        tv.start();
        signedIn();
        GoogleDriveActivity activity = openListed();
        // Connects only after the listing is shown, so the taps below cast straight to this TV.
        StandInTestSupport.connect(activity, tv);
        return activity;
    }

    @Test
    public void photoTapCachesTheFileAndShowsItOnTheTv() throws Exception {
        // Taps the first photo row and returns the controller of the GoogleDrivePhotoShowActivity
        // it opened.
        ActivityController<? extends Activity> showScreen = DropBoxActivityTest.tapRow(openListedWithTv(), 0, R.id.rvPhoto, 0, R.id.itemPhoto, GoogleDrivePhotoShowActivity.class);
        DropBoxActivityTest.waitFor(() -> tv.lastUrl() != null);
        // The show screen is torn down as soon as the TV has its URL, before the assertions read
        // the cached file.
        showScreen.pause().stop().destroy();

        String id = StandInDrive.idOf("photo.jpg");
        // The photo is downloaded into App.FOLDER_STORAGE as its Drive id plus ".jpg", and that
        // same name appears in the served URL.
        assertArrayEquals(PHOTO, Files.readAllBytes(new File(App.FOLDER_STORAGE, id + ".jpg").toPath()));
        assertEquals("http://127.0.0.1:8080/" + id + ".jpg", tv.lastUrl());
        assertEquals("p", tv.lastType());
        assertEquals(PHOTO.length, tv.lastBytes());
    }

    @Test
    public void videoAndAudioTapsHaveTheTvFetchTheirDriveDownloadsOnce() throws Exception {
        // With this property set, the TV's URL is the drive's download URL plus the file id, as
        // the wait below expects.
        System.setProperty("drive.download.url", drive.downloadUrl());
        try {
            GoogleDriveActivity activity = openListedWithTv();
            // Each row holds the file name, the expected TV type letter and the expected content
            // type.
            String[][] cases = {{"clip.mp4", "v", "video/mp4"}, {"song.mp3", "a", "audio/mpeg"}};
            for (int i = 0; i < cases.length; i++) {
                String url = drive.downloadUrl() + StandInDrive.idOf(cases[i][0]);
                // ShadowMediaPlayer only prepares data sources that have registered media info;
                // this one is 40,000 ms long with no preparation delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(40_000, 0));
                ActivityController<? extends Activity> showScreen = i == 0
                        ? DropBoxActivityTest.tapRow(activity, 1, R.id.rvVideo, 0, R.id.itemVideo, GoogleDriveVideoShowActivity.class)
                        : DropBoxActivityTest.tapRow(activity, 2, R.id.rvAudio, 0, R.id.itemAudio, GoogleDriveAudioShowActivity.class);
                DropBoxActivityTest.waitFor(() -> url.equals(tv.lastUrl()));
                assertEquals(cases[i][1], tv.lastType());
                assertEquals(cases[i][2], tv.lastContentType());
                // A byte count equal to the file size shows the TV fetched the whole download.
                assertEquals(Files.size(new File(folder.getRoot(), cases[i][0]).toPath()), tv.lastBytes());
                // A launch that launched again would keep asking the TV while the screen is open.
                long end = System.currentTimeMillis() + 1000;
                // Keeps the screen open for one second so that any repeated launch is counted in
                // tv.inputs().
                DropBoxActivityTest.waitFor(() -> System.currentTimeMillis() > end);
                showScreen.pause().stop().destroy();
            }
            // Two inputs means exactly one per tapped file.
            assertEquals(2, tv.inputs());
        } finally {
            System.clearProperty("drive.download.url");
        }
    }

    @Test
    public void deletingThePlayingTrackFromTheQueueSheetCastsTheOneAfterIt() throws Exception {
        // Removing song.mp3 leaves the audio tab with chime.wav, pluck-8bit.wav and pluck.wav in
        // that order, which the row index below relies on.
        new File(folder.getRoot(), "song.mp3").delete();
        for (String name : new String[]{"chime.wav", "pluck-8bit.wav", "pluck.wav"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), new byte[100]);
            // Media info is registered for every track up front, because the queue moves on to
            // other tracks later in the test.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(drive.downloadUrl() + StandInDrive.idOf(name)), new ShadowMediaPlayer.MediaInfo(40_000, 0));
        }
        System.setProperty("drive.download.url", drive.downloadUrl());
        try {
            // Row 1 of the audio tab is pluck-8bit.wav, the middle of the three tracks.
            ActivityController<GoogleDriveAudioShowActivity> showScreen = DropBoxActivityTest.tapRow(openListedWithTv(), 2, R.id.rvAudio, 1, R.id.itemAudio, GoogleDriveAudioShowActivity.class);
            DropBoxActivityTest.waitFor(() -> (drive.downloadUrl() + StandInDrive.idOf("pluck-8bit.wav")).equals(tv.lastUrl()));

            // the playing middle track: the one after it moved into its place
            StandInTestSupport.deleteFromQueueSheet(showScreen.get(), 1);
            // After the first delete the queue is chime, pluck, so pluck moves to index 1 and is
            // cast; the second delete at index 1 then removes the last track, and playback wraps
            // to chime at index 0.
            DropBoxActivityTest.waitFor(() -> (drive.downloadUrl() + StandInDrive.idOf("pluck.wav")).equals(tv.lastUrl()));
            // the playing last track: back to the first
            StandInTestSupport.deleteFromQueueSheet(showScreen.get(), 1);
            DropBoxActivityTest.waitFor(() -> (drive.downloadUrl() + StandInDrive.idOf("chime.wav")).equals(tv.lastUrl()));
            showScreen.pause().stop().destroy();
        } finally {
            System.clearProperty("drive.download.url");
        }
    }

    @Test
    public void aRecreatedScreenStillShowsItsVideos() throws Exception {
        signedIn();
        // The controller is kept so the same activity can be recreated below; setCurrentItem(1)
        // then switches to the video tab.
        ActivityController<GoogleDriveActivity> controller = Robolectric.buildActivity(GoogleDriveActivity.class).setup();
        DropBoxActivityTest.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1);

        // recreate() destroys and rebuilds the activity, and the fragment manager restores its
        // fragments.
        controller.recreate();
        DropBoxActivityTest.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.viewPager)).getAdapter() != null);
        // Passes once a restored GoogleDriveVideoFragment has a view whose rvVideo shows exactly
        // one row, clip.mp4.
        DropBoxActivityTest.waitFor(() -> {
            for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GoogleDriveVideoFragment && fragment.getView() != null
                        && ((RecyclerView) fragment.requireView().findViewById(R.id.rvVideo)).getChildCount() == 1) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void twoLoadsPendingAtOnceListEachFileOnce() throws Exception {
        signedIn();
        GoogleDriveActivity activity = openListed();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The first adapter is kept so the wait below can tell when a newer listing has replaced
        // it.
        PagerAdapter first = pager.getAdapter();

        // as when the screen resumes again before its listing has come back
        ReflectionHelpers.callInstanceMethod(activity, "loadData");
        // The second call is made before the first has returned, so both loads are pending at
        // once.
        ReflectionHelpers.callInstanceMethod(activity, "loadData");
        DropBoxActivityTest.waitFor(() -> pager.getAdapter() != first);
        long end = System.currentTimeMillis() + 1000;
        // One more second lets a second, later listing land before the check.
        DropBoxActivityTest.waitFor(() -> System.currentTimeMillis() > end);
        // Exactly one clip.mp4 means the two results were not added together.
        assertEquals(List.of("clip.mp4"), names(pager, 1));
    }

    @Test
    public void aRecycledRowWithAnEmptyThumbnailLinkOpensItsOwnFile() {
        setUpPicasso();
        // The same check runs on the photo adapter and on the video adapter.
        for (boolean video : new boolean[]{false, true}) {
            List<GoogleDriveFile> tapped = new ArrayList<>();
            OnClickGoogleDriveListener listener = (file, position) -> tapped.add(file);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = video
                    ? new GoogleDriveVideoAdapter(context, listener) : new GoogleDrivePhotoAdapter(context, listener);
            // The second file's thumbnail link is empty, while the first file's link is null.
            GoogleDriveFile noThumbnail = new GoogleDriveFile("2", "b", "image/jpeg", "");
            List<GoogleDriveFile> files = List.of(new GoogleDriveFile("1", "a", "image/jpeg", null), noThumbnail);
            if (video) ((GoogleDriveVideoAdapter) adapter).setFiles(files);
            else ((GoogleDrivePhotoAdapter) adapter).setFiles(files);
            // A single holder is bound to row 0 and then row 1, the way RecyclerView reuses rows.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);

            row.itemView.findViewById(video ? R.id.itemVideo : R.id.itemPhoto).performClick();
            // The click must report file "2", the row bound last, and not file "1".
            assertEquals(List.of(noThumbnail), tapped);
        }
    }

    @Test
    public void anItemThatEndsOnTheTvMovesTheQueueOn() throws Exception {
        // These add a second video and a second audio file, so each queue has an item to move on
        // to.
        Files.write(new File(folder.getRoot(), "reel.mp4").toPath(), new byte[3000]);
        Files.write(new File(folder.getRoot(), "tune.mp3").toPath(), new byte[2000]);
        System.setProperty("drive.download.url", drive.downloadUrl());
        try {
            GoogleDriveActivity activity = openListedWithTv();
            tv.setDuration(1500);
            String[][] cases = {{"clip.mp4", "reel.mp4"}, {"song.mp3", "tune.mp3"}};
            for (int i = 0; i < cases.length; i++) {
                for (String name : cases[i]) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(drive.downloadUrl() + StandInDrive.idOf(name)), new ShadowMediaPlayer.MediaInfo(40_000, 0));
                }
                // next is the second name of each pair: reel.mp4 follows clip.mp4 and tune.mp3
                // follows song.mp3.
                String next = drive.downloadUrl() + StandInDrive.idOf(cases[i][1]);
                ActivityController<? extends Activity> showScreen = i == 0
                        ? DropBoxActivityTest.tapRow(activity, 1, R.id.rvVideo, 0, R.id.itemVideo, GoogleDriveVideoShowActivity.class)
                        : DropBoxActivityTest.tapRow(activity, 2, R.id.rvAudio, 0, R.id.itemAudio, GoogleDriveAudioShowActivity.class);
                // Waits until the TV has been handed the following item.
                DropBoxActivityTest.waitFor(() -> next.equals(tv.lastUrl()));
                // the launch has answered once Next is enabled again
                DropBoxActivityTest.waitFor(() -> showScreen.get().findViewById(R.id.btnNext).isEnabled());
                showScreen.pause().stop().destroy();
            }
        } finally {
            System.clearProperty("drive.download.url");
        }
    }

    @Test
    public void withoutAnAccountTheScreenAsksForOne() {
        // signedIn is not called, so no account name is saved.
        GoogleDriveActivity activity = Robolectric.buildActivity(GoogleDriveActivity.class).setup().get();

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent targets the framework's account chooser activity.
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.getComponent().getClassName());
        // With no account, no listing is loaded and the pager has no adapter.
        assertNull(((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter());
    }
}
