/*
 * Callback fired when a RecentWebsite item is clicked, receiving that item.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;

public interface OnClickRecentWebsiteListener {
    void onClickRecentWebsiteListener(RecentWebsite item);
}
