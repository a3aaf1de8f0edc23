/*
 * Does the work BufferFutureResolver queues on encoder.h, using the completer it was given. Kind 0
 * passes the provider's current state to completer.b. Any other kind requests a buffer future from
 * the encoder only while the provider is ACTIVE, and otherwise passes an IllegalStateException to
 * completer.d.
 */
package app.browser;

import androidx.camera.video.internal.BufferProvider$State;

import executors.ExecutorProvider;

import futurekit.FutureCallbacks;

import listenable.ObservableFuture;

public final class BufferRunnable implements Runnable {

    public final int kind;
    public final androidx.concurrent.futures.b_2 completer;
    public final EncoderBufferProvider provider;

    public BufferRunnable(EncoderBufferProvider encoderBufferProvider, androidx.concurrent.futures.b_2 completer, int i) {
        this.kind = i;
        this.provider = encoderBufferProvider;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BufferProvider$State currentState = this.provider.state;
                this.completer.b(currentState);
                return;
            default:
                EncoderBufferProvider encoderBufferProvider = this.provider;
                BufferProvider$State providerState = encoderBufferProvider.state;
                BufferProvider$State activeState = BufferProvider$State.ACTIVE;
                androidx.concurrent.futures.b_2 completer = this.completer;
                // Only ACTIVE requests a buffer; a state that is neither ACTIVE nor INACTIVE still
                // fails, with the state named in the message.
                if (providerState == activeState) {
                    androidx.camera.video.internal.encoder.f_2 encoderImpl = encoderBufferProvider.encoder;
                    ObservableFuture bufferFuture = encoderImpl.a();
                    FutureCallbacks.propagate(bufferFuture, completer);
                    // FutureRunnable kind 0, registered on the completer with a direct executor,
                    // cancels the buffer future or, if that future already finished, cancels the
                    // buffer it produced.
                    completer.a(new FutureRunnable(encoderBufferProvider, bufferFuture, 0), ExecutorProvider.direct());
                    // Tracking the future lets setActive(false) cancel it; the listener added
                    // next, FutureRunnable kind 1 on encoder.h, removes it from the list again.
                    encoderBufferProvider.pendingFutures.add(bufferFuture);
                    bufferFuture.addListener(new FutureRunnable(encoderBufferProvider, bufferFuture, 1), encoderImpl.h);
                } else if (providerState == BufferProvider$State.INACTIVE) {
                    completer.d(new IllegalStateException("BufferProvider is not active."));
                } else {
                    completer.d(new IllegalStateException("Unknown state: " + encoderBufferProvider.state));
                }
                return;
        }
    }
}
