/*
 * Reads one kind of media from MediaStore and returns it as folders of entries. Each public getter
 * picks a content URI, a column projection and a row reader, then shares load, which registers a
 * FileLoaderCallbacks with the activity's LoaderManager. onCreateLoader builds the query;
 * onLoadFinished walks the rows and files each one under its parent folder in a LinkedHashMap. The
 * map keeps first-seen order, so with rows /a/x.jpg, /b/y.jpg, /a/z.jpg in that order the callback
 * gets [a: x, z] then [b: y].
 */
package com.calbedor.casttochromecast.screenshare.filepicker.filter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.calbedor.casttochromecast.screenshare.filepicker.Util;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.callback.FilterResultCallback;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;
import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the device's images, videos or audios from MediaStore through the activity's
 * LoaderManager and hands them back grouped by folder, newest first. Each caller passes its own
 * loader id, so screens sharing one activity keep separate loaders.
 */
public class FileFilter {

    /**
     * Every projection must hold DATA and DISPLAY_NAME, since onLoadFinished looks both up with
     * getColumnIndexOrThrow and would throw if either were missing.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME
    };

    /**
     * DURATION must stay in this list and in the audio list below: the video and audio readers
     * look it up with getColumnIndexOrThrow.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
    };

    private static final String[] AUDIO_PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION
    };

    public static void getImages(int loaderId, FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        load(loaderId, activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, callback,
                (cursor, path, name) -> new ImageFile(path, name));
    }

    public static void getVideos(int loaderId, FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        load(loaderId, activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, callback,
                (cursor, path, name) -> new VideoFile(path, name,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
    }

    public static void getAudios(int loaderId, FragmentActivity activity, FilterResultCallback<AudioFile> callback) {
        load(loaderId, activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION, callback,
                (cursor, path, name) -> new AudioFile(path, name,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))));
    }

    private static <T> void load(int loaderId, FragmentActivity activity, Uri uri, String[] projection,
                                 FilterResultCallback<T> callback, RowReader<T> reader) {
        // initLoader creates a loader only when none exists under loaderId; otherwise the existing
        // loader, with the query it was created with, is kept, and results it already has are
        // delivered to the new callbacks.
        LoaderManager.getInstance(activity).initLoader(loaderId, null,
                new FileLoaderCallbacks<>(activity, uri, projection, callback, reader));
    }

    /**
     * Builds one entry from the row the cursor is on; path and name arrive already checked, and
     * the cursor is there for extra columns such as duration.
     */
    private interface RowReader<T> {
        T read(Cursor cursor, String path, String name);
    }

    /**
     * Runs the query on the loader's background thread; onLoadFinished, and so the callback,
     * runs on the main thread.
     */
    private static class FileLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<Cursor> {
        private final FragmentActivity activity;
        private final Uri uri;
        private final String[] projection;
        private final FilterResultCallback<T> callback;
        private final RowReader<T> reader;

        FileLoaderCallbacks(FragmentActivity activity, Uri uri, String[] projection,
                            FilterResultCallback<T> callback, RowReader<T> reader) {
            this.activity = activity;
            this.uri = uri;
            this.projection = projection;
            this.callback = callback;
            this.reader = reader;
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            // Null selection and arguments select every row of the collection; sorting by
            // DATE_ADDED descending puts the newest files first in each folder and decides folder
            // order.
            return new CursorLoader(activity, uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
            // The loader owns the cursor and closes it, so it is only read here.
            Map<String, Directory<T>> directories = new LinkedHashMap<>();
            // A null or empty cursor skips the loop, and the callback still receives an empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                // Column indexes are looked up once above; a continue inside this do-while jumps
                // to the moveToNext condition, so skipped rows still advance the cursor.
                do {
                    String path = cursor.getString(dataColumn);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    // getParent is null for a path without a '/', such as "a.jpg", and such rows
                    // are dropped.
                    String folder = new File(path).getParent();
                    if (folder == null) {
                        continue;
                    }
                    String name = cursor.getString(nameColumn);
                    // A missing display name falls back to the last path segment, e.g.
                    // "/sdcard/DCIM/a.jpg" gives "a.jpg".
                    if (TextUtils.isEmpty(name)) {
                        name = Util.extractFileNameWithSuffix(path);
                    }
                    Directory<T> directory = directories.get(folder);
                    if (directory == null) {
                        // The folder's display name is its last segment, e.g. "DCIM" for
                        // "/sdcard/DCIM".
                        directory = new Directory<>(folder, new File(folder).getName());
                        directories.put(folder, directory);
                    }
                    directory.addFile(reader.read(cursor, path, name));
                } while (cursor.moveToNext());
            }
            // A fresh list is passed, so the callback may keep or change it without touching the
            // map.
            callback.onResult(new ArrayList<>(directories.values()));
        }

        /**
         * Nothing needs releasing: every value was copied out of the cursor into entries during
         * onLoadFinished.
         */
        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    }
}
