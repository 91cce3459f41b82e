// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): an error of an ad load (never produced here,
// where every load succeeds).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
