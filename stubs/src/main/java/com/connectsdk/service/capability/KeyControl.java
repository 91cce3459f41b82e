// Replacement for Connect SDK's KeyControl capability (not served by any registry): the remote's
// navigation keys.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);
}
