/*
 * Binds to a service once and registers the observer i with invalidationTracker for that
 * observer's tables. The constructor keeps the application context, the coroutine scope from
 * invalidationTracker.a, a one-shot flag e that starts true, and the observer and connection
 * objects. a(Intent) binds with k as the connection, resolves the observer's table names into ids
 * through invalidationTracker.c, and adds an entry to the tracker's map under the tracker's lock.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;

import kotlinx.coroutines.channels.BufferOverflow;

public final class o_2 {
    public final String a;
    public final j_2 b;
    public final Context c;
    public final gk.b0_2 d;
    public int f;
    public h_2 g;
    public final AtomicBoolean e;
    public final kotlinx.coroutines.flow.f_2 h;
    public final q4_2 i;
    public final m_2 j;
    public final n_2 k;

    public o_2(Context context, String name, j_2 invalidationTracker) {
        vj.f_2.e(context, "context");
        vj.f_2.e(name, "name");
        this.a = name;
        this.b = invalidationTracker;
        this.c = context.getApplicationContext();
        this.d = invalidationTracker.a.getCoroutineScope();
        this.e = new AtomicBoolean(true);
        this.h = jk.p_2.a(0, 0, BufferOverflow.SUSPEND);
        this.i = new q4_2(4, this, invalidationTracker.b);
        this.j = new m_2(this);
        this.k = new n_2(this);
    }

    public final void a(Intent serviceIntent) {
        vj.f_2.e(serviceIntent, "serviceIntent");
        // compareAndSet lets only the first call go on; later calls return without binding again,
        // since nothing here sets e back to true.
        if (!this.e.compareAndSet(true, false)) {
            return;
        }
        this.c.bindService(serviceIntent, this.k, 1);
        j_2 invalidationTracker = this.b;
        q4_2 observer = this.i;
        vj.f_2.e(observer, "observer");
        Pair resolved = invalidationTracker.c.g((String[]) observer.b);
        t_2 entry = new t_2(observer, (int[]) resolved.b, (String[]) resolved.a);

        ReentrantLock lock = invalidationTracker.e;
        lock.lock();
        t_2 exists;
        try {
            LinkedHashMap map = invalidationTracker.d;
            // An existing key keeps its old entry, which is returned. put on an absent key returns
            // null, so exists is null only after a fresh insert.
            exists = map.containsKey(observer) ? (t_2) kotlin.collections.a_2.s(map, observer) : (t_2) map.put(observer, entry);
        } finally {
            lock.unlock();
        }

        // Only a newly added observer starts tracking its tables.
        if (exists == null) {
            invalidationTracker.c.h.d(entry.b);
        }
    }

}
