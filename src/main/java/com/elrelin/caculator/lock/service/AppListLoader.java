package com.elrelin.caculator.lock.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.caculator.lock.model.ImageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.MediaDataHolder;

/**
 * The apps that can be locked: every launcher app but this one, each with its CommLockInfo row.
 * An app seen for the first time gets an unlocked row, as the first-run seeding does. The older
 * photo screens (files/activity) also load the hidden photos through it.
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

    /** The photos hidden in a group. */
    public List<HideImageExt> getImagesByGroup(int groupId) {
        HideImageDao dao = AppDatabase.getInstance(context).getHideImageDao();
        return DatabaseCall.run(() -> HideImageExt.transList(dao.loadHideImageByBeyondGroupId(groupId)));
    }

    /** The device's photos, as the photo vault's picker reads them (null when there is no media store). */
    public List getImageList() {
        return DatabaseCall.run(() -> new MediaDataHolder(context, 8).getList());
    }

    /** Moves (with move false, copies) the photo into the vault, in the group, as the photo vault does. */
    public boolean add(ImageModel image, int groupId, boolean move) {
        return DatabaseCall.run(() -> new MediaDataHolder(context, 8).hideImage(image, groupId, move));
    }

    /** Puts the photo back where it was; the row goes once the file is back. */
    public void recover(HideImage image) {
        if (HiddenFiles.restore(context, image.getNewPathUrl(), image.getOldPathUrl())) {
            HideImageDao dao = AppDatabase.getInstance(context).getHideImageDao();
            DatabaseCall.run(() -> {
                dao.deleteHideImageById(image.getId());
                return null;
            });
        }
    }

    /** Deletes the hidden photo and its row, as the photo vault does. */
    public void delete(HideImage image) {
        new MediaDataHolder(context, 8).deleteHiddenImage(image);
    }
}
