package ads.util;

import dramerex.br0;
import dramerex.dr0;

/**
 * Final br0 subclass that only passes its dr0 instance to the superclass constructor.
 */
public final class SdkCallbackWrapper extends br0 {
    public SdkCallbackWrapper(dr0 instance) {
        super(instance);
    }
}
