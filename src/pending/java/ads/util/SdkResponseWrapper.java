package ads.util;

import dramerex.br0;
import dramerex.dr0;

/**
 * Final br0 subclass with no own members; the constructor forwards the dr0 instance.
 */
public final class SdkResponseWrapper extends br0 {
    public SdkResponseWrapper(dr0 instance) {
        super(instance);
    }
}
