package app.browser2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.calculator.lock.R;

import ads.util.CancelListener;
import dialog.DialogBuilder;
import utils.KeyboardUtils;

/**
 * The WebViewClient of a browser tab. A page that asks for HTTP authentication gets a dialog for
 * user name and password: OK answers it (HttpAuthClickListener), Cancel refuses it
 * (CancelListener 2).
 */
public class AuthOwner extends WebViewClient {
    public final Context context;

    public AuthOwner(Context context) {
        this.context = context;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        View form = View.inflate(context, R.layout.dialog_http_auth, null);
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(host);
        builder.setView(form);
        builder.setPositiveListener((DialogInterface.OnClickListener) null);
        builder.setNegativeListener(new CancelListener(2, handler));
        AlertDialog dialog = builder.create();
        dialog.show();
        KeyboardUtils.adjustDialogWindow(context, dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new HttpAuthClickListener(this,
                form.findViewById(R.id.edt_auth_username), form.findViewById(R.id.edt_auth_password), handler, dialog));
    }
}
