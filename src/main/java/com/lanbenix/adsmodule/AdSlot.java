package com.lanbenix.adsmodule;

import com.elrelin.calculator.lock.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One ad id the module reads: its key in the remote ads_ids payload and the string resource that
 * holds its baked id.
 */
public enum AdSlot {
    APP_ID("app_id", R.string.adsmodule_admob_app_id),
    BANNER("banner", R.string.adsmodule_admob_banner_id),
    COLLAPSIBLE_BANNER("collapsible_banner", R.string.adsmodule_admob_collapsible_banner_id),
    INTERSTITIAL("interstitial", R.string.adsmodule_admob_interstitial_id),
    INTERSTITIAL_SPLASH("interstitial_splash", R.string.adsmodule_admob_interstitial_splash_id),
    NATIVE("native", R.string.adsmodule_admob_native_id),
    NATIVE_EXIT("native_exit", R.string.adsmodule_admob_native_exit_id),
    SMALL_NATIVE("small_native", R.string.adsmodule_admob_small_native_id);

    /** All slots in declaration order. */
    public static final List<AdSlot> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final int resId;

    AdSlot(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }

    public static List<AdSlot> getEntries() {
        return entries;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }
}
