package contact;

import io.reactivex.rxjava3.disposables.Disposable;

/** The contact-details view as its presenter drives it. */
public interface ContactView {
    void refreshContactView();

    void addDisposable(Disposable disposable);
}
