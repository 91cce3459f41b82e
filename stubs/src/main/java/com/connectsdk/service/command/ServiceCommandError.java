// Replacement for Connect SDK's ServiceCommandError (not served by any registry): why a command to
// the device failed (network error, HTTP error, or a call the device does not support).
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
