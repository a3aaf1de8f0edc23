package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times of day as the time locks show them. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /** The hour and minute of a time in ms, e.g. "08:30". */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
