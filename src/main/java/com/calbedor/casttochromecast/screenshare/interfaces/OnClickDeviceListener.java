/*
 * Callback fired when a device entry is clicked, receiving its DeviceModel.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.DeviceModel;

public interface OnClickDeviceListener {
    void onClickItemDevice(DeviceModel device);
}
