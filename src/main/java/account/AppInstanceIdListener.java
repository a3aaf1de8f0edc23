package account;

import android.util.Log;

import app.config.BillingConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the app instance id: on success it becomes the billing account id. Either way the load
 * is over, so a failed one may be tried again.
 */
public final class AppInstanceIdListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        String id = task.isSuccessful() ? task.getResult() : null;
        if (id != null && !id.isEmpty()) {
            ObfuscatedAccountId.appInstanceId = id;
            BillingConfig.accountId = id;
        } else {
            Log.w("ObfuscatedAccountId", "No appInstanceId", task.getException());
        }
        ObfuscatedAccountId.loading = false;
    }
}
