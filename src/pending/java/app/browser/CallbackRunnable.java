/*
 * Forwards to an EncoderCallback by kind: kind 0 only touches the callback, which throws
 * NullPointerException if it is null, and any other kind calls onStopped.
 */
package app.browser;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final EncoderCallback callback;

    public CallbackRunnable(EncoderCallback encoderCallback, int i) {
        this.kind = i;
        this.callback = encoderCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.getClass();
                return;
            default:
                this.callback.onStopped();
                return;
        }
    }
}
