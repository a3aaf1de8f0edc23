package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.elrelin.calculator.lock.R;

/**
 * The calculator's passcode guide (kind 0): how to create the passcode on the keypad and how to
 * open the vault with it later. Its button closes it (DismissClickListener kind 0).
 */
public class ListDialog extends Dialog {
    public final int kind;

    public ListDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calculator_guide);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(-1, -2);
        }
        View ok = findViewById(R.id.tv_guide_ok);
        if (ok != null) {
            ok.setOnClickListener(new DismissClickListener(0, this));
        }
    }
}
