/*
 * Callback for clicking an audio item, given the AudioFile and its position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.filepicker.filter.entity.AudioFile;

public interface OnClickAudioListener {
  void onClickAudioItem(AudioFile audioFile, int position);
}
