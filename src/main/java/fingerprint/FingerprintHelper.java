package fingerprint;

import android.content.Context;

import biometric.FingerprintDialog;

/**
 * Sets up the fingerprint check of a lock screen drawn by a service. {@link #init} (or
 * {@link #start}) makes the checker, kept in both {@link #identifier} and {@link #dialog}, and
 * tells the state listener whether a finger can be checked at all.
 */
public class FingerprintHelper {
    /** Told whether the fingerprint check is possible on this device. */
    public interface StateListener {
        void onFingerprintState(boolean ready);
    }

    public final Context context;
    /** The checker, as the number lock screen reads it. */
    public Object identifier;
    /** The checker, as the pattern lock screen reads it. */
    public Object dialog;
    public StateListener listener;
    public StateListener callback;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    public void init() {
        FingerprintDialog checker = new FingerprintDialog(context);
        identifier = checker;
        dialog = checker;
        boolean ready = checker.isReady();
        if (listener != null) {
            listener.onFingerprintState(ready);
        }
        if (callback != null && callback != listener) {
            callback.onFingerprintState(ready);
        }
    }

    public void start() {
        init();
    }
}
