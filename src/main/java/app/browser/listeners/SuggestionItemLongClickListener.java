package app.browser.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import app.storage.DownloadRecord;

/** A long press on an address-bar suggestion puts its address in the bar to edit. */
public class SuggestionItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BrowserActivity activity;

    public SuggestionItemLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadRecord record = (DownloadRecord) parent.getItemAtPosition(position);
        activity.urlInput.setText(record.path);
        activity.urlInput.setSelection(activity.urlInput.getText().length());
        return true;
    }
}
