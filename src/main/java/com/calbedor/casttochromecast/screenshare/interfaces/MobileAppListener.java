/*
 * Callback fired when a MobileApp item is clicked, receiving that item.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.MobileApp;

public interface MobileAppListener {
    void onClickMobileAppItem(MobileApp mobileApp);
}
