package com.elrelin.caculator.lock.service;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The lock managers are called from screens as plain methods, but Room refuses work on the main
 * thread: there the call runs on a worker and the caller waits for it.
 */
final class DatabaseCall {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private DatabaseCall() {
    }

    static <T> T run(Callable<T> call) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return call.call();
            }
            return EXECUTOR.submit(call).get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
