package app.ui;

import android.content.Context;

import dialogs.ContactSource;

/**
 * The SIM picker sheet of the contact screen: n holds the theme's enableEdgeToEdge, pair (of
 * ContactSource) the pending call (the activity and the number) that a picked SIM places.
 */
public final class s_2 extends ContactSource {
    public boolean n;

    public s_2(Context context, int theme) {
        super(context, theme);
    }
}
