package consumers;

import app.dispatch.MultiTypeHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Load results delivered to a screen, by kind. Kind 13: the recycle bin's files, handled as the
 * reload after a restore is (MultiTypeHandler kind 13).
 */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) throws Throwable {
        new MultiTypeHandler(kind, target).accept(result);
    }
}
