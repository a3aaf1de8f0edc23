package engine;

import lazy.LazyHolder;

/** Holds the engine's Downloader; lock on it while using the value. */
public final class TaskLauncher {
    public static final LazyHolder instance = new LazyHolder(new Downloader());

    private TaskLauncher() {
    }
}
