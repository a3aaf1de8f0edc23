/*
 * Wraps the given function in a coroutine body and passes it, with an empty coroutine context, to
 * c0_2.u, returning whatever that call yields.
 */
package androidx.room.coroutines;

import gk.c0_2;

import kotlin.coroutines.EmptyCoroutineContext;

import uj.Function2;

public abstract class d_2 {
    public static final Object a(Function2 function2) {
        // clear the current thread's interrupt flag before blocking
        Thread.interrupted();
        return c0_2.u(EmptyCoroutineContext.INSTANCE, new RunBlockingUninterruptible_androidKt$runBlockingUninterruptible$1(function2, null));
    }
}
