package com.lanbenix.billing;

import android.util.Log;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.v_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that only notifies its observer of values that were set or posted
 * since the last delivery.
 *
 * <p>Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent extends f0_2 {
    private static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void e(v_2 owner, g0_2 observer) {
        if (c > 0) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        g0_2 observerWrapper = new g0_2() {
            @Override
            public void onChanged(Object o) {
                // Clearing the flag atomically lets each set or post reach the observer at most
                // once; a delivery with no new value since the last one is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(o);
                }
            }
        };

        super.e(owner, observerWrapper);
    }

    @Override
    public final void j(Object t) {
        // The flag is raised before the value is handed on, so the wrapper sees it when that value
        // arrives.
        pending.set(true);
        super.j(t);
    }

    @Override
    public final void k(Object t) {
        pending.set(true);
        super.k(t);
    }
}
