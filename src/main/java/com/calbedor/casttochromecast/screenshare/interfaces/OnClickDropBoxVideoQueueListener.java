/*
 * Callbacks for Dropbox video queue entries, each given the Metadata and its position: click or
 * delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.dropbox.core.v2.files.Metadata;

public interface OnClickDropBoxVideoQueueListener {
  void onClickVideoQueueItem(Metadata videoFile, int position);
  void onDeleteVideoQueueItem(Metadata videoFile, int position);
}
