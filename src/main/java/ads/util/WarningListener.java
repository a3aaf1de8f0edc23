package ads.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;

import androidx.core.app.ActivityCompat;

import app.browser.DispatchHolder;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

/**
 * Positive button of the browser's warning dialogs, chosen by kind:
 * 3 opens the page the user was warned about (target the BrowserActivity, argument the URL);
 * 4 answers the location prompt of a page (target the activity's context, argument the
 * DispatchHolder built with the page's GeolocationPermissions.Callback in primary and its origin in
 * secondary): the app asks for the location permission and the origin is allowed.
 */
public final class WarningListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public static final int LOCATION_REQUEST_CODE = 1;

    public final int kind;
    public final Object target;
    public final Object argument;

    public WarningListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm();
    }

    @Override
    public void onClick(View view) {
        confirm();
    }

    private void confirm() {
        switch (kind) {
            case 3:
                ((BrowserActivity) target).webView.loadUrl((String) argument);
                return;
            default:
                Context context = (Context) target;
                DispatchHolder holder = (DispatchHolder) argument;
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
                }
                ((GeolocationPermissions.Callback) holder.primary).invoke((String) holder.secondary, true, false);
        }
    }
}
