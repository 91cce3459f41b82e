// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): initialising does nothing; every
// ad loads with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
