package texts;

import android.content.Context;

/** The title of the select menu item of the list screens. */
public final class SelectTitles {
    private SelectTitles() {
    }

    public static CharSequence selectTitle(Context context) {
        return security.PasswordHasher.getSelectTitle(context);
    }
}
