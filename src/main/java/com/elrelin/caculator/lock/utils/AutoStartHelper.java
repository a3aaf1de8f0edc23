package com.elrelin.caculator.lock.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the manufacturer's "auto start" settings screen, where the user lets the app start on its
 * own (needed on some devices for the app-lock service to come back after a reboot or a kill).
 */
public final class AutoStartHelper {
    /** The known auto-start screens, one per manufacturer; the first one installed is opened. */
    public static final List<Intent> autoStartIntents;

    static {
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(screen("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        intents.add(screen("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
        intents.add(screen("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
        intents.add(screen("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"));
        intents.add(screen("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        intents.add(screen("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
        intents.add(screen("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        intents.add(screen("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        intents.add(screen("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        intents.add(screen("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"));
        autoStartIntents = Collections.unmodifiableList(intents);
    }

    private AutoStartHelper() {
    }

    private static Intent screen(String packageName, String className) {
        return new Intent().setComponent(new ComponentName(packageName, className));
    }

    /** Whether this device has one of the known auto-start screens. */
    public static boolean isAutoStartAvailable(Context context) {
        return findScreen(context) != null;
    }

    /**
     * Looks for this device's auto-start screen. With open, starts it (in a new task with newTask).
     * Returns whether a screen was found and, when asked, started.
     */
    public static boolean requestAutoStart(Context context, boolean open, boolean newTask) {
        Intent screen = findScreen(context);
        if (screen == null) {
            return false;
        }
        if (!open) {
            return true;
        }
        Intent intent = new Intent(screen);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            // The screen is there but refuses to start (not exported on this build).
            return false;
        }
    }

    private static Intent findScreen(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (Intent intent : autoStartIntents) {
            if (!packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                return intent;
            }
        }
        return null;
    }
}
