package clock;

/** The current wall-clock time in milliseconds. */
public final class TimeProvider {
    private TimeProvider() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
