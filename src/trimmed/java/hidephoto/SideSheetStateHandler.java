package hidephoto;

import finder.ViewFinder;

import app.cache.MediaDataHolder;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Runs a photo query on subscribe. The target must be a MediaDataHolder, or subscribe throws
 * ClassCastException.
 */
public final class SideSheetStateHandler implements SingleOnSubscribe
{
    public final Object target;
    public final int state;

    public SideSheetStateHandler(int i, Object obj) {
        this.target = obj;
        this.state = i;
    }

    @Override
    public void subscribe(SingleEmitter callback) {
        // The query result is delivered at once through onSuccess, with false as the third
        // argument.
        callback.onSuccess(ViewFinder.query((MediaDataHolder) this.target, this.state, false));
    }
}
