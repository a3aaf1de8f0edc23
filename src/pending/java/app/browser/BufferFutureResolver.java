/*
 * Adapts an EncoderBufferProvider to FutureResolver: attachCompleter queues a BufferRunnable of
 * the same kind onto encoder.h and returns a label naming the operation.
 */
package app.browser;

import futures.FutureResolver;

public final class BufferFutureResolver implements FutureResolver {

    public final int kind;
    public final EncoderBufferProvider provider;

    public BufferFutureResolver(EncoderBufferProvider encoderBufferProvider, int i) {
        this.kind = i;
        this.provider = encoderBufferProvider;
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        // Kind 0 backs fetchData and only reports the provider state; any other kind requests an
        // input buffer and is labelled acquireBuffer.
        switch (this.kind) {
            case 0:
                EncoderBufferProvider encoderBufferProvider = this.provider;
                encoderBufferProvider.encoder.h.execute(new BufferRunnable(encoderBufferProvider, completer, 0));
                return "fetchData";
            default:
                EncoderBufferProvider encoderBufferProvider2 = this.provider;
                encoderBufferProvider2.encoder.h.execute(new BufferRunnable(encoderBufferProvider2, completer, 1));
                return "acquireBuffer";
        }
    }
}
