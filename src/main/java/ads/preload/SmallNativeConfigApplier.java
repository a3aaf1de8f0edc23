/*
 * Applies remote config at splash time: each value is read, range-checked and written into static
 * settings on this class, AdConfig, AdPreloadManager, MarketUtils and the InterstitialAdManager
 * instance, with bad values replaced by a default or clamped. A long key with no remote value
 * reads as 0, so it takes the default path. The raw variant strings and the clamped preload count
 * are then recorded as Analytics user properties. The class also lazily creates shared loaders,
 * creating the primary one when the class loads.
 */
package ads.preload;

import android.util.Log;

import com.lanbenix.adsmodule.SmallNativeRemoteConfig;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SmallNativeConfigApplier {
    public static final SmallNativeRemoteConfig.Variant defaultVariant = SmallNativeRemoteConfig.Variant.L1B;
    public static final SmallNativeRemoteConfig.Variant defaultVariantSm = SmallNativeRemoteConfig.Variant.DEFAULT;
    /**
     * Volatile so that the values applyRemoteConfig writes are visible to readers on other
     * threads; they hold the defaults until then.
     */
    public static volatile SmallNativeRemoteConfig.Variant variant = defaultVariant;
    public static volatile SmallNativeRemoteConfig.Variant variantSm = defaultVariantSm;
    public static volatile int smallMaxHeightDp = 200;
    /** The shared full-format loader, as a field for Kotlin readers. */
    public static final NativeAdLoader primaryCache = getPrimaryCache();

    public static void applyRemoteConfig(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        String variantName = remoteConfig.getString("small_native_variant");
        String smVariantName = remoteConfig.getString("small_native_variant_sm");
        // Each variant falls back on its own: an unknown main variant yields L1B, and an unknown
        // small one yields DEFAULT.
        SmallNativeRemoteConfig.Variant parsedVariant = parseVariant(variantName, defaultVariant);
        SmallNativeRemoteConfig.Variant parsedVariantSm = parseVariant(smVariantName, defaultVariantSm);
        variant = parsedVariant;
        variantSm = parsedVariantSm;
        long maxHeightDp = remoteConfig.getLong("small_native_small_max_height_dp");
        // 0 or -5 becomes 200 with a warning, 3000000000 becomes Integer.MAX_VALUE, and 180 is
        // kept.
        if (maxHeightDp <= 0) {
            Log.w("SmallNativeRC", "Invalid small_native_small_max_height_dp: " + maxHeightDp + ", falling back to 200");
            smallMaxHeightDp = 200;
        } else if (maxHeightDp > 2147483647L) {
            smallMaxHeightDp = Integer.MAX_VALUE;
        } else {
            smallMaxHeightDp = (int) maxHeightDp;
        }
        // Non-positive remote values fall back to the defaults
        Long refreshInterval = Long.valueOf(remoteConfig.getLong("native_refresh_interval_ms"));
        if (refreshInterval.longValue() <= 0) {
            refreshInterval = null;
        }
        // Defaults are a 15000 ms refresh, a 20000 ms wait timeout into timeoutMs and a 30000 ms
        // load timeout into cacheDuration; positive values pass through unchanged.
        com.lanbenix.adsmodule.AdConfig.refreshInterval = refreshInterval != null ? refreshInterval.longValue() : 15000L;
        Long waitTimeout = Long.valueOf(remoteConfig.getLong("native_wait_timeout_ms"));
        if (waitTimeout.longValue() <= 0) {
            waitTimeout = null;
        }
        com.lanbenix.adsmodule.AdConfig.timeoutMs = waitTimeout != null ? waitTimeout.longValue() : 20000L;
        Long loadTimeout = Long.valueOf(remoteConfig.getLong("native_load_timeout_ms"));
        if (loadTimeout.longValue() <= 0) {
            loadTimeout = null;
        }
        com.lanbenix.adsmodule.AdConfig.cacheDuration = loadTimeout != null ? loadTimeout.longValue() : 30000L;
        ConcurrentHashMap.KeySetView loadingSlots = AdPreloadManager.pendingAdUnits;
        long bufferSize = remoteConfig.getLong("preload_buffer_size");
        if (bufferSize > 5) {
            Log.w("AdPreloadManager", "preload_buffer_size=" + bufferSize + ", capped at 5");
        }
        // 0 or a negative value becomes 1 silently, 8 becomes 5 after the warning, and 3 stays 3.
        AdPreloadManager.preloadCount = bufferSize <= 0 ? 1 : bufferSize > 5 ? 5 : (int) bufferSize;
        List apps = MarketUtils.apps;
        long showFullMs = remoteConfig.getLong("time_show_full_ms");
        if (1 <= showFullMs && showFullMs < 5000) {
            Log.w("MarketUtils", "Ignoring time_show_full_ms=" + showFullMs + ", below 5000");
        }
        // Anything below 5000 becomes 0: 3000 warns and yields 0, 0 or a negative yields 0
        // silently, and 60000 is kept.
        MarketUtils.timeShowFullMs = showFullMs < 5000 ? 0L : showFullMs;
        // With 0, the interstitial manager's showIntervalMs is left at whatever it already was.
        if (MarketUtils.timeShowFullMs > 0) {
            InterstitialAdManager.Companion.getInstance().showIntervalMs = MarketUtils.timeShowFullMs;
        }
        SmallNativeRemoteConfig.Variant appliedVariant = variant;
        SmallNativeRemoteConfig.Variant appliedVariantSm = variantSm;
        Objects.toString(appliedVariant);
        Objects.toString(appliedVariantSm);
        // The raw remote strings are recorded, not the parsed variants. So ' L2B ' is logged as
        // received though it parses to L2B, and an unknown name is logged though its default was
        // applied.
        setUserProperty(splashActivity, "small_native_variant", variantName);
        setUserProperty(splashActivity, "small_native_variant_sm", smVariantName);
        setUserProperty(splashActivity, "preload_buffer_size", String.valueOf(AdPreloadManager.preloadCount));
    }

    /** Name used by the splash remote-config listener. */
    public static void apply(SplashActivity splashActivity, FirebaseRemoteConfig remoteConfig) {
        applyRemoteConfig(splashActivity, remoteConfig);
    }

    public static androidx.room.c0_2 getCache() {
        if (androidx.room.c0_2.c == null) {
            androidx.room.c0_2 created = new androidx.room.c0_2();
            created.b = "";
            androidx.room.c0_2.c = created;
        }
        androidx.room.c0_2 cache = androidx.room.c0_2.c;
        return cache;
    }

    /**
     * Lazily creates the primary loader with argument 0; getSecondaryCache does the same with 1 in
     * smallSharedInstance.
     */
    public static NativeAdLoader getPrimaryCache() {
        if (NativeAdLoader.sharedInstance == null) {
            NativeAdLoader.sharedInstance = new NativeAdLoader(0);
        }
        NativeAdLoader cache = NativeAdLoader.sharedInstance;
        return cache;
    }

    public static NativeAdLoader getSecondaryCache() {
        if (NativeAdLoader.smallSharedInstance == null) {
            NativeAdLoader.smallSharedInstance = new NativeAdLoader(1);
        }
        NativeAdLoader cache = NativeAdLoader.smallSharedInstance;
        return cache;
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device language, and trimming then lets
     * ' L1B_Shimmer ' match l1b_shimmer. Anything else warns and returns fallback, and a null str
     * throws.
     */
    public static SmallNativeRemoteConfig.Variant parseVariant(String str, SmallNativeRemoteConfig.Variant fallback) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        switch (kotlin.text.StringsKt.trim((CharSequence) lowerCase).toString()) {
            case "l1b_2_shimmer":
                return SmallNativeRemoteConfig.Variant.L1B_2_SHIMMER;
            case "l1b":
                return SmallNativeRemoteConfig.Variant.L1B;
            case "l2b":
                return SmallNativeRemoteConfig.Variant.L2B;
            case "l1b_2":
                return SmallNativeRemoteConfig.Variant.L1B_2;
            case "l2b_shimmer":
                return SmallNativeRemoteConfig.Variant.L2B_SHIMMER;
            case "default":
                return SmallNativeRemoteConfig.Variant.DEFAULT;
            case "l1b_shimmer":
                return SmallNativeRemoteConfig.Variant.L1B_SHIMMER;
            default:
                break;
        }
        Log.w("SmallNativeRC", "Unknown variant: '" + str + "', falling back to " + fallback);
        return fallback;
    }

    public static void setUserProperty(SplashActivity splashActivity, String name, String value) {
        try {
            // An Exception here is logged and swallowed, so a failing Analytics call does not
            // abort applyRemoteConfig.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(splashActivity);
            firebaseAnalytics.setUserProperty(name, value);
        } catch (Exception e) {
            Log.w("SmallNativeRC", "Failed to set user property. Firebase Analytics may not be initialized.", e);
        }
    }
}
