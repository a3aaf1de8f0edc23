package engine;

/** The engine's Downloader, the one TaskLauncher holds. */
public final class EngineHolder {
    public static final Downloader instance = (Downloader) TaskLauncher.instance.value;

    private EngineHolder() {
    }
}
