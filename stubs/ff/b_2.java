// Stand-in for Play Feature Delivery's SplitInstallManager (com.google.android.play:feature-delivery), which is
// not served: c(context) = SplitInstallManagerFactory.create(context), a(request) = startInstall(request). The
// build ships every language in the base package, so a language request has nothing to fetch and completes at
// once with session id 0.
package ff;

import android.content.Context;

import com.elrelin.caculator.lock.utils.LanguageRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    public final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 c(Context context) {
        return new b_2(context.getApplicationContext());
    }

    public Task<Integer> a(LanguageRequest request) {
        return Tasks.forResult(0);
    }
}
