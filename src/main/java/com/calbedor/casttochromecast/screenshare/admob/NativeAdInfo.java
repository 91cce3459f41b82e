/*
 * Mutable holder for one native ad together with its loading flag, impression flag and impression
 * time, with plain accessors and no validation. The time defaults to the moment the holder is
 * created.
 */
package com.calbedor.casttochromecast.screenshare.admob;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

class NativeAdInfo {
    @Nullable
    private NativeAd nativeAd;
    private boolean isLoading = false;
    /**
     * Until setAdImpressionTime is called, this holds the construction time, not the time of a
     * real impression.
     */
    private long adImpressionTime = System.currentTimeMillis();
    private boolean isAdImpressionRecorded = false;

    public long getAdImpressionTime() {
        return adImpressionTime;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isAdImpressionRecorded() {
        return isAdImpressionRecorded;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setAdImpressionRecorded(boolean adImpressionRecorded) {
        isAdImpressionRecorded = adImpressionRecorded;
    }

    public void setAdImpressionTime(long adImpressionTime) {
        this.adImpressionTime = adImpressionTime;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
