/*
 * Callbacks for picking an ImageFile with its position, or for a camera item given a photo path.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.ImageFile;

public interface OnClickPhotoListener {
    void onClickPhotoItem(ImageFile imageFile, int position);

    void onClickCameraItem(String currentPhotoPath);
}
