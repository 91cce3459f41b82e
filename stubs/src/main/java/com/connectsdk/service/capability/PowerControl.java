// Replacement for Connect SDK's PowerControl capability (not served by any registry): turn the
// device off.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
