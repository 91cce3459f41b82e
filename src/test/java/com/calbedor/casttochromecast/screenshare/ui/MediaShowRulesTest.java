/*
 * Tests the video show screen's rules on a queue of three 40-second files in a temporary folder.
 * setUp writes a.mp4, b.mp4 and c.mp4 and registers each with ShadowMediaPlayer so the local
 * player can prepare it. It stores them as App's video queue and sets MEDIA_INDEX to 2, so
 * playback starts at c.mp4. The tests read the screen's private mCurrentPosition through
 * current(). tearDown closes the screen, clears the device on the shared StreamingManager and
 * stops the TV if a test started one.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.fragment.VideoQueueFragment;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.tv.StandInTv;

/** Rules of the video/audio show screens: repeat modes, queue removal, seeking. */
@RunWith(RobolectricTestRunner.class)
public class MediaShowRulesTest {
    /**
     * TemporaryFolder creates a fresh folder for each test and deletes it afterwards, so the queue
     * files never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every test must assign this controller, because tearDown pauses, stops and destroys it
     * without a null check.
     */
    private ActivityController<VideoShowActivity> show;
    /**
     * This stays null unless a test starts a TV; tearDown checks for null before stopping it.
     */
    private StandInTv tv;

    @Before
    public void setUp() throws Exception {
        List<VideoFile> queue = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), new byte[100]);
            // ShadowMediaPlayer can only prepare a data source that has media info;
            // MediaInfo(40_000, 0) gives a duration of 40 000 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(40_000, 0));
            // The queue entry's duration matches the 40 000 ms registered for the player.
            queue.add(new VideoFile(file.getAbsolutePath(), name, 40_000));
        }
        App.setVideoQueueList(queue);
        // Starting at the last index, 2, lets the first completion show how the queue wraps
        // around.
        App.MEDIA_INDEX = 2;
    }

    @After
    public void tearDown() {
        show.pause().stop().destroy();
        StreamingManager.getInstance(app).setDevice(null);
        if (tv != null) tv.stop();
    }

    private int current() {
        // The position is read from a private field by reflection, so renaming mCurrentPosition
        // breaks every assertion that uses current().
        return ReflectionHelpers.getField(show.get(), "mCurrentPosition");
    }

    @Test
    public void repeatModesChooseTheItemAfterTheEnd() {
        show = Robolectric.buildActivity(VideoShowActivity.class).setup();
        // In repeat all, a completion at index 2 moves to 0, and the next completion moves from 0
        // to 1.
        show.get().onCompletion(); // repeat all: the last wraps to the first
        assertEquals(0, current());
        show.get().onCompletion();
        assertEquals(1, current());
        // Each tap moves to the next repeat mode; in repeat one, a completion stays at index 1.
        tap(show.get().findViewById(R.id.btnRepeatMode)); // repeat one
        show.get().onCompletion();
        assertEquals(1, current());
        tap(show.get().findViewById(R.id.btnRepeatMode)); // shuffle
        Set<Integer> picked = new HashSet<>();
        // Forty completions in shuffle must reach all three indexes; the set records only which
        // indexes were reached, not their order.
        for (int i = 0; i < 40; i++) {
            show.get().onCompletion();
            picked.add(current());
        }
        assertEquals(Set.of(0, 1, 2), picked);
    }

    @Test
    public void queueRemovalIsByPathAndKeepsThePlayingItem() {
        // The copy has the same path but a different name and duration, and a.mp4 is still
        // removed, which shows that removal matches on the path.
        App.removeVideoQueueList(new VideoFile(App.getVideoQueueList().get(0).getPath(), "a copy", 0));
        assertEquals(List.of("b.mp4", "c.mp4"), names());
        // After the removal the queue is b, c, so index 1 plays c.mp4.
        App.MEDIA_INDEX = 1;
        show = Robolectric.buildActivity(VideoShowActivity.class).setup();
        tap(show.get().findViewById(R.id.btnVideoQueue));
        // One pass of the main looper lets the sheet's fragment attach before it is looked up.
        waitFor(() -> true);
        // The test expects the queue sheet to be the only fragment in the screen's manager.
        VideoQueueFragment sheet = (VideoQueueFragment) show.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rvVideo);

        // Removing b (row 0 of 2) shifts the playing c.mp4 from index 1 to 0, and the screen must
        // follow it so the same file keeps playing.
        deleteRow(rows, 2); // an item before the playing one
        assertEquals(List.of("c.mp4"), names());
        assertEquals(0, current());
        // Removing c, the only item and the one playing, leaves an empty queue.
        deleteRow(rows, 1); // the only item, playing: playback stops
        assertEquals(List.of(), names());
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        App.getVideoQueueList().forEach(video -> names.add(video.getName()));
        return names;
    }

    /** Taps the first row's delete button of a list of the given length. */
    private static void deleteRow(RecyclerView rows, int rowCount) {
        // The delete is aimed only after the list shows the expected number of rows, so it never
        // hits a row of the list before the last change.
        waitFor(() -> rows.getChildCount() == rowCount);
        RippleView delete = rows.getChildAt(0).findViewById(R.id.btnDelete);
        // performClick runs any plain click listener and tap fires the ripple-complete listener,
        // so the delete happens whichever of the two the row uses.
        delete.performClick();
        tap(delete);
        // One pass of the main looper runs the updates the deletion posted.
        waitFor(() -> true);
    }

    @Test
    public void withoutSeekOnTheTvLocalSkipsAreClampedAndDraggingKeepsFollowingTheTv() throws Exception {
        // With a loopback Wi-Fi address, the media URLs the app gives the TV point at this
        // machine.
        StandInTestSupport.setWifiIpToLoopback(app);
        tv = new StandInTv(0, 0);
        tv.start();
        // The TV is connected before the screen is built, so the screen starts out casting to it.
        StandInTestSupport.connect(app, tv);
        show = Robolectric.buildActivity(VideoShowActivity.class).setup();
        VideoShowActivity screen = show.get();
        // The forward button becomes enabled only once the screen is ready, so the skips below run
        // against a prepared player.
        waitFor(() -> screen.findViewById(R.id.btnForwardTo).isEnabled());
        MediaPlayer local = ReflectionHelpers.getField(screen, "mediaPlayer");

        // 15 s skips on the local 40 s player: never to or past the end, never before the start
        for (int position : new int[]{15_000, 30_000, 30_000}) {
            tapAndIdle(screen.findViewById(R.id.btnForwardTo));
            // From 0, two skips reach 15 000 and 30 000; a third would reach 45 000, which is past
            // the 40 000 end, so the position stays at 30 000.
            assertEquals(position, local.getCurrentPosition());
        }
        for (int position : new int[]{15_000, 15_000}) {
            tapAndIdle(screen.findViewById(R.id.btnRewind));
            // One rewind from 30 000 gives 15 000; a second would reach 0, and the test expects
            // the position to stay at 15 000.
            assertEquals(position, local.getCurrentPosition());
        }

        // ECP has no seek: a drag sends nothing, and the bar goes back to the TV's position
        SeekBar seekBar = screen.findViewById(R.id.seekBar);
        // A maximum of 60 000 is the TV's duration, not the local 40 000, which shows that the bar
        // follows the TV; progress of at least 1000 shows that polling has begun.
        waitFor(() -> seekBar.getMax() == 60_000 && seekBar.getProgress() >= 1000);
        // The listener is read by reflection so the test can simulate a full drag: start, a move
        // to 55 000, then release.
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(seekBar, "mOnSeekBarChangeListener");
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(55_000);
        listener.onStopTrackingTouch(seekBar);
        // Because the TV cannot seek, the bar must fall back below 50 000 to the TV's position
        // instead of staying at 55 000.
        waitFor(() -> seekBar.getProgress() < 50_000);
        int back = seekBar.getProgress();
        waitFor(() -> seekBar.getProgress() > back); // still polled
        // No key reached the TV, so the drag sent nothing.
        assertTrue(tv.keys().isEmpty());
    }

    private static void tapAndIdle(RippleView button) {
        // A skip is checked only after idling, because the local player finishes its seek through
        // the main looper.
        tap(button);
        waitFor(() -> true); // the local player completes its seek
    }
}
