/*
 * Tests the path from another app's share into OpenAppActivity, through to the photo, video and
 * audio preview screens, and on to a cast. Two content providers at test-chosen authorities name a
 * shared Uri either by display name or by a file path, and ShadowContentResolver supplies the
 * bytes. routed() runs OpenAppActivity until it finishes and returns the preview intent it
 * started, which carries the copied file's path under the preview class's canonical name.
 * preview() starts a preview screen directly on a temp file for the back, busy-port and
 * unknown-type checks. The last test goes all the way from sharing to a cast on StandInTv.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.tv.StandInTv;

/** A video shared from another app is copied, previewed and cast from the preview screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromOtherAppTest {
    /**
     * Seven bytes that are compared with the copied file and with the TV's byte count.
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
            // The cursor has only the display name column, whatever projection the caller asks
            // for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // getLastPathSegment returns the decoded segment, so my%20clip.mp4 comes out as "my
            // clip.mp4".
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports video/mp4 for any Uri, including the Uris served by the path-only subclass.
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
    /**
     * The TV is built for every test but started only in the tests that cast; tearDown stops it
     * either way.
     */
    private final StandInTv tv = new StandInTv(0, 0);

    @After
    public void tearDown() {
        // Clears the singleton's cast device so a connection does not carry over into the next
        // test.
        StreamingManager.getInstance(app).setDevice(null);
        tv.stop();
    }

    /** Opens what another app shares and returns the preview it is routed to after the copy and the wait. */
    private static Intent routed(Intent shared) {
        OpenAppActivity opening = Robolectric.buildActivity(OpenAppActivity.class, shared).setup().get();
        StandInTestSupport.waitFor(() -> {
            // Advances the main looper's clock by one second each poll, running due tasks, until
            // the opening screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return opening.isFinishing();
        });
        // The next started intent is the preview the opening screen routed the shared file to.
        return shadowOf(opening).getNextStartedActivity();
    }

    /** The provider of an app that names the shared file only by its path on the device. */
    public static class PathOnlyProvider extends SharingAppProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
    }

    @Test
    public void sharedFilesAreCopiedOffTheMainThreadAndRoutedByTheirType() throws Exception {
        Robolectric.setupContentProvider(SharingAppProvider.class, "standin.sharing");
        Robolectric.setupContentProvider(PathOnlyProvider.class, "standin.paths");
        // The shadow MimeTypeMap knows no extensions until mappings are added, so mp4 and jpg are
        // registered here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // The storage permissions are granted up front so the copy is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // a name with a space
        Uri shared = Uri.parse("content://standin.sharing/my%20clip.mp4");
        List<Thread> readers = new ArrayList<>();
        // The overridden read records the thread of every read, while the copy still gets CLIP
        // unchanged.
        shadowOf(app.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(CLIP) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                readers.add(Thread.currentThread());
                return super.read(b, off, len);
            }
        });
        Intent preview = routed(new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, shared));
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The copy keeps the decoded display name, space included.
        assertEquals("my clip.mp4", new File(preview.getStringExtra(VideoPreviewActivity.class.getCanonicalName())).getName());
        assertFalse(readers.isEmpty());
        // At least one read happened, and none of them ran on the main looper's thread.
        assertFalse(readers.contains(Looper.getMainLooper().getThread()));

        // a provider without a display name column
        File photo = File.createTempFile("shared", ".jpg");
        preview = routed(new Intent(Intent.ACTION_VIEW, Uri.parse("content://standin.paths" + photo.getPath())));
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the provider's path exactly as it was, not the path of a new copy.
        assertEquals(photo.getPath(), preview.getStringExtra(PhotoPreviewActivity.class.getCanonicalName()));
    }

    /**
     * Each preview reads its file path from an extra keyed by its own canonical class name.
     */
    private static final Class<?>[] PREVIEWS = {PhotoPreviewActivity.class, VideoPreviewActivity.class, AudioPreviewActivity.class};

    /** A preview of a file of the given name, as the opening screen starts it. */
    private ActivityController<? extends Activity> preview(Class<?> screen, String name) throws Exception {
        // A fresh temp directory lets the file carry exactly the given name, extension included.
        File file = new File(Files.createTempDirectory("preview").toFile(), name);
        Files.write(file.toPath(), CLIP);
        // Registers 40,000 ms of media at the file path so the video and audio previews can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(40_000, 0));
        Intent intent = new Intent(app, screen).putExtra(screen.getCanonicalName(), file.getPath());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void backFromAPreviewGoesHomeAndFinishesIt() throws Exception {
        for (Class<?> screen : PREVIEWS) {
            ActivityController<? extends Activity> controller = preview(screen, "clip.mp4");
            StandInTestSupport.tap(controller.get().findViewById(R.id.btnBack));

            assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            // finished, so its web server stops and the next preview can serve on the port
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aPreviewWhoseWebServerCannotStartSaysSo() throws Exception {
        // Holding StreamingWebServer.PORT open makes each preview's server fail to bind;
        // try-with-resources frees the port afterwards.
        try (ServerSocket taken = new ServerSocket(StreamingWebServer.PORT)) {
            for (Class<?> screen : PREVIEWS) {
                // Toasts are reset for each screen so the latest toast belongs to this preview.
                ShadowToast.reset();
                ActivityController<? extends Activity> controller = preview(screen, "clip.mp4");
                assertEquals(app.getString(R.string.an_error_has_occurred), ShadowToast.getTextOfLatestToast());
                controller.pause().stop().destroy();
            }
        }
    }

    @Test
    public void sharingAFileOfUnknownTypeSaysItIsNotSupported() throws Exception {
        tv.start();
        StandInTestSupport.setWifiIpToLoopback(app);
        // Connecting first means the toast comes from the file type and not from a missing device.
        StandInTestSupport.connect(app, tv);
        for (Class<?> screen : PREVIEWS) {
            ShadowToast.reset();
            // The "unknown" extension has no MIME mapping.
            ActivityController<? extends Activity> controller = preview(screen, "clip.unknown");
            StandInTestSupport.tap(controller.get().findViewById(R.id.btnShareTo));
            assertEquals(app.getString(R.string.device_not_supported), ShadowToast.getTextOfLatestToast());
            controller.pause().stop().destroy();
        }
        // No URL reached the TV from any of the three previews.
        assertNull(tv.lastUrl());
    }

    @Test
    public void sharedVideoIsCopiedPreviewedAndCast() throws Exception {
        Robolectric.setupContentProvider(SharingAppProvider.class, "standin.sharing");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri shared = Uri.parse("content://standin.sharing/clip.mp4");
        shadowOf(app.getContentResolver()).registerInputStream(shared, new ByteArrayInputStream(CLIP));
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, shared);

        Intent preview = routed(send);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The path in the preview intent points to the copy of the shared file.
        File copy = new File(preview.getStringExtra(VideoPreviewActivity.class.getCanonicalName()));
        assertEquals("clip.mp4", copy.getName());
        assertArrayEquals(CLIP, Files.readAllBytes(copy.toPath()));

        tv.start();
        StandInTestSupport.setWifiIpToLoopback(app);
        StandInTestSupport.connect(app, tv);
        // The routed intent is reused as is to build the preview screen, extra included.
        ActivityController<VideoPreviewActivity> previewScreen = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup();
        try {
            StandInTestSupport.tap(previewScreen.get().findViewById(R.id.btnShareTo));
            StandInTestSupport.waitFor(() -> tv.lastUrl() != null);
        } finally {
            // The screen is torn down in finally, even if the wait fails, so its web server does
            // not keep the port for later tests.
            previewScreen.pause().stop().destroy();
        }
        // The copy is served on port 8080 under its file name and cast with type letter "v".
        assertEquals("http://127.0.0.1:8080/clip.mp4", tv.lastUrl());
        assertEquals("v", tv.lastType());
        assertEquals(CLIP.length, tv.lastBytes());
    }
}
