package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of background loads whose failure only needs logging (kind 16: the app icon and
 * label of a row of the app-lock list); the row keeps its placeholder.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("ErrorConsumer", "Background load " + kind + " failed", throwable);
    }
}
