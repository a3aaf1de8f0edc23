/*
 * A java.util.function.Function under its own name that adds no methods.
 */
package ads.util;

import java.util.function.Function;

public interface Transformer extends Function {
}
