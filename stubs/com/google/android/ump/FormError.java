// Stand-in for UMP's FormError, which is not served.
package com.google.android.ump;

public final class FormError {
    public static final int INTERNAL_ERROR = 1;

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
