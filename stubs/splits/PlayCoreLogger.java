// Stand-in for Play Asset Delivery's internal logger (com.google.android.play:asset-delivery is not served;
// the served core-common has no public form of it): writes to logcat.
package splits;

import android.util.Log;

public final class PlayCoreLogger {
    private final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d("PlayCore", tag + ": " + String.format(format, args));
    }

    public void error(String message) {
        Log.e("PlayCore", tag + ": " + message);
    }
}
