package ads.preload;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs ad callbacks' follow-up work on the main thread.
 */
public final class SkipQuestionClickListener {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SkipQuestionClickListener() {
    }

    /** Runs the action now when on the main thread, otherwise posts it there. */
    public static void dispatch(Function0 action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            mainHandler.post(action::invoke);
        }
    }
}
