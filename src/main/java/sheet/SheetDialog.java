package sheet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet that DismissClickListener 5 closes. */
public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(@NonNull Context context) {
        super(context);
    }
}
