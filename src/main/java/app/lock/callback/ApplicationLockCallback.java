/*
 * Serves an ApplicationLockActivity in several callback roles chosen by mode: it launches the
 * overlay or usage-access settings screen, loads the lock list, publishes that list, and reacts
 * when a settings screen returns. subscribe builds the list synchronously, with a placeholder at
 * index 0. It sorts the stored records and drops and deletes any whose package no longer resolves.
 * accept then copies the emitted list into the activity's lockItems and points the adapter at it.
 * KeyboardUtils.settingsOpened is set after a settings screen is launched and cleared when a
 * result arrives in mode 1 or 2.
 */
package app.lock.callback;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ads.util.TaskDispatcher;

import app.lock.adapter.AppLockAdapter;
import app.task.Task;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;

import core.AppStateHelper;
import io.reactivex.rxjava3.functions.Consumer;
import helper.KeyboardUtils;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

public final class ApplicationLockCallback implements SingleOnSubscribe, ActivityResultCallback, Consumer {
    /**
     * Picks the branch in requestPermission and onActivityResult: 5 opens the overlay permission
     * screen, 1 and 2 handle the permission and access results, and any other value takes the
     * default branches. subscribe and accept never read it.
     */
    public final int mode;
    public final ApplicationLockActivity activity;

    public ApplicationLockCallback(ApplicationLockActivity applicationLockActivity, int i) {
        this.mode = i;
        this.activity = applicationLockActivity;
    }

    /**
     * Mode 5 launches the overlay permission screen for this package. Every other mode launches
     * usage access settings, but only when some activity can handle that intent.
     */
    public void requestPermission() {
        ApplicationLockActivity applicationLockActivity = this.activity;
        switch (mode) {
            case 5:
                applicationLockActivity.getClass();
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + applicationLockActivity.getPackageName()));
                applicationLockActivity.overlayPermissionLauncher.launch(intent);
                KeyboardUtils.settingsOpened = true;
                return;
            default:
                applicationLockActivity.getClass();
                Intent intent2 = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // On API 29 and above the intent carries this package as its data; on 28 and below
                // the generic usage access screen is opened.
                if (Build.VERSION.SDK_INT > 28) {
                    intent2.setData(Uri.fromParts("package", applicationLockActivity.getPackageName(), null));
                }
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. If no activity matches, the method
                // returns without launching and leaves settingsOpened unchanged.
                if (applicationLockActivity.getPackageManager().queryIntentActivities(intent2, 65536).size() > 0) {
                    try {
                        applicationLockActivity.usageAccessLauncher.launch(intent2);
                        KeyboardUtils.settingsOpened = true;
                        return;
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        ApplicationLockActivity applicationLockActivity = this.activity;
        List list = (List) obj;
        ArrayList arrayList = applicationLockActivity.lockItems;
        arrayList.clear();
        arrayList.addAll(list);
        AppLockAdapter appLockAdapter = applicationLockActivity.appLockAdapter;
        appLockAdapter.filteredItems = arrayList;
        appLockAdapter.items = arrayList;
        appLockAdapter.notifyDataSetChanged();
        applicationLockActivity.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        ApplicationLockActivity applicationLockActivity = this.activity;
        applicationLockActivity.getClass();
        ArrayList arrayList = new ArrayList();
        // placeholder entry at index 0
        arrayList.add(new CommLockInfoExt());
        Task task = applicationLockActivity.lockTask;
        task.getClass();
        List arrayList2 = new ArrayList();
        // Without a DAO the stored list stays empty and the emitted list holds only the
        // placeholder.
        if (((CommLockInfoDao) task.first) != null) {
            try {
                // Blocks this subscribe call until the DAO load finishes on a new cached pool. On
                // failure or interruption the error is passed to the emitter instead of a list.
                arrayList2 = (List) Executors.newCachedThreadPool().submit(new TaskDispatcher(7, task)).get();
                // Sorting happens on the raw records before transList, so the entries after the
                // placeholder follow lockInfoComparator order.
                Collections.sort(arrayList2, AppLockApplication.lockInfoComparator);
            } catch (ExecutionException | InterruptedException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                // tryOnError: once the screen has disposed the load, the error is dropped
                emitter.tryOnError(e);
                return;
            }
        }
        arrayList.addAll(CommLockInfoExt.transList(arrayList2));
        // Starts at 1 to skip the placeholder. The index advances only when an entry is kept,
        // because removing one shifts the next entry into the same slot. Example: with
        // [placeholder, A, B, C] and B unresolvable, B is removed at index 2, C moves to index 2
        // and is checked next.
        int i2 = 1;
        while (i2 < arrayList.size()) {
            CommLockInfoExt lockInfo = (CommLockInfoExt) arrayList.get(i2);
            ApplicationInfo applicationInfo = null;
            try {
                // 8192 is PackageManager.MATCH_UNINSTALLED_PACKAGES, passed as the lookup flags.
                applicationInfo = applicationLockActivity.packageManager.getApplicationInfo(lockInfo.getPackageName(), 8192);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that no longer resolves loses both its list entry and, when a DAO
                // exists, its stored record. continue keeps the index where it is.
                arrayList.remove(lockInfo);
                CommLockInfoDao commLockInfoDao = (CommLockInfoDao) applicationLockActivity.lockTask.first;
                if (commLockInfoDao != null) {
                    commLockInfoDao.delete(lockInfo);
                }
                continue;
            }
            // A missing icon is handled like a missing package: the entry is removed and its
            // record deleted. Only entries that pass both checks get their ApplicationInfo
            // attached.
            if (applicationInfo == null || applicationLockActivity.packageManager.getApplicationIcon(applicationInfo) == null) {
                arrayList.remove(lockInfo);
                CommLockInfoDao commLockInfoDao2 = (CommLockInfoDao) applicationLockActivity.lockTask.first;
                if (commLockInfoDao2 != null) {
                    commLockInfoDao2.delete(lockInfo);
                }
            } else {
                lockInfo.setAppInfo(applicationInfo);
                i2++;
            }
        }
        emitter.onSuccess(arrayList);
    }

    @Override
    public void onActivityResult(Object obj) {
        ApplicationLockActivity applicationLockActivity = this.activity;
        int i = this.mode;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 1:
                KeyboardUtils.settingsOpened = false;
                Dialog dialog = applicationLockActivity.permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    applicationLockActivity.permissionDialog.dismiss();
                }
                applicationLockActivity.checkPermissions();
                return;
            case 2:
                Dialog dialog2 = applicationLockActivity.accessDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    applicationLockActivity.accessDialog.dismiss();
                }
                KeyboardUtils.settingsOpened = false;
                applicationLockActivity.checkAccess();
                return;
            default:
                // When AppStateHelper reports a status different from the cached one, only row 0,
                // the placeholder row, is redrawn and the new status is cached. An unchanged
                // status triggers no redraw.
                if (applicationLockActivity.lastStatus != AppStateHelper.getStatus()) {
                    applicationLockActivity.appLockAdapter.notifyItemChanged(0);
                    applicationLockActivity.lastStatus = AppStateHelper.getStatus();
                    return;
                }
                return;
        }
    }
}
