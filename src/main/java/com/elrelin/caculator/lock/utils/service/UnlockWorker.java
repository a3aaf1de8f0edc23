package com.elrelin.caculator.lock.utils.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.utils.LockUtils;

/**
 * The unique work "gesture_worker", enqueued by the app-lock monitor (app.lock.tasks.AppSwitchObserver)
 * when a locked app comes to the front: it shows the lock screen over that app, the number keypad
 * (NumberUnlockService) when "is_number_key" is set and the pattern (GestureUnlockService)
 * otherwise, for the package in "lock_package_name".
 */
public final class UnlockWorker extends Worker {
    public static final String KEY_PACKAGE = "lock_package_name";
    public static final String KEY_NUMBER = "is_number_key";

    public UnlockWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String packageName = getInputData().getString(KEY_PACKAGE);
        if (packageName == null || packageName.isEmpty()) {
            return Result.failure();
        }
        boolean numberKey = getInputData().getBoolean(KEY_NUMBER, false);
        Class<?> screen = numberKey ? NumberUnlockService.class : GestureUnlockService.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra(KEY_PACKAGE, packageName);
        LockUtils.init(context);
        try {
            // The lock screens call startForeground as soon as they start.
            ContextCompat.startForegroundService(context, intent);
            return Result.success();
        } catch (IllegalStateException | SecurityException e) {
            return Result.failure();
        }
    }
}
