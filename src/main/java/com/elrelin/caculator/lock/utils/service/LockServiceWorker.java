package com.elrelin.caculator.lock.utils.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elrelin.caculator.lock.service.LockService;

import callbacks.ServiceConnectionImpl;

/**
 * The unique work "lock_service_worker": starts LockService, the app-lock monitor, or keeps it
 * running (a second start only reaches onStartCommand), and binds it so that its foreground
 * notification goes up. While the system refuses a background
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
            // The binding posts the monitor's foreground notification (ServiceConnectionImpl kind 1).
            context.bindService(new Intent(context, LockService.class), new ServiceConnectionImpl(context), Context.BIND_AUTO_CREATE);
            return Result.success();
        } catch (IllegalStateException | SecurityException e) {
            return Result.retry();
        }
    }
}
