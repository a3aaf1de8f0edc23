// Stand-in for the GMA Next-Gen SDK's FullScreenContentError, which is not served.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
    private final int code;
    private final String message;

    public FullScreenContentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FullScreenContentError(code=" + code + ", message=" + message + ")";
    }
}
