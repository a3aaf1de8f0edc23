package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elrelin.calculator.lock.R;

/**
 * The flags the base screen reads on every lifecycle step (see BaseActivity), and the keyboard and
 * clipboard helpers of the browser.
 */
public final class KeyboardUtils {
    /** While set, the screens skip all lock handling, e.g. while a system screen is shown on purpose. */
    public static boolean skipLockCheck;
    /** Set when the user left the app; the next restart then shows the calculator. */
    public static boolean fromNotification;
    /** Set like fromNotification by other ways of leaving the app. */
    public static boolean from;
    /** While set, a restart does not send the user to the calculator. */
    public static boolean isActivitySetupNotifyActive;

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        keyboard.KeyboardUtils.hideKeyboard(context, view);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, R.string.link_copied, Toast.LENGTH_SHORT).show();
    }
}
