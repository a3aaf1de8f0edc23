package utils;

/** Short toasts from anywhere (see toast.ToastUtils). */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(int messageRes) {
        toast.ToastUtils.show(messageRes);
    }

    public static void show(CharSequence message) {
        toast.ToastUtils.show(message);
    }

    public static void showToast(int messageRes) {
        toast.ToastUtils.show(messageRes);
    }

    public static void showToast(CharSequence message) {
        toast.ToastUtils.show(message);
    }
}
