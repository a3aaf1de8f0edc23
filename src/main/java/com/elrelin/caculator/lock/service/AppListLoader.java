package com.elrelin.caculator.lock.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The apps that can be locked: every launcher app but this one, each with its CommLockInfo row.
 * An app seen for the first time gets an unlocked row, as the first-run seeding does.
 */
public class AppListLoader {
    private final Context context;

    public AppListLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public List<CommLockInfo> getList() {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> launchers = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        CommLockInfoDao dao = AppDatabase.getInstance(context).getCommLockInfoDao();
        return DatabaseCall.run(() -> {
            List<CommLockInfo> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (ResolveInfo info : launchers) {
                String packageName = info.activityInfo.packageName;
                if (packageName.equals(context.getPackageName()) || seen.contains(packageName)) {
                    continue;
                }
                seen.add(packageName);
                CommLockInfo lockInfo = dao.loadCommLockByPackageName(packageName);
                if (lockInfo == null) {
                    lockInfo = new CommLockInfo(packageName, Boolean.FALSE, Boolean.FALSE);
                    lockInfo.setId(dao.insert(lockInfo));
                }
                lockInfo.setAppInfo(info.activityInfo.applicationInfo);
                list.add(lockInfo);
            }
            Collections.sort(list, AppLockApplication.lockInfoComparator);
            return list;
        });
    }
}
