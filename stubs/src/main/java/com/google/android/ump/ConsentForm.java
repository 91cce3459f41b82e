// Replacement for Google's User Messaging Platform (not served by any registry): the consent form's
// dismissal callback (null error when there was nothing to show or the form closed normally).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
