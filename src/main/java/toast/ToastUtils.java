package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.ParcelReader;

/**
 * Short toasts from anywhere, screens and services alike, shown with the application context on
 * the main thread. Nothing is shown before the application context is set.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence message) {
        Context context = ParcelReader.appContext;
        if (context == null || message == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }

    public static void show(int messageRes) {
        Context context = ParcelReader.appContext;
        if (context != null) {
            show(context.getString(messageRes));
        }
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showMessage(int messageRes) {
        show(messageRes);
    }
}
