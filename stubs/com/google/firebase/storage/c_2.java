// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served: a file
// download task under the internal name the app uses. It never starts (v returns false), so its
// success (b) and failure (c) listeners are only kept.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    /** Listeners kept for one outcome. */
    public static final class ListenerQueue {
        public final List<Object> listeners = new ArrayList<>();

        public void a(Activity activity, Object listener) {
            listeners.add(listener);
        }
    }

    public final f_2 reference;
    public final Uri destination;
    public final ListenerQueue b = new ListenerQueue();
    public final ListenerQueue c = new ListenerQueue();

    public c_2(f_2 reference, Uri destination) {
        this.reference = reference;
        this.destination = destination;
    }

    /** Moves the task to the given state; a download is never queued here. */
    public boolean v(int state) {
        return false;
    }
}
