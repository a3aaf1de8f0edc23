/*
 * Drops a client's registration from the service's map b when the callback's process dies.
 */
package androidx.room;

import android.os.RemoteCallbackList;

public final class q_2 extends RemoteCallbackList<f_2> {
    public final MultiInstanceInvalidationService a;

    public q_2(MultiInstanceInvalidationService service) {
        this.a = service;
    }

    @Override
    public final void onCallbackDied(f_2 callback, Object cookie) {
        vj.f_2.e(callback, "callback");
        vj.f_2.e(cookie, "cookie");
        // The cookie given at registration is the Integer key of that client.
        a.b.remove((Integer) cookie);
    }
}
