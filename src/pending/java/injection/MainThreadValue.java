/*
 * Provider that returns its fixed value; the no-argument constructor uses a new Object and creates
 * a main-looper Handler with a HandlerCallback built from 1 and this instance.
 */
package injection;

import android.os.Handler;
import android.os.Looper;

import callbacks.HandlerCallback;

public final class MainThreadValue implements ScopedProvider {
	public static MainThreadValue INSTANCE;
	public final Object value;

	public MainThreadValue() {
		this.value = new Object();
		new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
	}

	@Override
	public Object get() {
		return this.value;
	}

	public MainThreadValue(Object value) {
		this.value = value;
	}
}
