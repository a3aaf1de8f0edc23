/*
 * Optional begin, end and finish callbacks that all default to returning Unit. Only onBegin is
 * typed Object, so its overrides may return other values.
 */
package ads.util;

import coroutines.Continuation;
import lang.UnitValue;

public interface LifecycleListener {
    default Object onBegin(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onEnd(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onFinish(Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
