/*
 * Runs FileFilter's image and video queries against an in-memory content provider registered under
 * the media store authority, so rows inserted through the content resolver are exactly what the
 * loaders read. Results arrive on the main looper after a background query, so a helper alternates
 * sleeping and idling until a result appears. The tests check that images are grouped into
 * directories by parent folder, with names and paths taken from the file paths. They also check
 * that two loader ids on one activity each deliver their own result, with the video duration
 * carried through.
 */
package com.calbedor.casttochromecast.screenshare.filepicker.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FileFilterTest {

    /**
     * Stand-in for the system's media provider: keeps the inserted rows per table and returns the
     * asked columns of all of them.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows are kept per table URI, so image and video rows stay apart; setUp registers a new
         * provider instance for each test, so nothing carries over between tests.
         */
        private final Map<Uri, List<ContentValues>> tables = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Columns follow the caller's projection exactly; a column missing from a row comes
            // back null. Selection, arguments and sort order are ignored, so rows return in insert
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> rows = tables.get(uri);
            // An unknown table yields an empty cursor rather than null.
            for (ContentValues row : rows == null ? new ArrayList<ContentValues>() : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The list for a table is created on its first insert.
            List<ContentValues> rows = tables.computeIfAbsent(uri, k -> new ArrayList<>());
            rows.add(values);
            // The returned URI ends with the 1-based row count; for example, a second image insert
            // yields the images URI plus /2.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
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

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY makes the media content URIs, such as
        // EXTERNAL_CONTENT_URI, resolve to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // FileFilter is given this FragmentActivity as the owner of its loaders.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The display name is everything after the last slash, so /sdcard/Pictures/Shots/b.png gives
     * b.png; every row carries a duration, and images pass 0.
     */
    private static void addMedia(Uri table, String path, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /**
     * The query runs on the loader's background thread and the result comes back through the
     * main looper.
     */
    private static void awaitResult(List<?> results) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; sleeping lets the background query
        // progress, and idling delivers the result posted to the main looper.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no result from the loader", results.isEmpty());
    }

    private static List<String> paths(Directory<ImageFile> directory) {
        List<String> paths = new ArrayList<>();
        for (ImageFile file : directory.getFiles()) {
            paths.add(file.getPath());
        }
        return paths;
    }

    @Test
    public void imagesInTwoFoldersComeBackAsTwoDirectories() throws InterruptedException {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/a.jpg", 0);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/Pictures/Shots/b.png", 0);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/c.jpg", 0);

        List<List<Directory<ImageFile>>> results = new ArrayList<>();
        // 101 is the loader id, and the result list is passed as the callback.
        FileFilter.getImages(101, activity, results::add);
        awaitResult(results);

        List<Directory<ImageFile>> directories = results.get(0);
        assertEquals(2, directories.size());
        // The directory path is the file's parent folder, and its name is that folder's last
        // segment.
        assertEquals("/sdcard/DCIM/Camera", directories.get(0).getPath());
        assertEquals("Camera", directories.get(0).getName());
        // Both Camera files land in one directory, in insert order, even though b.png was inserted
        // between them.
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/c.jpg"), paths(directories.get(0)));
        assertEquals("/sdcard/Pictures/Shots", directories.get(1).getPath());
        assertEquals(Arrays.asList("/sdcard/Pictures/Shots/b.png"), paths(directories.get(1)));
        assertEquals("b.png", directories.get(1).getFiles().get(0).getName());
    }

    @Test
    public void twoLoaderIdsOnOneActivityEachGetTheirOwnResult() throws InterruptedException {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/Camera/a.jpg", 0);
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/Movies/clip.mp4", 61000);

        List<List<Directory<ImageFile>>> images = new ArrayList<>();
        List<List<Directory<VideoFile>>> videos = new ArrayList<>();
        FileFilter.getImages(101, activity, images::add);
        // Both loaders start before either result is awaited, so they run side by side on one
        // activity under different ids.
        FileFilter.getVideos(102, activity, videos::add);
        awaitResult(images);
        awaitResult(videos);

        assertEquals("/sdcard/DCIM/Camera/a.jpg", images.get(0).get(0).getFiles().get(0).getPath());
        VideoFile video = videos.get(0).get(0).getFiles().get(0);
        assertEquals("/sdcard/Movies/clip.mp4", video.getPath());
        // The 61000 stored in the duration column comes back unchanged as the video's duration.
        assertEquals(61000, video.getDuration());
    }
}
