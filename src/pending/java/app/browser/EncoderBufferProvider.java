/*
 * Tracks whether an encoder is accepting input buffers and tells registered observers when that
 * changes. The state starts INACTIVE; setActive switches it, cancels every future in
 * pendingFutures when going inactive, and posts the new state to each observer through that
 * observer's executor. fetchData returns a future of the current state, and adding or removing an
 * observer is queued onto encoder.h, where BufferRunnable also updates pendingFutures.
 */
package app.browser;

import androidx.camera.video.internal.BufferProvider$State;

import app.lock.callback.TaskRunner;

import core.AppStateHelper;

import helpers.KeyboardUtils;

import listenable.ObservableFuture;

import state.ObservableState;
import state.StateObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class EncoderBufferProvider implements BufferInput, ObservableState {

    /**
     * Buffer futures handed out while ACTIVE; a listener removes each one again once it completes.
     */
    public final ArrayList pendingFutures;
    public final androidx.camera.video.internal.encoder.f_2 encoder;
    /**
     * Values are the executors setActive posts through; insertion order fixes notification order.
     */
    public final LinkedHashMap observers;
    public BufferProvider$State state;

    public EncoderBufferProvider(androidx.camera.video.internal.encoder.f_2 encoderImpl) {
        this.encoder = encoderImpl;
        this.observers = new LinkedHashMap();
        BufferProvider$State inactiveState = BufferProvider$State.INACTIVE;
        this.state = inactiveState;
        this.pendingFutures = new ArrayList();
    }

    public final void setActive(boolean z) {
        BufferProvider$State inactiveState = BufferProvider$State.INACTIVE;
        BufferProvider$State newState = z ? BufferProvider$State.ACTIVE : inactiveState;
        // Setting the current state again does nothing, so observers hear only real changes.
        if (this.state != newState) {
            this.state = newState;
            if (newState == inactiveState) {
                Iterator it = this.pendingFutures.iterator();
                while (it.hasNext()) {
                    ((ObservableFuture) it.next()).cancel(true);
                }
                this.pendingFutures.clear();
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.observers.entrySet()) {
                try {
                    ((Executor) entry.getValue()).execute(new TaskRunner(16, entry, newState));
                } catch (RejectedExecutionException e) {
                    // A rejecting executor is logged and skipped, so the remaining observers are
                    // still notified.
                    AppStateHelper.error(this.encoder.a, "Unable to post to the supplied executor.", e);
                }
            }
        }
    }

    @Override
    public final ObservableFuture fetchData() {
        return KeyboardUtils.getFuture(new BufferFutureResolver(this, 0));
    }

    @Override
    public final void addObserver(Executor executor, StateObserver stateObserver) {
        this.encoder.h.execute(new androidx.fragment.app.c_2(10, this, stateObserver, executor));
    }

    @Override
    public final void removeObserver(StateObserver stateObserver) {
        this.encoder.h.execute(new TaskRunner(18, this, stateObserver));
    }
}
