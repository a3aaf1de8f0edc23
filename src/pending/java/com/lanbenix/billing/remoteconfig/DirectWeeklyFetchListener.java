package com.lanbenix.billing.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.task2.c_2;
import app.task2.g_2;

import vj.f_2;

import yg.a_2;

/**
 * Handles completion of the remote config activation started by DirectWeeklyRemoteConfig.fetch.
 */
public final class DirectWeeklyFetchListener implements c_2 {
    public final Context context;
    public final a_2 remoteConfig;

    public DirectWeeklyFetchListener(Context context, a_2 remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(g_2 it) {
        Context ctx = this.context;
        a_2 rc = this.remoteConfig;
        f_2.e(it, "it");
        // This is cleared before any early return, so a later call can start a new fetch.
        DirectWeeklyRemoteConfig.fetching = false;
        // An arm that is already cached or stored is never replaced, so a user stays in one arm.
        if (DirectWeeklyRemoteConfig.loadSavedArm(ctx) != null) {
            return;
        }

        // No arm is stored on failure, so the next selectProductId fetches again.
        if (!it.n()) {
            Log.w("DirectWeeklyRC", "Remote config fetch did not succeed, will retry on next call", it.j());
            return;
        }

        // Unknown or malformed values parse to NORMAL.
        DirectWeeklyRemoteConfig$Arm arm = DirectWeeklyRemoteConfig.parseArm(rc.f("direct_weekly_arm"));
        // Caching in memory first lets loadSavedArm see the arm before the asynchronous apply
        // write lands.
        DirectWeeklyRemoteConfig.currentArm = arm;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        f_2.d(prefs, "getDefaultSharedPreferences(context)");

        SharedPreferences.Editor editMe = prefs.edit();
        f_2.d(editMe, "editMe");
        editMe.putString("bl_direct_weekly_arm", arm.label);
        editMe.apply();

        arm.toString();

        String label = arm.label;

        // Reporting the label to Firebase Analytics is best effort. A failure is only logged, and
        // the arm stays saved.
        try {
            h1_2 analytics = FirebaseAnalytics.getInstance(ctx).a;
            analytics.f(new i1_2(analytics, null, "direct_weekly_arm", label, false));
        } catch (Exception e) {
            Log.w("DirectWeeklyRC", "Failed to set user property. Firebase Analytics may not be initialized.", e);
        }
    }
}
