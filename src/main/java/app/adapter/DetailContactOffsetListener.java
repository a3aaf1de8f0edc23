/*
 * Changes the detail screen's toolbar title as the app bar scrolls. When the bar is fully
 * collapsed the title shows the contact's name; at any other position it shows the contact_detail
 * string.
 */
package app.adapter;

import android.widget.TextView;

import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DetailContactOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final DetailContactActivity activity;

    public DetailContactOffsetListener(DetailContactActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        DetailContactActivity activity2 = this.activity;
        // selectedIndex starts at -1 and stores the total scroll range on the first callback, so
        // later callbacks reuse that range.
        if (activity2.selectedIndex == -1) {
            activity2.selectedIndex = appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 down to minus the range, so the sum is 0 only when the bar is
        // fully collapsed; with a range of 300, an offset of -300 gives 0.
        if (activity2.selectedIndex + i == 0) {
            ContactWithPhones contactWithPhones = activity2.contact;
            // If the contact or its inner record is not loaded yet, the title is left unchanged.
            if (!(contactWithPhones == null || contactWithPhones.contact == null)) {
                ((TextView) activity2.binding.c).setText(contactWithPhones.contact.getName());
                return;
            }
            return;
        }
        ((TextView) activity2.binding.c).setText(R.string.contact_detail);
    }
}
