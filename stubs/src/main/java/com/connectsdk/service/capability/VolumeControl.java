// Replacement for Connect SDK's VolumeControl capability (not served by any registry): volume
// up/down and mute of the device.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean mute, ResponseListener<Object> listener);

    void subscribeMute(MuteListener listener);

    interface MuteListener extends ResponseListener<Boolean> {
    }
}
