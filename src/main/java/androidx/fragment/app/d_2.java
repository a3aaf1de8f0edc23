package androidx.fragment.app;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.billing.BillingLifecycle;
import app.cache.MediaDataHolder;
import app.media.util.MediaFileUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Two-capture holder of the app: b and c are what the call site passes. Kinds 3, 4, 16 and 27 are
 * Rx single sources, kind 28 an insets listener; kind 14 only carries its pair (activity, number).
 */
public final class d_2 implements SingleOnSubscribe, OnApplyWindowInsetsListener {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.a) {
            case 3:
                queryPurchases((BillingLifecycle) this.b, (String) this.c, emitter);
                return;
            case 4:
                acknowledge((Purchase) this.b, (BillingLifecycle) this.c, emitter);
                return;
            case 16: {
                // Photos of the phone album named by the intent, for the add-photo grid.
                AddPhotoHideActivity activity = (AddPhotoHideActivity) this.b;
                emitter.onSuccess(activity.photoLoader.getListByAlbum((String) this.c));
                return;
            }
            case 27: {
                // The default album (-1) of hidden videos, newest first.
                Activity activity = (Activity) this.b;
                MediaDataHolder videoService = (MediaDataHolder) this.c;
                List hiddenVideos = videoService.loadHiddenVideosMissingFiles();
                emitter.onSuccess(new VideoAlbumItem(activity.getString(R.string.lable_default), -1L,
                        MediaFileUtils.hideVideosToItems(hiddenVideos), false));
                return;
            }
            default:
                emitter.onError(new IllegalStateException("d_2 kind " + this.a + " is no single source"));
        }
    }

    /** Kind 28: the video screen keeps its root padded by the bar insets it was given. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = (Insets) this.c;
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    /** Emits (result, purchases) of one product type; an unset client reports a disconnected service. */
    public static void queryPurchases(BillingLifecycle billing, String productType, SingleEmitter emitter) {
        BillingClient client = billing.billingClient;
        if (client == null) {
            BillingResult result = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    .build();
            emitter.onSuccess(new Pair(result, new ArrayList()));
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, (result, purchases) -> emitter.onSuccess(new Pair(result, purchases)));
    }

    /**
     * Emits the purchase once it is acknowledged (at once when it already is); a failed
     * acknowledgement ends the single with an error, so the purchase is not collected.
     */
    public static void acknowledge(Purchase purchase, BillingLifecycle billing, SingleEmitter emitter) {
        if (purchase.isAcknowledged()) {
            emitter.onSuccess(purchase);
            return;
        }
        BillingClient client = billing.billingClient;
        if (client == null) {
            emitter.onError(new IllegalStateException("Billing client not set up"));
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        client.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(purchase);
            } else {
                emitter.onError(new IllegalStateException("Acknowledge failed: " + result.getDebugMessage()));
            }
        });
    }
}
