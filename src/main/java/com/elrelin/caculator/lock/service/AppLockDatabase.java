package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;

import java.util.ArrayList;
import java.util.List;

/** The apps' lock rows (CommLockInfo): the locked ones, and rows for added or removed apps. */
public class AppLockDatabase {
    private final Context context;
    private CommLockInfoDao dao;
    private List<CommLockInfo> lockInfos = new ArrayList<>();

    public AppLockDatabase(Context context) {
        this.context = context.getApplicationContext();
        open();
    }

    public void open() {
        dao = AppDatabase.getInstance(context).getCommLockInfoDao();
    }

    /** Reloads the locked apps. */
    public void refresh() {
        lockInfos = DatabaseCall.run(() -> {
            List<CommLockInfo> locked = new ArrayList<>();
            for (CommLockInfo info : dao.loadAllCommLockInfos()) {
                if (Boolean.TRUE.equals(info.getIsLocked())) {
                    locked.add(info);
                }
            }
            return locked;
        });
    }

    public List<CommLockInfo> getLockInfos() {
        return lockInfos;
    }

    /** A new app gets an unlocked row, once. */
    public void addPackage(String packageName) {
        DatabaseCall.run(() -> {
            if (dao.loadAllCommLockInfos(packageName).size() == 0) {
                dao.insert(new CommLockInfo(packageName, Boolean.FALSE, Boolean.FALSE));
            }
            return null;
        });
    }

    /** Saves an app's lock state. */
    public void update(CommLockInfo info) {
        DatabaseCall.run(() -> {
            dao.update(info);
            return null;
        });
    }

    /** Locks an app (its row is made when it has none). */
    public void lockPackage(String packageName) {
        DatabaseCall.run(() -> {
            CommLockInfo info = dao.loadCommLockByPackageName(packageName);
            if (info == null) {
                dao.insert(new CommLockInfo(packageName, Boolean.TRUE, Boolean.FALSE));
            } else {
                info.setIsLocked(Boolean.TRUE);
                dao.update(info);
            }
            return null;
        });
    }

    public void removePackage(String packageName) {
        DatabaseCall.run(() -> dao.delete(packageName));
    }
}
