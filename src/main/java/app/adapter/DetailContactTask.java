/*
 * Database work for the detail screen, written as a Callable so it can run off the main thread.
 * Mode 0 deletes the contact and its phone rows. Any other mode flips the favorite flag and
 * updates the contact row. Both return TRUE and need activity.contact to be loaded.
 */
package app.adapter;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;

import java.util.concurrent.Callable;

public final class DetailContactTask implements Callable {
    public final int mode;
    public final DetailContactActivity activity;

    public DetailContactTask(DetailContactActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        DetailContactActivity activity2 = this.activity;
        switch (i) {
            case 0:
                // The contact row is deleted before its phones, and both calls use the same
                // AppDatabase instance.
                AppDatabase.getInstance(activity2.getApplicationContext()).getContactDao().delete(activity2.contact.contact);
                AppDatabase.getInstance(activity2.getApplicationContext()).getPhoneDao().delete(activity2.contact.phoneList);
                return Boolean.TRUE;
            default:
                // The flag is flipped on the in-memory contact first, so the screen's copy already
                // matches the row that update writes.
                activity2.contact.contact.setFavorite(!activity2.contact.contact.isFavorite());
                AppDatabase.getInstance(activity2.getApplicationContext()).getContactDao().update(activity2.contact.contact);
                return Boolean.TRUE;
        }
    }
}
