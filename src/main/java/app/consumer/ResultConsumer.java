package app.consumer;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands a screen's background result to its callback. Kind 22: the manage-space screen's cache
 * clearing, whose callback shows the new cache size.
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Function1 callback;
    public final boolean once;

    public ResultConsumer(int kind, Object owner, Function1 callback, boolean once) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.once = once;
    }

    @Override
    public void accept(Object result) {
        callback.invoke(result);
    }
}
