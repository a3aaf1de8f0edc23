/*
 * Implements a Kotlin Function0 whose behaviour is fixed by the action code given to the
 * constructor, so one class serves as several callbacks for MainActivity. The discount dialog
 * branch hands the dialog a second instance built with code 1, so the dialog's buy path re-enters
 * invoke and runs the purchase branch. The purchase branch shares the lazily created
 * DialogLanguagePickerBinding singleton and the activity's billingManager. The ad branch only
 * starts a load and returns at once; the result arrives later on the load callback.
 */
package app.lock.callback;

import ads.preload.AdUnitIds;

import billing.DialogLanguagePickerBinding;

import com.android.billingclient.api.ProductDetails;
import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

import purchase.PurchaseCallback;
import security.PasswordHasher;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import link.LinkUtils;

/**
 * Action 0 offers the discount dialog, action 1 buys the discounted yearly product, and any other
 * action loads the exit-screen native ad. invoke always returns Unit.
 */
public final class AdAndBillingAction implements Function0 {
    public final int action;
    public final MainActivity activity;

    public AdAndBillingAction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                // The dialog is offered only when PasswordHasher.isAvailable returns true for the
                // activity; otherwise this branch does nothing.
                if (PasswordHasher.isAvailable(activity)) {
                    // A new dialog is built only when none exists or the stored one is not
                    // showing, so repeated calls while it is visible never stack a second dialog;
                    // the new dialog replaces the one held in the activity field.
                    if (activity.discountDialog == null || !activity.discountDialog.isShowing) {
                        // The second argument is the code-1 instance, which is what turns a
                        // confirm in the dialog into the purchase below.
                        activity.discountDialog = new DiscountDialog(activity, new AdAndBillingAction(activity, 1), new androidx.room.p0_2(1));
                        activity.discountDialog.show();
                    }
                }
                break;
            case 1:
                // Double-checked locking: the outer check skips the lock once the singleton
                // exists, and the inner check stops two threads that both saw null from each
                // creating an instance.
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding manager = DialogLanguagePickerBinding.instance;
                // The product is looked up by its fixed id each time the branch runs.
                ProductDetails productDetails = manager.getProductDetails("pro_yearly_discount_2");
                // When the manager returns null for that id, no billing flow is started and the
                // call ends silently.
                if (productDetails != null) {
                    PurchaseCallback callback = new PurchaseCallback(activity);
                    BillingActivityLifeCycle billingManager = activity.billingManager;
                    // A fresh PurchaseCallback bound to the activity is created per purchase
                    // attempt and passed with a null second argument.
                    billingManager.launchBillingFlow(productDetails, null, callback);
                }
                break;
            default:
                // Builds the native request for the exit screen and starts loading it; a loaded ad
                // waits in MyExitNativeView.pendingAd (see ug.a_2).
                AdsConstant$NativeId spec = AdsConstant$NativeId.NATIVE_EXIT;
                String adUnitId = AdUnitIds.getNativeId(this.activity, spec);
                List requestedTypes = Collections.singletonList(NativeAd.NativeAdType.NATIVE);
                NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
                AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                NativeAdRequest request = new NativeAdRequest.Builder(adUnitId, requestedTypes)
                        .setMediaAspectRatio(ratio).setAdChoicesPlacement(placement).build();
                ug.a_2 loadCallback = new ug.a_2();
                NativeAdLoader.load(request, loadCallback);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The discount dialog's terms link. */
    public void openTerms() {
        LinkUtils.openTermsOfService(activity);
    }

    /** The discount dialog's privacy policy link. */
    public void openPrivacyPolicy() {
        LinkUtils.openPrivacyPolicy(activity);
    }
}
