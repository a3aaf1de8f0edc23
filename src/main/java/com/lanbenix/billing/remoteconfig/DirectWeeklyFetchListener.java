/*
 * Handles completion of the remote-config fetch that DirectWeeklyRemoteConfig.fetch starts. It
 * clears the shared fetching flag. Then, unless an arm is already known, it parses the fetched
 * value, caches it in currentArm, saves its label to default shared preferences and sets it as an
 * analytics user property.
 */
package com.lanbenix.billing.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;


public final class DirectWeeklyFetchListener implements OnCompleteListener {
    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;

    public DirectWeeklyFetchListener(Context context, FirebaseRemoteConfig remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task it) {
        Context ctx = this.context;
        FirebaseRemoteConfig rc = this.remoteConfig;
        Intrinsics.checkNotNullParameter(it, "it");
        // Cleared before any early return, so a failed or ignored fetch does not block the next
        // one.
        DirectWeeklyRemoteConfig.fetching = false;
        // An arm already cached or saved wins; the first arm a user gets is kept and later fetched
        // values are ignored.
        if (DirectWeeklyRemoteConfig.loadSavedArm(ctx) != null) {
            return;
        }

        // Nothing is saved on failure, so loadSavedArm keeps returning null and the next selection
        // starts another fetch.
        if (!it.isSuccessful()) {
            Log.w("DirectWeeklyRC", "Remote config fetch did not succeed, will retry on next call", it.getException());
            return;
        }

        DirectWeeklyRemoteConfig$Arm arm = DirectWeeklyRemoteConfig.parseArm(rc.getString("direct_weekly_arm"));
        // Cached before saving, so loadSavedArm returns this arm even while apply is still writing
        // in the background.
        DirectWeeklyRemoteConfig.currentArm = arm;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");

        SharedPreferences.Editor editMe = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editMe, "editMe");
        editMe.putString("bl_direct_weekly_arm", arm.label);
        editMe.apply();

        arm.toString();

        String label = arm.label;

        try {
            FirebaseAnalytics.getInstance(ctx).setUserProperty("direct_weekly_arm", label);
        } catch (Exception e) {
            Log.w("DirectWeeklyRC", "Failed to set user property. Firebase Analytics may not be initialized.", e);
        }
    }
}
