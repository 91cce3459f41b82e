// Replacement for jaku's KeypressKeyValues (not served by any registry): the Roku ECP key names
// the remote screen sends.
package com.jaku.core;

public enum KeypressKeyValues {
    SELECT("Select"),
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    VOLUME_MUTE("VolumeMute"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    PLAY("Play"),
    REV("Rev"),
    FWD("Fwd"),
    INFO("Info");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
