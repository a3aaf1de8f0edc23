package keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.elrelin.calculator.lock.R;

/**
 * Keyboard, dialog and small view helpers shared by the screens, and the flags some screens raise
 * when the screen goes off while they are on top (see BaseActivity.onForegroundClassChanged).
 * The other KeyboardUtils classes delegate their helpers here.
 */
public final class KeyboardUtils {
    // Raised by a screen when the screen went off while it was on top.
    public static boolean isOwnActivity;
    public static boolean ownActivityInForeground;
    public static boolean suppressed;
    public static boolean foregroundMatched;
    public static boolean isForeground;
    public static boolean currentScreenMatched;
    /** Raised when the calculator was on top. */
    public static boolean isCalculatorVisible;
    /** Raised when the calculator passcode has been entered in this process. */
    public static boolean isUnlocked;

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View target = view;
        if (target == null && context instanceof Activity) {
            target = ((Activity) context).getCurrentFocus();
            if (target == null) {
                target = ((Activity) context).getWindow().getDecorView();
            }
        }
        if (target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
            target.clearFocus();
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, null);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View target = view;
        if (target == null && context instanceof Activity) {
            target = ((Activity) context).getCurrentFocus();
        }
        if (target != null) {
            target.requestFocus();
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        showKeyboard(activity, null);
    }

    /** Gives the buttons of a dialog that is already showing the app's primary colour. */
    public static void styleDialog(Context context, Dialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        int color = ContextCompat.getColor(context, R.color.primary);
        int[] which = {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL};
        for (int button : which) {
            Button view = null;
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                view = ((androidx.appcompat.app.AlertDialog) dialog).getButton(button);
            } else if (dialog instanceof android.app.AlertDialog) {
                view = ((android.app.AlertDialog) dialog).getButton(button);
            }
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    /** The host of a URL without a leading "www.", e.g. "https://www.example.com/a" gives "example.com". */
    public static String getDomain(String url) {
        if (url == null) {
            return "";
        }
        String host = Uri.parse(url.trim()).getHost();
        if (host == null) {
            // A bare host such as "example.com/path" has no scheme to parse against.
            host = Uri.parse("http://" + url.trim()).getHost();
        }
        if (host == null) {
            return url;
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    public static int dpToPx(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /**
     * Pads the view by the window insets of the given types (a WindowInsetsCompat.Type mask, e.g.
     * 63 for the bars, the IME and the gesture areas), updated on every insets change.
     */
    public static void setupRoot(int typeMask, View root) {
        if (root == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets padding = insets.getInsets(typeMask);
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        ViewCompat.requestApplyInsets(root);
    }
}
