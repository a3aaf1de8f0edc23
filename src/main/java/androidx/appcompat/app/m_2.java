package androidx.appcompat.app;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.utils.service.LockServiceWorker;

import java.util.concurrent.TimeUnit;

/**
 * Work the app-lock receiver (AppLockBroadcastReceiver) does off its thread. Kind 2 (boot
 * completed) starts the app-lock monitor through the unique work "lock_service_worker"; kind 3
 * (the minute tick) starts it again when it is no longer running.
 */
public final class m_2 implements Runnable {
    public final Context context;
    public final int kind;

    public m_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && LockService.isRunning) {
            return;
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LockServiceWorker.class);
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS);
        WorkManager.getInstance(context).enqueueUniqueWork(LockServiceWorker.UNIQUE_NAME,
                kind == 2 ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, builder.build());
    }
}
