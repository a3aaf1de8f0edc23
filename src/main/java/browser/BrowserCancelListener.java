package browser;

import android.content.DialogInterface;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

/** Negative button of a browser dialog: closes it and leaves the page as it is. */
public class BrowserCancelListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;
    public final int kind;

    public BrowserCancelListener(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
