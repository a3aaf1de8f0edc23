package engine;

/** Shared parts of the download engine. */
public final class EngineContext {
    public static final EngineContext instance = new EngineContext();

    public final Object taskStore = new TaskStore();

    private EngineContext() {
    }
}
