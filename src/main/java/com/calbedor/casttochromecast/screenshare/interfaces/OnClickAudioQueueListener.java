/*
 * Callbacks for audio queue entries, each given the AudioFile and its position: one for a click,
 * one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;

public interface OnClickAudioQueueListener {
  void onClickAudioQueueItem(AudioFile audioFile, int position);
  void onDeleteAudioQueueItem(AudioFile audioFile, int position);
}
