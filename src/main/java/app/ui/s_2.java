package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The SIM picker sheet of the contact screen: n holds the theme's enableEdgeToEdge, p the pending
 * call (the activity and the number) that a picked SIM places.
 */
public final class s_2 extends BottomSheetDialog {
    public boolean n;
    public androidx.fragment.app.d_2 p;

    public s_2(Context context, int theme) {
        super(context, theme);
    }
}
