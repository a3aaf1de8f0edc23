/*
 * Sends the "key_action_update_app_lock" broadcast through UrlSender, using the LockService's
 * application context. Both kinds send the same intent. CommLockTask posts kind 0 after a delete
 * and kind 1 after an insert, so the kind only shows which path posted it.
 */
package app.lock.tasks;

import android.content.Context;
import android.content.Intent;

import broadcast.UrlSender;
import host.ServiceHost;

import com.elrelin.caculator.lock.service.LockService;

public final class LockUpdateBroadcast implements Runnable {
    public final int kind;

    public final ServiceHost service;

    public LockUpdateBroadcast(ServiceHost lockService, int i) {
        this.kind = i;
        this.service = lockService;
    }

    @Override
    public final void run() {
        ServiceHost serviceHost = this.service;
        // Both branches do the same thing; any kind other than 0 takes the default.
        switch (this.kind) {
            case 0:
                Context context = ((LockService) serviceHost.service).getApplicationContext();
                boolean started = LockService.serviceStarted;
                Intent intent = new Intent("key_action_update_app_lock");
                UrlSender.getInstance(context).sendBroadcast(intent);
                return;
            default:
                Context context2 = ((LockService) serviceHost.service).getApplicationContext();
                boolean started2 = LockService.serviceStarted;
                Intent intent2 = new Intent("key_action_update_app_lock");
                UrlSender.getInstance(context2).sendBroadcast(intent2);
                return;
        }
    }
}
