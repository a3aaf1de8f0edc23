package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.WIFILockInfo;
import com.elrelin.caculator.lock.data.WIFILockManager;
import com.elrelin.caculator.lock.data.dao.WIFILockInfoDao;

import java.util.List;

/** The apps of each Wi-Fi lock (WIFILockInfo rows, keyed by the lock's id as text). */
public class WifiLockAppManager {
    private final WIFILockInfoDao dao;

    public WifiLockAppManager(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getWIFILockInfoDao();
    }

    /** Clears the apps the lock held, before its new ones are written. */
    public void prepareWifiLock(WIFILockManager lock) {
        DatabaseCall.run(() -> dao.delete(String.valueOf(lock.getId())));
    }

    public long insertWifiLockApp(WIFILockInfo lockApp) {
        return DatabaseCall.run(() -> dao.insert(lockApp));
    }

    public List<WIFILockInfo> getWifiLockApps(WIFILockManager lock) {
        return DatabaseCall.run(() -> dao.loadWIFILockInfoBeyoundWifiManager(String.valueOf(lock.getId())));
    }
}
