/*
 * Produces a FutureResult on each call to get, with no arguments.
 */
package ads.util;

import futures.FutureResult;

public interface FutureSupplier {
    FutureResult get();
}
