// Replacement for Connect SDK's LaunchSession (not served by any registry): names one launch of
// media on the device, handed back to MediaPlayer.closeMedia.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String sessionId;

    public LaunchSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
