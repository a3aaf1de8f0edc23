/*
 * Runs a background service that starts a foreground-app monitor thread, listens for package
 * installs and removals and for the app's own setting broadcasts, and keeps the lock settings in
 * static fields that other code can read. onCreate loads leave permission, leave time and lock
 * state from shared preferences, and ServiceReceiver overwrites them later when a setting changes.
 * A repeating alarm to AlarmReceiver is set on create. onDestroy cancels it only after a requested
 * stop, and removing the task reschedules the service unless a stop was requested.
 */
package com.elrelin.caculator.lock.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import app.lock.tasks.LockServiceBinder;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.calculator.lock.R;

import listener.LockListener;

import manager.LockManager;

import task.MonitorTask;

public class LockService extends Service {
    public final AppLockApplication application = AppLockApplication.instance;
    public final AppLockBroadcastReceiver appLockReceiver = new AppLockBroadcastReceiver();
    /**
     * Runs on its own thread, started at the top of onCreate.
     */
    public final MonitorTask monitorTask = new MonitorTask(10, this);
    public String lockNote = "";
    public String lockTag = "";
    public String lockLabel = "";
    /**
     * Set in onStartCommand from the "stop_self_key" extra. onDestroy reads it to decide whether
     * to cancel the alarm, and onTaskRemoved reads it to decide whether to restart.
     */
    public boolean stopRequested = false;
    /**
     * These statics are loaded in onCreate and then changed only by ServiceReceiver broadcasts, so
     * every instance and reader sees one shared copy.
     */
    public static boolean lockState;
    public static boolean leaveAllowed;
    public static long allowedLeaveTime;
    public static long lastTime;
    public static boolean showUnlock = true;
    public final ServiceReceiver serviceReceiver = new ServiceReceiver();
    public final LockServiceBinder binder = new LockServiceBinder(this);

    /**
     * Released in onDestroy after both receivers are unregistered.
     */
    public final LockManager lockManager = new LockManager(0);

    // State of the foreground-app poll (task.MonitorTask, app.lock.tasks.AppSwitchObserver).
    /** Set while the monitor runs; LockManager.release clears it when the service ends. */
    public static volatile boolean serviceStarted;
    public static volatile boolean isRunning;
    /** Whether locked apps are locked now: lockState, outside the allowed leave time. */
    public static volatile boolean lockEnabled;
    /** Cleared when the monitor starts, so the app already in front is not locked at once. */
    public static volatile boolean lockArmed;
    /** The app in front at the last poll. */
    public volatile String currentPackage = "";
    /** The last app the poll acted on. */
    public volatile String lastPackage = "";
    /** The app the lock screen was last shown for. */
    public volatile String lockedPackage = "";
    /** Set when the service stopped itself for lack of usage access. */
    public volatile boolean selfStopped = false;

    @Override
    public final IBinder onBind(Intent intent) {
        // Every client gets the same binder object, which holds a reference to this service.
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    @Override
    public final void onCreate() {
        // The thread starts before the settings below are read, so for a short time the monitor
        // can see the static fields at their earlier or default values.
        Thread thread = new Thread(monitorTask);
        //调用start()方法启动线程
        thread.start();


        IntentFilter intentFilter = new IntentFilter();

        IntentFilter intentFilterUser = new IntentFilter();
        intentFilterUser.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilterUser.addAction(Intent.ACTION_SCREEN_ON);
        intentFilterUser.addAction(Intent.ACTION_TIME_TICK);
        intentFilterUser.addAction(Intent.ACTION_USER_PRESENT);
        intentFilterUser.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" data URI, so without this scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package");

        ContextCompat.registerReceiver(getApplicationContext(), appLockReceiver, intentFilter, 4);

        IntentFilter intentFilter1 = new IntentFilter();
        // Custom actions handled by ServiceReceiver; each one updates one static setting.
        intentFilter1.addAction("LOCK_SERVICE_LASTTIME");
        intentFilter1.addAction("LOCK_SERVICE_LEAVEAMENT");
        intentFilter1.addAction("LOCK_SERVICE_LEAVERTIME");
        intentFilter1.addAction("LOCK_SERVICE_LOCKSTATE");
        intentFilter1.addAction("LOCK_SERVICE_NOT_SHOW");

        long needTime = 0;

        lastTime = 0;
        SharedPreferences preferences = AppLockApplication.preferences;
        // Without preferences, leaving is not allowed and lockState below defaults to true.
        leaveAllowed = preferences != null ? preferences.getBoolean("allowedLeaveAment_1", false) : false;
        String nameSuffix = "";
        if (preferences != null) {
            String getAllowedMinute = preferences.getString("allowdLeaveTime", "");
            // The order of tests matters because they use contains. "10" has to be tested before
            // "1", or a stored "10" would pick the one-minute label. A stored "2" skips the first
            // three tests and picks the two-minute label.
            if (getAllowedMinute.contains("10")){
                nameSuffix = application.getString(R.string.pwdsetting_advance_allowleavetime_detail_10second);
            }else if (getAllowedMinute.contains("30")){
                nameSuffix = application.getString(R.string.pwdsetting_advance_allowleavetime_detail_30second);
            }else if (getAllowedMinute.contains("1")){
                nameSuffix = application.getString(R.string.pwdsetting_advance_allowleavetime_detail_1minute);
            }else if (getAllowedMinute.contains("2")){
                nameSuffix = application.getString(R.string.pwdsetting_advance_allowleavetime_detail_2minute);
            }else if (getAllowedMinute.contains("5")){
                nameSuffix = application.getString(R.string.pwdsetting_advance_allowleavetime_detail_5minute);
            }
        }
        // The label text is mapped to milliseconds with the same ordered tests, so the result
        // follows the digits in the localized string. A label containing "30" gives 30*1000 =
        // 30000 ms, and an empty label leaves needTime at 0.
        if (nameSuffix.contains("10")){
            needTime = 10*1000;
        }else if (nameSuffix.contains("30")){
            needTime = 30*1000;
        }else if (nameSuffix.contains("1")){
            needTime = 60*1000;
        }else if (nameSuffix.contains("2")){
            needTime = 2*60*1000;
        }else if (nameSuffix.contains("5")){
            needTime = 5*60*1000;
        }
        allowedLeaveTime = needTime;
        preferences = AppLockApplication.preferences;
        lockState = preferences != null ? preferences.getBoolean("appLockState", true) : true;


        ContextCompat.registerReceiver(getApplicationContext(), serviceReceiver, intentFilter1, 4);
        // The listener handles the package events caught by appLockReceiver and acts for this
        // service.
        appLockReceiver.lockListener = new LockListener(12, this);

        com.elrelin.caculator.lock.utils.LockUtils.init();
        AlarmManager alarmManager = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
        int requestCode = 1234;
        Intent intent1 = new Intent(this, AlarmReceiver.class);
        // onDestroy rebuilds this PendingIntent with the same request code, target and flags so
        // that it matches and can be cancelled.
        PendingIntent piRepeating = PendingIntent.getBroadcast(this, requestCode,
                intent1,
                PendingIntent.FLAG_IMMUTABLE);
        int alarmType = AlarmManager.RTC_WAKEUP;
        long disMillis = System.currentTimeMillis();
        long timeInterval = 60 * 1000 * 5;//5 minutes and repeat
        // The first alarm fires at once, then about every 5*60*1000 = 300000 ms. The repeat is
        // inexact, so the system may batch or delay it.
        alarmManager.setInexactRepeating(alarmType, disMillis, timeInterval, piRepeating);
        super.onCreate();
    }

    public static class ServiceReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each action reads an extra of the same name and keeps the current value if it is
            // missing. NOT_SHOW instead reads "LOCK_SERVICE_IS_SHOW_UNLOCK" and defaults to true.
            if ("LOCK_SERVICE_LASTTIME".equals(intent.getAction())) {
                lastTime = intent.getLongExtra("LOCK_SERVICE_LASTTIME", lastTime);
            }else if ("LOCK_SERVICE_LEAVEAMENT".equals(intent.getAction())) {
                leaveAllowed = intent.getBooleanExtra("LOCK_SERVICE_LEAVEAMENT", leaveAllowed);
            }else if ("LOCK_SERVICE_LEAVERTIME".equals(intent.getAction())) {
                allowedLeaveTime = intent.getLongExtra("LOCK_SERVICE_LEAVERTIME", allowedLeaveTime);
            }else if ("LOCK_SERVICE_LOCKSTATE".equals(intent.getAction())) {
                lockState = intent.getBooleanExtra("LOCK_SERVICE_LOCKSTATE", lockState);
            }else if ("LOCK_SERVICE_NOT_SHOW".equals(intent.getAction())) {
                showUnlock = intent.getBooleanExtra("LOCK_SERVICE_IS_SHOW_UNLOCK", true);
            }
        }
    }


    @Override
    public final void onDestroy() {
        // Each receiver is unregistered the same way it was registered in onCreate.
        getApplicationContext().unregisterReceiver(serviceReceiver);
        getApplication().unregisterReceiver(appLockReceiver);
        this.lockManager.release();
        // When the service ends without a stop request, the alarm keeps firing every five minutes.
        if (stopRequested){
            int requestCode = 1234;
            AlarmManager alarmManager = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this.getApplicationContext(), AlarmReceiver.class);
            PendingIntent piRepeating = PendingIntent.getBroadcast(this.getApplicationContext(), requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(piRepeating);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A start without the extra resets stopRequested to false, which clears an earlier
            // request.
            stopRequested = intent.getBooleanExtra("stop_self_key", false);
            if (stopRequested){
                stopSelf();
            }
        }
        // 1 is Service.START_STICKY, so the system recreates the service after killing it.
        return 1;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The trigger time 1000 ms on the RTC clock is long past, so the alarm fires at once and
        // starts the service again.
        if (!stopRequested){
            Intent localIntent2 = new Intent(getApplicationContext(), LockService.class);
            int alarmType = AlarmManager.RTC_WAKEUP;
            long disMillis = 1000;
            PendingIntent piRepeating = PendingIntent.getService(getApplicationContext(), 1001, localIntent2, 1140850688);
            ((AlarmManager)getSystemService(Context.ALARM_SERVICE)).set(alarmType, disMillis, piRepeating);
        }

    }

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);
        // The system calls this when the time limit for this start expires, and only this startId
        // is stopped.
        stopSelf(startId);
    }
}
