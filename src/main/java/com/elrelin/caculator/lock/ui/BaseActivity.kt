/*
 * Base screen for the app's activities that keeps the calculator lock in front and applies shared
 * window setup. onCreate marks the window secure and sets dark system-bar icons. It records the
 * activity in AppLockApplication.activeActivityList and registers a local receiver for lock and
 * download actions plus a screen-off receiver, and onDestroy undoes these steps. onResume and
 * onRestart read flags held in KeyboardUtils and the companion's suppressCalculatorRedirect to
 * decide whether to open CalculatorActivity, and onPause can set one of those flags. onStart and
 * onStop register and release the close-system-dialogs watcher, and one progress dialog is built
 * per activity.
 */
package com.elrelin.caculator.lock.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.j0_2
import androidx.room.v_2
import com.elrelin.caculator.lock.utils.DialogCallback
import app.base.InsetsPaddingListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.graphics.Insets
import app.platform.ApiLevelUtils
import callbacks.EventReceiver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.security.PasswordHasher
import app.state.AppStateHelper
import app.system.SystemDialogWatcher
import app.tasks.CloseSystemDialogsListener
import app.ui.AudioPlayerController
import app.ui.OptionsDialog
import app.util.KeyboardUtils
import androidx.core.view.ViewCompat
import com.elrelin.caculator.lock.AppLockApplication
import com.elrelin.caculator.lock.service.LockService
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity
import com.elrelin.caculator.lock.ui.activity.PrivacyActivity
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity
import com.elrelin.calculator.lock.R
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Subclasses must supply onForegroundClassChanged. When KeyboardUtils.skipLockCheck is set,
 * onResume, onRestart, onStart and onPause only call through to super, while onStop still releases
 * the dialog watcher first.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Cleared in onDestroy; clear disposes every held item but leaves the container open, so an
     * add after that is kept rather than disposed at once.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Created in onCreate only when ApiLevelUtils.isUpperTiramisu() is true; otherwise it stays
     * null and onStart and onStop skip all watcher work.
     */
    var closeDialogReceiver: SystemDialogWatcher? = null

    /**
     * Built in onCreate; before that it is null, so showProgress, dismissProgress and
     * setProgressText do nothing.
     */
    var progressDialog: AudioPlayerController? = null

    /**
     * Registered for screen-off in onCreate and unregistered in onDestroy; hands the class name of
     * the first running task's top activity to onForegroundClassChanged.
     */
    val mPowerKeyReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val action = intent.action
                var topActivity: String? = null
                var className: String? = null
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // Only the first entry is read; the limit of 10 just caps how many tasks come
                // back.
                val tasks = activityManager.getRunningTasks(10)
                if (tasks.isNotEmpty() && tasks[0] != null) {
                    className = tasks[0].topActivity?.className
                    // topActivity is set only for a screen-off action, so any other action reaches
                    // no callback even though className was read.
                    if (action != null && Intent.ACTION_SCREEN_OFF == action) {
                        topActivity = className
                    }
                }
                if (topActivity != null) {
                    onForegroundClassChanged(topActivity)
                }
            }
        }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this process
     * arrive.
     */
    val mFinishReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                when (intent.action) {
                    "key_action_download",
                    "key_action_applock",
                    -> {
                        // Restart runs before resume, so a flag set here while the user is away
                        // stops onRestart from redirecting, and the onResume that follows clears
                        // it again.
                        suppressCalculatorRedirect = true
                    }

                    "finish" -> {
                        // Do nothing
                    }
                }
            }
        }

    /**
     * Called from the screen-off receiver with the fully qualified class name of the task's top
     * activity.
     */
    abstract fun onForegroundClassChanged(className: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the screen content out of screenshots and the recents preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        PasswordHasher.applyTo(this)
        // Start with dark (non-light) status and navigation bar icons
        val barsDelegate = window.decorView
        // Every branch builds the same controller, so the result does not depend on the SDK level.
        val barsController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                WindowInsetsControllerCompat(window, barsDelegate)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                WindowInsetsControllerCompat(window, barsDelegate)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                WindowInsetsControllerCompat(window, barsDelegate)

            else ->
                WindowInsetsControllerCompat(window, barsDelegate)
        }
        barsController.isAppearanceLightNavigationBars = false
        barsController.isAppearanceLightStatusBars = false
        // Cleared references are pruned before adding, which keeps the list from filling with dead
        // entries; weak references do not keep the activity alive.
        AppLockApplication.activeActivityList.removeAll { it.get() == null }
        AppLockApplication.activeActivityList.add(WeakReference(this))
        super.onCreate(savedInstanceState)
        if (ApiLevelUtils.isUpperTiramisu()) {
            closeDialogReceiver =
                SystemDialogWatcher().apply {
                    activity = this@BaseActivity
                    filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                }
        }
        val background = InsetsPaddingListener(this, 0)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView, background)
        val finishIntentFilter = IntentFilter()
        finishIntentFilter.addAction("key_finish")
        finishIntentFilter.addAction("key_action_applock")
        finishIntentFilter.addAction("key_action_download")
        LocalBroadcastManager.getInstance(this).registerReceiver(mFinishReceiver, finishIntentFilter)
        val intentFilterPowerKey = IntentFilter()
        intentFilterPowerKey.addAction(Intent.ACTION_SCREEN_OFF)
        // Paired with unregisterReceiver in onDestroy, which throws if this registration never
        // happened.
        ContextCompat.registerReceiver(this, mPowerKeyReceiver, intentFilterPowerKey, 4)

        // The text is set to the waiting string here, and setProgressText can replace it later.
        progressDialog =
            AudioPlayerController(1).apply {
                val builder = AlertDialog.Builder(this@BaseActivity)
                layoutDialog = builder
                createDialog()
                builder.setCancelable(false)
                val progressView = contentView
                if (progressView != null) {
                    val textView = progressView.findViewById<TextView>(R.id.tv_progress_text)
                    textView?.setText(R.string.waiting)
                }
            }
    }

    override fun onClick(v: View) {
    }

    /**
     * Opens CalculatorActivity when the return was not marked as from a notification,
     * isPermissionEnabled is false, and this screen is not the welcome, privacy or calculator
     * screen. Example: a gallery screen resumed with the permission off and fromNotification false
     * first asks a running LockService to stop, then opens the calculator.
     */
    override fun onResume() {
        if (KeyboardUtils.skipLockCheck) {
            super.onResume()
            return
        }
        if (!KeyboardUtils.fromNotification &&
            !ApiLevelUtils.isPermissionEnabled(applicationContext) &&
            !(this is WelcomeActivity) &&
            !(this is PrivacyActivity) &&
            !(this is CalculatorActivity)
        ) {
            val context = applicationContext
            if (ApiLevelUtils.isMyServiceRunning(context, LockService::class.java)) {
                val stopIntent = Intent(context, LockService::class.java)
                // The service reads stop_self_key to know it should stop itself; this is sent only
                // if isMyServiceRunning reports it running.
                stopIntent.putExtra("stop_self_key", true)
                context.startService(stopIntent)
            }
            super.startActivity(Intent(this, CalculatorActivity::class.java))
        }
        // Both flags are cleared on every resume that passes the skip check, so a notification
        // mark or a suppression lasts for one return only.
        KeyboardUtils.fromNotification = false
        suppressCalculatorRedirect = false
        super.onResume()
    }

    override fun onRestart() {
        if (KeyboardUtils.skipLockCheck) {
            super.onRestart()
            return
        }
        // Example: the user switched to another app, so onPause set fromNotification. With the
        // lock enabled, isActivitySetupNotifyActive false, this screen not the calculator and no
        // suppression, the calculator is opened.
        if ((KeyboardUtils.fromNotification || KeyboardUtils.from == true) &&
            AppStateHelper.isLockEnabled() &&
            !KeyboardUtils.isActivitySetupNotifyActive &&
            this !is CalculatorActivity &&
            !suppressCalculatorRedirect
        ) {
            super.startActivity(Intent(this, CalculatorActivity::class.java))
        }

        // Reset the notification flag after handling the restart
        KeyboardUtils.fromNotification = false
        // from is nullable, which is why the check above compares it with true.
        KeyboardUtils.from = false
        super.onRestart()
    }

    /**
     * Marked final so subclasses cannot change how startActivity behaves; it only delegates.
     */
    final override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    /**
     * true asks for dark icons suited to light bars; false restores the light icons that onCreate
     * sets.
     */
    fun setSystemBarsAppearance(isLightSystemBars: Boolean) {
        val screenMismatchResolver = window.decorView
        val ups = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                WindowInsetsControllerCompat(window, screenMismatchResolver)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                WindowInsetsControllerCompat(window, screenMismatchResolver)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                WindowInsetsControllerCompat(window, screenMismatchResolver)

            else ->
                WindowInsetsControllerCompat(window, screenMismatchResolver)
        }
        ups.isAppearanceLightStatusBars = isLightSystemBars
        ups.isAppearanceLightNavigationBars = isLightSystemBars
    }

    open fun onClickEvent(view: View) {}

    /** Set by a screen when it is the one in front (legacy lock screens). */
    @JvmField
    var isTopActivity: Boolean = false

    // Other names of setSystemBarsAppearance, as some screens call it right after setContentView.
    fun setupBase(isLightSystemBars: Boolean) = setSystemBarsAppearance(isLightSystemBars)

    fun setBaseFlag(isLightSystemBars: Boolean) = setSystemBarsAppearance(isLightSystemBars)

    fun setLockEnabled(isLightSystemBars: Boolean) = setSystemBarsAppearance(isLightSystemBars)

    fun setNeedLock(isLightSystemBars: Boolean) = setSystemBarsAppearance(isLightSystemBars)

    /**
     * Each call builds and shows a new OptionsDialog that wraps the given callback.
     */
    fun showDialog(confirmDialog: DialogCallback) {
        OptionsDialog(
            this,
            v_2(
                2,
                confirmDialog,
            ),
        ).show()
    }

    fun showToast(message: String) {
        // Posted through runOnUiThread so it may be called from a background thread.
        runOnUiThread(j0_2(20, this, message))
    }

    /**
     * Each start unregisters any receiver still registered, then installs a fresh listener and
     * EventReceiver and registers that once; isRegistered prevents a second registration.
     */
    override fun onStart() {
        if (KeyboardUtils.skipLockCheck) {
            super.onStart()
            return
        }
        super.onStart()
        if (ApiLevelUtils.isUpperTiramisu()) {
            closeDialogReceiver?.let { watcher ->
                val listener = CloseSystemDialogsListener(19)
                // Drop a receiver that is still registered before replacing it
                val oldReceiver = watcher.receiver as EventReceiver?
                if (oldReceiver != null && watcher.isRegistered) {
                    // The flag is cleared before unregistering, so it still ends up false if
                    // unregisterReceiver throws IllegalArgumentException.
                    watcher.isRegistered = false
                    try {
                        (watcher.activity as BaseActivity).unregisterReceiver(oldReceiver)
                    } catch (e: IllegalArgumentException) {
                        // Receiver was not registered
                    }
                }
                watcher.listener = listener
                watcher.receiver = EventReceiver(2, watcher)
                // This reads the same watcher again; the receiver was just replaced and
                // isRegistered is false, so registration happens here.
                closeDialogReceiver?.let { current ->
                    val receiver = current.receiver as EventReceiver?
                    if (receiver != null && !current.isRegistered) {
                        ContextCompat.registerReceiver(
                            current.activity as BaseActivity,
                            receiver,
                            current.filter as IntentFilter,
                            4,
                        )
                        current.isRegistered = true
                    }
                }
            }
        }
    }

    /**
     * All four paddings are replaced by the inset values, dropping any padding the view had;
     * subclasses can override this.
     */
    open fun applyInsetsPadding(
        view: View,
        insets: Insets,
    ) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun onStop() {
        // The watcher is released before the skip check, so every stop undoes the registration
        // that onStart made.
        if (ApiLevelUtils.isUpperTiramisu()) {
            closeDialogReceiver?.let { watcher ->
                val receiver = watcher.receiver as EventReceiver?
                if (receiver != null && watcher.isRegistered) {
                    watcher.isRegistered = false
                    try {
                        (watcher.activity as BaseActivity).unregisterReceiver(receiver)
                    } catch (e: IllegalArgumentException) {
                        // Receiver was not registered
                    }
                }
            }
        }
        if (KeyboardUtils.skipLockCheck) {
            super.onStop()
            return
        }
        super.onStop()
    }

    override fun onPause() {
        if (KeyboardUtils.skipLockCheck) {
            super.onPause()
            return
        }
        // Only when isUpperTiramisu is false: if the first task's top activity belongs to another
        // package, fromNotification is set so the next onRestart can send the user to the
        // calculator.
        if (!ApiLevelUtils.isUpperTiramisu()) {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfo = am.getRunningTasks(1)
            if (taskInfo.isNotEmpty()) {
                @Suppress("DEPRECATION")
                val isActivity =
                    taskInfo[0].topActivity?.let { topActivity ->
                        !topActivity.packageName.equals(packageName)
                    } == true
                if (isActivity) {
                    KeyboardUtils.fromNotification = true
                }
            }
        }
        super.onPause()
    }

    /** The container as the screens' field initialisers read it. */
    fun getDisposables(): CompositeDisposable = disposables

    fun addDisposable(ds: Disposable) {
        disposables.add(ds)
    }

    override fun onDestroy() {
        // Unregister the finish receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFinishReceiver)
        unregisterReceiver(mPowerKeyReceiver)
        disposables.clear()
        // Removes this activity's entry along with any cleared references, mirroring the pruning
        // done in onCreate.
        AppLockApplication.activeActivityList.removeAll {
            it.get() == this || it.get() == null
        }
        super.onDestroy()
    }

    fun showProgress() {
        // Skipped on a finishing or destroyed activity, because showing a dialog there would fail
        // or leak its window.
        if (!isFinishing && !isDestroyed) {
            progressDialog?.showProgress()
        }
    }

    /** Another name of showProgress, as some screens call it. */
    fun showProgressDialog() = showProgress()

    fun dismissProgress() {
        // Dismisses only while the controller reports the dialog visible; the flag is reset only
        // after an actual dismiss, so a missing dialog leaves it set.
        if (progressDialog?.isProgressVisible == true && !isFinishing && !isDestroyed) {
            progressDialog?.let { controller ->
                val dialog = controller.dialog
                if (dialog != null) {
                    dialog.dismiss()
                    controller.isProgressVisible = false
                }
            }
        }
    }

    /**
     * Changes the text on the shared progress view, whether or not the dialog is currently shown.
     */
    fun setProgressText(@StringRes message: Int) {
        progressDialog?.let { controller ->
            val progressView = controller.contentView
            if (progressView != null) {
                val textView = progressView.findViewById<TextView>(R.id.tv_progress_text)
                textView?.setText(message)
            }
        }
    }

    fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true only when an active network exists and reports itself connected; with no
        // active network it returns false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo?.isConnected == true
    }

    override fun finish() {
        javaClass.toString()
        super.finish()
    }

    /**
     * Calls AppCompatActivity.finish directly, so any subclass override of finish is skipped.
     */
    fun finishActivity() {
        super.finish()
    }

    /**
     * The folder name fills the format placeholder of the hide_to_folder string through
     * String.format.
     */
    fun getHideToFolderMessage(folderName: String): String = getString(R.string.hide_to_folder).format(folderName)

    /** The name some screens' handlers call showToast by. */
    open fun showMessage(message: String) = showToast(message)

    /**
     * Shared by all screens: mFinishReceiver sets it, onRestart reads it and onResume clears it.
     */
    companion object {
        @JvmField
        var suppressCalculatorRedirect: Boolean = false
    }
}
