package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

/**
 * About the app: its name and version, in the message dialog layout; OK closes it
 * (DismissClickListener kind 7).
 */
public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context);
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
        Context context = getContext();
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(R.string.app_name);
        }
        TextView messageView = findViewById(R.id.tv_message);
        if (messageView != null) {
            messageView.setText(context.getString(R.string.info_version, versionName(context)));
            messageView.setVisibility(View.VISIBLE);
        }
        TextView positive = findViewById(R.id.tv_positive);
        if (positive != null) {
            positive.setText(R.string.ok);
            positive.setVisibility(View.VISIBLE);
            positive.setOnClickListener(new DismissClickListener(7, this));
        }
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
