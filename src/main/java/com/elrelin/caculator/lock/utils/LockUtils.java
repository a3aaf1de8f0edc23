package com.elrelin.caculator.lock.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.calculator.lock.R;

/**
 * Set-up the app-lock services need: the notification channels of their foreground
 * notifications ("calculator_app" for the monitor, "calculator_unlock" for the lock screens).
 */
public final class LockUtils {
    public static final String CHANNEL_MONITOR = "calculator_app";
    public static final String CHANNEL_UNLOCK = "calculator_unlock";

    private LockUtils() {
    }

    /** Creates the channels with the application's context, once it is known. */
    public static void init() {
        Context context = AppLockApplication.instance;
        if (context != null) {
            init(context);
        }
    }

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (manager.getNotificationChannel(CHANNEL_MONITOR) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_MONITOR,
                    context.getString(R.string.lock_channel_monitor), NotificationManager.IMPORTANCE_LOW));
        }
        if (manager.getNotificationChannel(CHANNEL_UNLOCK) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_UNLOCK,
                    context.getString(R.string.lock_channel_unlock), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
