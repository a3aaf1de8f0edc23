package app.lock.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.task.Task;
import app.util.FileUtils;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.utils.service.LockServiceWorker;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import compat.ApiLevelUtils;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Runnable whose behaviour depends on i. 0 does setup, then always posts a second instance with i
 * = 1 through runOnUiThread. Any other value closes the loading dialog and leaves the screen.
 */
public final class PermissionResultTask implements Runnable {
    public final int i;
    public final PermissionActivity activity;

    public PermissionResultTask(PermissionActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionActivity permissionActivity = activity;
        switch (this.i) {
            case 0:
                // Setup runs only when the permissions are held. Navigation below still happens
                // when they are not, so the screen never stays open waiting.
                if (ApiLevelUtils.hasPermissions(permissionActivity)) {
                    FileUtils.init();
                    Context applicationContext = permissionActivity.getApplicationContext();
                    // Schedule the unique background worker that keeps the lock service alive
                    OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(LockServiceWorker.class);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    workRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 1000, unit);
                    OneTimeWorkRequest buildWorkSpec = workRequestBuilder.build();
                    WorkManager.getInstance(applicationContext).enqueueUniqueWork("lock_service_worker", ExistingWorkPolicy.REPLACE, buildWorkSpec);
                    Task task = new Task(permissionActivity.getApplicationContext(), 9);
                    task.initDao();
                    ((AppLockApplication) permissionActivity.getApplication()).initLockData();
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    PackageManager packageManager = permissionActivity.getPackageManager();
                    // Queries every activity that shows in the launcher (MAIN plus LAUNCHER) and
                    // hands the result to hideApps.
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                    Collections.sort(queryIntentActivities, new ResolveInfo.DisplayNameComparator(packageManager));
                    task.hideApps(new HashSet(queryIntentActivities));
                }
                // Posted on both outcomes of the permission check, so the dialog is always
                // dismissed and the activity always finished.
                permissionActivity.runOnUiThread(new PermissionResultTask(permissionActivity, 1));
                return;
            default:
                // dismiss() can throw IllegalArgumentException if the dialog's window is already
                // detached. It is caught so the navigation below still runs.
                try {
                    Dialog dialog = permissionActivity.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        permissionActivity.loadingDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // startMain alone chooses the destination. MainActivity if true,
                // CalculatorActivity otherwise.
                if (permissionActivity.startMain) {
                    permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                } else {
                    permissionActivity.startActivity(new Intent(permissionActivity, CalculatorActivity.class));
                }
                // Finished after starting the next screen, so Back does not return to the
                // permission screen.
                permissionActivity.finish();
                return;
        }
    }
}
