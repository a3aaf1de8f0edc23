/*
 * Reacts to focus changes in one of two ways, chosen by the mode given at construction. Modes 0
 * and 1 treat host as an EditText and other as a dialog, and post an EditTextFocusTask with that
 * mode when focus is gained. Any other mode treats host as a BrowserActivity and other as a
 * Button, and switches the URL bar between editing and display. Gaining focus fills the suggestion
 * list from stored bookmarks, history and saved pages, while losing it restores the page title and
 * the toolbar buttons. The urlTextWatcher field carries state from one focus gain to the next.
 */
package app.ui.details;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.q2_2;

import browserdata.BrowserDataSource;
import browserdb.BrowserDbHelper;
import browserlisteners.SuggestionClickListener;
import browserlisteners.SuggestionLongClickListener;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import keyboard.KeyboardUtils;
import suggestions.SuggestionAdapter;

import java.util.ArrayList;

public final class UrlBarFocusListener implements View.OnFocusChangeListener {
    /**
     * Casts in onFocusChange depend on this value. Passing objects of the wrong types for the mode
     * throws ClassCastException on the first focus event.
     */
    public final int
            mode;
    public final KeyEvent.Callback
            host;
    public final KeyEvent.Callback
            other;
    /**
     * Holds the watcher added on the previous focus gain, so it can be removed before a new one is
     * attached. Without this, watchers would pile up and keep filtering older adapters.
     */
    private q2_2 urlTextWatcher;

    // constructor of the class
    public UrlBarFocusListener(KeyEvent.Callback host, KeyEvent.Callback other, int mode)
    {
        this.mode = mode;
        this.host = host;
        this.other = other;
    }

    @Override
    public final void onFocusChange(View view, boolean b)
    {
        switch (mode) {
            case 0:
            {
                androidx.appcompat.app.i dialog = (androidx.appcompat.app.i) other;
                EditText editText = (EditText) host;
                if (b) {
                    // Posting runs the task after the current focus dispatch finishes, rather than
                    // inside it.
                    editText.post(new EditTextFocusTask(dialog, editText, 0));
                }
                break;
            }

            case 1:
            {
                androidx.appcompat.app.i dialog = (androidx.appcompat.app.i) other;
                EditText editText = (EditText) host;
                if (b) {
                    editText.post(new EditTextFocusTask(dialog, editText, 1));
                }
                break;
            }
            default:
            {
                BrowserActivity activity = (BrowserActivity) host;
                // Reads the field's own focus state instead of the b argument.
                if (activity.urlField.hasFocus()) {

                    activity.suggestionContainer.setVisibility(View.VISIBLE);
                    activity.suggestionList.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                    ((Button) other).setVisibility(View.GONE);
                    activity.homeButton.setVisibility(View.GONE);
                    activity.menuButton.setVisibility(View.GONE);
                    String valueOf = activity.webView.getUrl();
                    // The URL is read before loading stops, so the field shows the address that
                    // was being loaded.
                    activity.webView.stopLoading();

                    // Restores the key listener that focus loss sets to null, which makes the
                    // field editable again.
                    activity.urlField.setKeyListener(activity.urlKeyListener);
                    // A null or empty URL leaves the field blank instead of showing "null".
                    if (valueOf != null && !valueOf.isEmpty()) {
                        activity.urlField.setText(valueOf);
                    } else {
                        activity.urlField.setText("");
                    }

                    new BrowserDbHelper(activity, "browser.db", null, 1, 1);

                    // Suggestions are ordered with bookmarks first, then history, then saved
                    // pages.
                    ArrayList list = new ArrayList();
                    BrowserDataSource dataSource = new BrowserDataSource(activity);
                    // The data source must be opened before the three reads and is closed only
                    // after all of them.
                    dataSource.open(false);
                    list.addAll(dataSource.getBookmarks(activity, false, 0L));
                    list.addAll(dataSource.getHistory(activity));
                    list.addAll(dataSource.getSavedPages());
                    dataSource.close();
                    BaseAdapter webAddressAdapter = new SuggestionAdapter(activity, list);
                    activity.suggestionList.setAdapter(webAddressAdapter);
                    activity.suggestionList.setTextFilterEnabled(true);
                    webAddressAdapter.notifyDataSetChanged();
                    activity.suggestionList.setOnItemClickListener(new SuggestionClickListener(activity, list, 0));
                    activity.suggestionList.setOnItemLongClickListener(new SuggestionLongClickListener(activity));
                    if (urlTextWatcher != null) {
                        activity.urlField.removeTextChangedListener(urlTextWatcher);
                    }
                    urlTextWatcher = new q2_2(10, webAddressAdapter);
                    activity.urlField.addTextChangedListener(urlTextWatcher);
                    // Selecting all the text lets the user's first keystroke replace the whole
                    // address.
                    activity.urlField.selectAll();
                } else {
                    KeyboardUtils.hideKeyboard(activity, activity.urlField);
                    activity.suggestionContainer.setVisibility(View.GONE);
                    activity.suggestionList.setVisibility(View.GONE);
                    ((Button) other).setVisibility(View.VISIBLE);
                    activity.homeButton.setVisibility(View.VISIBLE);
                    activity.menuButton.setVisibility(View.VISIBLE);
                    // A null key listener makes the field read-only while it shows the page title.
                    activity.urlField.setKeyListener(null);
                    // Long titles are cut at the end with an ellipsis.
                    activity.urlField.setEllipsize(TextUtils.TruncateAt.END);
                    activity.urlField.setText(activity.webView.getTitle());
                    activity.onUrlBarFocusLost();
                }
                break;
            }
        }
    }
}
