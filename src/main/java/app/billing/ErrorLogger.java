/*
 * Serves as processPurchases' doOnError consumer: it casts the value to Throwable, rejects null
 * and reads its message, while the error keeps flowing downstream.
 */
package app.billing;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        th.getMessage();
    }
}
