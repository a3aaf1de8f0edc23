package ads.util;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores private contacts with their phones, off the main thread, by mode:
 * 1 the contacts picked from the address book (AddContactsActivity): a list of Contact and the
 * list of their Phone rows;
 * 2 the contact of the editor (CreateNewContactActivity): one Contact and its phones. When an
 * existing contact is edited, its stored phones that are no longer on the form are deleted.
 * Both modes replace rows that have the same id.
 */
public final class ContactSaveTask implements Callable<Object> {
    public final int mode;
    public final Context context;
    public final Object contacts;
    public final List<Phone> phones;

    public ContactSaveTask(int mode, Context context, Object contacts, List<Phone> phones) {
        this.mode = mode;
        this.context = context;
        this.contacts = contacts;
        this.phones = phones;
    }

    @Override
    public Object call() {
        AppDatabase database = AppDatabase.getInstance(context.getApplicationContext());
        switch (mode) {
            case 1:
                database.getContactDao().insert((List<Contact>) contacts);
                break;
            default:
                CreateNewContactActivity activity = (CreateNewContactActivity) context;
                if (activity.existingContact != null) {
                    List<Phone> removed = new ArrayList<>(activity.existingContact.phoneList);
                    removed.removeIf(stored -> phones.stream().anyMatch(kept -> kept.getId().equals(stored.getId())));
                    database.getPhoneDao().delete(removed);
                }
                database.getContactDao().insert((Contact) contacts);
                break;
        }
        database.getPhoneDao().insert(phones);
        return Boolean.TRUE;
    }
}
