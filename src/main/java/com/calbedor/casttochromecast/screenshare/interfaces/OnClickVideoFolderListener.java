/*
 * Callback for clicking a video folder, given its Directory and its position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.Directory;

public interface OnClickVideoFolderListener {
  void onClickFolderItem(Directory listItem, int position);
}
