package com.lanbenix.billing;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that only notifies its observer of values that were set or posted
 * since the last delivery.
 *
 * <p>Note that only one observer is going to be notified of changes.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        Observer observerWrapper = new Observer() {
            @Override
            public void onChanged(Object o) {
                // Clearing the flag atomically lets each set or post reach the observer at most
                // once; a delivery with no new value since the last one is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged((T) o);
                }
            }
        };

        super.observe(owner, observerWrapper);
    }

    @Override
    public final void postValue(Object t) {
        // The flag is raised before the value is handed on, so the wrapper sees it when that value
        // arrives.
        pending.set(true);
        super.postValue((T) t);
    }

    @Override
    public final void setValue(Object t) {
        pending.set(true);
        super.setValue((T) t);
    }
}
