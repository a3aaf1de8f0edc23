package toasts;

import android.content.Context;

/**
 * App-wide holder the language screen keeps the chosen locale in (groupManager holds it, wrapped
 * as the screen builds it).
 */
public final class ToastUtils {
    private static ToastUtils instance;

    public final Context context;
    public Object groupManager;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context.getApplicationContext());
        }
        return instance;
    }
}
