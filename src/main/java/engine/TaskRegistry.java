package engine;

import store.TaskList;

/** The engine's running transfers. */
public final class TaskRegistry {
    public static final TaskList instance = new TaskList();

    private TaskRegistry() {
    }
}
