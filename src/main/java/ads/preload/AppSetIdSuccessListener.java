/*
 * Handles a resolved App Set ID by removing the pending delayed task and then competing for the
 * shared completed flag. If it wins, the ID goes to showConsentForm when it matches
 * ConsentManager.appSetIdPattern; a null result, a null ID or a non-matching ID goes there as null
 * instead, with a warning. It shares its handler, delayed task, flag and consent task with the
 * failure listener built in the same requestConsent call.
 */
package ads.preload;

import android.os.Handler;
import android.util.Log;

import app.bridge.CallbackTask;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.appset.AppSetIdInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.MultiTask;

/** Continues the consent flow with the resolved App Set ID, or with null when it doesn't match the allowed pattern. */
public final class AppSetIdSuccessListener implements OnSuccessListener {

    public final Handler handler;
    public final MultiTask timeoutTask;
    public final AtomicBoolean completed;
    public final CallbackTask consentTask;

    public AppSetIdSuccessListener(Handler handler, MultiTask timeoutTask, AtomicBoolean completed, CallbackTask consentTask) {
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.completed = completed;
        this.consentTask = consentTask;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The listener is raw-typed, so the result arrives as Object and is cast; a null result is
        // handled below rather than rejected here.
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        handler.removeCallbacks(timeoutTask);
        if (completed.compareAndSet(false, true)) {
            String str = (appSetIdInfo != null) ? appSetIdInfo.getId() : null;
            CallbackTask task = consentTask;
            // Example: a 10-character ID fails the 22 to 150 character rule of the pattern, so the
            // form starts with null and no sync id is used.
            if (str != null && ConsentManager.appSetIdPattern.matcher(str).matches()) {
                task.showConsentForm(str);
            } else {
                Log.w("GMAConsentManager", "App Set ID is not a valid consent sync id; skipping sync.");
                task.showConsentForm(null);
            }
        }
    }
}
