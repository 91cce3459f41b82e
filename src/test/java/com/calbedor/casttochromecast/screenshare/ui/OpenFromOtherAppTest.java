package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.tv.StandInTv;

/** A video shared from another app is copied, previewed and cast from the preview screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromOtherAppTest {
    /**
     * Seven bytes, compared byte-for-byte with the copy and by count with what the TV fetched.
     */
    private static final byte[] CLIP = {1, 2, 3, 4, 5, 6, 7};

    /** The sharing app's provider: names each shared Uri by its last segment (the content is registered below). */
    public static class SharingAppProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only DISPLAY_NAME is offered, taken from the Uri, e.g. "clip.mp4". The copy's file
            // name is checked against it.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports video/mp4, matching the shared intent's type.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInTv tv = new StandInTv(0, 0);

    @After
    public void tearDown() {
        StreamingManager.getInstance(app).setDevice(null);
        tv.stop();
    }

    @Test
    public void sharedVideoIsCopiedPreviewedAndCast() throws Exception {
        // The authority must match the host of the shared Uri below.
        Robolectric.setupContentProvider(SharingAppProvider.class, "standin.sharing");
        // Robolectric's MimeTypeMap knows no extensions until they are added.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri shared = Uri.parse("content://standin.sharing/clip.mp4");
        // The shadow resolver serves these bytes when the Uri is opened; the provider has no
        // openFile.
        shadowOf(app.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(CLIP));
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, shared);

        OpenAppActivity opening = Robolectric.buildActivity(OpenAppActivity.class, send).setup().get();
        // Five seconds of looper time for the copy to finish and the preview to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent preview = shadowOf(opening).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The copy's path travels in an extra keyed by the preview class's canonical name.
        File copy = new File(preview.getStringExtra(VideoPreviewActivity.class.getCanonicalName()));
        assertEquals("clip.mp4", copy.getName());
        assertArrayEquals(CLIP, Files.readAllBytes(copy.toPath()));

        tv.start();
        StandInTestSupport.setWifiIpToLoopback(app);
        StandInTestSupport.connect(app, tv);
        ActivityController<VideoPreviewActivity> previewScreen = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup();
        try {
            StandInTestSupport.tap(previewScreen.get().findViewById(R.id.btnShareTo));
            StandInTestSupport.waitFor(() -> tv.lastUrl() != null);
        } finally {
            // Destroyed in finally so its playback and connections end even on failure.
            previewScreen.pause().stop().destroy();
        }
        // Loopback comes from setWifiIpToLoopback; the file keeps its shared name.
        assertEquals("http://127.0.0.1:8080/clip.mp4", tv.lastUrl());
        assertEquals("v", tv.lastType());
        assertEquals(CLIP.length, tv.lastBytes());
    }
}
