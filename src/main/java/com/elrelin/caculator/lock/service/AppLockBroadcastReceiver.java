/*
 * Reacts to package install and removal, screen, Wi-Fi, boot and minute-tick broadcasts for the
 * lock service. onReceive first drops update broadcasts that carry EXTRA_REPLACING. It then tells
 * an optional AppStateListener of the added or removed package. Next it takes its lock handle from
 * lockListener if none is set yet. Last, it branches on the action. Added or removed packages are
 * handed to a PackageRunnable on the shared AppExecutors executor, and only when a lock handle
 * exists and locking is enabled. Boot and time-tick broadcasts each start a new background thread.
 */
package com.elrelin.caculator.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import components.PackageRunnable;

import com.elrelin.caculator.lock.AppLockApplication;

import concurrent.future.ServiceUtils;

import executors.AppExecutors;

import manager.LockManager;

public class AppLockBroadcastReceiver extends BroadcastReceiver {

    /**
     * Read from the static application instance when the receiver is constructed, so it is null if
     * the application has not set that instance yet.
     */
    public final AppLockApplication application;
    /**
     * Filled lazily from lockListener on the first broadcast that finds it null. While both are
     * null, package broadcasts are ignored.
     */
    public LockManager lockService;
    public static final int DEFAULT_STATE = 0;
    /** The LockService's handle, given when the service registers this receiver. */
    public listener.LockListener lockListener;



    /**
     * Needs a no-argument constructor so the system can create the receiver when it is declared in
     * the manifest.
     */
    public AppLockBroadcastReceiver() {

        application = AppLockApplication.instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An app update sends REMOVED then ADDED with EXTRA_REPLACING; the lock is kept as is.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // Runs after the replacing check, so the listener never hears of app updates. It also runs
        // before the lock-handle branches, so it is told even when lockService is null.
        notifyAppState(intent);
        if (lockService == null) {
            lockService = lockListener;
        }

        // Screen OFF / ON / unlock
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                || Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                || Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // Bỏ qua
        }
        // Package added
        else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // Without a lock handle the new package is not passed on.
            if (lockService != null) {
                String pkg = intent.getDataString().replace("package:", "");
                if (ServiceUtils.isLockEnabled(((LockService) lockService.service).getApplicationContext())) {
                    // Flag 1 marks an added package here; the removal branch passes 0. The work
                    // runs off the broadcast thread on the shared executor.
                    AppExecutors.getInstance().executor.execute(
                            new PackageRunnable(lockService, pkg, 1)
                    );
                }
            }
        }
        // Package removed
        else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String pkg = intent.getDataString().replace("package:", "");
            // Uses the same lock-enabled check as the added branch. The service context comes from
            // the handle's service, cast to LockService.
            if (lockService != null) {
                String pkgClean = intent.getDataString().replace("package:", "");
                if (ServiceUtils.isLockEnabled(((LockService) lockService.service).getApplicationContext())) {
                    AppExecutors.getInstance().executor.execute(
                            new PackageRunnable(lockService, pkgClean, 0)
                    );
                }
            }
        }
        // WIFI state changed
        else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                int state = intent.getExtras().getInt(WifiManager.EXTRA_WIFI_STATE);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    application.getClass();
                } else if (intent.getExtras().getInt(WifiManager.EXTRA_WIFI_STATE) == WifiManager.WIFI_STATE_DISABLED) {
                    application.getClass();
                }
            }
        }
        // Boot completed
        else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Each delivery starts a fresh thread, with code 2 for boot and code 3 for time ticks.
            new Thread(new androidx.appcompat.app.m_2(context, 2)).start();
        }
        // Time tick (mỗi phút)
        else if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            new Thread(new androidx.appcompat.app.m_2(context, 3)).start();
        }
    }

    /** Told of installed and removed apps, for a service that registers this receiver itself (AppLockService). */
    public AppStateListener appStateListener;

    public void setAppStateListener(AppStateListener listener) {
        this.appStateListener = listener;
    }

    /**
     * Does nothing without a listener or without intent data. getSchemeSpecificPart turns
     * "package:com.example.app" into "com.example.app". Actions other than added or removed are
     * ignored.
     */
    private void notifyAppState(Intent intent) {
        if (appStateListener == null || intent.getData() == null) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            appStateListener.onPackageAdded(pkg);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            appStateListener.onPackageRemoved(pkg);
        }
    }
}
