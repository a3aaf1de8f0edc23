package app.lock.callback;

import dramerex.bg1;
import dramerex.kr0;
import dramerex.la1;
import dramerex.p90;
import dramerex.qr0;
import dramerex.tl2;
import dramerex.tr0;
import dramerex.x81;
import dramerex.xr0;
import dramerex.yb0;
import dramerex.ye2;
import dramerex.zr0;

import ads.preload.AdUnitIds;

import android.os.Bundle;

import ads.util.ud_2;

import billing.DialogLanguagePickerBinding;

import com.lanbenix.adsmodule.AdsConstant$NativeId;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeAdType;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;

import purchase.PurchaseCallback;
import security.PasswordHasher;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Action 0 offers the discount dialog, action 1 buys the discounted yearly product, and any other
 * action loads the exit-screen native ad. invoke always returns gj.e_2.a.
 */
public final class AdAndBillingAction implements uj.a_2 {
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
                if (PasswordHasher.isAvailable(activity)) {
                    // A dialog that is still showing is reused, so repeated calls never stack
                    // dialogs. Its purchase button runs this class with action 1.
                    if (activity.discountDialog == null || !activity.discountDialog.isShowing) {
                        activity.discountDialog = new DiscountDialog(activity, new AdAndBillingAction(activity, 1), new androidx.room.p0_2(1));
                        activity.discountDialog.show();
                    }
                }
                break;
            case 1:
                // Double-checked creation under the class lock makes concurrent first calls share
                // one instance.
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding manager = DialogLanguagePickerBinding.instance;
                com.android.billingclient.api.k productDetails = manager.getProductDetails("pro_yearly_discount_2");
                // If the product details are not loaded yet, no billing flow starts and the caller
                // gets no signal.
                if (productDetails != null) {
                    PurchaseCallback callback = new PurchaseCallback(activity);
                    BillingActivityLifeCycle billingManager = activity.billingManager;
                    billingManager.launchBillingFlow(productDetails, null, callback);
                }
                break;
            default:
                // Builds the native request for the exit screen, validates it and starts loading
                AdsConstant$NativeId spec = AdsConstant$NativeId.NATIVE_EXIT;
                String adUnitId = AdUnitIds.getNativeId(this.activity, spec);
                List requestedTypes = ne.z_2.y(NativeAd$NativeAdType.NATIVE);
                LinkedHashSet firstSet = new LinkedHashSet<>();
                LinkedHashMap firstMap = new LinkedHashMap<>();
                Bundle extras = new Bundle();
                HashSet secondSet = new HashSet<>();
                HashSet thirdSet = new HashSet<>();
                LinkedHashMap secondMap = new LinkedHashMap<>();
                EmptyList emptyList = EmptyList.a;
                NativeAd$NativeMediaAspectRatio ratio = NativeAd$NativeMediaAspectRatio.UNKNOWN;
                AdChoicesPlacement placement = AdChoicesPlacement.TOP_RIGHT;
                List typeList = hj.k.u0(requestedTypes);
                qc.k request = new qc.k(adUnitId, firstSet, null, firstMap, extras, secondSet, thirdSet, secondMap, null,
                        typeList, emptyList, false, ratio, placement, null, false, emptyList);
                ug.a_2 loadCallback = new ug.a_2();
                // Checks run in this order and the first failure wins. The request here asks only
                // for NATIVE, so it passes.
                List nativeAdTypes = request.k;
                List customFormatIds = request.l;
                Object result;
                if (nativeAdTypes.isEmpty()) {
                    result = new xr0("Native ad types cannot be empty.", x81.INVALID_REQUEST);
                } else {
                    NativeAd$NativeAdType customType = NativeAd$NativeAdType.CUSTOM_NATIVE;
                    if (nativeAdTypes.contains(customType) && customFormatIds.isEmpty()) {
                        result = new xr0("When requesting custom native ads, you must set at least one custom format ID.",
                                x81.INVALID_REQUEST);
                    } else {
                        NativeAd$NativeAdType bannerType = NativeAd$NativeAdType.BANNER;
                        if (nativeAdTypes.contains(bannerType) && nativeAdTypes.size() == 1) {
                            result = new xr0("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                                    x81.INVALID_REQUEST);
                        } else if (nativeAdTypes.contains(bannerType)) {
                            result = new xr0("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                                    x81.INVALID_REQUEST);
                        } else {
                            // Custom format IDs without the custom type only log a warning; the
                            // request still counts as valid.
                            if (!customFormatIds.isEmpty() && !nativeAdTypes.contains(customType)) {
                                qr0.c("Custom native ad format IDs were provided, but custom native ads were not requested.",
                                        null);
                            }
                            result = new zr0(gj.e_2.a);
                        }
                    }
                }
                // A tr0 result is handed to ud_2.g, and no ad is loaded.
                if (result instanceof tr0) {
                    ud_2.g((tr0) result);
                } else {
                    // The stopped check is repeated before each lookup, so the error names the
                    // stopped state rather than a missing initialization.
                    if (kr0.b) {
                        throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
                    }
                    bg1 sdkHolder = kr0.a;
                    la1 loader = (la1) ((p90) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).K2
                            .get();
                    if (kr0.b) {
                        throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
                    }
                    p90 component = (p90) sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.");
                    ye2 config = ((b.y_2) ((b.y_2) ((b.y_2) ((b.y_2) ((b.y_2) new yb0(component.c).a((jc.k) request)).a(request))
                            .a((qc.l_2) request).a(request).a(tl2.NATIVE)).b(false)).a(false)).a(1).a().b();
                    // The load is only started here; loadCallback gets the outcome later.
                    loader.a((uj.l_2) new com.google.android.libraries.ads.mobile.sdk.nativead.c_2(config, loadCallback, null));
                }
                break;
        }
        return gj.e_2.a;
    }
}
