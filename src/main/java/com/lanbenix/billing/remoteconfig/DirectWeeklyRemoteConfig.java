/*
 * Picks which weekly product id a purchase screen offers, based on an experiment arm from Firebase
 * Remote Config. The arm is looked up first in the in-memory currentArm, then in the label saved
 * in default shared preferences. Only when both are missing does a fetch start, and callers get
 * NORMAL meanwhile. The fetch's listener then caches and saves the arm, after which it no longer
 * changes. The static fetching flag, set here and cleared by the listener, keeps at most one fetch
 * outstanding.
 */
package com.lanbenix.billing.remoteconfig;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;

import kotlin.text.StringsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;


public final class DirectWeeklyRemoteConfig {
    /**
     * Read without a lock as a fast path; set under the INSTANCE lock in fetch, and cleared by the
     * listener or on setup failure.
     */
    public static volatile boolean fetching;

    public static final DirectWeeklyRemoteConfig INSTANCE = new DirectWeeklyRemoteConfig();

    private static final String TAG = "DirectWeeklyRC";
    private static final String KEY_PARAM = "direct_weekly_arm";
    private static final String KEY_STORED = "bl_direct_weekly_arm";

    /**
     * Null until an arm is loaded or fetched; afterwards loadSavedArm returns it without reading
     * preferences.
     */
    public static volatile DirectWeeklyRemoteConfig$Arm currentArm;

    /**
     * Without a saved arm, this starts a fetch and uses NORMAL for the current call only. An
     * out-of-range index falls back to the first id. Example: HIGH (index 2) with two ids.
     */
    public final String selectProductId(DualWeeklyPurchaseActivity activity, List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        DirectWeeklyRemoteConfig$Arm arm = loadSavedArm(activity);
        if (arm == null) {
            // A debuggable app fetches with no minimum interval.
            boolean isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            this.fetch(activity, isDebug);
        }

        DirectWeeklyRemoteConfig$Arm arm2 = arm != null ? arm : DirectWeeklyRemoteConfig$Arm.NORMAL;
        int index = arm2.index;
        // With NORMAL this returns ids[0]. An empty list fails either way, since index 0 exceeds
        // lastIndex -1 and first throws.
        return (String) (index >= 0 && index <= CollectionsKt.getLastIndex(ids) ? ids.get(index) : (String) CollectionsKt.first(ids));
    }

    public final void fetch(ContextWrapper context, final boolean isDebug) {
        if (!fetching) {
            // Only one fetch may be in flight at a time
            synchronized (this) {
                // Rechecked under the lock so two callers that both saw false cannot both start a
                // fetch.
                if (fetching) return;
                fetching = true;
            }

            // The listener gets the application context rather than the calling activity.
            Context ctx = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context.applicationContext");

            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                // Outside debuggable builds, values fetched within the last 3600 seconds are
                // reused instead of asking the server again.
                builder.setMinimumFetchIntervalInSeconds(isDebug ? 0L : 3600L);
                FirebaseRemoteConfigSettings settings = builder.build();
                remoteConfig.setConfigSettingsAsync(settings);

                // If the server has no such parameter, getString yields this default, which parses
                // to NORMAL.
                remoteConfig.setDefaultsAsync(kotlin.collections.MapsKt.mapOf(new Pair(KEY_PARAM, "normal")));

                Task activateTask = remoteConfig.fetchAndActivate();
                DirectWeeklyFetchListener listener = new DirectWeeklyFetchListener(ctx, remoteConfig);
                activateTask.addOnCompleteListener(listener);
            } catch (Exception e) {
                // Resetting the flag lets the next call retry, because no listener was attached to
                // clear it.
                fetching = false;
                Log.e(TAG, "Remote config fetch failed, will retry on next call", e);
            }
        }
    }

    /**
     * An unrecognised saved label still yields NORMAL, and that NORMAL is cached.
     */
    public static DirectWeeklyRemoteConfig$Arm loadSavedArm(Context context) {
        DirectWeeklyRemoteConfig$Arm cached = currentArm;
        if (cached != null) {
            return cached;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");
        String saved = prefs.getString(KEY_STORED, null);

        if (saved == null) return null;
        else {
            DirectWeeklyRemoteConfig$Arm parse = DirectWeeklyRemoteConfig.parseArm(saved);
            currentArm = parse;
            return parse;
        }
    }

    /**
     * Matching ignores case (Locale.ROOT) and surrounding whitespace, so " HIGH " gives HIGH; any
     * other text gives NORMAL.
     */
    public static DirectWeeklyRemoteConfig$Arm parseArm(String raw) {
        DirectWeeklyRemoteConfig$Arm[] values = DirectWeeklyRemoteConfig$Arm.values();

        DirectWeeklyRemoteConfig$Arm arm = null;
        for (DirectWeeklyRemoteConfig$Arm it : values) {
            String lowerCase = raw.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (it.label.equals(StringsKt.trim((CharSequence) lowerCase).toString())) {
                arm = it;
                break;
            }
        }

        return arm == null ? DirectWeeklyRemoteConfig$Arm.NORMAL : arm;
    }

    /** The saved arm, or null when none is stored yet; the purchase screen fetches then. */
    public static Object getRemoteConfig(Context context) {
        return loadSavedArm(context);
    }

    public static void init(ContextWrapper context, boolean isDebug) {
        // Lets callers start the fetch early, under the same single-fetch guard.
        INSTANCE.fetch(context, isDebug);
    }

    /** The weekly id the arm selects, put ahead of the screen's defaults. */
    public static List getWeeklyProductIds(DualWeeklyPurchaseActivity activity, List defaults) {
        // The list holds only the selected id; defaults serve only as the candidates the arm's
        // index picks from.
        return java.util.Collections.singletonList(INSTANCE.selectProductId(activity, defaults));
    }
}
