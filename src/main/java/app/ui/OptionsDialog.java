package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.elrelin.calculator.lock.R;

import kotlin.jvm.functions.Function1;

/**
 * Asks before the selected files go into the vault. OK reports the "delete the originals" box
 * (true: the files are moved, false: copied) and closes; Cancel only closes.
 */
public final class OptionsDialog extends Dialog {
    public final Function1 onChoice;
    public CheckBox deleteOriginals;

    public OptionsDialog(Context context, Function1 onChoice) {
        super(context);
        this.onChoice = onChoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_options);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(-1, -2);
        }
        deleteOriginals = findViewById(R.id.cb_delete_originals);
        View cancel = findViewById(R.id.tv_options_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new DismissClickListener(1, this));
        }
        View ok = findViewById(R.id.tv_options_ok);
        if (ok != null) {
            ok.setOnClickListener(v -> {
                boolean checked = deleteOriginals == null || deleteOriginals.isChecked();
                dismiss();
                onChoice.invoke(checked);
            });
        }
    }
}
