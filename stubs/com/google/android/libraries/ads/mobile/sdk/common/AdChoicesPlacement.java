// Stand-in for the GMA Next-Gen SDK's AdChoicesPlacement, which is not served.
package com.google.android.libraries.ads.mobile.sdk.common;

public enum AdChoicesPlacement { TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT }
