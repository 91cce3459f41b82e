package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.ui.adapter.MobileAppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    @Test
    public void referralListFillsAndATapOpensTheStoreLinkWithTheReferrer() throws IOException {
        StandInApi api = new StandInApi(0);
        api.start();
        try {
            App.BIG_BASE_URL = api.getBaseUrl();
            MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
            MobileAppAdapter adapter = (MobileAppAdapter) ((RecyclerView) activity.findViewById(R.id.rvApp)).getAdapter();
            waitFor(() -> adapter.getItemCount() == 2);

            activity.onClickMobileAppItem(adapter.getMobileApps().get(0));
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The referrer value is percent-encoded (%3D is "=" and %26 is "&"), so it decodes to
            // utm_source=cast_to_tv&utm_medium=more_apps&utm_term=standin&utm_content=list&utm_campaign=referral.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.standin.notes"
                    + "&referrer=utm_source%3Dcast_to_tv%26utm_medium%3Dmore_apps%26utm_term%3Dstandin"
                    + "%26utm_content%3Dlist%26utm_campaign%3Dreferral", store.getDataString());
        } finally {
            api.stop();
        }
    }
}
