package com.calbedor.casttochromecast.screenshare.filepicker.filter.callback;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;

import java.util.List;

/**
 * Receives the media found by FileFilter, grouped by folder, on the main thread.
 */
public interface FilterResultCallback<T> {
    /**
     * May be called more than once as the loader reloads. The list may be empty.
     */
    void onResult(List<Directory<T>> directories);
}
