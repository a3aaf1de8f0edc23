package ads.util;

import dramerex.br0;
import dramerex.dr0;

/**
 * Final br0 subclass adding nothing beyond forwarding the dr0 instance to the superclass.
 */
public final class SdkStateWrapper extends br0 {
    public SdkStateWrapper(dr0 instance) {
        super(instance);
    }
}
