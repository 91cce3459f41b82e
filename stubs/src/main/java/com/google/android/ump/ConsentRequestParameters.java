// Replacement for Google's User Messaging Platform (not served by any registry): parameters of a
// consent info request (none are used here).
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
