/*
 * Lazily creates one TaskClient that all callers share. It is built on the first request and the
 * same instance is returned afterwards.
 */
package app.instance;

import android.content.Context;

import app.tasks.TaskClient;

public final class InstanceHolder {
    public TaskClient client;

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    public InstanceHolder() {
        client = null;
    }

    public static TaskClient getInstance(Context context) {
        // Locking on INSTANCE makes the null check and the creation one step, so two threads
        // cannot both build a client.
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                // The application context is preferred so the client does not hold on to a
                // shorter-lived context. The passed context is the fallback when it is null.
                Context appContext = context.getApplicationContext() != null ?
                        context.getApplicationContext() :
                        context;
                INSTANCE.client = new TaskClient(appContext, false);
            }
            return INSTANCE.client;
        }
    }
}
