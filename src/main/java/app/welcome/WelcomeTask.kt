/*
 * Runs one of two steps on a welcome screen, chosen by kind. Kind 0 does setup only when
 * ApiLevelUtils.hasPermissions passes: it enqueues the unique lock worker, prepares a Task and the
 * application data, and hands every launcher activity to task.hideApps. It then always posts a
 * kind-1 copy of itself through runOnUiThread. Any other kind closes the progress dialog and, if
 * permissions are granted, opens the next screen and finishes the welcome activity.
 */
package app.welcome

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.task.Task
import app.util.FileUtils
import com.elrelin.caculator.lock.AppLockApplication
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity
import com.elrelin.caculator.lock.ui.activity.MainActivity
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity
import com.elrelin.caculator.lock.utils.service.LockServiceWorker
import java.util.Collections
import java.util.concurrent.TimeUnit
import ne.ApiLevelUtils

class WelcomeTask(val activity: WelcomeActivity, val kind: Int) :
    java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (ApiLevelUtils.hasPermissions(activity)) {

                    // Evaluated only for whatever its getter does; the value itself is discarded.
                    FileUtils.appRootDir

                    val applicationContext = activity.applicationContext
                    val workRequestBuilder = OneTimeWorkRequest.Builder(LockServiceWorker::class.java)
                    workRequestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS)
                    val workRequest = workRequestBuilder.build()
                    // REPLACE means a repeated run cancels any pending work under this name before
                    // enqueueing, so at most one lock worker request stays queued; LINEAR backoff
                    // grows the retry delay by the base amount on each attempt.
                    WorkManager.getInstance(applicationContext).enqueueUniqueWork("lock_service_worker", ExistingWorkPolicy.REPLACE, workRequest)

                    // The same Task instance is used by hideApps below, after initDao and
                    // initAppData have run.
                    val task = Task(activity.applicationContext, 9)
                    task.initDao()
                    // The cast throws ClassCastException if the application object is not an
                    // AppLockApplication.
                    val application = activity.application
                    (application as AppLockApplication).initAppData()
                    val intent = Intent(Intent.ACTION_MAIN, null as Uri?)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val packageManager = activity.getPackageManager()
                    // ACTION_MAIN with CATEGORY_LAUNCHER and flags 0 matches the activities shown
                    // in the launcher.
                    val resolveInfos = packageManager.queryIntentActivities(intent, 0)
                    Collections.sort(resolveInfos, ResolveInfo.DisplayNameComparator(packageManager))

                    task.hideApps(HashSet(resolveInfos))

                }

                // Sits outside the permission check, so the finishing step is posted even when
                // permissions are missing.
                activity.runOnUiThread(WelcomeTask(activity, 1))
            }
            else -> {
                // Dismissing a dialog whose window is no longer attached can throw
                // IllegalArgumentException; it is caught so navigation below still runs.
                try {
                    val progressDialog = activity.progressDialog
                    if (progressDialog != null && progressDialog.showing) {
                        val dialog = progressDialog.dialog
                        if (dialog != null) {
                            dialog.dismiss()
                            // Clearing showing only after a real dismissal stops a later run from
                            // dismissing the same dialog again.
                            progressDialog.showing = false
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                // Without permissions no screen is started and the welcome activity stays open.
                if (ApiLevelUtils.hasPermissions(activity)) {
                    if (activity.checkPermission) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, CalculatorActivity::class.java))
                    }
                    // Finishing after startActivity takes the welcome screen off the back stack.
                    activity.finish()
                }
            }
        }
    }
}
