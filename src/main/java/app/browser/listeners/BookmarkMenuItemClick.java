package app.browser.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import app.browser.DispatchHolder;
import app.tasks.MultiTask;

/**
 * A pick in a bookmark's long-press menu: 0-2 open it (in a new tab, in the background, with
 * the profile), 3 shares it, 4 deletes it from bookmarks, start sites and history, 5 puts it in
 * the address bar to edit, with the keyboard.
 */
public class BookmarkMenuItemClick implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final AlertDialog dialog;
    public final String url;
    public final String title;
    public final int position;

    public BookmarkMenuItemClick(BrowserActivity activity, AlertDialog dialog, String url, String title, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.title = title;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        dialog.cancel();
        switch (which) {
            case 0:
                activity.openUrl(title, url, "", true, false);
                break;
            case 1:
                activity.openUrl(title, url, "", false, false);
                break;
            case 2:
                activity.openUrl(title, url, activity.webView.getProfile(), true, false);
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(share, null));
                break;
            case 4:
                DispatchHolder database = new DispatchHolder(activity);
                database.openDatabase(true);
                database.deleteUrl(url, "BOOKAMRK");
                database.deleteUrl(url, "GRID");
                database.deleteUrl(url, "HISTORY");
                database.closeDatabase();
                activity.bottomNavigation.setSelectedItemId(activity.currentPage.get());
                break;
            default:
                activity.urlInput.setText(url);
                // MultiTask 13: the bar takes the focus and the keyboard once the menu is gone.
                activity.urlInput.post(new MultiTask(13, activity.urlInput, activity));
                break;
        }
    }
}
