/*
 * Click handler for the contacts screen, chosen by mode. Mode 0 opens the create-contact screen.
 * Any other mode opens the pick-from-device screen once READ_CONTACTS is granted. Both screens
 * start through the activity's contactLauncher, so their results come back through one callback.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.lock.callback.MultiCallback;

import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.calculator.lock.R;

import app.dynamite.DynamiteUtils;

import androidx.core.content.ContextCompat;

public final class ContactsClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactsActivity activity;

    public ContactsClickListener(ContactsActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ContactsActivity activity2 = this.activity;
        switch (i) {
            case 0:
                activity2.contactLauncher.launch(new Intent(activity2, CreateNewContactActivity.class));
                return;
            default:
                // 0 is PackageManager.PERMISSION_GRANTED, so the picker opens at once when access
                // is already held.
                if (ContextCompat.checkSelfPermission(activity2, "android.permission.READ_CONTACTS") == 0) {
                    activity2.contactLauncher.launch(new Intent(activity2, AddContactsActivity.class));
                    return;
                } else if (activity2.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                    // When Android reports that a rationale should be shown, a confirm dialog
                    // explains the need first. Its answer goes to MultiCallback mode 26.
                    DynamiteUtils.showConfirmDialog(activity2, activity2.getString(R.string.necessary_permission), activity2.getString(R.string.dialog_permission_contact), activity2.getString(R.string.cancel), activity2.getString(R.string.grant), new MultiCallback(26, activity2), false);
                    return;
                } else {
                    // Otherwise the system permission prompt is shown straight away through
                    // permissionLauncher.
                    activity2.permissionLauncher.launch("android.permission.READ_CONTACTS");
                    return;
                }
        }
    }
}
