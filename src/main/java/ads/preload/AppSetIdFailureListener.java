/*
 * Handles a failed App Set ID lookup by removing the pending delayed task. If no other path has
 * set the shared completed flag yet, it logs the error and starts the consent form with no sync
 * id. Its handler, delayed task, flag and consent task are the same objects given to the success
 * listener in the same requestConsent call.
 */
package ads.preload;

import android.os.Handler;
import android.util.Log;

import app.bridge.CallbackTask;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.MultiTask;

/** Continues the consent flow without an App Set ID when resolving it fails. */
public final class AppSetIdFailureListener implements OnFailureListener {

    public final Handler handler;
    public final MultiTask timeoutTask;
    public final AtomicBoolean completed;
    public final CallbackTask consentTask;

    public AppSetIdFailureListener(Handler handler, MultiTask timeoutTask, AtomicBoolean completed, CallbackTask consentTask) {
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.completed = completed;
        this.consentTask = consentTask;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The delayed task is removed before the flag check, so it can't fire once this path has
        // run; removing a task that has already run does nothing.
        handler.removeCallbacks(timeoutTask);
        // compareAndSet lets one racing path (success, failure, the delayed task or the
        // synchronous error path) claim the flow, so showConsentForm is not entered twice.
        if (completed.compareAndSet(false, true)) {
            Log.w("GMAConsentManager", "Failed to resolve App Set ID: " + exc.getMessage());
            consentTask.showConsentForm(null);
        }
    }
}
