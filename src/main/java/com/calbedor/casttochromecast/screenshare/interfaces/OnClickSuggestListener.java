/*
 * Callback fired when a Suggest item is clicked, receiving that item.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.Suggest;

public interface OnClickSuggestListener {
    void onClickItemSuggest(Suggest item);
}
