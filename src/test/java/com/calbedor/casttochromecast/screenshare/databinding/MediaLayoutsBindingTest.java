/*
 * Inflates each media layout through its generated static inflate method and checks, field by
 * field, the views found by id; a renamed or removed id breaks compilation or fails an assertion.
 * Fragment and list-row layouts take a second path: DataBindingUtil.inflate by layout id, which
 * must hand back the expected binding class. Default visibilities of some views are asserted too,
 * and the packaged tutorial video is opened to confirm it is readable.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/**
 * The photo, video, audio, cloud and image-search layouts inflate into their bindings with an
 * activity context, and each binding finds the views its screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLayoutsBindingTest {

    @Test
    public void mediaScreensInflateAndBind() throws Exception {
        // Inflating through a set-up AppCompatActivity's inflater gives the layouts an activity
        // context, which the AppCompat widgets in them may require.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        ActivityPhotoBinding photo = ActivityPhotoBinding.inflate(inflater);
        // Attaching the root matches real use, where the photo screen shows this view as its
        // content.
        activity.setContentView(photo.getRoot());
        // getBinding returning the same object shows this is a data binding tied to its root view,
        // so code can later recover it from the view alone.
        assertSame(photo, DataBindingUtil.getBinding(photo.getRoot()));
        assertNotNull(photo.viewPager);
        // Compared against the string resource, so the check holds for whatever text the resources
        // supply.
        assertEquals(activity.getString(R.string.all), photo.tvAll.getText().toString());
        assertNotNull(photo.ivConnectDevice);

        // Nothing here sets a layout manager, so a non-null one must be declared by the layout
        // itself.
        assertNotNull(ActivityPhotoAlbumBinding.inflate(inflater).rvPhoto.getLayoutManager());
        assertNotNull(ActivityPhotoPreviewBinding.inflate(inflater).ivImagePreview);
        ActivityPhotoShowBinding photoShow = ActivityPhotoShowBinding.inflate(inflater);
        assertNotNull(photoShow.sliderView);
        assertNotNull(photoShow.icPlay);

        ActivityVideoBinding video = ActivityVideoBinding.inflate(inflater);
        // The search header starts GONE in the layout.
        assertEquals(View.GONE, video.headerLayoutSearch.getVisibility());
        assertNotNull(video.edSearch);
        assertNotNull(ActivityVideoAlbumBinding.inflate(inflater).rvVideo.getLayoutManager());
        assertNotNull(ActivityVideoPreviewBinding.inflate(inflater).videoView);
        ActivityVideoShowBinding videoShow = ActivityVideoShowBinding.inflate(inflater);
        assertNotNull(videoShow.seekBar);
        assertNotNull(videoShow.btnIncreaseVolume);

        ActivityAudioBinding audio = ActivityAudioBinding.inflate(inflater);
        assertNotNull(audio.btnRecorder);
        assertNotNull(ActivityAudioAlbumBinding.inflate(inflater).rvAudio.getLayoutManager());
        assertNotNull(ActivityAudioPreviewBinding.inflate(inflater).tvShareTo);
        assertNotNull(ActivityAudioShowBinding.inflate(inflater).icRepeatMode);
        ActivityAudioRecorderBinding recorder = ActivityAudioRecorderBinding.inflate(inflater);
        // The save button starts hidden.
        assertEquals(View.GONE, recorder.btnSaveRecord.getVisibility());
        assertNotNull(recorder.icStartRecord);

        ActivityCloudBinding cloud = ActivityCloudBinding.inflate(inflater);
        assertNotNull(cloud.btnSignOut);
        assertNotNull(cloud.viewPager);
        ActivityImageSearchBinding imageSearch = ActivityImageSearchBinding.inflate(inflater);
        // The progress view starts GONE.
        assertEquals(View.GONE, imageSearch.progress.getVisibility());
        assertNotNull(imageSearch.rvImage);

        // Fragments and list rows go through the app's DataBinderMapperImpl by layout id.
        FrameLayout parent = new FrameLayout(activity);
        // Each row pairs a layout id with the binding class expected back; a layout unknown to the
        // mapper yields null, and isInstance(null) is false, so that row fails.
        Object[][] rows = {
                {R.layout.fragment_photo, FragmentPhotoBinding.class},
                {R.layout.fragment_video, FragmentVideoBinding.class},
                {R.layout.fragment_video_queue, FragmentVideoQueueBinding.class},
                {R.layout.fragment_audio, FragmentAudioBinding.class},
                {R.layout.fragment_audio_queue, FragmentAudioQueueBinding.class},
                {R.layout.fragment_album, FragmentAlbumBinding.class},
                {R.layout.item_photo, ItemPhotoBinding.class},
                {R.layout.item_camera, ItemCameraBinding.class},
                {R.layout.item_folder, ItemFolderBinding.class},
                {R.layout.item_photo_show, ItemPhotoShowBinding.class},
                {R.layout.slider_photo_item, SliderPhotoItemBinding.class},
                {R.layout.item_video, ItemVideoBinding.class},
                {R.layout.item_video_queue, ItemVideoQueueBinding.class},
                {R.layout.item_audio, ItemAudioBinding.class},
                {R.layout.item_audio_queue, ItemAudioQueueBinding.class},
                {R.layout.item_photo_cloud, ItemPhotoCloudBinding.class},
                {R.layout.item_video_cloud, ItemVideoCloudBinding.class},
                {R.layout.item_audio_cloud, ItemAudioCloudBinding.class},
        };
        for (Object[] row : rows) {
            // With attachToParent false, the parent only supplies layout params and the view is
            // not added to it, as in an adapter or fragment.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], parent, false);
            assertTrue(((Class<?>) row[1]).isInstance(binding));
        }
        // The three-argument static inflate is the form list adapters call.
        ItemFolderBinding folder = ItemFolderBinding.inflate(inflater, parent, false);
        // The row's root view is the view bound as itemFolder.
        assertSame(folder.itemFolder, folder.getRoot());
        // The audio thumbnail card starts GONE in folder rows.
        assertEquals(View.GONE, folder.cvThumbAudio.getVisibility());

        // try-with-resources closes the stream; reading up to 16 bytes checks only that the raw
        // video is packaged and not empty.
        try (InputStream tutorial = activity.getResources().openRawResource(R.raw.screen_mirror_video_tutorial)) {
            assertTrue(tutorial.read(new byte[16]) > 0);
        }
    }
}
