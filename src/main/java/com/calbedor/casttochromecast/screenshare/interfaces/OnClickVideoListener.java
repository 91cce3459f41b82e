/*
 * Callbacks for picking a VideoFile with its position, or for a camera item given a path string.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.VideoFile;

public interface OnClickVideoListener {
    void onClickVideoItem(VideoFile videoFile, int position);

    void onClickCameraItem(String currentPhotoPath);
}
