package com.elrelin.caculator.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.room.r_2;
import androidx.work.impl.b_2;

import com.elrelin.caculator.lock.utils.service.LockServiceWorker;

import java.util.concurrent.TimeUnit;

import x4.s_2;

/**
 * Nhận alarm/broadcast để khởi chạy lock service worker.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Every broadcast enqueues the same work under the fixed name "lock_service_worker", whatever
     * action the incoming intent carries.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Tạo request cho LockServiceWorker
        r_2 workRequest = new r_2(LockServiceWorker.class);
        TimeUnit unit = TimeUnit.MILLISECONDS;

        workRequest.f();

        // Build request
        s_2 request = workRequest.b();

        // Enqueue vào hệ thống WorkManager
        b_2.c(context).b("lock_service_worker", request);
    }
}
