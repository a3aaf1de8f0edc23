/*
 * Final br0 subclass that only passes its dr0 argument to br0.
 */
package ads.util;

import dramerex.br0;
import dramerex.dr0;

public final class AdLoaderWrapper extends br0 {
    public AdLoaderWrapper(dr0 dependency) {
        super(dependency);
    }
}
