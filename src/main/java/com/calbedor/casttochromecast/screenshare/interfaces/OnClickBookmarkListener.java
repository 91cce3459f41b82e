/*
 * Callbacks for a Bookmark item: one for a click, one for a delete.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;

public interface OnClickBookmarkListener {
    void onClickItemBookmark(Bookmark item);
    void onDeleteItemBookmark(Bookmark item);
}
