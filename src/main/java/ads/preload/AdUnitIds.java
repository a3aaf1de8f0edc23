/*
 * Resolves the ad unit id for each ad slot. A non-empty remote override from
 * PlaceholderHolder.placeholder wins over the slot's string resource, and the result is an empty
 * string when neither gives one. getInterstitialId and getNativeId map their enum to a slot and
 * delegate to resolveAdId, which also warns once per slot when ids are read while an activity is
 * held but remote ids are not yet applied. validateAdIds runs every slot through that same
 * resolution at splash time and only logs problems: missing ids, malformed unit ids and an app id
 * that differs from the manifest's.
 */
package ads.preload;

import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;

import com.lanbenix.adsmodule.AdConfig;
import com.lanbenix.adsmodule.AdSlot;
import com.lanbenix.adsmodule.AdsConstant$IdSource;
import com.lanbenix.adsmodule.AdsConstant$InterstitialId;
import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.adsmodule.CollapsibleAd;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

public abstract class AdUnitIds {
    /**
     * Unit ids are ca-app-pub- plus 16 digits, a slash and 10 digits. App ids have a tilde in
     * place of the slash, so an app id put in an ad slot fails this pattern and is logged as
     * malformed.
     */
    public static final Regex adUnitIdPattern = new Regex("^ca-app-pub-\\d{16}/\\d{10}$");
    public static final Regex appIdPattern = new Regex("^ca-app-pub-\\d{16}~\\d{10}$");
    /** Names used by the central remote config. */
    public static final Regex AD_UNIT_PATTERN = adUnitIdPattern;
    public static final Regex APP_ID_PATTERN = appIdPattern;
    /**
     * Slots already warned about. Add on the concurrent set returns true for only one caller per
     * slot, so each slot warns at most once.
     */
    public static final ConcurrentHashMap.KeySetView<AdSlot, Boolean> reportedSlots;
    public static boolean idsApplied;

    static {
        kotlin.collections.CollectionsKt.listOf(new String[]{"22E705AA5D6434249E29436A89A44488", "1623914463AC7D698A10B3333F6BEA65", "CD6CF264B4A13929410F3DEEE5AB4619", "1F6B279531F3CC4A10D4A0DF01F81864"});
        reportedSlots = ConcurrentHashMap.newKeySet();
    }

    public static final String getInterstitialId(Context context, AdsConstant$InterstitialId id) {
        // Only FULL_ADMOB_SPLASH maps to the splash slot; every other interstitial id shares the
        // INTERSTITIAL slot.
        AdSlot slot = id == AdsConstant$InterstitialId.FULL_ADMOB_SPLASH ? AdSlot.INTERSTITIAL_SPLASH : AdSlot.INTERSTITIAL;
        return resolveAdId(context, slot, "ca-app-pub-3940256099942544/1033173712");
    }

    public static final String getNativeId(Context context, AdsConstant$NativeId id) {
        AdSlot slot;
        // The switch uses ordinal, so it follows the declaration order of AdsConstant$NativeId (0
        // NATIVE, 1 NATIVE_EXIT, 2 SMALL_NATIVE). Reordering the constants changes the mapping,
        // and an ordinal above 2 throws.
        switch (id.ordinal()) {
            case 0:
                slot = AdSlot.NATIVE;
                break;
            case 1:
                slot = AdSlot.NATIVE_EXIT;
                break;
            case 2:
                slot = AdSlot.SMALL_NATIVE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return resolveAdId(context, slot, "ca-app-pub-3940256099942544/2247696110");
    }

    public static String resolveAdId(Context context, AdSlot slot, String baked) {
        AtomicBoolean started = ActivityHolder.started;
        // Warn once per slot when an id is read before the remote ids were applied
        if (ActivityHolder.current != null && !ActivityHolder.remoteIdsApplied && reportedSlots.add(slot)) {
            Log.w("AdsConstant", "'" + slot.key + "' read before remote ad ids were applied - it resolves to the baked id. Read ad ids after AdsUtils.isInitialized.", new Throwable("call site"));
        }
        if (baked != null) {
            CollapsibleAd.Type type = AdConfig.adType;
        }
        Object overrides = PlaceholderHolder.placeholder;
        // A non-empty remote override wins over the id baked into the resources
        String str = (String) ((Map) PlaceholderHolder.placeholder).get(slot);
        // An empty override counts as absent, so an empty remote value falls through to the
        // resource rather than disabling the slot.
        if (str == null || str.length() <= 0) {
            str = null;
        }
        if (str != null) {
            return str;
        }
        try {
            // Any exception from the lookup, such as a missing resource, is swallowed and reported
            // as the empty string that callers treat as no id.
            String string = context.getString(slot.resId);
            return string;
        } catch (Exception e) {
            return "";
        }
    }

    public static final void validateAdIds(SplashActivity activity) {
        Map<AdSlot, String> ids = new LinkedHashMap<>();
        Map<AdSlot, AdsConstant$IdSource> sources = new LinkedHashMap<>();
        ArrayList<AdSlot> missingSlots = new ArrayList<>();
        ArrayList<AdSlot> malformedSlots = new ArrayList<>();
        try {
            activity.getString(R.string.adsmodule_ads_registry_version);
            activity.getString(R.string.adsmodule_ads_app_key);
        } catch (Exception e) {
        }
        String manifestAppId = null;
        for (AdSlot slot : AdSlot.entries) {
            String resolvedId = resolveAdId(activity, slot, null);
            ids.put(slot, resolvedId);
            // Source stays EMPTY for an empty id. Otherwise it is OVERRIDE for a non-empty
            // override, BAKED for non-empty resource text, FALLBACK for empty text, and still
            // EMPTY if the resource read throws.
            AdsConstant$IdSource idSource = AdsConstant$IdSource.EMPTY;
            if (resolvedId.length() != 0) {
                String override = (String) ((Map) PlaceholderHolder.placeholder).get(slot);
                if (override == null || override.length() <= 0) {
                    override = null;
                }
                if (override != null) {
                    idSource = AdsConstant$IdSource.OVERRIDE;
                } else {
                    try {
                        String bakedId = activity.getString(slot.resId);
                        idSource = bakedId.length() > 0 ? AdsConstant$IdSource.BAKED : AdsConstant$IdSource.FALLBACK;
                    } catch (Exception e) {
                    }
                }
            }
            sources.put(slot, idSource);
            if (resolvedId.length() == 0) {
                missingSlots.add(slot);
            } else if (slot != AdSlot.APP_ID && !adUnitIdPattern.matches(resolvedId)) {
                malformedSlots.add(slot);
            }
        }
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // A failed lookup or an absent key leaves manifestAppId empty, which turns off the
            // mismatch check.
            BaseBundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128).metaData;
            if (metaData != null) {
                manifestAppId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            if (manifestAppId == null) {
                manifestAppId = "";
            }
        } catch (Exception e) {
            manifestAppId = "";
        }
        AdSlot appIdSlot = AdSlot.APP_ID;
        String registryAppId = ids.get(appIdSlot);
        if (registryAppId == null) {
            registryAppId = "";
        }
        // Only two non-empty, differing ids count: registry X against manifest Y logs an error,
        // while an empty id on either side logs none. An empty registry id is reported as missing
        // below.
        boolean mismatch = (registryAppId.length() <= 0 || manifestAppId.length() <= 0 || registryAppId.equals(manifestAppId)) ? false : true;
        if (mismatch) {
            Log.e("AdsConstant", "AdMob app id mismatch: registry says '" + ids.get(appIdSlot) + "' but the manifest declares '" + manifestAppId + "'. Ads will bill to the account in the manifest.");
        }
        for (AdSlot slot : malformedSlots) {
            Log.e("AdsConstant", "Ad id for '" + slot.key + "' is malformed: '" + ids.get(slot) + "'");
        }
        for (AdSlot slot : missingSlots) {
            if (slot == AdSlot.APP_ID) {
                Log.e("AdsConstant", "No app_id - this module cannot initialize the SDK without it. Declare <string name=\"adsmodule_admob_app_id\"> or adopt the ads-ids plugin.");
            } else {
                Log.w("AdsConstant", "No ad id for '" + slot.key + "' - that format is disabled.");
            }
        }
        CollapsibleAd.Type type = AdConfig.adType;
    }
}
