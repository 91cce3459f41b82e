/*
 * Callbacks for Google Drive audio queue entries, each given the GoogleDriveFile and its position:
 * one for a click, one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.GoogleDriveFile;

public interface OnClickGoogleDriveAudioQueueListener {
  void onClickAudioQueueItem(GoogleDriveFile audioFile, int position);
  void onDeleteAudioQueueItem(GoogleDriveFile audioFile, int position);
}
