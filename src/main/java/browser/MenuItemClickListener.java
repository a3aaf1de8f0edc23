package browser;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ui.history.SearchFilter;

/**
 * A pick in the browser's filter menu: the bookmarks page is shown again with the picked filter
 * (a SearchFilter of filters). card is the button that opened the menu.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final List filters;
    public final MaterialCardView card;
    public final AlertDialog dialog;

    public MenuItemClickListener(BrowserActivity activity, List filters, MaterialCardView card, AlertDialog dialog) {
        this.activity = activity;
        this.filters = filters;
        this.card = card;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.filterChanged = true;
        activity.filterMode = ((SearchFilter) filters.get(position)).mode;
        dialog.cancel();
        activity.bottomNavigation.setSelectedItemId(R.id.page_2);
    }
}
