/*
 * Callback for clicking an audio folder, given its Directory and its position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;

public interface OnClickAudioFolderListener {
    void onClickFolderItem(Directory listItem, int position);
}
