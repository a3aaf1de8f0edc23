package components;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import animation.AnimationCallback;

import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.utils.ThemeHelper;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

/**
 * Callbacks of the pattern lock screen. Kind 0 hears the end of the unlock animation and closes
 * the screen. Kind 1 takes event.AnimationEvent, posted when the app was unlocked by fingerprint
 * on the transparent lock activity, and finishes the screen as after a right pattern. Kind 2
 * takes event.ReloadEvent and applies the theme again.
 */
public final class ServiceCallback implements AnimationCallback, Consumer<Object> {
    public final GestureUnlockService service;
    public final int kind;

    public ServiceCallback(GestureUnlockService service, int kind) {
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
            case 1: {
                Intent intent = new Intent("LOCK_SERVICE_LASTTIME");
                intent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
                intent.setPackage(service.getPackageName());
                service.sendBroadcast(intent);
                service.lastEnteredCorrect = true;
                service.wrongAttempts = 0;
                LocalBroadcastManager.getInstance(service.getApplicationContext())
                        .sendBroadcast(new Intent("finish"));
                service.onPatternSuccess();
                return;
            }
            case 2:
                if (service.isOverlayAttached()) {
                    service.theme = ThemeHelper.getInstance().loadTheme(service);
                    service.applyTheme();
                }
                return;
            default:
                onAnimationFinished();
        }
    }
}
