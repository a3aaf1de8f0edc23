package time;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the time a note was saved, stored as epoch milliseconds in text form: the date for the
 * date label, the time of day for the time label, both in the current locale's short style.
 * A stored text that is not a number is shown as it is on the date label.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis, boolean date) {
        DateFormat format = date
                ? DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                : DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        return format.format(new Date(millis));
    }

    public static String format(String dateTime, boolean date) {
        if (dateTime == null) {
            return "";
        }
        try {
            return format(Long.parseLong(dateTime.trim()), date);
        } catch (NumberFormatException e) {
            return date ? dateTime : "";
        }
    }
}
