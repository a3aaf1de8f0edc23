package security;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.elrelin.calculator.lock.R;

import common.HashUtils;

/**
 * Helpers of the PIN screen, the photo vault menu and the main screen's offer: the PIN hash
 * (see common.HashUtils), the title of the select menu item, and whether the discount offer
 * applies.
 */
public final class PasswordHasher {
    private PasswordHasher() {
    }

    public static String hash(String password) {
        return HashUtils.md5(password);
    }

    public static CharSequence getSelectTitle(Context context) {
        return context.getString(R.string.select);
    }

    /** The discounted upgrade is offered only to users who have not bought the upgrade. */
    public static boolean isAvailable(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return !preferences.getBoolean("premium_user", false);
    }
}
