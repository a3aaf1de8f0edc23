package com.elrelin.caculator.lock.utils.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrelin.caculator.lock.service.LockService;

/**
 * The unique work "lock_service_worker": starts LockService, the app-lock monitor, or keeps it
 * running (a second start only reaches onStartCommand). While the system refuses a background
 * start, the work is retried with its backoff.
 */
public final class LockServiceWorker extends Worker {
    public static final String UNIQUE_NAME = "lock_service_worker";

    public LockServiceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        try {
            context.startService(new Intent(context, LockService.class));
            return Result.success();
        } catch (IllegalStateException | SecurityException e) {
            return Result.retry();
        }
    }
}
