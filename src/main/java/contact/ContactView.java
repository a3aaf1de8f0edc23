package contact;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The contact-details view as its presenter drives it. It observes the contact load: the subscription
 * goes to addDisposable and completion refreshes the view; a single result goes to onSuccess.
 */
public interface ContactView extends Observer<Object>, SingleObserver<Object>, CompletableObserver {
    void refreshContactView();

    void addDisposable(Disposable disposable);

    @Override
    default void onSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    default void onNext(Object value) {
        onSuccess(value);
    }

    @Override
    default void onComplete() {
        refreshContactView();
    }
}
