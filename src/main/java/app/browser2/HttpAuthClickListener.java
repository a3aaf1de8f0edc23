/*
 * Handles the confirm click of an HTTP authentication dialog. It hides the keyboard, sends the
 * entered username and password to the auth handler, then cancels the dialog. The owner supplies
 * only the context used to hide the keyboard.
 */
package app.browser2;

import android.content.Context;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import utils.KeyboardUtils;

public final class HttpAuthClickListener implements View.OnClickListener {
    public final AuthOwner owner;

    public final EditText passwordInput;
    public final HttpAuthHandler authHandler;
    public final EditText usernameInput;
    public final AlertDialog dialog;

    public HttpAuthClickListener(AuthOwner authOwner, EditText usernameInput, EditText passwordInput, HttpAuthHandler authHandler, AlertDialog dialog) {
        this.owner = authOwner;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.authHandler = authHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.owner.context;
        EditText editText = this.usernameInput;
        KeyboardUtils.hideKeyboard(context, editText);
        // Both values are trimmed, so leading or trailing spaces never reach the handler; empty
        // fields are sent as empty strings, username first.
        String trim = this.passwordInput.getText().toString().trim();
        String trim2 = editText.getText().toString().trim();
        this.authHandler.proceed(trim2, trim);
        this.dialog.cancel();
    }
}
