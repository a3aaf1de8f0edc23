package browser;

import android.content.DialogInterface;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

/**
 * Confirms "delete" in the browser menu: the browser's database (bookmarks, history, start
 * sites) is deleted and the home page shown again.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;
    public final int kind;

    public DeleteClickListener(BrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteDatabase("browser.db");
        activity.bottomNavigation.setSelectedItemId(com.elrelin.calculator.lock.R.id.page_1);
        dialog.dismiss();
    }
}
