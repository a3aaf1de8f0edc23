/*
 * Connects to Google Play Billing and turns its callbacks into LiveData state. onCreate() builds
 * the client with this object as its purchases listener and posts a delayed task on the main
 * looper. onBillingSetupFinished() either resets the delay and calls queryPurchases() or records
 * the failure, and onBillingServiceDisconnected() posts the task again. Purchase updates pass
 * through handlePurchases() into processPurchases(), which separates pending purchases, runs one
 * source per other purchase in order and hands the collected results to PurchaseSaveTask. Purchase
 * lists are shared through the PurchaseStore and PurchaseCache singletons.
 */
package app.billing;

import account.AppInstanceIdListener;
import account.ObfuscatedAccountId;

import androidx.lifecycle.DefaultLifecycleObserver;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.MultiTypeDelegate;
import app.handler.ActionHandler;
import app.task.Task;

import cache.PurchaseCache;

import java.util.Arrays;
import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClient;
import com.lanbenix.billing.SingleLiveEvent;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.billingclient.api.BillingFlowParams;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.android.billingclient.api.PurchasesUpdatedListener;

import holder.ParamsHolder;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import store.PurchaseStore;

/**
 * Owns the billing client: builds it in onCreate(), retries with a growing delay, queries and
 * acknowledges purchases, and publishes results through its live-data fields.
 */
public final class BillingLifecycle implements DefaultLifecycleObserver, com.android.billingclient.api.BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Static, so every instance posts its delayed tasks into the one main-looper queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Application application;
    /**
     * Null until onCreate() builds it; launchBillingFlow(), queryProductDetails() and onDestroy()
     * skip their client calls while it is null.
     */
    public BillingClient billingClient;
    public final SingleLiveEvent billingError;
    /**
     * Starts true and turns false when setup ends with a non-zero code; it is not set back
     * anywhere in this class.
     */
    public boolean canRetry;
    public final SingleLiveEvent acknowledgeResult;
    public final CompositeDisposable disposables;
    public boolean hasError;
    public final SingleLiveEvent productDetails;
    public final SingleLiveEvent purchaseResult;
    /**
     * Holds the last list PurchaseSaveTask published; sameProducts() compares each new batch
     * against it, so an unchanged set is not published again.
     */
    public final MutableLiveData purchasesState;
    public final MutableLiveData subscriptionState;
    /**
     * Receives the PurchaseStore pending list itself, not a copy, on every processPurchases() run,
     * even when that run found no pending purchases.
     */
    public final MutableLiveData unacknowledgedPurchases;
    /**
     * Starts at 1000 ms and is reset to 1000 when onBillingSetupFinished() receives code 0.
     */
    public long retryDelayMs;
    /**
     * Fired with a null value on every disconnect, so observers get only the event.
     */
    public final SingleLiveEvent reconnectTrigger;
    /** The last purchase query's purchases (null after a failed query) and its result. */
    public final MutableLiveData purchases = new MutableLiveData();
    public final MutableLiveData billingResult = new MutableLiveData();
    /** Set once a purchase query has finished, successfully or not. */
    public boolean purchasesLoaded;
    public boolean queryDone;

    /**
     * Both lists are sorted by purchase token before comparing, so [B, A] and [A, B] count as
     * equal. A null list, which purchasesState holds before anything is published, never matches,
     * so PurchaseSaveTask always publishes the first batch. Elements must be Purchase objects, or
     * the comparator's cast throws.
     */
    public static boolean sameProducts(List list, ArrayList purchases) {
        if (list == null) {
            return false;
        }
        return Intrinsics.areEqual(CollectionsKt.sortedWith((Iterable) list, new PurchaseComparator(0)),
                CollectionsKt.sortedWith(purchases, new PurchaseComparator(1)));
    }

    /**
     * The listener and pending-purchases params are set on the builder first, so only the null-application
     * check can throw.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        Application application = this.application;
        BillingClient.Builder builder = BillingClient.newBuilder(application);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(this);
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClient client = builder.build();
        this.billingClient = client;
        // Each attempt doubles the delay for the next one, up to 15 minutes.
        mainHandler.postDelayed(new p_2(12, this), this.retryDelayMs);
        // Posted delays run 1000, 2000, 4000 and so on up to 512000 ms over the first ten
        // attempts; the next doubling gives 1024000, which is clamped to 900000 from then on.
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
        ObfuscatedAccountId accountId = ObfuscatedAccountId.INSTANCE;
        Context context = this.application;
        Intrinsics.checkNotNullParameter(context, "context");
        // Double-checked: the unlocked test skips the lock once an id exists or a load is running,
        // and the locked retest keeps two callers from both starting a load. The return inside the
        // lock leaves onCreate() itself, which has no work after this block.
        if (ObfuscatedAccountId.appInstanceId == null && !ObfuscatedAccountId.loading) {
            synchronized (accountId) {
                if (ObfuscatedAccountId.appInstanceId != null || ObfuscatedAccountId.loading) {
                    return;
                }
                ObfuscatedAccountId.loading = true;
            }
            try {
                // The id arrives asynchronously through the completion listener, so loading stays
                // true after this call returns; in this method only the catch below clears it.
                FirebaseAnalytics.getInstance(context.getApplicationContext()).getAppInstanceId().addOnCompleteListener(new AppInstanceIdListener());
            } catch (Exception e) {
                // Clearing loading lets a later onCreate() call try again.
                ObfuscatedAccountId.loading = false;
                Log.w("ObfuscatedAccountId", "Could not read appInstanceId; Firebase Analytics may not be initialized", e);
            }
        }
    }

    /**
     * All observable fields exist before onCreate() runs, so callers can observe them right away.
     */
    public BillingLifecycle(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
        this.productDetails = new SingleLiveEvent();
        this.purchaseResult = new SingleLiveEvent();
        this.purchasesState = new MutableLiveData();
        this.unacknowledgedPurchases = new MutableLiveData();
        this.billingError = new SingleLiveEvent();
        this.reconnectTrigger = new SingleLiveEvent();
        this.acknowledgeResult = new SingleLiveEvent();
        this.canRetry = true;
        this.disposables = new CompositeDisposable();
        this.subscriptionState = new MutableLiveData();
        this.retryDelayMs = 1000L;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        Thread.currentThread().toString();
        // Code 0 is BillingResponseCode.OK: the delay returns to 1000 ms so that backoff after a
        // later disconnect starts over, and purchases are queried at once.
        if (responseCode == 0) {
            this.retryDelayMs = 1000L;
            queryPurchases();
            return;
        }
        // Any other code records the failure and publishes the result; this method posts no new
        // attempt.
        this.canRetry = false;
        this.billingError.setValue(billingResult);
        this.hasError = true;
    }

    /**
     * Fires reconnectTrigger, then schedules another attempt with the current delay and doubles
     * it, as in onCreate().
     */
    @Override
    public final void onBillingServiceDisconnected() {
        Thread.currentThread().toString();
        this.reconnectTrigger.setValue(null);
        // Successive disconnects with no successful setup in between each wait twice as long as
        // the one before.
        mainHandler.postDelayed(new p_2(12, this), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    public final void launchBillingFlow(AppCompatActivity activity, BillingFlowParams params) {
        BillingClient client = this.billingClient;
        if (client != null) {
            // Not being ready is only logged, and the launch still goes ahead. The returned
            // BillingResult is not used, because purchase outcomes arrive through
            // onPurchasesUpdated().
            if (!client.isReady()) {
                Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
            }
            client.launchBillingFlow(activity, params);
        }
    }

    /**
     * Pending Rx work is disposed first. The client is ended only if isReady() reports it ready.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.disposables.clear();
        BillingClient client = this.billingClient;
        if (client != null && client.isReady()) {
            client.endConnection();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Updates from the billing client take the same path as direct handlePurchases() calls.
        handlePurchases(billingResult, list);
    }

    public final void handlePurchases(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // There are three outcomes. A non-zero code publishes a PurchaseResult with the list as
        // received, possibly null. Code 0 with a null list publishes one with no purchases. Code 0
        // with a list runs processPurchases(list, true) and subscribes a Task built from the
        // result and list, so that path publishes nothing here.
        if (billingResult.getResponseCode() != 0) {
            this.purchaseResult.setValue(new PurchaseResult(billingResult, list));
        } else if (list == null) {
            Thread.currentThread().toString();
            this.purchaseResult.setValue(new PurchaseResult(billingResult, null));
        } else {
            processPurchases(list, true).subscribe(new Task(this, billingResult, list));
        }
    }

    public final Completable processPurchases(List list, boolean fromCache) {
        // fromCache picks the storage: false first clears the PurchaseCache pending and other
        // lists and later lets PurchaseSaveTask replace PurchaseStore.purchases; true keeps them
        // and makes the save append to PurchaseCache.purchases.
        if (!fromCache) {
            ((ArrayList) PurchaseCache.getInstance().pendingPurchases).clear();
            ((ArrayList) PurchaseCache.getInstance().otherPurchases).clear();
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Each element is cast to Purchase as the loop reads it, so a wrong type throws
        // ClassCastException here.
        for (Purchase purchase : (List<Purchase>) list) {
            int category;
            // Only PENDING maps to category 2; every other state, UNSPECIFIED_STATE included, maps
            // to 1 and gets a source below.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                category = 1;
            } else {
                category = 2;
            }
            if (category == 1) {
                arrayList.add(purchase);
            } else if (category != 2) {
                if (PurchaseStore.instance == null) {
                    synchronized (PurchaseStore.class) {
                        if (PurchaseStore.instance == null) {
                            PurchaseStore.instance = new PurchaseStore(0);
                        }
                    }
                }
                PurchaseStore store = PurchaseStore.instance;
                Intrinsics.checkNotNull(store);
                Purchase[] purchaseArr = {purchase};
                Collection otherPurchases = (ArrayList) store.otherPurchases;
                Intrinsics.checkNotNullParameter(otherPurchases, "<this>");
                otherPurchases.addAll((Collection) Arrays.asList(purchaseArr));
            } else {
                arrayList2.add(purchase);
                if (PurchaseStore.instance == null) {
                    synchronized (PurchaseStore.class) {
                        if (PurchaseStore.instance == null) {
                            PurchaseStore.instance = new PurchaseStore(0);
                        }
                    }
                }
                PurchaseStore store = PurchaseStore.instance;
                Intrinsics.checkNotNull(store);
                ((ArrayList) store.pendingPurchases).add(purchase);
            }
        }
        MutableLiveData unacknowledged = this.unacknowledgedPurchases;
        // PurchaseStore is created lazily with double-checked locking; the same block comes before
        // every store access in this class and in PurchaseSaveTask.
        if (PurchaseStore.instance == null) {
            synchronized (PurchaseStore.class) {
                if (PurchaseStore.instance == null) {
                    PurchaseStore.instance = new PurchaseStore(0);
                }
            }
        }
        PurchaseStore store = PurchaseStore.instance;
        Intrinsics.checkNotNull(store);
        unacknowledged.setValue((ArrayList) store.pendingPurchases);
        ArrayList collected = new ArrayList();
        ArrayList sources = new ArrayList();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            Purchase purchase = (Purchase) item;
            androidx.fragment.app.d_2 acknowledgeCall = new androidx.fragment.app.d_2(4, purchase, this);
            // Single.create defers the work, so nothing runs for any purchase until the returned
            // Completable is subscribed.
            sources.add(Single.create(acknowledgeCall));
        }
        ArrayList mapped = new ArrayList(sources.size());
        int sourceCount = sources.size();
        int sourceIndex = 0;
        while (true) {
            Observable emptyValue = Observable.empty();
            if (sourceIndex >= sourceCount) {
                break;
            }
            Object item = sources.get(sourceIndex);
            sourceIndex++;
            Observable observable = ((Single) item).toObservable();
            Observable wrapped = Observable.wrap(observable);
            Function toEmptyValue = error -> emptyValue;
            // An error from one source becomes an empty completion, so a failed purchase drops out
            // and the later ones still run. For example, three purchases whose second source fails
            // leave the first and third in collected.
            mapped.add(wrapped.onErrorResumeNext(toEmptyValue));
        }
        Observable allSources = Observable.fromIterable(mapped);
        int bufferSize = Flowable.bufferSize();
        // Subscribes to the sources one at a time in list order; each one starts only after the
        // previous one completes.
        Observable concatenated = allSources.concatMapDelayError(source -> source, false,
                bufferSize);
        // collected is shared with PurchaseSaveTask, which reads it only in doOnComplete, after
        // every source has finished.
        PurchaseCollector collector = new PurchaseCollector(collected);
        Observable collecting = concatenated.doOnNext(collector);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        Observable errorHandling = collecting.doOnError(errorLogger);
        PurchaseSaveTask saveTask = new PurchaseSaveTask(fromCache, collected, this);
        // With no non-pending purchases there are no sources: the stream completes at once and the
        // save runs with an empty list.
        Observable saving = errorHandling.doOnComplete(saveTask);
        // Emitted purchases reach the caller only through collected; the Completable reports only
        // completion or error.
        return saving.ignoreElements();
    }

    public final void queryProductDetails(List list, String productType, BillingCallbacks callback) {
        ArrayList arrayList = new ArrayList();
        // Every id gets the same productType. The checks below throw IllegalArgumentException for
        // a first-party type, a null id or an empty list before any request is sent.
        for (String productId : (List<String>) list) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType(productType);
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(productBuilder.build());
        }
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            if (!"play_pass_subs".equals(productType)) {
                hashSet.add(productType);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        if ((params.setProductList(arrayList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        QueryProductDetailsParams query = params.build();
        BillingClient client = this.billingClient;
        // Without a client the request is not sent and the callback is never invoked.
        if (client != null) {
            client.queryProductDetailsAsync(query, callback);
        }
    }

    /**
     * Queries in-app products and subscriptions as two deferred Singles. zipArray subscribes to
     * both and combines them only after both succeed, so one failure gives an error instead of a
     * partial result. This runs after every successful setup.
     */
    public final void queryPurchases() {
        androidx.fragment.app.d_2 inappCall = new androidx.fragment.app.d_2(3, this, "inapp");
        Single inappPurchases = Single.create(inappCall);
        androidx.fragment.app.d_2 subsCall = new androidx.fragment.app.d_2(3, this, "subs");
        Single subsPurchases = Single.create(subsCall);
        ParamsHolder zipper = new ParamsHolder(17, this);
        Single.zipArray(new MultiTypeDelegate(13, zipper), inappPurchases, subsPurchases).subscribe(new ActionHandler(17, this));
    }
}
