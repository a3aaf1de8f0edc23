package app.task;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.executor.TaskExecutors;

import app.lock.tasks.PackageQuery;

import app.billing.BillingLifecycle;
import app.billing.PurchaseResult;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.google.android.gms.internal.measurement.q4_2;

import store.DialogLanguagePickerBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Each instance bundles one behaviour chosen by kind, and first, second and third hold different
 * types for each kind. A method called on an instance of another kind fails with a
 * ClassCastException or works on the wrong data, so always build instances through the constructor
 * that sets the matching kind.
 */
public final class Task implements CompletableObserver, Consumer {
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;

    public Object first;

    public Object second;

    public Object third;

    public static Task sharedInstance;

    public  Task(int i) {
        this.kind = i;
    }

    private final void keepDisposable(Disposable disposable) {  }

    private final void detachDisposable(Disposable disposable) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 18:

                break;
            case 19:

                break;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 18: {

                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.purchaseResult
                        .postValue(new PurchaseResult((BillingResult) second, (List) third));
                break;
            }
            case 19: {

                HashMap<String, ProductDetails> products = new HashMap();
                ArrayList<ProductDetails> listProd = (ArrayList) this.first;
                int index = 0;
                // Products are keyed by id, so a later duplicate replaces an earlier one.
                for (int size = listProd.size(); index < size; index++) {
                    ProductDetails productDetail = listProd.get(index);
                    String id = productDetail.getProductId();
                    products.put(id, productDetail);
                }
                ((BillingLifecycle) this.second).subscriptionState.postValue(products);
                // The shared binding is created once under a class lock, and the null check is
                // repeated inside so two threads cannot both create it.
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding binding = DialogLanguagePickerBinding.instance;
                binding.updateProducts((ArrayList) this.first);
                ((CompletableEmitter) this.third).onComplete();
                break;
            }
            // Any kind other than 18 or 19 ends here. It records the result and marks the billing
            // state as failed and retryable.
            default: {

                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.acknowledgeResult.postValue(null);
                billingLifecycle.canRetry = true;
                billingLifecycle.purchaseResult.postValue(new PurchaseResult((BillingResult) second, (List) third));
                billingLifecycle.billingError.postValue((BillingResult) second);
                billingLifecycle.hasError = true;
                break;
            }
        }
    }

    /** Kind 10: the group-video DAO (also in second), under the name the video album tasks read. */
    public Object dao;

    /** insertVideo under the name the video album tasks call. */
    public long insert(GroupVideo entity) {
        return insertVideo(entity);
    }

    /**
     * Returns -1 when there is no DAO or the insert reports a negative row id.
     */
    public long insertVideo(GroupVideo entity) {
        if (((GroupVideoDao) this.second) != null) {
            long rowId = ((GroupVideoDao) this.second).insert(entity);
            if (rowId >= 0) {
                return rowId;
            }
        }
        return -1L;
    }

    /** The calculator reads the number format under this name. */
    public String format(double d) {
        return formatNumber(d);
    }

    public String formatNumber(double d) {
        // NaN gives "" and infinities give "∞".
        if (Double.isNaN(d)) {
            return "";
        }
        if (Double.isInfinite(d)) {
            return "∞";
        }
        double absValue = Math.abs(d);
        if (absValue >= 1.0d) {
            if (absValue < 1.0E9d) {
                return ((DecimalFormat) first).format(d);
            }
            // Values of 1e9 or more are floored first, so 2,500,000,000.7 is formatted as
            // 2,500,000,000.
            return ((DecimalFormat) third).format(Math.floor(d));
        }
        // NaN was handled above, so only exactly zero reaches this branch.
        if (absValue >= 1.0d || absValue <= 0.0d) {
            return "0";
        }
        // Magnitudes below 0.0001 use the third format.
        if (absValue < 1.0E-4d) {
            return ((DecimalFormat) third).format(d);
        }
        String format = ((DecimalFormat) first).format(d);
        // When the first format rounds a small value to "0", the second format is used instead.
        return format.equalsIgnoreCase("0") ? ((DecimalFormat) second).format(d) : format;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 18: {
                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.purchaseResult.postValue(new PurchaseResult((BillingResult) second, (List) third));
                break;
            }
            case 19: {
                // This mirrors the success path of kind 19 but passes the error to the emitter
                // instead of completing it.
                HashMap<String, ProductDetails> hashMap = new HashMap();
                ArrayList arrayList = (ArrayList) this.first;
                int i = 0;
                int size = arrayList.size();

                while (i < size) {
                    Object item = arrayList.get(i);
                    i = i + 1;
                    ProductDetails productDetail = (ProductDetails) item;
                    String productId = productDetail.getProductId();
                    hashMap.put(productId, productDetail);
                }
                ((BillingLifecycle) this.second).subscriptionState.postValue(hashMap);
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding binding = DialogLanguagePickerBinding.instance;
                binding.updateProducts((ArrayList) this.first);
                ((CompletableEmitter) this.third).onError(th);
                break;
            }
            default: {
                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.acknowledgeResult.postValue(null);
                billingLifecycle.canRetry = true;
                billingLifecycle.purchaseResult.postValue(new PurchaseResult((BillingResult) second, (List) third));
                billingLifecycle.billingError.postValue((BillingResult) second);
                billingLifecycle.hasError = true;
                break;
            }
        }
    }

    public void initDao() {
        // The DAO is fetched once, and later calls keep the existing one.
        if (((CommLockInfoDao) this.first) == null) {
            this.first = AppDatabase.getInstance((Context) second).getCommLockInfoDao();
        }
    }

    @Override
    public void accept(Object o) {
            List<ProductDetails> productDetails = (List<ProductDetails>) o;
            ((ArrayList<ProductDetails>) this.first).addAll(productDetails);
    }

    /**
     * hideApps does nothing until first holds a DAO, either set by initDao or passed in. Four
     * package names, among them the settings package, are never added.
     */
    public void hideApps(HashSet hashSet) {
        nextApp:
        for (ResolveInfo resolveInfo : (HashSet<ResolveInfo>) hashSet) {
            CommLockInfo commLockInfo = new CommLockInfo(resolveInfo.activityInfo.packageName, false, false);
            if (((CommLockInfoDao) first) != null && !commLockInfo.getPackageName().equals("com.cleanwiz.applock") && !commLockInfo.getPackageName().equals("com.qihoo360.mobilesafe.opti.powerctl") && !commLockInfo.getPackageName().equals("com.elrelin.calculator.lock") && !commLockInfo.getPackageName().equals("com.android.settings")) {
                String packageName = commLockInfo.getPackageName();
                if (((CommLockInfoDao) this.first) != null) {
                    // A package already stored is skipped, and only new ones are queued for
                    // insert.
                    Future futureSubmit = Executors.newCachedThreadPool().submit(new PackageQuery(this, packageName, 0));
                    try {
                        for (CommLockInfo stored : (List<CommLockInfo>) futureSubmit.get()) {
                            if (stored.getPackageName().equals(packageName)) {
                                continue nextApp;
                            }
                        }
                    } catch (InterruptedException | ExecutionException exception) {
                        // A failed lookup is treated as "not stored yet".
                    }
                }
                // Inserts go through the serial executor, so they run one at a time in submission
                // order.
                TaskExecutors.getInstance().serialExecutor.execute(new androidx.fragment.app.c_2(6, this, resolveInfo.activityInfo.packageName, commLockInfo));
            }
        }
    }

    public Task(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 10 sets up both video DAOs. Every other kind leaves first null for initDao to fill and
     * keeps the context in second.
     */
    public Task(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.second = null;
                this.third = null;
                this.first = context;
                this.second = AppDatabase.getInstance(context).getGroupVideoDao();
                if ((HideVideoDao) this.third == null) {
                    this.third = AppDatabase.getInstance(context).getHideVideoDao();
                }
                this.dao = this.second;
                return;
            default:
                this.first = null;
                this.second = context;
                this.third = new q4_2(context, 7);
                return;
        }
    }

    public Task(BillingLifecycle billingLifecycle, BillingResult billingResult, List list) {
        this.kind = 18;
        this.first = billingLifecycle;
        this.second = billingResult;
        this.third = list;
    }
}
