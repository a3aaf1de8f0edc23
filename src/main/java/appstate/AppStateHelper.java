package appstate;

import android.util.Log;

/**
 * The current photo and video albums as the album lists and the video screen read them (values
 * from state.AppStateHelper), plus two small helpers used by list and camera code.
 */
public final class AppStateHelper {
    private AppStateHelper() {
    }

    /** The photo album currently worked in. */
    public static int getSelectedGroupId() {
        return state.AppStateHelper.getCurrentImageGroupId();
    }

    /** Remembers the video album the add-video screens hide into. */
    public static void setCurrentGroupId(long groupId) {
        state.AppStateHelper.setCurrentVideoGroupId(groupId);
    }

    public static long getCurrentVideoGroupId() {
        return state.AppStateHelper.getCurrentVideoGroupId();
    }

    /** The message of an out-of-range position, e.g. "index (5) must not be greater than size (3)". */
    public static String positionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Debug log of a workaround or quirk that was applied. */
    public static void record(String tag) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "applied");
        }
    }
}
