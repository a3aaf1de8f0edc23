package ads.util;

import dramerex.br0;
import dramerex.dr0;

/**
 * Final br0 subclass that just hands its dr0 instance to the superclass constructor.
 */
public final class SdkSignalWrapper extends br0 {
    public SdkSignalWrapper(dr0 instance) {
        super(instance);
    }
}
