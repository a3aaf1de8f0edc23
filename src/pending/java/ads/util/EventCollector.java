/*
 * Receives events from an EventSource. Only collect must be implemented, since the completion and
 * error callbacks default to returning Unit.
 */
package ads.util;

import coroutines.Continuation;
import flow.EventSource;
import lang.UnitValue;

public interface EventCollector {
    UnitValue collect(EventSource frame, Continuation continuation);

    default Object onComplete(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onError(Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
