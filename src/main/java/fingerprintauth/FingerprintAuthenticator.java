package fingerprintauth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks a fingerprint from a lock screen that is drawn by a service (no activity, so no
 * BiometricPrompt) through the platform FingerprintManager. Set {@link #callback} and call
 * {@link #start}; after {@link #maxAttempts} unrecognised fingers the check ends.
 */
@SuppressWarnings("deprecation")
public class FingerprintAuthenticator {
    public final Context context;
    /** The device has a fingerprint sensor this app may use. */
    public boolean available;
    /** At least one fingerprint is enrolled. */
    public boolean enrolled;
    public int maxAttempts = 5;
    public int failedAttempts = 0;
    /** Set by {@link #stop}; a cancelled check reports nothing more. */
    public boolean cancelled = false;
    public ji.a_2 callback;

    private final FingerprintManager manager;
    private CancellationSignal cancellationSignal;

    public FingerprintAuthenticator(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FingerprintManager fingerprintManager = null;
        boolean hasSensor = false;
        boolean hasFingers = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerprintManager = (FingerprintManager) this.context.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    hasSensor = fingerprintManager.isHardwareDetected();
                    hasFingers = hasSensor && fingerprintManager.hasEnrolledFingerprints();
                }
            } catch (RuntimeException e) {
                // No permission or no service: treated as no sensor.
                fingerprintManager = null;
                hasSensor = false;
                hasFingers = false;
            }
        }
        this.manager = fingerprintManager;
        this.available = hasSensor;
        this.enrolled = hasFingers;
    }

    public boolean isReady() {
        return manager != null && available && enrolled;
    }

    /** Starts listening for a finger; nothing happens without a ready sensor. */
    public void start() {
        if (!isReady()) {
            return;
        }
        stopListening();
        cancelled = false;
        cancellationSignal = new CancellationSignal();
        try {
            manager.authenticate(null, cancellationSignal, 0, new Result(), new Handler(Looper.getMainLooper()));
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.l();
            }
        }
    }

    /** Stops listening; the callback hears nothing more. */
    public void stop() {
        cancelled = true;
        stopListening();
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private final class Result extends FingerprintManager.AuthenticationCallback {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (!cancelled && callback != null) {
                callback.a();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (cancelled) {
                return;
            }
            failedAttempts++;
            int remaining = maxAttempts - failedAttempts;
            if (callback != null) {
                callback.r(Math.max(remaining, 0));
            }
            if (remaining <= 0) {
                stop();
                if (callback != null) {
                    callback.q();
                }
            }
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            if (cancelled || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                return;
            }
            if (callback == null) {
                return;
            }
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                    || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                callback.q();
            } else {
                callback.l();
            }
        }
    }
}
