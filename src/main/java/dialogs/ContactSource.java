package dialogs;

import android.content.Context;

import androidx.fragment.app.d_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The SIM-choice sheet of the contact details (app.ui.s_2 is this sheet), as the source of its
 * list: pair holds the details screen (b) and the number to call (c).
 */
public class ContactSource extends BottomSheetDialog {
    public d_2 pair;

    public ContactSource(Context context, int theme) {
        super(context, theme);
    }
}
