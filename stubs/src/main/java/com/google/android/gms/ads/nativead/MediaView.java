// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): the frame where a native ad's image or video
// plays. The stand-in's ads have no media, so it stays an empty frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
