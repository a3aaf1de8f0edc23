/*
 * Receives results for the contacts screen, chosen by mode. Mode 0 takes an ActivityResult and
 * reloads the contacts after a child screen returns OK. Any other mode takes a Boolean and opens
 * the contact picker when it is true. The ad-close hook finishes the activity.
 */
package app.adapter;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ads.preload.AdCloseListener;

import ads.util.TaskDispatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.lock.callback.ActionDispatcher;

import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;

import result.ResultCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

public final class ContactsResultCallback implements ResultCallback, AdCloseListener {
    public final int mode;
    public final ContactsActivity activity;

    public ContactsResultCallback(ContactsActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public void onResult(Object obj) {
        int i = this.mode;
        ContactsActivity activity2 = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. A cancelled screen leaves the current list as it is.
                if (activityResult.getResultCode() == -1) {
                    activity2.contacts.clear();
                    // The list is emptied first so the reload refills it from scratch.
                    // TaskDispatcher mode 13 runs on an io thread, and ActionDispatcher mode 28
                    // runs on the main thread when it completes.
                    Completable.fromAction(new TaskDispatcher(13, activity2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(28, activity2));
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                // A false result does nothing.
                if (bool.booleanValue()) {
                    activity2.contactLauncher.launch(new Intent(activity2, AddContactsActivity.class));
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // Closing the ad is what ends this screen.
        this.activity.finish();
    }
}
