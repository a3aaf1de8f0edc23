package ads.util;

import app.task.Task;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.Contact;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.VisitorModelDao;
import com.elrelin.caculator.lock.model.ContactModel;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.google.android.gms.internal.measurement.q4_2;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Database loads run off the main thread, chosen by kind:
 * 7 returns the stored app-lock entries of the lock task's DAO (Task.first);
 * 8 returns the visitors of the visitor repository's DAO (q4_2.c);
 * 13 (as an Action) refills the contacts screen's list: a "Favorite" title row and the favourite
 * contacts, then each initial letter's title row and its contacts, by name. Title rows have an
 * empty id; the first letter row becomes the screen's headerContact.
 */
public final class TaskDispatcher implements Callable<Object>, Action {
    public static final String FAVORITE_TITLE = "Favorite";

    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 7:
                return ((CommLockInfoDao) ((Task) target).first).loadAllCommLockInfos();
            case 8:
                return ((VisitorModelDao) ((q4_2) target).c).loadAllVisitorModels();
            default:
                run();
                return null;
        }
    }

    @Override
    public void run() {
        if (kind != 13) {
            throw new IllegalStateException("TaskDispatcher kind " + kind + " returns a value; use call()");
        }
        ContactsActivity activity = (ContactsActivity) target;
        List<ContactWithPhones> stored = AppDatabase.getInstance(activity).getContactDao().getListContactWithPhones();
        List<Contact> favorites = new ArrayList<>();
        List<Contact> others = new ArrayList<>();
        for (ContactWithPhones row : stored) {
            if (row.contact == null) {
                continue;
            }
            (row.contact.isFavorite() ? favorites : others).add(row.contact);
        }
        Collections.sort(favorites, (a, b) -> name(a).compareToIgnoreCase(name(b)));
        Collections.sort(others, (a, b) -> name(a).compareToIgnoreCase(name(b)));

        ArrayList<ContactModel> rows = new ArrayList<>();
        if (!favorites.isEmpty()) {
            rows.add(title(FAVORITE_TITLE));
            for (Contact contact : favorites) {
                rows.add(model(contact));
            }
        }
        ContactModel firstLetter = null;
        String letter = null;
        for (Contact contact : others) {
            String initial = name(contact).isEmpty() ? "#" : name(contact).substring(0, 1).toUpperCase(Locale.getDefault());
            if (!initial.equals(letter)) {
                letter = initial;
                ContactModel header = title(initial);
                if (firstLetter == null) {
                    firstLetter = header;
                }
                rows.add(header);
            }
            rows.add(model(contact));
        }
        activity.contacts.clear();
        activity.contacts.addAll(rows);
        activity.headerContact = firstLetter;
    }

    private static String name(Contact contact) {
        return contact.getName() == null ? "" : contact.getName().trim();
    }

    private static ContactModel title(String text) {
        return new ContactModel("", text, "", false, false, false);
    }

    private static ContactModel model(Contact contact) {
        return new ContactModel(contact.getId(), contact.getName(), contact.getRelationship(), contact.isProfile(),
                contact.isFavorite(), false);
    }
}
