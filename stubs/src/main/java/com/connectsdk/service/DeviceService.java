// Replacement for Connect SDK's DeviceService (not served by any registry): the base type of a
// device's service (here only RokuService) and the pairing types DeviceActivity switches on.
// Roku's External Control Protocol needs no pairing, so no pairing is ever asked for.
package com.connectsdk.service;

public abstract class DeviceService {
    public enum PairingType {
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }

    public abstract String getServiceName();
}
