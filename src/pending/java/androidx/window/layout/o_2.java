/*
 * Keeps a registry of per-activity layout callbacks in front of an optional backend. Registering
 * adds an (activity, executor, callback) entry. The first entry for an activity goes to the
 * backend's c with the window token, or is deferred to an attach listener, while later entries for
 * that activity are given the last stored info. Unregistering drops every entry for a callback and
 * passes each activity left with no entries to the backend's b. Without a backend, registering
 * answers at once with an empty layout and unregistering does nothing. The static lock d guards
 * both paths over the shared list.
 */
package androidx.window.layout;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.EmptyList;

import vj.Intrinsics;

public final class o_2 implements p_2 {
    public static volatile o_2 c;
    /**
     * Static, so every instance serialises register and unregister through this one lock.
     */
    public static final ReentrantLock d = new ReentrantLock();
    public final m_2 a;
    /**
     * Holds n_2 entries. Iterators of a copy-on-write list walk a snapshot, so a walk never throws
     * ConcurrentModificationException while the list changes.
     */
    public final CopyOnWriteArrayList b;

    public o_2(m_2 windowBackend) {
        this.a = windowBackend;
        this.b = new CopyOnWriteArrayList();
        // A t_2 wrapping this tracker is passed to the backend's d only when a backend exists.
        if (windowBackend != null) {
            windowBackend.d(new t_2(this));
        }
    }

    @Override // androidx.window.layout.p_2
    public final void a(r2.a_2 callback) {
        Intrinsics.e(callback, "callback");
        d.lock();
        try {
            // Without a backend, b never adds entries, so there is nothing to remove.
            if (this.a == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            Iterator iterator = this.b.iterator();
            while (iterator.hasNext()) {
                n_2 registration = (n_2) iterator.next();
                // Matching is by identity, so an equal but distinct callback object is kept. One
                // callback registered on two activities loses both entries.
                if (registration.b == callback) {
                    arrayList.add(registration);
                }
            }
            this.b.removeAll(arrayList);
            Iterator removedIterator = arrayList.iterator();
            while (removedIterator.hasNext()) {
                Activity activity = ((n_2) removedIterator.next()).a;
                CopyOnWriteArrayList copyOnWriteArrayList = this.b;
                boolean stillRegistered = false;
                // An activity stays tracked while any remaining entry, from any callback, refers
                // to it. For activity X with callbacks P and Q, removing P keeps X, and removing Q
                // afterwards calls b with X.
                if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                    Iterator remaining = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (!remaining.hasNext()) {
                            break;
                        } else if (((n_2) remaining.next()).a.equals(activity)) {
                            stillRegistered = true;
                            break;
                        }
                    }
                }
                if (!stillRegistered) {
                    m_2 windowBackend = this.a;
                    if (windowBackend == null) {
                        continue;
                    } else {
                        windowBackend.b(activity);
                    }
                }
            }
        } finally {
            d.unlock();
        }
    }

    @Override // androidx.window.layout.p_2
    public final void b(Activity activity, org.chromium.net.e_2 executor, s_2 callback) {
        IBinder iBinder;
        ReentrantLock reentrantLock = d;
        reentrantLock.lock();
        Object existing = null;
        try {
            m_2 windowBackend = this.a;
            if (windowBackend == null) {
                // The callback is called directly, without the executor, and nothing is stored.
                callback.accept(new u_2(EmptyList.INSTANCE));
                return;
            }
            CopyOnWriteArrayList copyOnWriteArrayList = this.b;
            boolean alreadyRegistered = false;
            // The check runs before the add, so it sees only earlier entries.
            if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
                Iterator iterator = copyOnWriteArrayList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (((n_2) iterator.next()).a.equals(activity)) {
                        alreadyRegistered = true;
                        break;
                    }
                }
            }
            n_2 registration = new n_2(activity, executor, callback);
            copyOnWriteArrayList.add(registration);
            // For an activity that is already tracked, the backend is not called again. The first
            // earlier entry's last info, if any, is copied into the new entry's c and delivered at
            // once through its b. With no info yet, nothing is sent.
            if (alreadyRegistered) {
                Iterator registrations = copyOnWriteArrayList.iterator();
                while (true) {
                    if (registrations.hasNext()) {
                        Object next = registrations.next();
                        if (activity.equals(((n_2) next).a)) {
                            existing = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                n_2 existingRegistration = (n_2) existing;
                u_2 lastInfo = existingRegistration != null ? existingRegistration.c : null;
                if (lastInfo != null) {
                    registration.c = lastInfo;
                    registration.b.accept(lastInfo);
                    return;
                }
                return;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
            if (attributes != null) {
                iBinder = attributes.token;
            } else {
                iBinder = null;
            }
            // With a token already present, the backend's c is called now. Otherwise an
            // attach-state listener k is added to the decor view so the work can happen once the
            // view attaches.
            if (iBinder != null) {
                windowBackend.c(iBinder, activity);
            } else {
                k attachListener = new k(windowBackend, activity);
                activity.getWindow().getDecorView().addOnAttachStateChangeListener(attachListener);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
