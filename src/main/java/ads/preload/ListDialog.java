package ads.preload;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Continuation of the central remote config setup. Kind 0: once settings and defaults are set, the
 * values are fetched (not activated; applyCentralConfig activates them).
 */
public final class ListDialog implements Continuation<Object, Task<Void>> {
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public ListDialog(FirebaseRemoteConfig remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        return remoteConfig.fetch();
    }
}
