/*
 * Callback for clicking an image search result, given the ImageSearch and its position.
 */
package com.calbedor.casttochromecast.screenshare.interfaces;

import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;

public interface OnClickImageSearchListener {
    void onClickItemImage(ImageSearch imageSearch, int postion);
}
