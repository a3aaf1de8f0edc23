/*
 * Click handler for the contact detail screen with two modes. Mode 0 flips the contact's favorite
 * flag in the database through DetailContactTask mode 1. Any other mode shares the contact as
 * plain text through a chooser. Both read activity.contact, so the early null check guards both.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.lock.callback.MultiModeWorker;

import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

public final class DetailContactClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailContactActivity activity;

    public DetailContactClickListener(DetailContactActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DetailContactActivity activity2 = this.activity;
        // Nothing to toggle or share until the contact has loaded.
        if (activity2.contact == null) {
            return;
        }
        switch (i) {
            case 0:
                // The toggle and the database update run on an io thread. MultiModeWorker mode 26
                // receives completion on the main thread.
                Completable.fromCallable(new DetailContactTask(activity2, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiModeWorker(26, activity2));
                return;
            default:
                // The text is one Name line followed by one Phone line per number, for example
                // "Name: Ann\nPhone: 123\nPhone: 456" for two phones.
                StringBuilder sb = new StringBuilder();
                sb.append("Name: " + activity2.contact.contact.getName());
                for (int i4 = 0; i4 < activity2.contact.phoneList.size(); i4++) {
                    sb.append("\nPhone: " + activity2.contact.phoneList.get(i4).getNumber());
                }
                Intent intent = new Intent("android.intent.action.SEND");
                // NEW_TASK lets the chosen share target start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                // The chooser asks for the target app each time and uses the share_contact string
                // as its title.
                Intent createChooser = Intent.createChooser(intent, activity2.getString(R.string.share_contact));
                activity2.startActivity(createChooser);
                return;
        }
    }
}
