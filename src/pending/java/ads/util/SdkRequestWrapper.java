package ads.util;

import dramerex.br0;
import dramerex.dr0;

/**
 * Final br0 subclass whose constructor only forwards the dr0 instance to the superclass.
 */
public final class SdkRequestWrapper extends br0 {
    public SdkRequestWrapper(dr0 instance) {
        super(instance);
    }
}
