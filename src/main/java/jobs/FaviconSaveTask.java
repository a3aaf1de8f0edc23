package jobs;

import android.util.Log;

import app.bridge.CallbackTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posted work picked by kind. Kind 13: the App Set ID did not arrive within the consent timeout,
 * so the consent flow goes on without a sync id, unless success or failure came first.
 */
public final class FaviconSaveTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FaviconSaveTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 13) {
            AtomicBoolean completed = (AtomicBoolean) first;
            if (completed.compareAndSet(false, true)) {
                Log.w("GMAConsentManager", "App Set ID timed out; requesting consent without a sync id.");
                ((CallbackTask) second).showConsentForm(null);
            }
        }
    }
}
