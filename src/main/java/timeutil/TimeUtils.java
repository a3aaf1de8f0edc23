package timeutil;

/** The current wall-clock time in milliseconds. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
