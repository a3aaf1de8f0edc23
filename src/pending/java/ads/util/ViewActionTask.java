/*
 * Defers a call on the cv2 handler, with context, value, view and activity as arguments, so that
 * it can run on whatever executor receives the task. Kind 0 calls e, any other kind calls f, and
 * the handler's result is returned unchanged. Checked exceptions pd1 and ye3 from the handler
 * propagate out of call.
 */
package ads.util;

import dramerex.cv2;
import dramerex.pd1;
import dramerex.ye3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class ViewActionTask implements Callable {

    /**
     * Only 0 is told apart; every other value, negatives included, selects f.
     */
    public final int kind;

    public final cv2 handler;

    public final Context context;

    public final String value;

    public final View view;

    public final Activity activity;

    public ViewActionTask(cv2 handler, Context context, String value, View view, Activity activity, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.context = context;
        this.value = value;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call() throws pd1, ye3 {
        switch (this.kind) {
            case 0:
                return this.handler.e(this.context, this.value, this.view, this.activity);
            default:
                return this.handler.f(this.context, this.value, this.view, this.activity);
        }
    }
}
