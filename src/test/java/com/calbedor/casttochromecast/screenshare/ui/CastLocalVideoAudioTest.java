/*
 * Tests casting local video and audio to a StandInTv, and the controls on the show screens. setUp
 * installs the media provider, makes Wi-Fi report the loopback address, grants media and camera
 * permissions and starts a new tv. tearDown destroys any show screen, clears the StreamingManager
 * device and stops the tv. The helpers add a media row and its ShadowMediaPlayer entry, follow the
 * home screen's started intents to a chosen screen, wait for list rows and drive play, pause,
 * volume and mute. Two tests go through home tiles. Two build AudioShowActivity from the App queue
 * list and MEDIA_INDEX, which they set before setup.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilterTest;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.tv.StandInTv;

/** Home video tile (free-use gate) and audio tile → list → show screen → the stand-in TV plays the file. */
@RunWith(RobolectricTestRunner.class)
public class CastLocalVideoAudioTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInTv tv;
    /**
     * Kept in a field so tearDown can destroy whichever show screen the test built, even after a
     * failed assertion.
     */
    private ActivityController<? extends Activity> showScreen;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FileFilterTest.MediaProvider.class, MediaStore.AUTHORITY);
        StandInTestSupport.setWifiIpToLoopback(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO);
        tv = new StandInTv(0, 0);
        tv.start();
    }

    @After
    public void tearDown() {
        if (showScreen != null) showScreen.pause().stop().destroy();
        StreamingManager.getInstance(app).setDevice(null);
        tv.stop();
    }

    /** A media file on the phone: its bytes, its MediaStore row, and its length for the local player. */
    private File addMedia(Uri table, String name, byte[] bytes) throws Exception {
        // newFile fails if the name already exists in the folder, so each name can be added only
        // once per test.
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // Every row gets a duration of 40 000 ms (40 s), the same length given to the media player
        // below.
        values.put(MediaStore.Video.Media.DURATION, 40_000L);
        app.getContentResolver().insert(table, values);
        // The shadow player is told this source lasts 40 000 ms and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(40_000, 0));
        return file;
    }

    /** Opens the home screen, taps the tile and returns the screen it starts (after the device screen it opens itself). */
    private static Intent fromHome(int tile, Class<?> expected) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        waitFor(() -> true);
        Intent intent;
        // Takes started intents in order and skips others, such as the device screen, until one
        // targets expected; assertNotNull fails once none are left.
        do {
            intent = shadowOf(home).getNextStartedActivity();
            assertNotNull("no " + expected.getSimpleName() + " started", intent);
        } while (!intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    private static View row(Activity list, int recycler, int position) {
        // Waits until the recycler exists and holds more than position children, since rows can
        // appear after the screen is built.
        waitFor(() -> list.findViewById(recycler) != null && ((RecyclerView) list.findViewById(recycler)).getChildCount() > position);
        return ((RecyclerView) list.findViewById(recycler)).getChildAt(position);
    }

    /** Play/pause, volume, mute reach the TV; the seek bar follows the TV's duration and position. */
    private void checkControls(Activity show) {
        waitFor(() -> show.findViewById(R.id.btnPlay).isEnabled());
        SeekBar seekBar = show.findViewById(R.id.seekBar);
        // A max of 60 000 differs from the 40 000 ms given to the local file, so it must come from
        // the tv; progress above 0 shows position updates are arriving.
        waitFor(() -> seekBar.getMax() == 60_000 && seekBar.getProgress() > 0);
        // The first tap pauses the tv and the second plays it again.
        tap(show.findViewById(R.id.btnPlay));
        waitFor(() -> tv.state().equals("pause"));
        tap(show.findViewById(R.id.btnPlay));
        waitFor(() -> tv.state().equals("play"));
        show.findViewById(R.id.btnIncreaseVolume).performClick();
        // A single click on the volume-up control must bring the tv's volume to 21.
        waitFor(() -> tv.volume() == 21);
        tap(show.findViewById(R.id.btnVolume));
        // Muting is checked through the tv's own state.
        waitFor(tv::muted);
    }

    @Test
    public void videoTileFreeUseListsAndPlaysTheVideoOnTheTv() throws Exception {
        // 3000 bytes, so lastBytes equal to clip.length shows the whole file was served.
        byte[] clip = new byte[3000];
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "boat ride.mp4", clip);
        StandInTestSupport.connect(app, tv);

        Intent list = fromHome(R.id.videoButton, VideoActivity.class);
        // Tapping the video tile uses one free video.
        assertEquals(1, App.getPrefManager().getCountFreeVideo());
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, list).setup().get();
        row(videos, R.id.rvVideo, 1).findViewById(R.id.itemVideo).performClick(); // row 0 is the camera tile

        Intent show = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), show.getComponent().getClassName());
        showScreen = Robolectric.buildActivity(VideoShowActivity.class, show).setup();
        waitFor(() -> tv.lastUrl() != null);
        // The space in the file name is sent as %20.
        assertEquals("http://127.0.0.1:8080/boat%20ride.mp4", tv.lastUrl());
        // The tv records "v" for video; the audio test expects "a", and the photo test expects
        // "p".
        assertEquals("v", tv.lastType());
        assertEquals(clip.length, tv.lastBytes());
        checkControls(showScreen.get());
    }

    @Test
    public void audioTileListsAndPlaysTheSongOnTheTv() throws Exception {
        byte[] song = new byte[2000];
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "evening song.mp3", song);
        StandInTestSupport.connect(app, tv);

        AudioActivity songs = Robolectric.buildActivity(AudioActivity.class, fromHome(R.id.audioButton, AudioActivity.class)).setup().get();
        RippleView item = row(songs, R.id.rvAudio, 0).findViewById(R.id.itemAudio);
        item.performClick(); // the row's action runs when its ripple ends
        tap(item);

        Intent show = shadowOf(songs).getNextStartedActivity();
        assertEquals(AudioShowActivity.class.getName(), show.getComponent().getClassName());
        showScreen = Robolectric.buildActivity(AudioShowActivity.class, show).setup();
        waitFor(() -> tv.lastUrl() != null);
        assertEquals("http://127.0.0.1:8080/evening%20song.mp3", tv.lastUrl());
        assertEquals("a", tv.lastType());
        assertEquals(song.length, tv.lastBytes());
        checkControls(showScreen.get());
    }

    @Test
    public void volumeAndMuteWithoutADeviceKeepTheSongScreenOpen() throws Exception {
        // No device is connected in this test, so every control runs with nothing to send to.
        String path = addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "morning.mp3", new byte[100]).getAbsolutePath();
        App.setAudioQueueList(new ArrayList<>(List.of(new AudioFile(path, "morning.mp3", 40_000))));
        // Index 0 selects the only song; both statics are set before the screen is built.
        App.MEDIA_INDEX = 0;
        showScreen = Robolectric.buildActivity(AudioShowActivity.class).setup();
        Activity show = showScreen.get();

        show.findViewById(R.id.btnIncreaseVolume).performClick();
        show.findViewById(R.id.btnDecreaseVolume).performClick();
        tap(show.findViewById(R.id.btnVolume));

        // None of the three controls may finish the screen when no device is set.
        assertFalse(show.isFinishing());
    }

    @Test
    public void deletingThePlayingSongFromTheQueueSheetPlaysTheOneAfterIt() throws Exception {
        List<AudioFile> queue = new ArrayList<>();
        for (String name : new String[]{"morning.mp3", "evening.mp3", "rain.mp3"}) {
            queue.add(new AudioFile(addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, name, new byte[100]).getAbsolutePath(), name, 40_000));
        }
        App.setAudioQueueList(queue);
        // Index 1 is evening.mp3, the middle song, which must be playing before the delete.
        App.MEDIA_INDEX = 1;
        StandInTestSupport.connect(app, tv);
        showScreen = Robolectric.buildActivity(AudioShowActivity.class).setup();
        waitFor(() -> "http://127.0.0.1:8080/evening.mp3".equals(tv.lastUrl()));

        // Deletes queue row 1, the song that is playing.
        StandInTestSupport.deleteFromQueueSheet((AudioShowActivity) showScreen.get(), 1);

        // rain.mp3 moves into index 1 and is played next; the queue shrinks from three songs to
        // two.
        waitFor(() -> "http://127.0.0.1:8080/rain.mp3".equals(tv.lastUrl()));
        assertEquals(2, App.getAudioQueueList().size());
    }
}
