/*
 * Cleans up a buffer future issued by BufferRunnable. Kind 0 tries to cancel the future; if that
 * fails the future must already be done, so it fetches the EncoderInputBuffer and cancels that
 * instead, logging any error from get. Any other kind drops the future from the owner's
 * pendingFutures.
 */
package app.browser;

import app.callbacks.Checks;

import core.AppStateHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import listenable.ObservableFuture;

public final class FutureRunnable implements Runnable {

    public final int kind;
    public final EncoderBufferProvider owner;
    public final ObservableFuture future;

    public FutureRunnable(EncoderBufferProvider encoderBufferProvider, ObservableFuture observableFuture, int i) {
        this.kind = i;
        this.owner = encoderBufferProvider;
        this.future = observableFuture;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EncoderBufferProvider encoderBufferProvider = this.owner;
                encoderBufferProvider.getClass();
                ObservableFuture futureData = this.future;
                // cancel returns false for a future that already completed; checkState asserts
                // this, so get returns without blocking.
                if (!futureData.cancel(true)) {
                    Checks.checkState(null, futureData.isDone());
                    try {
                        ((EncoderInputBuffer) futureData.get()).cancel();
                    } catch (ExecutionException | InterruptedException | CancellationException e) {
                        AppStateHelper.warn(encoderBufferProvider.encoder.a, "Unable to cancel the input buffer: " + e);
                    }
                }
                return;
            default:
                this.owner.pendingFutures.remove(this.future);
                return;
        }
    }
}
