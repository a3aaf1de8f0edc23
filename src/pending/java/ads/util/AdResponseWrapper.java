/*
 * Final br0 subclass that only forwards its dr0 argument to br0.
 */
package ads.util;

import dramerex.br0;
import dramerex.dr0;

public final class AdResponseWrapper extends br0 {
    public AdResponseWrapper(dr0 dependency) {
        super(dependency);
    }
}
