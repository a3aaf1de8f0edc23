/*
 * Runs the UMP consent step for an activity. It first asks for an App Set ID; the success
 * listener, the failure listener, a synchronous error path and a 3-second delayed task race over
 * one shared flag, and the listeners and error path call CallbackTask.showConsentForm when they
 * set it first. A process-wide instance wraps the UMP ConsentInformation.
 */
package ads.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.listeners.MultiTaskHandler;
import app.bridge.CallbackTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.appset.AppSet;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import app.tasks.MultiTask;

/**
 * Manages the Google UMP consent flow.
 */
public final class ConsentManager {

    public static ConsentManager instance;

    /** Characters and length an App Set ID must have to be used as the consent sync id. */
    public static final Pattern appSetIdPattern = Pattern.compile("^[0-9a-zA-Z+.=/_\\-$,{}]{22,150}$");

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Lazily created on the first call; later calls return the same instance and ignore their
     * context.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager(context);
        return instance;
    }

    public final boolean canRequestAds() {
        ConsentInformation info = this.consentInformation;
        // True when UMP already allows requests, or when it doesn't but no form is available.
        // Example: canRequestAds false with a form available gives false; false with no form gives
        // true.
        return info.canRequestAds() || !info.canRequestAds() && !info.isConsentFormAvailable();
    }

    public final void requestConsent(AppCompatActivity activity, ConsentCallback callback) {
        MultiTaskHandler manager = new MultiTaskHandler(4, this, callback);
        CallbackTask consentTask = new CallbackTask(17, this, activity, manager);

        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final Handler handler = new Handler(Looper.getMainLooper());
        MultiTask runnable = new MultiTask(14, atomicBoolean, consentTask);
        // The delayed task holds the same flag, so it can win when no App Set ID result arrives
        // within 3000 ms; each listener removes it when it runs.
        handler.postDelayed(runnable, 3000L);

        try {
            Context applicationContext = activity.getApplicationContext();
            Task appSetTask = AppSet.getClient(applicationContext).getAppSetIdInfo();
            AppSetIdSuccessListener successListener = new AppSetIdSuccessListener(handler, runnable, atomicBoolean, consentTask);
            Task appSetTask2 = appSetTask;
            // The success listener is tied to the main thread explicitly.
            appSetTask2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            appSetTask2.addOnFailureListener(new AppSetIdFailureListener(handler, runnable, atomicBoolean, consentTask));
        } catch (Throwable th) {
            // Throwable is caught, so errors as well as exceptions from the AppSet call take the
            // same null-id path, guarded by the same flag.
            handler.removeCallbacks(runnable);
            if (atomicBoolean.compareAndSet(false, true)) {
                Log.w("GMAConsentManager", "App Set ID unavailable: " + th.getMessage());
                consentTask.showConsentForm(null);
            }
        }

        // Checked right after the flow starts, not after it ends: when an earlier consent already
        // allows ads, the callback fires now while the App Set ID and form steps are still
        // pending.
        if (this.consentInformation.canRequestAds()) {
            callback.onCanRequestAds();
        }
    }
}
