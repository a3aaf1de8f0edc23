/*
 * Turns an alarm or other broadcast into a one-time WorkManager job that runs LockServiceWorker,
 * queued under the unique name lock_service_worker.
 */
package com.elrelin.caculator.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.elrelin.caculator.lock.utils.service.LockServiceWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

/**
 * Nhận alarm/broadcast để khởi chạy lock service worker.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Each delivery builds a fresh request. Enqueueing it with REPLACE cancels any pending or
     * running work of the same name, so repeated broadcasts leave at most one such job queued.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Tạo request cho LockServiceWorker
        OneTimeWorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(LockServiceWorker.class);
        TimeUnit unit = TimeUnit.MILLISECONDS;

        workRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 1000, unit);

        // Build request
        OneTimeWorkRequest request = workRequest.build();

        // Enqueue vào hệ thống WorkManager
        WorkManager.getInstance(context).enqueueUniqueWork("lock_service_worker", ExistingWorkPolicy.REPLACE, request);
    }
}
