package reactive;

import io.reactivex.rxjava3.core.Observer;

/**
 * An RxJava observer of untyped values, as the app's polling observers are written.
 */
public interface StreamObserver extends Observer<Object> {
}
