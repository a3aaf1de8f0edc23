package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback that some screens' handlers implement through onResult: the result
 * delivered to onActivityResult is passed on to onResult, unless a handler overrides
 * onActivityResult itself.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
