/*
 * Destination for bitmap frames; send may throw, and close ends it.
 */
package com.calbedor.casttochromecast.screenshare.help.http;

import android.graphics.Bitmap;

public interface ImageSink {
    void send(Bitmap bitmap) throws Exception;
    void close();
}
