/*
 * Completion handler for remote config fetches on the splash screen. Mode 0 reads the theme unlock
 * version. When that differs from the stored version or the local theme.json is missing, it starts
 * a download of the matching theme tree from Firebase Storage, with SuccessListener storing the
 * new version and FailureListener ignoring errors. Modes 1 and 2 apply small native ad settings
 * from the config: mode 1 catches and logs exceptions, and mode 2 lets them propagate.
 */
package com.elrelin.caculator.lock.utils;


import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.p_2;

import ads.preload.SmallNativeConfigApplier;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;

import java.io.File;

public final class TaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Object secondary;
    public final int mode;
    public final Object primary;

    public TaskCompleteListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The remote config becomes primary and the activity secondary, which is the order onComplete
     * casts them in.
     */
    public TaskCompleteListener(SplashActivity activity, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, int i) {
        this.mode = i;
        this.secondary = activity;
        this.primary = remoteConfig;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        switch (this.mode) {
            case 0:
                // A failed fetch does nothing, and the discount flag is left unchanged.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.primary;
                    long version = remoteConfig.getLong("calculator_lock_theme_unlock_version");
                    SplashActivity activity = (SplashActivity) this.secondary;
                    File file = new File(ThemeManager.getThemesRoot(activity), "theme.json");
                    // Download the theme list again when the unlock version changed or the file is missing
                    if (version != ((SharedPreferences) ThemeManager.getPrefs().value).getLong("key_theme_unlock_version", 0L) || !file.exists()) {
                        ThemeManager themeManager = ThemeManager.getStorage();
                        ThemeVersion themeVersion = new ThemeVersion(version);
                        com.google.firebase.storage.d_2 storage = (com.google.firebase.storage.d_2) themeManager.value;
                        String bucket = storage.d;
                        // An empty or null bucket name throws before any reference is built.
                        if (TextUtils.isEmpty(bucket)) {
                            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
                        }
                        com.google.firebase.storage.f_2 root = storage.b(new Uri.Builder().scheme("gs").authority(bucket).path("/")
                                .build());
                        // Version 1 maps to theme_tree.json; any other version, say 3, maps to
                        // theme_tree_3.json.
                        String fileName = version == 1L ? "theme_tree.json" : "theme_tree_" + version + ".json";
                        com.google.firebase.storage.f_2 reference = root.a("calculator_lock").a(fileName);
                        File target = new File(ThemeManager.getThemesRoot(activity), "theme.json");
                        // Any old theme.json is removed before the download is set up; if the file
                        // stays missing, the exists check above starts another download on a later
                        // successful fetch.
                        if (target.exists()) {
                            target.delete();
                        }
                        Uri uri = Uri.fromFile(target);
                        com.google.firebase.storage.c_2 downloadTask = new com.google.firebase.storage.c_2(reference, uri);
                        // When v(2) returns true, the task is handed to the shared parallel
                        // executor.
                        if (downloadTask.v(2)) {
                            p_2 runnable = new p_2(17, downloadTask);
                            app.executor.TaskExecutors.getInstance().parallelExecutor.execute(runnable);
                        }
                        // The version is stored only on success, so a failed download leaves the
                        // old stored value in place.
                        SuccessListener successListener = new SuccessListener(0, themeVersion);
                        downloadTask.b.a(null, successListener);
                        FailureListener failureListener = new FailureListener(themeVersion);
                        downloadTask.c.a(null, failureListener);
                    }
                    // This flag is set on every successful fetch, whether or not a download
                    // started.
                    com.bumptech.glide.e_2.a = remoteConfig.getBoolean("show_discount_2024");
                }
                return;
            case 1:
                {
                    SplashActivity activity = (SplashActivity) this.secondary;
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.primary;
                    try {
                        // Exceptions are logged here and not rethrown; mode 2 makes the same call
                        // without this guard.
                        SmallNativeConfigApplier.apply(activity, remoteConfig);
                    } catch (Exception e) {
                        Log.e("CentralRemoteConfig", "Applying late native config failed", e);
                    }
                    return;
                }
            case 2:
                SmallNativeConfigApplier.apply((SplashActivity) this.secondary, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.primary);
                return;
            default:
                return;
        }
    }
}
