/*
 * Wraps a ScopedProvider so its value is fetched once and then cached, with UNINITIALIZED marking
 * the empty state and the delegate reference dropped after the first fetch.
 */
package injection;

import dj.a_2;

public final class CachingProvider implements a_2 {
	public static final Object UNINITIALIZED = new Object();
	public volatile Object instance;
	public volatile ScopedProvider delegate;

	public static a_2 of(ScopedProvider delegate) {
		// An existing CachingProvider is returned as is, so wrapping twice never stacks caches.
		if ((Object) delegate instanceof CachingProvider) {
			return delegate;
		} else {
			CachingProvider provider = new CachingProvider();
			provider.instance = UNINITIALIZED;
			provider.delegate = delegate;
			return provider;
		}
	}

	@Override
	public Object get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			// Double-checked locking: the delegate is queried at most once
			synchronized (this) {
				result = instance;
				if (result == UNINITIALIZED) {
					result = delegate.get();
					// Re-read because the delegate may call get on this same object: the lock is
					// reentrant, so a nested call can store a value first, and a differing outer
					// result is rejected.
					Object currentInstance = instance;
					if (currentInstance != UNINITIALIZED && currentInstance != result) {
						throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
					}

					instance = result;
					delegate = null;
				}
			}
		}

		return result;
	}
}
