package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.connect;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ImageSearchAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.images.StandInImageSearch;
import standin.tv.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchActivityTest {

    private static StandInImageSearch images;
    private static StandInTv tv;

    @BeforeClass
    public static void startStandIns() throws IOException {
        images = new StandInImageSearch(0);
        images.start();
        System.setProperty("imagesearch.url", images.getSearchUrl());
        tv = new StandInTv(0, 0);
        tv.start();
    }

    @AfterClass
    public static void stopStandIns() {
        System.clearProperty("imagesearch.url");
        tv.stop();
        images.stop();
    }

    @Test
    public void queryFillsTheGridAndATapCastsTheImage() {
        ImageSearchActivity activity = Robolectric.buildActivity(ImageSearchActivity.class).setup().get();
        // StreamingManager is a shared instance, so a device left by another test would skip the
        // device list; clearing it makes the first tap take the no-TV path.
        StreamingManager.getInstance(activity).setDevice(null);
        ((EditText) activity.findViewById(R.id.edSearch)).setText("sunset");
        tap(activity.findViewById(R.id.btnSearch));
        ImageSearchAdapter adapter = (ImageSearchAdapter) ((RecyclerView) activity.findViewById(R.id.rvImage)).getAdapter();
        // Three pictures match "sunset"; the last of them is listed too.
        waitFor(() -> adapter.getItemCount() == 3 && activity.findViewById(R.id.btnSearch).isEnabled());
        ImageSearch last = adapter.getImages().get(2);
        assertEquals(images.getSearchUrl().replace("bing/v7.0/images/search", "images/sunset-mountain.png"), last.getImageURL());

        // Without a TV a tap opens the device list; with one it opens the show screen, which casts.
        activity.onClickItemImage(last, 2);
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent from the second tap.
        assertEquals(DeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        connect(activity, tv);
        activity.onClickItemImage(last, 2);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSearchShowActivity.class.getName(), show.getComponent().getClassName());
        // The show screen is built from the exact intent the tap produced; it casts in the
        // background, so the next line polls the TV rather than asserting at once.
        Robolectric.buildActivity(ImageSearchShowActivity.class, show).setup();
        waitFor(() -> last.getImageURL().equals(tv.lastUrl()));
        // These are the values the TV recorded for the cast; a .png image must be sent with the
        // content type image/png.
        assertEquals("p", tv.lastType());
        assertEquals("image/png", tv.lastContentType());
    }
}
