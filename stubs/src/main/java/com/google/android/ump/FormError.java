// Replacement for Google's User Messaging Platform (not served by any registry): a consent error.
// The replacement never produces one (no form is required here); the type is what listeners receive.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
