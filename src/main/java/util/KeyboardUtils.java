package util;

import android.app.Dialog;
import android.content.Context;

import com.elrelin.calculator.lock.R;

import java.util.List;

import ui.history.SearchFilter;

/**
 * Browser dialog and menu helpers, and the flags two screens raise when the screen goes off while
 * they are on top. The view helpers are keyboard.KeyboardUtils's.
 */
public final class KeyboardUtils {
    public static boolean isForeground;
    public static boolean foregroundMatched;

    /** Labels of the bookmark colour filters; the position is the colour index a record stores. */
    private static final int[] FILTER_LABELS = {
            R.string.filter_all, R.string.filter_grey, R.string.filter_brown, R.string.filter_orange,
            R.string.filter_yellow, R.string.filter_lime, R.string.filter_green, R.string.filter_teal,
            R.string.filter_blue, R.string.filter_purple, R.string.filter_pink, R.string.filter_red,
    };

    private KeyboardUtils() {
    }

    public static void applyDialogStyle(Context context, Dialog dialog) {
        keyboard.KeyboardUtils.styleDialog(context, dialog);
    }

    /** Fills the filter menu: one entry per colour, whose mode is the colour index (0 is all). */
    public static void populateMenu(Context context, List menu) {
        for (int mode = 0; mode < FILTER_LABELS.length; mode++) {
            menu.add(menu.size(), new SearchFilter(context.getString(FILTER_LABELS[mode]), mode));
        }
    }

    public static int dpToPx(Context context, float dp) {
        return keyboard.KeyboardUtils.dpToPx(context, dp);
    }

    public static String getDomain(String url) {
        return keyboard.KeyboardUtils.getDomain(url);
    }
}
