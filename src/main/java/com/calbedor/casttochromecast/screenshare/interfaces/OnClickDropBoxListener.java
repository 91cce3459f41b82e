/*
 * Callback for clicking a Dropbox file, given its Metadata and position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.dropbox.core.v2.files.Metadata;

public interface OnClickDropBoxListener {
  void onClickFileDropBox(Metadata metadata, int position);
}
