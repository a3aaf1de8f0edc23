/*
 * Sends each ad load outcome to every entry of the listener map held by the base class, launching
 * one coroutine per entry in the shared scope.
 */
package ads.util;

import dramerex.AdEventBase;
import dramerex.AdFailure;
import dramerex.AdRequest;
import dramerex.AdRequestInfo;
import dramerex.EventCoroutine;
import dramerex.FailedToLoadEvent;
import dramerex.LoadedEvent;

import concurrent.CoroutineScope;
import concurrent.Launcher;
import coroutines.Continuation;
import events.AdEventPayload;
import lang.UnitValue;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

public final class AdEventBroadcaster extends AdEventBase implements AdEventSink {
    public AdEventBroadcaster(CoroutineScope scope, Map listeners) {
        super(scope, listeners);
    }

    @Override  // ads.util.AdEventSink
    public Object dispatchFailedToLoad(AdFailure failure, AdEventPayload context, Continuation evaluationDelegate) {
        // One FailedToLoadEvent is built per map entry, and the key must be a String or the cast
        // throws. An empty map launches nothing and still returns Unit.
        for(Map.Entry entry: (Set<Map.Entry>) this.map.entrySet()) {
            FailedToLoadEvent event = new FailedToLoadEvent("onAdFailedToLoad", ((String)entry.getKey()), entry.getValue(), null, failure, context);
            // Each launch runs in the base class scope with an empty context. The method returns
            // without waiting for the launched coroutines to finish.
            Launcher.launch$default(this.scope, EmptyCoroutineContext.INSTANCE, null, new EventCoroutine(event, null), 2);
        }

        return UnitValue.INSTANCE;
    }

    @Override  // ads.util.AdEventSink
    public Object dispatchLoaded(AdRequest request, AdRequestInfo info, AdEventPayload payload, Continuation continuation) {
        // Same per-entry dispatch as dispatchFailedToLoad, but each LoadedEvent carries the
        // request, its info and the payload.
        Iterator iterator = this.map.entrySet().iterator();
        while(iterator.hasNext()) {
            Object entry = iterator.next();
            LoadedEvent event = new LoadedEvent("onAdLoaded", ((String)((Map.Entry)entry).getKey()), ((Map.Entry)entry).getValue(), null, request, info, payload);
            Launcher.launch$default(this.scope, EmptyCoroutineContext.INSTANCE, null, new EventCoroutine(event, null), 2);
        }

        return UnitValue.INSTANCE;
    }
}
