package purchase;

import android.widget.Toast;

import app.billing.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.RecycleFileHelper;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity;
import com.elrelin.calculator.lock.R;

import java.util.List;

/**
 * The end of the vault home's discount purchase. When the purchases now make the user pro the pro
 * flag is stored, the offer closes and the home drops its ads and upgrade entry; otherwise the
 * failure is shown and the offer stays.
 */
public final class PurchaseCallback implements PurchasesResponseListener {
    public final MainActivity activity;

    public PurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        if (BaseBillingActivity.hasProPurchase()) {
            RecycleFileHelper.setPremiumUser(activity, true);
            if (activity.discountDialog != null) {
                activity.discountDialog.dismiss();
            }
            activity.handleActivityResult();
            return;
        }
        Toast.makeText(activity, R.string.purchase_error, Toast.LENGTH_SHORT).show();
    }
}
