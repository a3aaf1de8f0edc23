package com.elrelin.caculator.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the guide screen: an installed app gets its (unlocked) lock row, a removed one
 * leaves the lock tables. Screen and Wi-Fi changes start no work here.
 */
public class DeviceMyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        new Thread(() -> {
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                new AppLockDatabase(context).addPackage(packageName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                new AppLockDatabase(context).removePackage(packageName);
                new AppLockHistory(context).removePackage(packageName);
            }
        }).start();
    }
}
