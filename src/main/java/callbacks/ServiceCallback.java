package callbacks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import animation.AnimationCallback;

import com.elrelin.caculator.lock.service.NumberUnlockService;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

/**
 * Callbacks of the number lock screen. Kind 0 hears the end of the unlock animation and closes
 * the screen. Kind 1 takes a theme change (events.ThemeEvent) and applies the theme again.
 * Kind 2 takes events.RefreshUnlockEvent, posted when the app was unlocked by fingerprint on the
 * transparent lock activity, and finishes the screen as after a right PIN.
 */
public final class ServiceCallback implements AnimationCallback, Consumer<Object> {
    public final NumberUnlockService service;
    public final int kind;

    public ServiceCallback(NumberUnlockService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAnimationFinished() {
        service.stopSelf();
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 1:
                if (service.isViewAttached() && service.numberViews != null) {
                    service.applyTheme();
                }
                return;
            case 2: {
                Intent lastTimeIntent = new Intent("LOCK_SERVICE_LASTTIME");
                lastTimeIntent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
                lastTimeIntent.setPackage(service.getPackageName());
                service.sendBroadcast(lastTimeIntent);
                service.lastEnteredCorrect = true;
                service.lockIndex = NumberUnlockService.DEFAULT_STATE;
                LocalBroadcastManager.getInstance(service.getApplicationContext())
                        .sendBroadcast(new Intent("finish"));
                service.initKeypad();
                return;
            }
            default:
                onAnimationFinished();
        }
    }
}
