package com.lanbenix.adsmodule;

/**
 * The native ad ids. AdUnitIds.getNativeId maps them by ordinal, so the order must stay.
 */
public enum AdsConstant$NativeId {
    NATIVE_ADMOB,
    NATIVE_EXIT,
    SMALL_NATIVE_ADMOB
}
