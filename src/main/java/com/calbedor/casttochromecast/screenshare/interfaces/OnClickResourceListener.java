/*
 * Callbacks for a Resource item with its position: one each for a click, a download and a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.Resource;

public interface OnClickResourceListener {
    void onClickResourceItem(Resource resource, int position);
    void onDownloadResourceItem(Resource resource, int position);
    void onDeleteResourceItem(Resource resource, int position);
}
