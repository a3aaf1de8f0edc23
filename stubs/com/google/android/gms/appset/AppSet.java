// Stand-in for the App Set ID API (com.google.android.gms.appset), which is not served: the id is
// never available, so its task fails.
package com.google.android.gms.appset;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient() {
            @Override
            public Task<AppSetIdInfo> getAppSetIdInfo() {
                return Tasks.forException(new IllegalStateException("The App Set ID is not available in this build."));
            }
        };
    }
}
