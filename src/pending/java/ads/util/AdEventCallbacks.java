/*
 * Declares optional suspend-style callbacks for ad, media and lifecycle events. Every default
 * returns Unit at once, so an implementer overrides only the ones it needs.
 */
package ads.util;

import coroutines.Continuation;
import events.AdEvent;
import events.MediaEvent;
import lang.UnitValue;

public interface AdEventCallbacks {
    /**
     * The first six callbacks are declared to return UnitValue, so their overrides must return a
     * UnitValue as well.
     */
    default UnitValue onAdEvent(AdEvent event, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onNamedEvent(String name, String value, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onStart(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onStop(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onRestart(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onMessage(String message, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    /**
     * These last six callbacks are typed to return Object rather than UnitValue, so their
     * overrides may return values other than Unit.
     */
    default Object onMediaEvent(MediaEvent event, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onDestroy(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onCreate(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onPause(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onResume(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onInit(Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
