package app.browser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Names the camera's output files by capture time, so each photo or video gets its own file.
 */
public final class OutputFiles {
    public static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";

    private OutputFiles() {
    }

    /** A new file in dir named after the current time, with the given extension (e.g. ".jpg"). */
    public static File createFile(File dir, String extension) {
        String name = new SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis());
        return new File(dir, name + extension);
    }
}
