// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): an ad request (nothing to set).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
