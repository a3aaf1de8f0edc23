/*
 * Subclasses br0 and only forwards the default instance to its constructor.
 */
package ads.util;

import dramerex.br0;
import dramerex.dr0;

public final class ProtoBuilderBase extends br0 {
    public ProtoBuilderBase(dr0 defaultInstance) {
        super(defaultInstance);
    }
}
