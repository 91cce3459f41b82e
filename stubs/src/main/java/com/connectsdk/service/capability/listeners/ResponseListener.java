// Replacement for Connect SDK's ResponseListener (not served by any registry): the answer to one
// command, called on the Android main thread.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
