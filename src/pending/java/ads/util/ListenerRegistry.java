/*
 * Adds dp listeners to the list held in the uc_2 message stored in b_4. When the list's flag a is
 * false, a copy of the list replaces it before the append.
 */
package ads.util;

import dramerex.br0;
import dramerex.dp;
import dramerex.dr0;
import dramerex.j_2;
import dramerex.uc_2;

public final class ListenerRegistry extends br0 {
    public ListenerRegistry(dr0 instance) {
        super(instance);
    }

    public final void addListener(dp listener) {
        b();
        uc_2 message = (uc_2) this.b_4;
        // The getClass call throws NullPointerException for a null listener, so the list is never
        // touched in that case.
        listener.getClass();
        v0_2 listeners = uc_2.p(message);
        // Replace the list with a mutable copy before adding
        if (!((j_2) listeners).a) {
            uc_2.r(message, vg_2.k(listeners));
        }
        // The list is fetched again through p because r may have just stored the copy.
        uc_2.p(message).add(listener);
    }
}
