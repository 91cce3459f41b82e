/*
 * Tests the camera tile in PhotoActivity. A media provider that records deletes is installed, and
 * an activity is registered to answer ACTION_IMAGE_CAPTURE. Tapping the tile must start that
 * action for a result, with an EXTRA_OUTPUT URI under the external images table. A cancelled
 * result must then delete exactly that row. The test waits for the grid to show its single child
 * before tapping it.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.FileFilterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The camera tile asks the camera app to write into a new MediaStore row and drops the row on cancel. */
@RunWith(RobolectricTestRunner.class)
public class CameraTileTest {

    /** The media provider stand-in, also noting the rows deleted. */
    public static class RecordingMediaProvider extends FileFilterTest.MediaProvider {
        /**
         * URIs passed to delete, in call order; package-private so the test can read it.
         */
        final List<Uri> deleted = new ArrayList<>();

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            deleted.add(uri);
            // Reports one row deleted for every call.
            return 1;
        }
    }

    @Test
    public void cameraTileCapturesIntoMediaStoreAndCancelRemovesTheRow() {
        // Registered under MediaStore.AUTHORITY, so the app's media resolver calls reach this
        // provider.
        RecordingMediaProvider media = Robolectric.setupContentProvider(RecordingMediaProvider.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "standin.camera";
        camera.activityInfo.name = "standin.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE so that intent resolves in the package
        // manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView grid = photos.findViewById(R.id.rvPhoto);
        StandInTestSupport.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.itemCamera).performClick();

        Intent capture = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The trailing "/" requires a row id after the table URI, for example the table URI
        // followed by /42.
        assertTrue(target.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));

        // Delivers RESULT_CANCELED with no data to the activity that asked for the capture.
        shadowOf(photos).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // Exactly one delete, and it is for the very URI handed to the camera.
        assertEquals(List.of(target), media.deleted);
    }
}
