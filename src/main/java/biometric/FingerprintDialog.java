package biometric;

import android.content.Context;

import fingerprintauth.FingerprintAuthenticator;

/**
 * The fingerprint check of the pattern lock screen, with the names that screen uses:
 * {@link #supported} for available, {@link #attempts} for failedAttempts and {@link #begin} for
 * start. When {@link #autoRetry} is set, the check starts again after too many unrecognised
 * fingers instead of ending.
 */
public class FingerprintDialog extends FingerprintAuthenticator {
    public boolean supported;
    public boolean autoRetry = false;
    public int attempts = 0;

    public FingerprintDialog(Context context) {
        super(context);
        this.supported = available;
    }

    public void begin() {
        available = supported;
        failedAttempts = attempts;
        if (autoRetry) {
            ji.a_2 target = callback;
            callback = new ji.a_2() {
                @Override
                public void a() {
                    if (target != null) {
                        target.a();
                    }
                }

                @Override
                public void l() {
                    if (target != null) {
                        target.l();
                    }
                }

                @Override
                public void q() {
                    failedAttempts = 0;
                    start();
                }

                @Override
                public void r(int remaining) {
                    if (target != null) {
                        target.r(remaining);
                    }
                }
            };
        }
        start();
    }
}
