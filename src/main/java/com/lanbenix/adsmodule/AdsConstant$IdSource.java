package com.lanbenix.adsmodule;

/**
 * Where a resolved ad id came from: none, a remote override, the baked resource, or the code's
 * fallback.
 */
public enum AdsConstant$IdSource {
    EMPTY,
    OVERRIDE,
    BAKED,
    FALLBACK
}
