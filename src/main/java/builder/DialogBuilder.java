package builder;

import android.content.Context;

import androidx.annotation.NonNull;

/** The browser's alert builder, as the filter menu and the unsecured-page warning use it. */
public class DialogBuilder extends dialog.DialogBuilder {
    public DialogBuilder(@NonNull Context context) {
        super(context);
    }
}
