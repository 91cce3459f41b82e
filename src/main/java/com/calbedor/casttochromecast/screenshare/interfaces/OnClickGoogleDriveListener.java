/*
 * Callback for clicking a Google Drive file, given the GoogleDriveFile and its position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;

public interface OnClickGoogleDriveListener {
  void onClickFileGoogleDrive(GoogleDriveFile googleDriveFile, int position);
}
