/*
 * Declares five methods that return Object: check, and four resolve overloads taking different
 * argument types.
 */
package ads.util;

import dramerex.ResolveTarget;

public interface ValueResolver {
    Object check(boolean flag);

    Object resolve(jc.g_2 value);

    Object resolve(jc.k value);

    Object resolve(ResolveTarget target);

    Object resolve(boolean flag);
}
