/*
 * Holds a Connect SDK device together with its IP, name and series strings. Two models are equal
 * only when they wrap equal device objects, so sets and maps of models keep one entry per device
 * even when the IP or name differ.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import com.connectsdk.device.ConnectableDevice;

import java.util.Objects;

public class DeviceModel {
    /**
     * Used as the identity by equals and hashCode. Changing it through setConnectTableDevice while
     * the model is in a HashSet, or is a HashMap key, leaves the entry in the wrong bucket.
     */
    private ConnectableDevice connectableDevice;
    private String deviceIp, name, series;

    public DeviceModel() {
    }

    public DeviceModel(ConnectableDevice connectableDevice, String deviceIp, String name, String series) {
        this.connectableDevice = connectableDevice;
        this.deviceIp = deviceIp;
        this.name = name;
        this.series = series;
    }

    public ConnectableDevice getConnectTableDevice() {
        return connectableDevice;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getName() {
        return name;
    }

    public String getSeries() {
        return series;
    }

    public void setConnectTableDevice(ConnectableDevice connectableDevice) {
        this.connectableDevice = connectableDevice;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /** Two models are the same TV when they hold the same device. */
    @Override
    public boolean equals(Object o) {
        // Two models that both hold a null device compare equal, and instances of subclasses also
        // pass the instanceof test.
        return o instanceof DeviceModel && Objects.equals(connectableDevice, ((DeviceModel) o).connectableDevice);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal devices give equal hashes, and a null device hashes to 0.
        return Objects.hashCode(connectableDevice);
    }
}
