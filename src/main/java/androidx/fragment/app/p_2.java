package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.billing.BillingLifecycle;

import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.RecycleFileHelper;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;

import java.io.File;

/**
 * The app's one-capture Runnables, one per kind; target is what the call site passes.
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                // The debounced insets pass of the purchase screens: its content is laid out again.
                View content = ((Activity) this.target).findViewById(android.R.id.content);
                if (content != null) {
                    content.requestLayout();
                }
                return;
            case 11: {
                // Deletes a recycle-bin entry for good: its file, then its row.
                RecycleFile recycleFile = (RecycleFile) this.target;
                String path = recycleFile.getNewPathUrl();
                if (path != null) {
                    new File(path).delete();
                }
                RecycleFileDao recycleFileDao = RecycleFileHelper.recycleFileDao;
                if (recycleFileDao != null) {
                    recycleFileDao.delete(recycleFile);
                }
                return;
            }
            case 12: {
                // (Re)connects the billing client unless it is already connected.
                BillingLifecycle billing = (BillingLifecycle) this.target;
                BillingClient client = billing.billingClient;
                if (client != null && !client.isReady()) {
                    client.startConnection(billing);
                }
                return;
            }
            case 17:
                // A queued Firebase Storage download (the theme list) runs on the executor.
                ((com.google.firebase.storage.c_2) this.target).run();
                return;
            case 19: {
                // Files are hidden: the add-file screen closes with RESULT_OK.
                BaseActivity activity = (BaseActivity) this.target;
                activity.dismissProgress();
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                return;
            }
            case 21: {
                // End of the "passwords do not match" fade: hidden again and opaque for next time.
                CalculatorActivity activity = (CalculatorActivity) this.target;
                activity.binding.tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                activity.binding.tvPasswordNotMatch.setAlpha(1.0f);
                return;
            }
            default:
                return;
        }
    }
}
