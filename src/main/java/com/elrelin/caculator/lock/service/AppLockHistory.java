package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.TimeLockInfo;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.data.VisitorModel;
import com.elrelin.caculator.lock.data.WIFILockInfo;

import java.util.ArrayList;
import java.util.List;

/** The apps each time lock and Wi-Fi lock holds (TimeLockInfo and WIFILockInfo rows). */
public class AppLockHistory {
    private final AppDatabase database;

    public AppLockHistory(Context context) {
        database = AppDatabase.getInstance(context.getApplicationContext());
    }

    /** An uninstalled app leaves every time and Wi-Fi lock. */
    public void removePackage(String packageName) {
        DatabaseCall.run(() -> {
            database.getTimeLockInfoDao().delete(packageName);
            for (WIFILockInfo info : database.getWIFILockInfoDao().loadAllWIFILockInfos()) {
                if (packageName.equals(info.getPackageName())) {
                    database.getWIFILockInfoDao().delete(info);
                }
            }
            return null;
        });
    }

    public List<TimeLockInfo> getTimeLockApps(TimeManagerInfo timeInfo) {
        return DatabaseCall.run(() -> database.getTimeLockInfoDao().loadAllTimeLockInfos((int) timeInfo.getId()));
    }

    public void deleteTimeLockApps(TimeManagerInfo timeInfo) {
        DatabaseCall.run(() -> database.getTimeLockInfoDao().delete((int) timeInfo.getId()));
    }

    /** The apps of the user (visitor) lock. */
    public List<String> getUserLockApps() {
        return DatabaseCall.run(() -> {
            List<String> packages = new ArrayList<>();
            for (VisitorModel model : database.getVisitorModelDao().loadAllVisitorModels()) {
                packages.add(model.getPackageName());
            }
            return packages;
        });
    }

    public void setUserLockApps(List<String> packageNames) {
        DatabaseCall.run(() -> {
            for (VisitorModel model : database.getVisitorModelDao().loadAllVisitorModels()) {
                database.getVisitorModelDao().delete(model);
            }
            for (String packageName : packageNames) {
                database.getVisitorModelDao().insert(new VisitorModel(packageName));
            }
            return null;
        });
    }

    /** Sets the apps of a time lock to the given packages. */
    public void setTimeLockApps(long timeId, List<String> packageNames) {
        DatabaseCall.run(() -> {
            database.getTimeLockInfoDao().delete((int) timeId);
            for (String packageName : packageNames) {
                database.getTimeLockInfoDao().insert(new TimeLockInfo((int) timeId, packageName));
            }
            return null;
        });
    }
}
