/*
 * Handles three result kinds for the detail screen, chosen by mode. Mode 0 reloads the contact
 * after an edit screen returns OK. Mode 1 takes a Boolean and dials the pending number. Any other
 * mode reads the call-capable phone accounts after a true Boolean.
 */
package app.adapter;

import android.telecom.TelecomManager;

import androidx.activity.result.ActivityResult;

import ads.util.TaskCallable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;

import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;

public final class DetailContactResultCallback implements ActivityResultCallback {
    public final int mode;
    public final DetailContactActivity activity;

    public DetailContactResultCallback(DetailContactActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        DetailContactActivity activity2 = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. TaskCallable mode 10 loads the contact by contactId on
                // an io thread, and DetailContactPresenter receives the result on the main thread.
                if (activityResult.getResultCode() == -1) {
                    Completable.fromCallable(new TaskCallable(10, activity2, activity2.contactId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailContactPresenter(activity2));
                    // hasChanges is set straight away, before the reload finishes.
                    activity2.hasChanges = true;
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                // Only selectedNumber decides whether to dial; when it is null or empty, nothing
                // happens.
                String str = activity2.selectedNumber;
                if (str != null && !str.isEmpty()) {
                    activity2.dialNumber(activity2.selectedNumber);
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                activity2.getClass();
                // On false the accounts field keeps its previous value.
                if (bool2.booleanValue()) {
                    activity2.phoneAccounts = ((TelecomManager) activity2.getSystemService("telecom")).getCallCapablePhoneAccounts();
                    return;
                }
                return;
        }
    }
}
