/*
 * Sets the chosen spinner item's text to white; a cleared selection changes nothing.
 */
package app.lock.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class WhiteTextSelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        ((TextView) view).setTextColor(-1);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
