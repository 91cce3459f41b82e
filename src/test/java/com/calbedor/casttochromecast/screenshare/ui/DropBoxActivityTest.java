/*
 * Exercises DropBoxActivity and its photo, video and audio show screens under Robolectric against
 * a StandInDropbox that serves a temporary folder, with a StandInTv started in the tests that
 * cast. setUp writes files with image, video, audio and text extensions plus a subfolder, sets the
 * dropbox.url system property to the server and stores a token, so the screen lists without
 * signing in; tearDown forgets the device and stops both servers. waitFor and tapRow are package
 * helpers that pump the main looper and open the show screen a tapped row starts. The tests check
 * the tab split, casting the final content url, queue removal and the end of an item moving the
 * queue on, two concurrent loads and sign-out.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.dropbox.DropboxClientFactory;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.dropbox.core.v2.files.Metadata;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.dropbox.StandInDropbox;
import standin.tv.StandInTv;

/** The Dropbox screen against the stand-in Dropbox API, signed in by a stored token. */
@RunWith(RobolectricTestRunner.class)
public class DropBoxActivityTest {
    /**
     * A fresh folder per test, so files written by one test never appear in another's listing.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInDropbox dropbox;
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        File root = folder.getRoot();
        // Five bytes, so the photo test can tell this file's content from the others by the TV's
        // byte count.
        Files.write(new File(root, "Trip.JPG").toPath(), new byte[]{1, 2, 3, 4, 5});
        Files.write(new File(root, "clip.mp4").toPath(), new byte[]{6});
        Files.write(new File(root, "song.mp3").toPath(), new byte[]{7});
        // The text file and the subfolder belong to no tab, which the listing test shows by their
        // absence.
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{8});
        new File(root, "folder").mkdir();
        dropbox = new StandInDropbox(root, 0);
        dropbox.start();
        // Read by the code under test to reach the StandInDropbox server; cleared again in
        // tearDown.
        System.setProperty("dropbox.url", dropbox.url());
        // A stored token under these preference names makes the screen list files instead of
        // starting the Dropbox sign-in.
        context.getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE)
                .edit().putString("access-token", "test-token").commit();
    }

    @After
    public void tearDown() {
        // Forgets the device so the next test starts unconnected, since StreamingManager is
        // process-wide.
        StreamingManager.getInstance(context).setDevice(null);
        if (tv != null) tv.stop();
        dropbox.stop();
        System.clearProperty("dropbox.url");
    }

    private DropBoxActivity openListed() throws InterruptedException {
        DropBoxActivity activity = Robolectric.buildActivity(DropBoxActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter is set only when the listing has come back, so its presence means the tabs
        // are filled.
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    /** Lets the main looper and its clock run (layout, posted results) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 10 second budget: each round moves the looper's clock 20 ms and sleeps 10 ms of real
        // time so that background threads progress; a condition still false after 10 s fails with
        // "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Taps a row of a tab's list (Dropbox or Drive screen) and opens the show screen it starts. */
    static <T extends Activity> ActivityController<T> tapRow(Activity activity, int tab, int list, int row, int item, Class<T> show) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        Fragment fragment = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab);
        // Waits until the tab's fragment has a view and its list has laid out more than row
        // children, so getChildAt(row) exists.
        waitFor(() -> fragment.getView() != null && ((RecyclerView) fragment.requireView().findViewById(list)).getChildCount() > row);
        ((RecyclerView) fragment.requireView().findViewById(list)).getChildAt(row).findViewById(item).performClick();
        // The row's click starts the show screen from the list screen, so the intent is read from
        // that activity and then built into a running controller.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(show.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(show, intent).setup();
    }

    private static List<String> names(ViewPager pager, int tab) {
        Fragment fragment = ((ViewPagerAdapter) pager.getAdapter()).getItem(tab);
        List<String> names = new ArrayList<>();
        // Reads the fragment's private mFiles list by reflection to get the names it was given.
        for (Metadata metadata : ReflectionHelpers.<List<Metadata>>getField(fragment, "mFiles")) {
            names.add(metadata.getName());
        }
        return names;
    }

    @Test
    public void withNoTokenTheScreenStartsTheSignIn() {
        // With the stored token cleared, the screen starts Dropbox's AuthActivity, recorded on the
        // application.
        context.getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(DropBoxActivity.class).setup();
        assertEquals(com.dropbox.core.android.AuthActivity.class.getName(),
                shadowOf((android.app.Application) context.getApplicationContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listingSplitsEntriesByExtensionIntoTheTabs() throws Exception {
        ViewPager pager = openListed().findViewById(R.id.viewPager);

        // Trip.JPG lands in photos despite its upper-case extension; notes.txt and the folder
        // appear in no tab.
        assertEquals(List.of("Trip.JPG"), names(pager, 0));
        assertEquals(List.of("clip.mp4"), names(pager, 1));
        assertEquals(List.of("song.mp3"), names(pager, 2));
    }

    @Test
    public void photoTapShowsTheFinalContentUrlOnTheTv() throws Exception {
        // Both cases of the extension are registered so the photo's mime type resolves under
        // Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("JPG", "image/jpeg");
        tv = new StandInTv(0, 0);
        tv.start();
        DropBoxActivity activity = openListed();
        StandInTestSupport.connect(activity, tv);

        ActivityController<DropBoxPhotoShowActivity> showScreen = tapRow(activity, 0, R.id.rvPhoto, 0, R.id.itemPhoto, DropBoxPhotoShowActivity.class);
        waitFor(() -> tv.lastUrl() != null);
        // The show screen is torn down before the asserts so its callbacks stop running.
        showScreen.pause().stop().destroy();

        // shared link created, "?dl=0&raw=1" followed to the content URL, fetched by the TV
        assertEquals(dropbox.url() + "/content/Trip.JPG", tv.lastUrl());
        assertEquals("p", tv.lastType());
        // 5 bytes is the size of Trip.JPG, so the TV fetched the file's content itself.
        assertEquals(5, tv.lastBytes());
    }

    @Test
    public void deletingThePlayingTrackFromTheQueueSheetCastsTheOneAfterIt() throws Exception {
        // Without song.mp3 the audio tab holds only the three wav files, listed as chime,
        // pluck-8bit, pluck, so row 1 is pluck-8bit.
        new File(folder.getRoot(), "song.mp3").delete();
        for (String name : new String[]{"chime.wav", "pluck-8bit.wav", "pluck.wav"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), new byte[100]);
            // 40_000 ms of media info per url lets the show screen's local player prepare each
            // track under Robolectric.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dropbox.url() + "/content/" + name), new ShadowMediaPlayer.MediaInfo(40_000, 0));
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/wav");
        tv = new StandInTv(0, 0);
        tv.start();
        DropBoxActivity activity = openListed();
        StandInTestSupport.connect(activity, tv);

        ActivityController<DropBoxAudioShowActivity> showScreen = tapRow(activity, 2, R.id.rvAudio, 1, R.id.itemAudio, DropBoxAudioShowActivity.class);
        waitFor(() -> (dropbox.url() + "/content/pluck-8bit.wav").equals(tv.lastUrl()));

        // the playing middle track: the one after it moved into its place
        StandInTestSupport.deleteFromQueueSheet(showScreen.get(), 1);
        waitFor(() -> (dropbox.url() + "/content/pluck.wav").equals(tv.lastUrl()));
        // the playing last track: back to the first
        StandInTestSupport.deleteFromQueueSheet(showScreen.get(), 1);
        waitFor(() -> (dropbox.url() + "/content/chime.wav").equals(tv.lastUrl()));
        showScreen.pause().stop().destroy();
    }

    @Test
    public void deletingThePlayingVideoFromTheQueueSheetCastsTheOneAfterIt() throws Exception {
        // Without the original clip the video tab holds harbour, market and sunset, so row 1 is
        // market.
        new File(folder.getRoot(), "clip.mp4").delete();
        for (String name : new String[]{"harbour.mp4", "market.mp4", "sunset.mp4"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), new byte[100]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dropbox.url() + "/content/" + name), new ShadowMediaPlayer.MediaInfo(40_000, 0));
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        tv = new StandInTv(0, 0);
        tv.start();
        DropBoxActivity activity = openListed();
        StandInTestSupport.connect(activity, tv);

        ActivityController<DropBoxVideoShowActivity> showScreen = tapRow(activity, 1, R.id.rvVideo, 1, R.id.itemVideo, DropBoxVideoShowActivity.class);
        waitFor(() -> (dropbox.url() + "/content/market.mp4").equals(tv.lastUrl()));

        // the playing middle video, now second to last: the one after it moved into its place
        StandInTestSupport.deleteFromQueueSheet(showScreen.get(), R.id.btnVideoQueue, R.id.rvVideo, 1);
        waitFor(() -> (dropbox.url() + "/content/sunset.mp4").equals(tv.lastUrl()));
        showScreen.pause().stop().destroy();
    }

    @Test
    public void anItemThatEndsOnTheTvMovesTheQueueOn() throws Exception {
        // Each pair is the item tapped at row 0 of its tab and the item expected after it:
        // clip.mp4 then harbour.mp4 among the videos, chime.wav then pluck.wav among the audio.
        String[][] cases = {{"clip.mp4", "harbour.mp4"}, {"chime.wav", "pluck.wav"}};
        for (String[] names : cases) {
            for (String name : names) {
                Files.write(new File(folder.getRoot(), name).toPath(), new byte[100]);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dropbox.url() + "/content/" + name), new ShadowMediaPlayer.MediaInfo(40_000, 0));
            }
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("wav", "audio/wav");
        tv = new StandInTv(0, 0);
        tv.start();
        // Playback on StandInTv ends after 1500 ms, so each cast item finishes and the show screen
        // moves the queue on.
        tv.setDuration(1500);
        DropBoxActivity activity = openListed();
        StandInTestSupport.connect(activity, tv);

        for (int i = 0; i < cases.length; i++) {
            ActivityController<? extends Activity> showScreen = i == 0
                    ? tapRow(activity, 1, R.id.rvVideo, 0, R.id.itemVideo, DropBoxVideoShowActivity.class)
                    : tapRow(activity, 2, R.id.rvAudio, 0, R.id.itemAudio, DropBoxAudioShowActivity.class);
            String next = dropbox.url() + "/content/" + cases[i][1];
            waitFor(() -> next.equals(tv.lastUrl()));
            // the launch has answered once Next is enabled again
            waitFor(() -> showScreen.get().findViewById(R.id.btnNext).isEnabled());
            showScreen.pause().stop().destroy();
        }
    }

    @Test
    public void twoLoadsPendingAtOnceListEachFileOnce() throws Exception {
        DropBoxActivity activity = openListed();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter from the first listing, so a rebuilt one can be told apart.
        PagerAdapter first = pager.getAdapter();

        // as when the screen resumes again before its listing has come back
        ReflectionHelpers.callInstanceMethod(activity, "loadData");
        ReflectionHelpers.callInstanceMethod(activity, "loadData");
        waitFor(() -> pager.getAdapter() != first);
        long end = System.currentTimeMillis() + 1000;
        // A further second passes so the second result lands too before the tab is checked.
        waitFor(() -> System.currentTimeMillis() > end);
        // clip.mp4 listed once shows that each result replaced the lists rather than appending to
        // them.
        assertEquals(List.of("clip.mp4"), names(pager, 1));
    }

    @Test
    public void signOutRevokesAndClearsTheToken() throws Exception {
        DropBoxActivity activity = openListed();

        // Sign-out asks for confirmation; the positive button revokes the token and finishes the
        // screen.
        StandInTestSupport.tap(activity.findViewById(R.id.btnSignOut));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        // The server saw exactly one revoke, of the stored token, and both the preference and the
        // client factory's client are cleared.
        assertEquals(List.of("test-token"), dropbox.revokedTokens());
        assertNull(context.getSharedPreferences("drop-box-smart-cast", Context.MODE_PRIVATE).getString("access-token", null));
        assertNull(DropboxClientFactory.getClient());
    }
}
