/*
 * Handles the two buttons of the add-contacts screen, chosen by the mode it is given. Mode 0 flips
 * the activity's selectAll flag and applies it to every row of its MultiTypeAdapter. Any other
 * mode gathers the selected contacts and their phones and saves them on a background thread. All
 * state lives on the AddContactsActivity; the listener keeps only the mode and the activity.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.g1_2;

import ads.util.ContactSaveTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.lock.callback.ActionDispatcher;

import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;

public final class AddContactsListener implements View.OnClickListener {
    public final int mode;
    public final AddContactsActivity activity;

    public AddContactsListener(AddContactsActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AddContactsActivity activity2 = this.activity;
        switch (i) {
            case 0:
                // The flag is toggled rather than read from the rows, so a second tap clears every
                // row, including rows that were picked one by one.
                activity2.selectAll = !activity2.selectAll;
                activity2.binding.imgSelectAll.setSelected(activity2.selectAll);
                MultiTypeAdapter adapter = activity2.adapter;
                boolean isSelectAll = activity2.selectAll;
                int i2 = 0;
                while (true) {
                    // The items list is read again on each pass. Once every row holds the new
                    // flag, the loop ends, runs the source's c call and refreshes the adapter.
                    ArrayList arrayList = (ArrayList) adapter.items;
                    if (i2 < arrayList.size()) {
                        ((ContactModel) arrayList.get(i2)).setSelected(isSelectAll);
                        i2++;
                    } else {
                        ((g1_2) adapter.source).c();
                        // A full refresh is used because any checkbox on screen may have changed.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            default:
                ArrayList<Phone> phones = new ArrayList<>();
                ArrayList<Contact> contacts = new ArrayList<>();
                for (int i4 = 0; i4 < activity2.contacts.size(); i4++) {
                    ArrayList<ContactModel> arrayList2 = activity2.contacts;
                    // Rows with an empty id are skipped. ContactAdapter uses an empty id to mark
                    // title rows, so those rows never become saved contacts.
                    if (arrayList2.get(i4).isSelected() && !arrayList2.get(i4).getId().isEmpty()) {
                        // Picked contacts are stored with an empty relation and both boolean flags
                        // false.
                        contacts.add(new Contact(arrayList2.get(i4).getId(), arrayList2.get(i4).getName(), "", false, false));
                        int i5 = 0;
                        // Phones are matched by comparing each phone's idcontact with the contact
                        // id, so this is a nested scan: 3 selected contacts and 50 phones make 150
                        // comparisons.
                        while (true) {
                            ArrayList<Phone> arrayList3 = activity2.phones;
                            if (i5 < arrayList3.size()) {
                                if (arrayList3.get(i5).getIdcontact().equals(arrayList2.get(i4).getId())) {
                                    phones.add(arrayList3.get(i5));
                                }
                                i5++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Nothing is written when no contact qualifies. Otherwise ContactSaveTask mode 1
                // runs on Schedulers.io(), and completion reaches ActionDispatcher mode 27 on the
                // main thread.
                if (contacts.size() > 0) {
                    Completable.fromCallable(new ContactSaveTask(1, activity2, contacts, phones)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(27, activity2));
                    return;
                }
                return;
        }
    }
}
