package app.billing;

import account.AppInstanceIdListener;
import account.ObfuscatedAccountId;

import action.NoOpAction;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.p_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import app.dispatch.MultiTypeDelegate;
import app.handler.ActionHandler;
import app.task.Task;
import app.tasks.PendingPurchasesSupport;

import cache.PurchaseCache;

import collections.ArraysHelper;
import collections.CollectionsHelper;
import collections.IterablesHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.l_2;
import com.lanbenix.billing.SingleLiveEvent;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.firebase.analytics.FirebaseAnalytics;

import consumer.NoOpConsumer;

import disposables.DisposableGroup;

import flow.BillingFlowRequest;

import holder.ParamsHolder;

import io.reactivex.rxjava3.internal.util.ErrorMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import runtime.Intrinsics;

import rx.Flowable;
import rx.Observable;
import rx.Single;

import rxfunc.ConstantFunction;
import rxfunc.RxFunctions;

import rxops.ElementsCompletable;
import rxops.EmptyValue;
import rxops.IterableObservable;
import rxops.MappedObservable;
import rxops.PeekObservable;

import store.PurchaseStore;

/**
 * Owns the billing client: builds it in d(), retries with a growing delay, queries and
 * acknowledges purchases, and publishes results through its live-data fields.
 */
public final class BillingLifecycle implements androidx.lifecycle.e_2, com.android.billingclient.api.d_2 {
    /**
     * Retry tasks are posted to the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Application application;
    public com.android.billingclient.api.c_2 billingClient;
    public final SingleLiveEvent billingError;
    public boolean canRetry;
    public final SingleLiveEvent acknowledgeResult;
    public final DisposableGroup disposables;
    public boolean hasError;
    public final SingleLiveEvent productDetails;
    public final SingleLiveEvent purchaseResult;
    public final f0_2 purchasesState;
    public final f0_2 subscriptionState;
    public final f0_2 unacknowledgedPurchases;
    /**
     * Starts at 1000 ms and is reset to 1000 when a() receives code 0.
     */
    public long retryDelayMs;
    public final SingleLiveEvent reconnectTrigger;

    /**
     * A null current list always counts as different, so the first result is always published.
     * Otherwise both lists are sorted before equals, so order is ignored.
     */
    public static boolean sameProducts(List list, ArrayList purchases) {
        if (list == null) {
            return false;
        }
        return Intrinsics.areEqual(CollectionsHelper.sortedWith((Iterable) list, new PurchaseComparator(0)),
                CollectionsHelper.sortedWith(purchases, new PurchaseComparator(1)));
    }

    /**
     * b and c are assigned to the builder first, so of the checks below only the null-application
     * check can throw.
     */
    @Override
    public final void d(v_2 owner) {
        Application application = this.application;
        com.android.billingclient.api.b_2 builder = new com.android.billingclient.api.b_2(application);
        builder.b = new PendingPurchasesSupport(21);
        builder.c = this;
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if ((BillingLifecycle) builder.c == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((PendingPurchasesSupport) builder.b == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        com.android.billingclient.api.c_2 client;
        if ((BillingLifecycle) builder.c != null) {
            PendingPurchasesSupport pendingSupport = (PendingPurchasesSupport) builder.b;
            BillingLifecycle listener = (BillingLifecycle) builder.c;
            client = builder.a() ? new com.android.billingclient.api.v_2(pendingSupport, application, listener, builder)
                    : new com.android.billingclient.api.c_2(pendingSupport, application, listener, builder);
        } else {
            PendingPurchasesSupport pendingSupport = (PendingPurchasesSupport) builder.b;
            client = builder.a() ? new com.android.billingclient.api.v_2(pendingSupport, application, builder)
                    : new com.android.billingclient.api.c_2(pendingSupport, application, builder);
        }
        this.billingClient = client;
        // Each attempt doubles the delay for the next one, up to 15 minutes.
        mainHandler.postDelayed(new p_2(12, this), this.retryDelayMs);
        // Example: 1000 ms grows to 2000, 4000 and so on; the tenth doubling gives 1024000, which
        // is clipped to 900000.
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
        ObfuscatedAccountId accountId = ObfuscatedAccountId.INSTANCE;
        Context context = this.application;
        Intrinsics.checkNotNullParameter(context, "context");
        // The app instance id is loaded at most once at a time. The first check avoids the lock in
        // the common case, and the recheck inside the lock stops a second concurrent load.
        if (ObfuscatedAccountId.appInstanceId == null && !ObfuscatedAccountId.loading) {
            synchronized (accountId) {
                if (ObfuscatedAccountId.appInstanceId != null || ObfuscatedAccountId.loading) {
                    return;
                }
                ObfuscatedAccountId.loading = true;
            }
            try {
                FirebaseAnalytics.getInstance(context.getApplicationContext()).a().c(new AppInstanceIdListener());
            } catch (Exception e) {
                // Clearing loading lets a later d() call try again.
                ObfuscatedAccountId.loading = false;
                Log.w("ObfuscatedAccountId", "Could not read appInstanceId; Firebase Analytics may not be initialized", e);
            }
        }
    }

    /**
     * All observable fields exist before d() runs, so callers can observe them right away.
     */
    public BillingLifecycle(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
        this.productDetails = new SingleLiveEvent();
        this.purchaseResult = new SingleLiveEvent();
        this.purchasesState = new f0_2();
        this.unacknowledgedPurchases = new f0_2();
        this.billingError = new SingleLiveEvent();
        this.reconnectTrigger = new SingleLiveEvent();
        this.acknowledgeResult = new SingleLiveEvent();
        this.canRetry = true;
        this.disposables = new DisposableGroup(0);
        this.subscriptionState = new f0_2();
        this.retryDelayMs = 1000L;
    }

    /**
     * Code 0 resets the retry delay and loads purchases. Any other code disables retry, sets
     * hasError and publishes the result to billingError.
     */
    @Override
    public final void a(g_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a;
        String debugMessage = billingResult.c;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        // The string is discarded, so this line has no effect.
        Thread.currentThread().toString();
        if (responseCode == 0) {
            this.retryDelayMs = 1000L;
            queryPurchases();
            return;
        }
        this.canRetry = false;
        this.billingError.k(billingResult);
        this.hasError = true;
    }

    /**
     * Fires reconnectTrigger, then schedules another attempt with the current delay and doubles
     * it, as in d().
     */
    @Override
    public final void b() {
        Thread.currentThread().toString();
        this.reconnectTrigger.k(null);
        mainHandler.postDelayed(new p_2(12, this), this.retryDelayMs);
        this.retryDelayMs = Math.min(this.retryDelayMs * 2, 900000L);
    }

    /**
     * Does nothing while no client exists. A client that is not ready is only logged, and the flow
     * is still launched.
     */
    public final void launchBillingFlow(AppCompatActivity activity, BillingFlowRequest params) {
        com.android.billingclient.api.c_2 client = this.billingClient;
        if (client != null) {
            if (!client.w()) {
                Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
            }
            client.c(activity, params);
        }
    }

    /**
     * Pending Rx work is disposed first. The client is ended only if w() reports it ready.
     */
    @Override
    public final void onDestroy(v_2 owner) {
        this.disposables.clear();
        com.android.billingclient.api.c_2 client = this.billingClient;
        if (client != null && client.w()) {
            client.b();
        }
    }

    @Override
    public final void onPause(v_2 owner) {
    }

    @Override
    public final void onResume(v_2 owner) {
    }

    @Override
    public final void onStart(v_2 owner) {
    }

    @Override
    public final void onStop(v_2 owner) {
    }

    /**
     * A non-zero code publishes the result with its list. Code 0 with a null list publishes a
     * result without purchases. Otherwise the purchases go through the cache path and Task
     * receives the completion.
     */
    public final void handlePurchases(g_2 billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a != 0) {
            this.purchaseResult.k(new PurchaseResult(billingResult, list));
        } else if (list == null) {
            Thread.currentThread().toString();
            this.purchaseResult.k(new PurchaseResult(billingResult, null));
        } else {
            processPurchases(list, true).subscribe(new Task(this, billingResult, list));
        }
    }

    /**
     * Splits purchases by purchaseState. State 4 goes to the pending list; any other state,
     * including a missing key (default 1), goes to the acknowledge list.
     */
    public final ElementsCompletable processPurchases(List list, boolean fromCache) {
        // Only the non-cache path resets the cached pending and other lists, so cache-path calls
        // accumulate.
        if (!fromCache) {
            ((ArrayList) PurchaseCache.getInstance().pendingPurchases).clear();
            ((ArrayList) PurchaseCache.getInstance().otherPurchases).clear();
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Purchase purchase : (List<Purchase>) list) {
            int category;
            if (purchase.c.optInt("purchaseState", 1) != 4) {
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
                otherPurchases.addAll((Collection) ArraysHelper.asList(purchaseArr));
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
        f0_2 unacknowledged = this.unacknowledgedPurchases;
        // The shared store is created lazily under the class lock. The recheck inside the lock
        // stops two threads from each creating one.
        if (PurchaseStore.instance == null) {
            synchronized (PurchaseStore.class) {
                if (PurchaseStore.instance == null) {
                    PurchaseStore.instance = new PurchaseStore(0);
                }
            }
        }
        PurchaseStore store = PurchaseStore.instance;
        Intrinsics.checkNotNull(store);
        // Observers get the store's own pending list. This method never clears it, so it still
        // holds pending purchases from earlier calls.
        unacknowledged.k((ArrayList) store.pendingPurchases);
        ArrayList collected = new ArrayList();
        ArrayList sources = new ArrayList();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            Purchase purchase = (Purchase) item;
            // Each non-pending purchase gets its own deferred single.
            androidx.fragment.app.d_2 acknowledgeCall = new androidx.fragment.app.d_2(4, purchase, this);
            sources.add(new io.reactivex.rxjava3.internal.operators.single.a_2(acknowledgeCall));
        }
        ArrayList mapped = new ArrayList(IterablesHelper.sizeOrDefault(sources));
        int sourceCount = sources.size();
        int sourceIndex = 0;
        while (true) {
            EmptyValue emptyValue = EmptyValue.INSTANCE;
            if (sourceIndex >= sourceCount) {
                break;
            }
            Object item = sources.get(sourceIndex);
            sourceIndex++;
            Observable observable = ((Single) item).toObservable();
            io.reactivex.rxjava3.internal.operators.observable.e_2 wrapped = new io.reactivex.rxjava3.internal.operators.observable.e_2(observable);
            ConstantFunction toEmptyValue = new ConstantFunction(emptyValue);
            mapped.add(new MappedObservable(wrapped, toEmptyValue, 3));
        }
        IterableObservable allSources = new IterableObservable(1, mapped);
        int bufferSize = Flowable.BUFFER_SIZE;
        RxFunctions.verifyPositive(bufferSize, "bufferSize");
        // Runs the sources one after another. With ErrorMode.BOUNDARY, an error is held until the
        // current source finishes.
        io.reactivex.rxjava3.internal.operators.observable.a_2 concatenated = new io.reactivex.rxjava3.internal.operators.observable.a_2(allSources,
                bufferSize, ErrorMode.BOUNDARY);
        PurchaseCollector collector = new PurchaseCollector(collected);
        NoOpConsumer emptyConsumer = RxFunctions.EMPTY_CONSUMER;
        NoOpAction emptyAction = RxFunctions.EMPTY_ACTION;
        // Collected items land in the list later passed to PurchaseSaveTask, so both must share
        // the same list.
        PeekObservable collecting = new PeekObservable(concatenated, collector, emptyConsumer, emptyAction);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        PeekObservable errorHandling = new PeekObservable(collecting, emptyConsumer, errorLogger, emptyAction);
        PurchaseSaveTask saveTask = new PurchaseSaveTask(fromCache, collected, this);
        PeekObservable saving = new PeekObservable(errorHandling, emptyConsumer, emptyConsumer, saveTask);
        return new ElementsCompletable(saving);
    }

    /**
     * Throws IllegalArgumentException for the "first_party" type, a null id, an empty list, or
     * mixed product types ("play_pass_subs" is left out of that check). With no client, no query
     * is sent and the callback never fires.
     */
    public final void queryProductDetails(List list, String productType, BillingCallbacks callback) {
        ArrayList arrayList = new ArrayList();
        for (String productId : (List<String>) list) {
            q4_2 productBuilder = new q4_2(18, false);
            productBuilder.b = productId;
            productBuilder.c = productType;
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if ((String) productBuilder.b == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            arrayList.add(new l_2(productBuilder));
        }
        ActionHandler params = new ActionHandler(20);
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            l_2 product = (l_2) item;
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // The assignment happens inside the condition; a null product list stops the query.
        if ((params.productList = zzbw.m(arrayList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        ParamsHolder query = new ParamsHolder(params);
        com.android.billingclient.api.c_2 client = this.billingClient;
        if (client != null) {
            client.d(query, callback);
        }
    }

    public final void queryPurchases() {
        // Queries "inapp" and "subs" purchases as two singles and zips their results. If either
        // single fails, the combined single fails.
        androidx.fragment.app.d_2 inappCall = new androidx.fragment.app.d_2(3, this, "inapp");
        io.reactivex.rxjava3.internal.operators.single.a_2 inappPurchases = new io.reactivex.rxjava3.internal.operators.single.a_2(inappCall);
        androidx.fragment.app.d_2 subsCall = new androidx.fragment.app.d_2(3, this, "subs");
        io.reactivex.rxjava3.internal.operators.single.a_2 subsPurchases = new io.reactivex.rxjava3.internal.operators.single.a_2(subsCall);
        ParamsHolder zipper = new ParamsHolder(17, this);
        Single.zipArray(new MultiTypeDelegate(13, zipper), inappPurchases, subsPurchases).subscribe(new ActionHandler(17, this));
    }
}
