/*
 * Connects contact-detail callbacks to DetailContactActivity. A confirmed dialog runs
 * DetailContactTask off the main thread, subscriptions are stored in the activity's disposables2,
 * and errors appear as a toast. refreshContactView copies the activity's current contact into its
 * phone adapter and header views. Apart from the activity reference it holds no state of its own,
 * so each call reads the activity's fields as they are at that moment.
 */
package app.adapter;

import android.widget.TextView;
import android.widget.Toast;

import app.lock.callback.MultiCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;

import contact.ContactView;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

public final class DetailContactPresenter implements ContactView, DialogCallback {
    public final DetailContactActivity activity;

    public DetailContactPresenter(DetailContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void addDisposable(Disposable disposable) {
        activity.disposables2.add(disposable);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        DetailContactActivity activity = this.activity;
        // The task runs on the IO scheduler and its completion is delivered on the main thread, so
        // the callback built with the activity runs on the UI thread.
        Completable.fromCallable(new DetailContactTask(activity, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCallback(28, activity));
    }

    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(this.activity.getBaseContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object result) {
        Boolean value = (Boolean) result;
    }

    @Override
    public final void refreshContactView() {
        DetailContactActivity activity = this.activity;
        MultiTypeAdapter multiTypeAdapter = activity.phoneAdapter;
        List<Phone> phoneList = activity.contact.phoneList;
        // The adapter's own list object is cleared and refilled rather than replaced, so the
        // adapter keeps the same reference and notifyDataSetChanged redraws every row from the new
        // phones.
        ArrayList items = (ArrayList) multiTypeAdapter.items;
        items.clear();
        items.addAll(phoneList);
        ((TextView) activity.binding.c).setText(activity.contact.contact.getName());
        ((TextView) activity.binding.e).setSelected(activity.contact.contact.isFavorite());
        ((TextView) activity.binding.f).setText(activity.contact.contact.getName());
        activity.phoneAdapter.notifyDataSetChanged();
    }
}
