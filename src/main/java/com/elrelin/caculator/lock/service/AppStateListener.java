package com.elrelin.caculator.lock.service;

/** Told by AppLockBroadcastReceiver when an app is installed or removed. */
public interface AppStateListener {
    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}
