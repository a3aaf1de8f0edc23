/*
 * Handles a choice in the phone-type popup opened by ContactAdapter2.showPhoneTypeMenu. For
 * company, home, mobile or other, it writes the matching string to the row's label. It also stores
 * the same localized text as the type of the Phone at the captured position in the adapter's
 * items.
 */
package app.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;

public final class PhoneTypeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ContactAdapter2 adapter;
    public final TextView textView;
    /**
     * The position is captured when the menu opens and indexes adapter.items when an item is
     * picked.
     */
    public final int position;
    public final View anchorView;

    public PhoneTypeMenuListener(ContactAdapter2 contactAdapter2, TextView textView, int position, View anchorView) {
        this.adapter = contactAdapter2;
        this.textView = textView;
        this.position = position;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        TextView textView = this.textView;
        View anchorView = this.anchorView;
        ArrayList items = this.adapter.items;
        int i = this.position;
        // Ids outside the four types fall through with nothing changed.
        switch (itemId) {
            case R.id.company:
                textView.setText(R.string.company);
                ((Phone) items.get(i)).setPhonetype(anchorView.getContext().getString(R.string.company));
                break;
            case R.id.home:
                textView.setText(R.string.home);
                ((Phone) items.get(i)).setPhonetype(anchorView.getContext().getString(R.string.home));
                break;
            case R.id.mobile:
                textView.setText(R.string.mobile);
                ((Phone) items.get(i)).setPhonetype(anchorView.getContext().getString(R.string.mobile));
                break;
            case R.id.other:
                textView.setText(R.string.other);
                ((Phone) items.get(i)).setPhonetype(anchorView.getContext().getString(R.string.other));
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
