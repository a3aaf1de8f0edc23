/*
 * Focus listener with two roles chosen by type. For 0 and 1, source is an EditText and target an
 * AlertDialog, and gaining focus posts a ShowKeyboardTask. For any other type, source is a
 * BrowserActivity and target a Button, and the handler switches the browser toolbar between URL
 * editing with a suggestion list and showing the page title. The suggestion list is rebuilt on
 * every focus gain.
 */
package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.q2_2;

import app.browser.DispatchHolder;
import app.browser.listeners.SuggestionItemClickListener;
import app.browser.listeners.SuggestionItemLongClickListener;
import app.storage.FaviconDatabase;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import java.util.ArrayList;

import keyboard.KeyboardUtils;

import ui.history.HistoryAdapter;

public final class UrlFocusListener implements View.OnFocusChangeListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so an EditText, a dialog and an Activity all fit; onFocusChange
     * casts according to type.
     */
    public final KeyEvent.Callback source;
    public final KeyEvent.Callback target;
    /**
     * The suggestion filter added on the last focus gain, kept so the next gain can remove it
     * before adding a new one.
     */
    private q2_2 urlWatcher;

    public UrlFocusListener(KeyEvent.Callback callback, KeyEvent.Callback callback2, int type) {
        this.type = type;
        this.source = callback;
        this.target = callback2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean gainedFocus) {
        switch (this.type) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                EditText editText = (EditText) this.source;
                // Runs only when focus is gained.
                // Posting runs the request after this callback returns.
                if (gainedFocus) {
                    editText.post(new ShowKeyboardTask(dialog, editText, 0));
                }
                return;
            case 1:
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) this.target;
                EditText editText2 = (EditText) this.source;
                if (gainedFocus) {
                    editText2.post(new ShowKeyboardTask(dialog2, editText2, 1));
                }
                return;
            default:
                BrowserActivity browserActivity = (BrowserActivity) this.source;
                // The branch follows the URL field's own focus state, not the gainedFocus
                // argument.
                boolean hasFocus = browserActivity.urlInput.hasFocus();
                Button button = (Button) this.target;
                if (hasFocus) {
                    // URL bar focused: show suggestions from bookmarks, start sites and history
                    browserActivity.suggestionPanel.setVisibility(View.VISIBLE);
                    browserActivity.suggestionList.setVisibility(View.VISIBLE);
                    browserActivity.toolbarActions.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);
                    browserActivity.navigationButton.setVisibility(View.GONE);
                    browserActivity.menuButton.setVisibility(View.GONE);
                    // The URL is read before stopLoading so the field shows the page that was
                    // open. A null or empty URL gives an empty field.
                    String url = browserActivity.webView.getUrl();
                    browserActivity.webView.stopLoading();
                    // Restoring the saved key listener makes the field editable again after the
                    // unfocused branch set it to null.
                    browserActivity.urlInput.setKeyListener(browserActivity.urlKeyListener);
                    if (url == null || url.isEmpty()) {
                        browserActivity.urlInput.setText("");
                    } else {
                        browserActivity.urlInput.setText(url);
                    }
                    new FaviconDatabase(browserActivity, "browser.db", null, 1, 1);
                    // Suggestions are ordered bookmarks first, then start sites, then history. The
                    // database is opened only for these three reads and closed right after.
                    ArrayList arrayList = new ArrayList();
                    DispatchHolder dispatchHolder = new DispatchHolder(browserActivity);
                    dispatchHolder.openDatabase(false);
                    arrayList.addAll(dispatchHolder.getBookmarks(browserActivity, false, 0L));
                    arrayList.addAll(dispatchHolder.getStartSites(browserActivity));
                    arrayList.addAll(dispatchHolder.getHistory());
                    dispatchHolder.closeDatabase();
                    HistoryAdapter historyAdapter = new HistoryAdapter(browserActivity, arrayList);
                    browserActivity.suggestionList.setAdapter(historyAdapter);
                    browserActivity.suggestionList.setTextFilterEnabled(true);
                    historyAdapter.notifyDataSetChanged();
                    // The click listener gets the same list as the adapter, so a clicked position
                    // maps to the same entry.
                    browserActivity.suggestionList.setOnItemClickListener(new SuggestionItemClickListener(browserActivity, arrayList, 0));
                    browserActivity.suggestionList.setOnItemLongClickListener(new SuggestionItemLongClickListener(browserActivity));
                    // Removing the previous watcher keeps one filter attached; otherwise each
                    // focus gain would add another watcher bound to an old adapter.
                    if (this.urlWatcher != null) {
                        browserActivity.urlInput.removeTextChangedListener(this.urlWatcher);
                    }
                    this.urlWatcher = new q2_2(10, historyAdapter);
                    browserActivity.urlInput.addTextChangedListener(this.urlWatcher);
                    // Selecting all lets the first keystroke replace the whole URL.
                    browserActivity.urlInput.selectAll();
                } else {
                    // URL bar lost focus: hide suggestions and show the page title again
                    KeyboardUtils.hideKeyboard(browserActivity, browserActivity.urlInput);
                    browserActivity.suggestionPanel.setVisibility(View.GONE);
                    browserActivity.suggestionList.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                    browserActivity.navigationButton.setVisibility(View.VISIBLE);
                    browserActivity.menuButton.setVisibility(View.VISIBLE);
                    // A null key listener stops keyboard input until the next focus gain restores
                    // it. The page title is then shown, truncated at the end.
                    browserActivity.urlInput.setKeyListener(null);
                    browserActivity.urlInput.setEllipsize(TextUtils.TruncateAt.END);
                    browserActivity.urlInput.setText(browserActivity.webView.getTitle());
                    browserActivity.updateToolbarState();
                }
                return;
        }
    }
}
