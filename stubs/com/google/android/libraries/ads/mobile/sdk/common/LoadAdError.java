// Stand-in for the GMA Next-Gen SDK's LoadAdError, which is not served: the stand-ins report
// NO_FILL with it.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error every stand-in request reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad to show: the ads SDK is not part of this build.");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
