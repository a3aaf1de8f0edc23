/*
 * Serves several unrelated roles, chosen by which constructor runs, and reuses the fields a, b, c
 * and d with a different type for each role. With a preferences holder and a key, it caches one
 * string setting (j, k). With a worker class, it builds work requests from a UUID, a spec and a
 * tag set (b, f). With a cache and an entry, it hands out the entry's first file (c). With a size,
 * it keeps per-table counts under a lock (d, e).
 */
package androidx.room;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.widget.z3_2;
import androidx.work.BackoffPolicy;

import app.tasks.y0_2;

import com.google.android.gms.internal.measurement.y4_2;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class r_2 {
    public Object b;
    public Object c;
    public final Object d;
    public boolean a;

    public r_2(y0_2 preferencesHolder, String key) {
        this.d = preferencesHolder;
        eb.u_2.e(key);
        this.b = key;
    }

    public void a() throws IOException {
        x6.c_2.a((x6.c_2) this.c, this, false);
    }

    public x4.s_2 b() {
        // a is set by f, so configuring backoff and also setting the constraints' d flag makes the
        // build fail here.
        if (this.a && ((f5.o_2) this.c).j.d) {
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }
        UUID id = (UUID) this.b;
        f5.o_2 workSpec = (f5.o_2) this.c;
        LinkedHashSet tags = (LinkedHashSet) this.d;
        x4.s_2 request = new x4.s_2(id, workSpec, tags);
        x4.d_2 constraints = ((f5.o_2) this.c).j;
        // For an expedited spec (q true), any of these constraint flags, or an initial delay g
        // above 0, rejects the build.
        boolean hasUnsupportedConstraints = constraints.a() || constraints.e || constraints.c || constraints.d;
        f5.o_2 spec = (f5.o_2) this.c;
        if (spec.q) {
            if (hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            if (spec.g > 0L) {
                throw new IllegalArgumentException("Expedited jobs cannot be delayed");
            }
        }
        // Trace tag defaults to the simple worker class name, capped at 127 characters.
        String traceTag = spec.x;
        if (traceTag == null) {
            List parts = ek.h_2.q0(spec.c, new String[]{"."}, 6);
            String simpleName;
            if (parts.size() == 1) {
                simpleName = (String) parts.get(0);
            } else {
                simpleName = (String) hj.k.j0(parts);
            }
            spec.x = simpleName.length() > 127 ? ek.h_2.v0(127, simpleName) : simpleName;
        } else if (traceTag.length() > 127) {
            ((f5.o_2) this.c).x = ek.h_2.v0(127, traceTag);
        }
        // The returned request keeps the old id and the old spec object. b and c are replaced with
        // a new UUID and a new f5.o_2 with new input, output and constraint instances, so later
        // edits on this builder don't touch the request already returned.
        UUID uuid = UUID.randomUUID();
        vj.f_2.d(uuid, "randomUUID(...)");
        this.b = uuid;
        String newId = uuid.toString();
        vj.f_2.d(newId, "toString(...)");
        f5.o_2 other = (f5.o_2) this.c;
        vj.f_2.e(other, "other");
        Object dataInit = x4.g_2.b;
        x4.g_2 input = new x4.g_2(other.e);
        x4.g_2 output = new x4.g_2(other.f);
        Object constraintsInit = x4.d_2.j;
        x4.d_2 constraintsCopy = new x4.d_2(other.j);
        this.c = new f5.o_2(newId, other.b_4, other.c, other.d, input, output, other.g, other.h, other.i,
                constraintsCopy, other.k, other.l, other.m, other.n, other.o, other.p, other.q, other.r, other.s,
                other.u, other.v, other.w, other.x, other.y, 524288);
        return request;
    }

    /**
     * Fails unless this editor is still the entry's current editor (entry.f). d[0] is marked only
     * while the entry is not e, which matches the constructor allocating d only in that case. The
     * cache directory is created before the file is handed out.
     */
    public File c() {
        File file;
        synchronized ((x6.c_2) this.c) {
            x6.b_2 entry = (x6.b_2) this.b;
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            if (!entry.e) {
                ((boolean[]) this.d)[0] = true;
            }
            file = entry.d[0];
            x6.c_2 cache = (x6.c_2) this.c;
            cache.a.mkdirs();
        }
        return file;
    }

    public r_2(int i) {
        this.b = new ReentrantLock();
        this.c = new long[i];
        this.d = new boolean[i];
    }

    /**
     * Increments each id's count and returns true if any count went from 0 to 1. For example,
     * counts {0, 2} with ids {0, 1} become {1, 3} and return true. Duplicate ids {0, 0} starting
     * at 0 go 0→1, then 1→2, and still return true.
     */
    public boolean d(int[] tableIds) {
        vj.f_2.e(tableIds, "tableIds");
        ReentrantLock lock = (ReentrantLock) this.b;

        lock.lock();

        boolean z = false;
        try {
            for (int numberOfTableId : tableIds) {
                long[] jArr = (long[]) this.c;
                long j = jArr[numberOfTableId];
                boolean newTable = j == 0;
                jArr[numberOfTableId] = j + 1;
                if (newTable) {
                    z = true;
                    this.a = true;
                }
            }
        } finally {
            lock.unlock();
        }
        return z;
    }

    /**
     * Decrements each count and returns true if any went from 1 to 0: {1, 3} with ids {0, 1}
     * becomes {0, 2} and returns true. Neither this method nor d clears a.
     */
    public boolean e(int[] tableIds) {
        vj.f_2.e(tableIds, "tableIds");
        ReentrantLock writeLock = (ReentrantLock) this.b;
        writeLock.lock();
        boolean z = false;
        try {
            for (int numberOfTableId : tableIds) {
                long[] jArr = (long[]) this.c;
                long j = jArr[numberOfTableId];
                boolean oneLeft = j == 1;
                jArr[numberOfTableId] = j - 1;
                if (oneLeft) {
                    z = true;
                    this.a = true;
                }
            }
        } finally {
            writeLock.unlock();
        }
        return z;
    }

    /**
     * Sets a linear backoff and raises a, which b checks. 1000 ms is below the 10000 ms minimum,
     * so the lower-bound warning is logged on every call. m stores ee.p_2.h applied with the
     * bounds 10000 and 18000000.
     */
    public void f() {
        BackoffPolicy policy = BackoffPolicy.LINEAR;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        vj.f_2.e(unit, "timeUnit");
        this.a = true;
        f5.o_2 spec = (f5.o_2) this.c;
        spec.l = policy;
        long delayMillis = unit.toMillis(1000L);
        String tag = f5.o_2.z;
        if (delayMillis > 18000000L) {
            x4.r_2.c().f(tag, "Backoff delay duration exceeds maximum value");
        }
        if (delayMillis < 10000L) {
            x4.r_2.c().f(tag, "Backoff delay duration less than minimum value");
        }
        spec.m = ee.p_2.h(delayMillis, 10000L, 18000000L);
    }

    public r_2(Uri uri, String prefix, String suffix, boolean flag, boolean extraFlag) {
        this.b = uri;
        this.c = prefix;
        this.d = suffix;
        this.a = flag;
    }

    /**
     * b gets a random UUID, c gets a spec whose id is that UUID's text and whose worker name is
     * the class name, and d gets a tag set holding the class name.
     */
    public r_2(Class workerClass) {
        vj.f_2.e(workerClass, "workerClass");
        UUID randomUUID = UUID.randomUUID();
        vj.f_2.d(randomUUID, "randomUUID(...)");
        this.b = randomUUID;
        String uuid = ((UUID) this.b).toString();
        vj.f_2.d(uuid, "toString(...)");
        String name = workerClass.getName();
        this.c = new f5.o_2(uuid, null, name, null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
        String[] strings = {workerClass.getName()};
        int capacity = kotlin.collections.a_2.t(strings.length);
        Collection collection = new LinkedHashSet(capacity);
        collection.add(strings[0]);
        this.d = collection;
    }

    public r_2(ab.f_2 parent, o7.n_2 delegate) {
        this.d = new b5.e_2(2, this);
        this.c = parent;
        this.b = delegate;
    }

    public r_2(
            z3_2 owner,
            boolean dispose_is_GC_compat) {
        this.d = owner;
        this.c = new AtomicReference(null);
        this.a = dispose_is_GC_compat;
        // The flag picks the starting size passed to zf.e_2: 8192 when true, 1024 when false.
        zf.e_2 initialValue = new zf.e_2(dispose_is_GC_compat ? 8192 : 1024);
        this.b = new AtomicMarkableReference(initialValue, false);
    }

    public r_2(x6.c_2 cache, x6.b_2 entry) {
        this.c = cache;
        this.b = entry;
        this.d = entry.e ? null : new boolean[cache.g];
    }

    public String j() {
        // Reads only on the first call. a stays true even when the key is absent, so a null result
        // is cached rather than read again.
        if (!this.a) {
            this.a = true;
            this.c = ((y0_2) this.d).M().getString((String) this.b, null);
        }
        return (String) this.c;
    }

    public void k(String str) {
        SharedPreferences.Editor edit = ((y0_2) this.d).M().edit();
        edit.putString((String) this.b, str);
        edit.apply();
        // apply updates the preferences in memory at once. Setting c as well means j returns str
        // whether or not it had already loaded.
        this.c = str;
    }

    public y4_2 g(long j, String str) {
        // g, h and i wrap a setting in y4_2 with this as owner. The last argument depends on the
        // value type: 0 for Boolean, 1 for Long, 2 for String.
        Object flagInit = y4_2.g;
        return new y4_2(this, str, Long.valueOf(j), 1);
    }

    public y4_2 h(String str, String str2) {
        Object flagInit = y4_2.g;
        return new y4_2(this, str, str2, 2);
    }

    public y4_2 i(String str, boolean z) {
        Object flagInit = y4_2.g;
        return new y4_2(this, str, Boolean.valueOf(z), 0);
    }

}
