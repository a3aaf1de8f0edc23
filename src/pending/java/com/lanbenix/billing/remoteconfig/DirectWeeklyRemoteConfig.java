package com.lanbenix.billing.remoteconfig;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import ads.util.h1_2;

import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;

import ek.h_2;

import ff.g_2;

import hj.k;
import hj.l_2;

import i0.o_2;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import vj.f_2;

import yg.d_2;

public final class DirectWeeklyRemoteConfig {
    public static volatile boolean fetching;

    public static final DirectWeeklyRemoteConfig INSTANCE = new DirectWeeklyRemoteConfig();

    private static final String TAG = "DirectWeeklyRC";
    private static final String KEY_PARAM = "direct_weekly_arm";
    private static final String KEY_STORED = "bl_direct_weekly_arm";

    public static volatile DirectWeeklyRemoteConfig$Arm currentArm;

    /**
     * Without a saved arm, this starts a fetch and uses NORMAL for the current call only. An
     * out-of-range index falls back to k.c0(ids). Example: HIGH (index 2) with two ids.
     */
    public final String selectProductId(DualWeeklyPurchaseActivity activity, List ids) {
        f_2.e(ids, "ids");

        DirectWeeklyRemoteConfig$Arm arm = loadSavedArm(activity);
        if (arm == null) {
            // Debuggable builds pass 0 instead of 3600 into the fetch settings.
            boolean isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            this.fetch(activity, isDebug);
        }

        DirectWeeklyRemoteConfig$Arm arm2 = arm != null ? arm : DirectWeeklyRemoteConfig$Arm.NORMAL;
        int index = arm2.index;
        return (String) (index >= 0 && index <= l_2.O(ids) ? ids.get(index) : (String) k.c0(ids));
    }

    public final void fetch(ContextWrapper context, final boolean isDebug) {
        // This is a double-checked flag. The volatile read skips the lock in the common case, and
        // the locked re-check stops two callers from both starting.
        if (!fetching) {
            // Only one fetch may be in flight at a time
            synchronized (this) {
                if (fetching) return;
                fetching = true;
            }

            // The listener keeps the application context, not the activity passed in.
            Context ctx = context.getApplicationContext();
            f_2.d(ctx, "context.applicationContext");

            try {
                d_2 instance = (d_2) g_2.d().b(d_2.class);
                yg.a_2 remoteConfig = instance.a();
                f_2.d(remoteConfig, "getInstance()");

                o_2 builder = new o_2();
                builder.a(isDebug ? 0L : 3600L);
                o_2 settings = new o_2(builder);
                h1_2 taskCallable = new h1_2(13, remoteConfig, settings);
                j0.g_2.f(taskCallable, remoteConfig.c);

                // Pairs the parameter with "normal", matching the NORMAL fallback in parseArm.
                remoteConfig.i(kotlin.collections.a_2.u(new Pair(KEY_PARAM, "normal")));
                fc.g_2 activate = remoteConfig.c();
                w5.h_2 successCont = new w5.h_2(remoteConfig, 1);

                fc.g_2 activateTask = activate.o(remoteConfig.c, successCont);
                DirectWeeklyFetchListener listener = new DirectWeeklyFetchListener(ctx, remoteConfig);
                activateTask.c(listener);
            } catch (Exception e) {
                // Resetting the flag lets the next call try again. On success, only the listener
                // clears it.
                fetching = false;
                Log.e(TAG, "Remote config fetch failed, will retry on next call", e);
            }
        }
    }

    /**
     * Checks memory first, then preferences. Returns null only when neither holds an arm, and
     * caches whatever it parses.
     */
    public static DirectWeeklyRemoteConfig$Arm loadSavedArm(Context context) {
        DirectWeeklyRemoteConfig$Arm cached = currentArm;
        if (cached != null) {
            return cached;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        f_2.d(prefs, "getDefaultSharedPreferences(context)");
        String saved = prefs.getString(KEY_STORED, null);

        if (saved == null) return null;
        else {
            DirectWeeklyRemoteConfig$Arm parse = DirectWeeklyRemoteConfig.parseArm(saved);
            currentArm = parse;
            return parse;
        }
    }

    /**
     * raw must be non-null. Matching ignores case through Locale.ROOT, so the device locale cannot
     * change the letters. Anything unmatched yields NORMAL.
     */
    public static DirectWeeklyRemoteConfig$Arm parseArm(String raw) {
        DirectWeeklyRemoteConfig$Arm[] values = DirectWeeklyRemoteConfig$Arm.values();

        DirectWeeklyRemoteConfig$Arm arm = null;
        for (DirectWeeklyRemoteConfig$Arm it : values) {
            String lowerCase = raw.toLowerCase(Locale.ROOT);
            f_2.d(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (it.label.equals(h_2.w0(lowerCase).toString())) {
                arm = it;
                break;
            }
        }

        return arm == null ? DirectWeeklyRemoteConfig$Arm.NORMAL : arm;
    }
}
