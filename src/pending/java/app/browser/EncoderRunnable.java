/*
 * Packs six encoder steps into one Runnable, chosen by kind. Kind 0 adds an ActionDispatcher
 * callback to the future from encoderImpl.a(), run on encoderImpl.h; kinds 1 and 2 form a timeout
 * check; kind 3 acts on the ordinal of t; kind 4 sets B and, if A is already set, calls e.stop()
 * and h(); the default applies a device quirk.
 */
package app.browser;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;

import app.lock.callback.ActionDispatcher;

import core.AppStateHelper;

import futurekit.FutureCallbacks;

import quirks.DeviceQuirkStore;

public final class EncoderRunnable implements Runnable {

    public final int kind;
    public final androidx.camera.video.internal.encoder.f_2 encoder;

    public EncoderRunnable(androidx.camera.video.internal.encoder.f_2 encoderImpl, int i) {
        this.kind = i;
        this.encoder = encoderImpl;
    }

    @Override
    public final void run() {
        androidx.camera.video.internal.encoder.f_2 encoderImpl;
        switch (this.kind) {
            case 0:
                encoderImpl = this.encoder;
                FutureCallbacks.addCallback(encoderImpl.a(), new ActionDispatcher(13, encoderImpl), encoderImpl.h);
                return;
            case 1:
                encoderImpl = this.encoder;
                // Kind 1 only re-posts kind 2 onto encoderImpl.h, so the timeout check runs there
                // rather than on the thread that fired it.
                encoderImpl.h.execute(new EncoderRunnable(encoderImpl, 2));
                return;
            case 2:
                encoderImpl = this.encoder;
                // Acts only while w is set; w is cleared at the end, so a second timeout run
                // afterwards just returns.
                if (encoderImpl.w) {
                    AppStateHelper.warn(encoderImpl.a, "The data didn't reach the expected timestamp before timeout, stop the codec.");
                    encoderImpl.x = null;
                    encoderImpl.j();
                    encoderImpl.w = false;
                    return;
                }
                return;
            case 3:
                encoderImpl = this.encoder;
                int ordinal = encoderImpl.t.ordinal();
                // Ordinal 1 calls g; ordinals 6 and 8 throw IllegalStateException; any other
                // ordinal does nothing.
                if (ordinal != 1) {
                    if (ordinal != 6 && ordinal != 8) {
                        return;
                    }
                    throw new IllegalStateException("Encoder is released");
                }
                encoderImpl.g();
                return;
            case 4:
                encoderImpl = this.encoder;
                encoderImpl.B = true;
                if (encoderImpl.A) {
                    encoderImpl.e.stop();
                    encoderImpl.h();
                    return;
                }
                return;
            default:
                encoderImpl = this.encoder;
                AppStateHelper.isLoggable("Recorder");
                // g_2.q runs only when DeviceQuirkStore holds
                // DeactivateEncoderSurfaceBeforeStopEncoderQuirk for this device.
                if (DeviceQuirkStore.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    androidx.camera.video.g_2.q(encoderImpl);
                    return;
                }
                return;
        }
    }
}
