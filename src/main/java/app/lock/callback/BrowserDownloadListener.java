/*
 * Handles WebView download requests in one of two ways chosen by the action code. Code 0 treats
 * the host as AppsLinkActivity, queues the URL straight into DownloadManager and registers a
 * completion receiver. Any other code treats the host as BrowserActivity and shows a
 * bottom-anchored menu dialog with save-as and share-link entries. Clicks in that menu go to
 * MenuItemClickListener, which receives this listener, the URL and the dialog. The action code and
 * the real activity type must match, since each branch casts the stored activity.
 */
package app.lock.callback;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.browser.listeners.MenuItemClickListener;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.AppsLinkActivity;
import com.elrelin.calculator.lock.R;

import dialog.DialogBuilder;
import util.KeyboardUtils;
import ui.history.MenuAdapter;
import ui.history.SearchFilter;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class BrowserDownloadListener implements DownloadListener {
    public final int action;
    public final BaseActivity activity;

    public BrowserDownloadListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (action) {
            case 0:
                // This cast sits outside the try block, so a host that is not AppsLinkActivity
                // makes onDownloadStart throw ClassCastException.
                AppsLinkActivity activity = (AppsLinkActivity)this.activity;
                // The toast is shown only after the download has been queued.
                try {
                    // 47 is the character code of '/', so this keeps the text after the last
                    // slash, e.g. "a/b/c.apk" gives "c.apk"; with no slash, lastIndexOf returns -1
                    // and the whole URL is kept.
                    String file = url.substring(url.lastIndexOf(47) + 1);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the system notification stays
                    // visible during the download and after it finishes.
                    request.setNotificationVisibility(1);
                    activity.downloadManager.enqueue(request);
                    Toast.makeText(activity, R.string.downloadtips, Toast.LENGTH_SHORT).show();
                    // After queuing, the WebView is sent back to the activity's pageUrl.
                    activity.webView.loadUrl(activity.pageUrl);
                    // Any earlier registration of the completion receiver is dropped before it is
                    // registered again, so only one registration is active.
                    try {
                        // unregisterReceiver throws IllegalArgumentException when the receiver is
                        // not registered, as on the first download, so that case is expected and
                        // ignored.
                        activity.unregisterReceiver(activity.downloadReceiver);
                    } catch (IllegalArgumentException ignored) {
                    }
                    ContextCompat.registerReceiver(activity, activity.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {
                    error.printStackTrace();
                }
                break;

            default:
                // With null content disposition and mime type, the file name is guessed from the
                // URL alone.
                String fileName = URLUtil.guessFileName(url, null, null);
                BrowserActivity browserActivity = (BrowserActivity)this.activity;
                String downloadTitle = browserActivity.getString(R.string.dialog_title_download) + " - " + fileName;
                SearchFilter saveAsLabel = new SearchFilter(browserActivity.getString(R.string.menu_save_as), 0);
                SearchFilter shareLabel = new SearchFilter(browserActivity.getString(R.string.menu_share_link), 0);
                DialogBuilder dialogBuilder = new DialogBuilder(browserActivity);
                dialogBuilder.setTitle(R.string.app_warning);
                dialogBuilder.setTitle(downloadTitle);
                dialogBuilder.setIcon(R.drawable.icon_alert);
                View menuLayout = View.inflate(browserActivity, R.layout.dialog_menu, null);
                dialogBuilder.setView(menuLayout);
                ((CardView)menuLayout.findViewById(R.id.albumCardView)).setVisibility(View.GONE);
                androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                Window window = dialog.getWindow();
                // Throws here if the shown dialog has no window, before the gravity call would use
                // it.
                Objects.requireNonNull(window);
                // Bottom gravity places the dialog as a sheet along the screen's lower edge.
                window.setGravity(Gravity.BOTTOM);
                GridView menuGrid = (GridView)menuLayout.findViewById(R.id.menu_grid);
                List<SearchFilter> menuList = new LinkedList<>();
                // Each item is appended at the end, so save-as sits at position 0 and share-link
                // at position 1.
                menuList.add(menuList.size(), saveAsLabel);
                menuList.add(menuList.size(), shareLabel);
                BaseAdapter menuAdapter = new MenuAdapter(browserActivity, menuList);
                menuGrid.setAdapter(menuAdapter);
                menuAdapter.notifyDataSetChanged();
                // The click listener is created with code 1 and gets the original URL and the
                // dialog.
                menuGrid.setOnItemClickListener(new MenuItemClickListener(this, url, dialog, 1));
                // The dialog style is applied after show, once the dialog's window exists.
                KeyboardUtils.applyDialogStyle(browserActivity, dialog);
                break;
        }
    }
}
