/*
 * Click handler for the create-contact screen. Modes 0 and 1 both show the activity's dialog. Any
 * other mode checks the form and saves it. A save needs a non-blank name and at least one
 * non-blank phone. It picks the contact id from the editing state, writes that id into each kept
 * phone and stores the result through ContactSaveTask mode 2 on an io thread.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import ads.util.ContactSaveTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.lock.callback.MultiCallback;

import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class SaveContactClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateNewContactActivity activity;

    public SaveContactClickListener(CreateNewContactActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        CreateNewContactActivity activity2 = this.activity;
        switch (i) {
            case 0:
                activity2.dialog.show();
                return;
            case 1:
                activity2.dialog.show();
                return;
            default:
                // The name is checked after trimming.
                if (activity2.binding.edtName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(v.getContext(), R.string.error_name, Toast.LENGTH_SHORT).show();
                } else {
                    // Editing, or arriving from the list, reuses contactId so the save targets
                    // that contact. Otherwise a new random UUID is made for this save.
                    String id = activity2.isEditing ? activity2.contactId : activity2.isFromList ? activity2.contactId : UUID.randomUUID().toString();
                    ArrayList<Phone> phones = new ArrayList<>();
                    // Blank phone rows are dropped. The kept Phone objects are the adapter's own,
                    // changed in place with the id. For example, rows "555", " " and "" keep only
                    // "555".
                    Iterator<Phone> it = activity2.adapter.items.iterator();
                    while (it.hasNext()) {
                        Phone next = it.next();
                        if (!next.getNumber().trim().isEmpty()) {
                            next.setIdcontact(id);
                            phones.add(next);
                        }
                    }
                    // This check comes after the name check, so an empty form reports the missing
                    // name first.
                    if (phones.size() == 0) {
                        Toast.makeText(v.getContext(), R.string.error_empty_phone, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Contact contact;
                    // Editing keeps the stored favorite flag from existingContact. A new contact
                    // with no contactId starts with the flag false. Any other case with a
                    // contactId also reads existingContact, so it must already be loaded.
                    if (activity2.isEditing) {
                        contact = new Contact(id, activity2.binding.edtName.getText().toString().trim(), activity2.binding.edtRelation.getText().toString().trim(), activity2.isEditing, activity2.existingContact.contact.isFavorite());
                    } else if (activity2.contactId == null) {
                        contact = new Contact(id, activity2.binding.edtName.getText().toString().trim(), activity2.binding.edtRelation.getText().toString().trim(), activity2.isEditing, false);
                    } else {
                        contact = new Contact(id, activity2.binding.edtName.getText().toString().trim(), activity2.binding.edtRelation.getText().toString().trim(), activity2.isEditing, activity2.existingContact.contact.isFavorite());
                    }
                    // MultiCallback mode 27 receives completion on the main thread.
                    Completable.fromCallable(new ContactSaveTask(2, activity2, contact, phones)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCallback(27, activity2));
                    return;
                }
                return;
        }
    }
}
