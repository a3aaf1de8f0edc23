package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Service;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cache.MediaDataHolder;

import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;

import java.util.Date;

/**
 * End of the fingerprint success animation on the lock overlays: the overlay unlocks as after a
 * right pattern or passcode. Kind 2: target is the gesture overlay's fingerprint holder
 * (MediaDataHolder, secondary = GestureUnlockService); kind 3: target is the NumberUnlockService.
 */
public final class c_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 2: {
                GestureUnlockService service = (GestureUnlockService) ((MediaDataHolder) this.target).secondary;
                reportUnlock(service);
                service.startRandomAnimation();
                return;
            }
            case 3: {
                NumberUnlockService service = (NumberUnlockService) this.target;
                reportUnlock(service);
                service.lockIndex = NumberUnlockService.DEFAULT_STATE;
                service.initKeypad();
                return;
            }
            default:
                return;
        }
    }

    /** The unlock time goes to the lock service, and the lock screens are told to close. */
    public static void reportUnlock(Service service) {
        Intent lastTimeIntent = new Intent("LOCK_SERVICE_LASTTIME");
        lastTimeIntent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
        lastTimeIntent.setPackage(service.getPackageName());
        service.sendBroadcast(lastTimeIntent);
        LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(new Intent("finish"));
    }
}
