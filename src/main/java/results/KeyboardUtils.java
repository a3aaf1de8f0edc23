package results;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Completed tasks for results that are known at once. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static <T> Task<T> forResult(T result) {
        return Tasks.forResult(result);
    }
}
