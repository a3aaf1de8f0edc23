/*
 * Holds the collaborators of an EventScheduler: an executor for work, an event store, a work
 * scheduler, a synchronizer and a guard. All of them come in through the constructor and are kept
 * in final fields.
 */
package app.scheduling;

import app.scheduling.guard.Guard;
import app.scheduling.store.EventStore;
import app.scheduling.sync.Synchronizer;
import app.scheduling.work.WorkScheduler;
import app.settings.SettingsDialog;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class BackendScheduler implements EventScheduler {
    /**
     * The logger takes its name from SettingsDialog, so its messages are filed under that class's
     * name rather than this one.
     */
    public static final Logger LOGGER = Logger.getLogger(SettingsDialog.class.getName());
    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Synchronizer synchronizer;
    public final Guard guard;

    public BackendScheduler(Executor executor, EventStore eventStore, WorkScheduler workScheduler,
            Synchronizer synchronizer, Guard guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.synchronizer = synchronizer;
        this.guard = guard;
    }
}
