package plugins;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Reports an error that no observer can receive any more to RxJava's global error handler.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
