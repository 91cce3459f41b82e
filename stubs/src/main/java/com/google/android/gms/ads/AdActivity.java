// Stand-in for the Google Mobile Ads SDK (ads are not served or rebuilt here): the SDK's full-screen ad activity. The stand-in
// shows no full-screen ad, so it is never started; the app only compares class names with it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
