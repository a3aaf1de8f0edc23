package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The billing module's stored settings. Values are kept in memory and, once init has been given a
 * context, in the "billing_prefs" preferences file.
 */
public final class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    private static final String FILE_NAME = "billing_prefs";
    private static final String KEY_PREMIUM = "is_premium";

    private volatile SharedPreferences preferences;
    private volatile boolean premium;

    private AppPrefs() {
    }

    public void init(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            premium = preferences.getBoolean(KEY_PREMIUM, false);
        }
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
        }
    }
}
