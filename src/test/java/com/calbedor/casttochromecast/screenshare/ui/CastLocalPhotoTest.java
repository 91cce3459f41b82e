/*
 * Tests casting MediaStore photos from the photo grid to a StandInTv. setUp inserts two image rows
 * backed by files in a temporary folder, makes Wi-Fi report the loopback address and starts the
 * tv. tearDown clears the StreamingManager device before stopping the tv, so later tests start
 * with no device connected. The test first taps a photo with no device and expects the device
 * screen. It then connects, taps again and builds PhotoShowActivity from the resulting intent. It
 * checks that the tv receives each photo's URL, the type "p" and the byte count as Next and
 * Previous move between photos.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilterTest;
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

import java.io.File;
import java.nio.file.Files;

import standin.tv.StandInTv;

/** Photos from the MediaStore, tapped in the photo screen, are shown on the TV through the phone's server. */
@RunWith(RobolectricTestRunner.class)
public class CastLocalPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final StandInTv tv = new StandInTv(0, 0);

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FileFilterTest.MediaProvider.class, MediaStore.AUTHORITY);
        // The two files have different sizes, 5 and 2 bytes, so awaitShown can tell from the byte
        // count which file was served.
        addImage("beach day.jpg", new byte[]{1, 2, 3, 4, 5});
        addImage("hill.jpg", new byte[]{6, 7});
        StandInTestSupport.setWifiIpToLoopback(context);
        tv.start();
    }

    @After
    public void tearDown() {
        StreamingManager.getInstance(context).setDevice(null);
        tv.stop();
    }

    private void addImage(String name, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        // DATA holds the file's path and DISPLAY_NAME the name that appears in the served URL.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void awaitShown(String name, long bytes) {
        StandInTestSupport.waitFor(() -> ("http://127.0.0.1:8080/" + name.replace(" ", "%20")).equals(tv.lastUrl()));
        assertEquals("p", tv.lastType());
        assertEquals(bytes, tv.lastBytes());
    }

    @Test
    public void tappedPhotoIsShownOnTheTvAndNextPreviousChangeIt() {
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.rvPhoto);
        StandInTestSupport.waitFor(() -> grid.getChildCount() == 3); // camera tile + two photos

        // no connected TV: the device screen opens instead
        grid.getChildAt(1).findViewById(R.id.itemPhoto).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts.
        assertEquals(DeviceActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());

        StandInTestSupport.connect(context, tv);
        grid.getChildAt(1).findViewById(R.id.itemPhoto).performClick();
        Intent show = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        // setup runs create, start and resume on the show screen built from the tapped photo's
        // intent.
        ActivityController<PhotoShowActivity> showScreen = Robolectric.buildActivity(PhotoShowActivity.class, show).setup();
        try {
            awaitShown("beach day.jpg", 5);
            StandInTestSupport.tap(showScreen.get().findViewById(R.id.btnNext));
            // Next moves from the first photo to the second; Previous then returns to the first.
            awaitShown("hill.jpg", 2);
            StandInTestSupport.tap(showScreen.get().findViewById(R.id.btnPrevious));
            awaitShown("beach day.jpg", 5);
        } finally {
            // In finally, so the show screen is torn down even when a wait fails.
            showScreen.pause().stop().destroy();
        }
    }
}
