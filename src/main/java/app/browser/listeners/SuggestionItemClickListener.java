package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import java.util.List;

import app.storage.DownloadRecord;

/** A tap on an address-bar suggestion (a browser record) loads its address. */
public class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final List records;
    public final int kind;

    public SuggestionItemClickListener(BrowserActivity activity, List records, int kind) {
        this.activity = activity;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadRecord record = (DownloadRecord) parent.getItemAtPosition(position);
        activity.urlInput.clearFocus();
        activity.webView.loadUrl(record.path);
    }
}
