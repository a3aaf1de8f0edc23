/*
 * Handles button clicks in three browser dialogs, using untyped fields whose meaning depends on
 * type. Type 0 saves an edited URL, copies a text to the clipboard and opens the URL. Type 1 sends
 * a single title and URL pair as a local broadcast. Any other type checks a download file name and
 * then queues the download work on the database executor. Each branch closes the dialog it was
 * given.
 */
package app.browser.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ads.util.ColorMath;

import androidx.fragment.app.c_2;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.model.UrlLink;
import com.elrelin.calculator.lock.R;

import app.download.DownloadInfo;
import app.util.KeyboardUtils;
import app.bridge.CallbackTask;
import app.executor.TaskExecutors;
import broadcast.UrlSender;

import java.util.ArrayList;

public final class UrlActionClickListener implements View.OnClickListener {

    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Type 0 holds the text to copy, type 1 the first UrlLink argument, and other types the
     * activity used to hide the keyboard.
     */
    public final Object content;
    /**
     * Type 0 holds the BrowserActivity, type 1 the second UrlLink argument, and other types a
     * CallbackTask that carries the download data.
     */
    public final Object value;
    /**
     * Type 0 and other types hold the EditText. Type 1 holds the Activity used to get the
     * broadcast sender.
     */
    public final KeyEvent.Callback view;

    /**
     * This constructor always builds the type 1 broadcast listener.
     */
    public UrlActionClickListener(androidx.appcompat.app.AlertDialog dialog, String content, String value, Activity activity) {
        this.type = 1;
        this.dialog = dialog;
        this.content = content;
        this.value = value;
        this.view = activity;
    }

    public UrlActionClickListener(Object value, EditText editText, Object content, androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.value = value;
        this.view = editText;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        int currentType = this.type;
        androidx.appcompat.app.AlertDialog currentDialog = this.dialog;
        Object currentContent = this.content;
        KeyEvent.Callback currentView = this.view;
        Object currentValue = this.value;
        switch (currentType) {
            case 0:
                BrowserActivity browser = (BrowserActivity) currentValue;
                EditText edit = (EditText) currentView;
                String url = edit.getText().toString().trim();
                // The trimmed URL is saved under "urlForPosting" before it is opened, so it
                // persists even if the page load fails.
                browser.preferences.edit().putString("urlForPosting", url).apply();
                ((ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                        ClipData.newPlainText("text", (String) currentContent)
                );
                Toast.makeText(browser, browser.getString(R.string.toast_copy_successful) + ": " + ((String) currentContent), Toast.LENGTH_SHORT).show();
                browser.openUrl("", url, "", true, false);
                KeyboardUtils.hideKeyboard(browser, edit);
                currentDialog.cancel();
                break;

            case 1:
                // The dialog is dismissed before the broadcast is built, so it closes even if
                // sending throws.
                currentDialog.dismiss();
                ArrayList<UrlLink> urls = new ArrayList<>();
                urls.add(new UrlLink((String) currentContent, (String) currentValue));
                Intent intent = new Intent();
                // Receivers read the list under "key_url" and recognise the intent by the
                // "key_send_url" action. A one-item list is sent so that a receiver can handle one
                // link or many in the same way.
                intent.putParcelableArrayListExtra("key_url", urls);
                intent.setAction("key_send_url");
                UrlSender.getInstance((Activity) currentView).sendBroadcast(intent);
                break;

            default:
                CallbackTask task = (CallbackTask) currentValue;
                // The CallbackTask carries a BrowserActivity as first, a DownloadInfo as second
                // and a String as third. The String is passed on to the queued task.
                BrowserActivity downloader = (BrowserActivity) task.first;
                DownloadInfo download = (DownloadInfo) task.second;
                String fileName = download.fileName;
                // The file name needs an extension before the task is started
                int dot = fileName.lastIndexOf(".");
                // The extension is everything from the last dot. "report.pdf" gives ".pdf" and
                // passes. "report" has no dot, so the extension is "" and the empty-input toast
                // shows. "archive." gives "." and also passes.
                String ext = dot >= 0 ? fileName.substring(dot) : "";
                if (!fileName.isEmpty() && ext.startsWith(".")) {
                    // The check reads only the fileName field of the DownloadInfo it got. The
                    // queued task receives that same object.
                    TaskExecutors.getInstance().databaseExecutor.execute(
                            new c_2(
                                    25,
                                    downloader,
                                    (String) task.third,
                                    download
                            )
                    );
                } else {
                    ColorMath.showToast(downloader, R.string.toast_input_empty, downloader, 0);
                }
                // The keyboard is hidden and the dialog cancelled on both paths, so an invalid
                // name also closes the dialog rather than letting the user edit it.
                KeyboardUtils.hideKeyboard((Activity) currentContent, (EditText) currentView);
                currentDialog.cancel();
                break;
        }
    }

}
