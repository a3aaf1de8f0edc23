/*
 * Routes a(container) by mode: 0 goes to PrimaryHandler.handle, and every other value, negatives
 * included, goes to SecondaryHandler.handle.
 */
package ads.util;

import dramerex.PrimaryHandler;
import dramerex.SecondaryHandler;

public final class DispatchingCallback implements jc.q_2 {
    public final int mode;

    public DispatchingCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a(jc.d_2 container) {
        switch (this.mode) {
            case 0:
                PrimaryHandler.handle(container);
                return;
            default:
                SecondaryHandler.handle(container);
                return;
        }
    }
}
