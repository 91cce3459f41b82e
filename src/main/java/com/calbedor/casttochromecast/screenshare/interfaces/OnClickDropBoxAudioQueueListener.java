/*
 * Callbacks for Dropbox audio queue entries, each given the Metadata and its position: click or
 * delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.dropbox.core.v2.files.Metadata;

public interface OnClickDropBoxAudioQueueListener {
  void onClickAudioQueueItem(Metadata audioFile, int position);
  void onDeleteAudioQueueItem(Metadata audioFile, int position);
}
