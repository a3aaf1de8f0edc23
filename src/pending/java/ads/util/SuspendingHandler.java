/*
 * Handles a RequestContext in suspend style and returns an untyped result.
 */
package ads.util;

import dramerex.RequestContext;

import coroutines.Continuation;

public interface SuspendingHandler {
    Object handle(RequestContext context, Continuation evaluationDelegate);
}
