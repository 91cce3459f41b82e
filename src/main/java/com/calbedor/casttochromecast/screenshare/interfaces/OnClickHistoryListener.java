/*
 * Callbacks for a History item: one for a click, one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.History;

public interface OnClickHistoryListener {
    void onClickItemHistory(History item);
    void onDeleteItemHistory(History item);
}
