/*
 * Callbacks for Google Drive video queue entries, each given the GoogleDriveFile and its position:
 * one for a click, one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;

public interface OnClickGoogleDriveVideoQueueListener {
  void onClickVideoQueueItem(GoogleDriveFile videoFile, int position);
  void onDeleteVideoQueueItem(GoogleDriveFile videoFile, int position);
}
