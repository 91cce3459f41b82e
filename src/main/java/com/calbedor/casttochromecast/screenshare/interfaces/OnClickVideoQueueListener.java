/*
 * Callbacks for video queue entries, each given the VideoFile and its position: one for a click,
 * one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;

public interface OnClickVideoQueueListener {
    void onClickVideoQueueItem(VideoFile videoFile, int position);
    void onDeleteVideoQueueItem(VideoFile videoFile, int position);
}
