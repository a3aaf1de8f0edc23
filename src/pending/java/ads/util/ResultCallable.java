/*
 * Extends Callable under its own type name and adds no methods.
 */
package ads.util;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}
