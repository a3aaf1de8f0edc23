package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;

/**
 * A yes/no question in the message dialog layout: the positive button runs callback.onConfirm,
 * the negative one callback.onCancel; both close the dialog.
 */
public class ConfirmDialog extends Dialog {
    public final String title;
    public final String message;
    public DialogCallback callback;

    public ConfirmDialog(Context context, String title, String message, DialogCallback callback) {
        super(context);
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(-1, -2);
        }
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView messageView = findViewById(R.id.tv_message);
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        View negative = findViewById(R.id.tv_negative);
        if (negative != null) {
            negative.setVisibility(View.VISIBLE);
            negative.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCancel();
                }
                new DismissClickListener(6, this).onClick(v);
            });
        }
        View positive = findViewById(R.id.tv_positive);
        if (positive != null) {
            positive.setVisibility(View.VISIBLE);
            positive.setOnClickListener(v -> {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            });
        }
    }
}
