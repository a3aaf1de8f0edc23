/*
 * Forwards lifecycle callbacks to every entry of a targets map by launching one coroutine per
 * entry. Each of the eight callbacks walks this.targets and builds a task carrying the callback
 * name and the key and value of the entry. It wraps the task in a LaunchBlock and launches it on
 * this.scope with EmptyCoroutineContext through gk.c0_2.q. The callbacks keep no state of their
 * own beyond the scope and targets fields of LifecycleForwarderBase.
 */
package ads.util;

import dramerex.LaunchBlock;
import dramerex.LifecycleForwarderBase;
import dramerex.OnCreateTask;
import dramerex.OnDestroyTask;
import dramerex.OnPauseTask;
import dramerex.OnRestartTask;
import dramerex.OnResumeTask;
import dramerex.OnStartTask;
import dramerex.OnStopTask;
import dramerex.OnUserLeaveHintTask;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LifecycleEventForwarder extends LifecycleForwarderBase implements LifecycleListener2 {
    /**
     * Passes scope and map unchanged to LifecycleForwarderBase.
     */
    public LifecycleEventForwarder(gk.b0_2 scope, Map map) {
        super(scope, map);
    }

    @Override
    public final void onRestart() {
        // Keys are cast to String, so a targets map with other key types throws ClassCastException
        // here. An empty map launches nothing.
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnRestartTask data = new OnRestartTask("onRestart", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            // One launch per entry: the task gets "onRestart" as its name, along with the key and
            // value of that entry.
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onStart() {
        // Same per-entry fan-out as onRestart, with an OnStartTask named "onStart".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnStartTask data = new OnStartTask("onStart", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onPause() {
        // Same per-entry fan-out, with an OnPauseTask named "onPause".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnPauseTask data = new OnPauseTask("onPause", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onStop() {
        // Same per-entry fan-out, with an OnStopTask named "onStop".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnStopTask data = new OnStopTask("onStop", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onResume() {
        // Same per-entry fan-out, with an OnResumeTask named "onResume".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnResumeTask data = new OnResumeTask("onResume", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onDestroy() {
        // Same per-entry fan-out, with an OnDestroyTask named "onDestroy".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnDestroyTask data = new OnDestroyTask("onDestroy", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onCreate() {
        // Same per-entry fan-out, with an OnCreateTask named "onCreate".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnCreateTask data = new OnCreateTask("onCreate", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        // Same per-entry fan-out, with an OnUserLeaveHintTask named "onUserLeaveHint".
        for (Map.Entry entry : (Set<Map.Entry>) this.targets.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            gk.b0_2 scope = this.scope;
            OnUserLeaveHintTask data = new OnUserLeaveHintTask("onUserLeaveHint", key, value, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.a;
            gk.c0_2.q(scope, context, null, new LaunchBlock(data, null), 2);
        }
    }
}
