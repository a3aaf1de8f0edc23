package app.task;

import callbacks.LazyValue;
import callbacks.ListDialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.TypedValue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.y_2;
import androidx.window.layout.n_2;
import androidx.window.layout.o_2;
import androidx.window.layout.t_2;
import androidx.window.layout.u_2;

import ads.util.ColorMath;

import dialog.ConfirmDialog;

import app.tasks.Flags;
import app.tasks.MeasurementRoot;
import app.tasks.NetworkMonitor;
import app.tasks.QueuedUpload;
import app.tasks.ServiceClient;
import app.tasks.TaskRunner;
import app.tasks.UploadCompleteCallback;
import app.tasks.UploadResponseCallback;
import app.tasks.UploadService;
import app.tasks.UploadStore;
import app.tasks.ValueTuple;

import app.executor.TaskExecutors;

import app.lock.tasks.PackageQuery;

import signature.EcdsaKey;
import signature.EcdsaParams;
import signature.EcdsaVariant;
import signature.RsaPkcs1Key;
import signature.RsaPkcs1Params;
import signature.RsaPkcs1Variant;
import signature.RsaPssKey;
import signature.RsaPssParams;
import signature.RsaPssVariant;

import encoding.Bytes;

import purchase.FlowParams;

import app.billing.BillingLifecycle;
import app.billing.PurchaseResult;

import com.android.billingclient.api.g_2;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.GroupVideo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.data.dao.GroupVideoDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.z0_2;

import encoder.ImmutableProfileSet;
import encoder.ProfileSet;
import encoder.ProfileSetProvider;
import encoder.VideoProfile;

import cameracore.AppStateHelper;
import cameracore.DynamicRange;

import video.EncoderConfig;
import video.EncoderInfo;
import video.EncoderLookup;

import videoconfig.ConfigFactory;

import functional.Mapper;

import quality.ProfileFilter;

import profiles.ProfileSource;

import network.HttpResult;

import store.DialogLanguagePickerBinding;

import resources.ThemeColors;

import app.handler.ActionHandler;

import factory.ValueSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.HttpsURLConnection;

import reactive.CompletionEmitter;
import reactive.CompletionObserver;
import reactive.ResultConsumer;

import app.cache.OutputPrefix;
import app.cache.PointCheck;

/**
 * Each instance bundles one behaviour chosen by kind, and first, second and third hold different
 * types for each kind. A method called on an instance of another kind fails with a
 * ClassCastException or works on the wrong data, so always build instances through the constructor
 * that sets the matching kind.
 */
public final class Task implements ProfileSetProvider, UploadCompleteCallback, UploadResponseCallback, CompletionObserver, ResultConsumer, ListDialog {
    // Selects which of the bundled behaviours this instance provides.
    public final int kind;

    public Object first;

    public Object second;

    public Object third;

    public static Task sharedInstance;

    public  Task(int i) {
        this.kind = i;
    }

    public static Task createFromAttributesWithIndex(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new Task(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    private final void keepDisposable(io.reactivex.rxjava3.disposables.a_2 disposable) {  }

    private final void detachDisposable(io.reactivex.rxjava3.disposables.a_2 disposable) {
    }

    /**
     * params must hold at least one entry, because the first next() call throws
     * NoSuchElementException on an empty map. Only values are URL-encoded, and keys go in as they
     * are. A null value gives "key=". Example: {a="b c"} with "u" gives "u?a=b+c"; with "u?x=1" it
     * gives "u?x=1&a=b+c".
     */
    public static String buildQueryUrl(HashMap<String, String> params, String url) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        Map.Entry<String, String> entry = iterator.next();
        stringBuilder.append(entry.getKey()).append("=")
                .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            entry = iterator.next();
            stringBuilder.append("&").append(entry.getKey()).append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        String str = stringBuilder.toString();
        if (str.isEmpty())
            return url;
        if (url.contains("?")) {
            // No extra "&" is added when the URL already ends with one, so the result never holds
            // "&&".
            if (!url.endsWith("&")) {
                str = "&" + str;
            }
            url = url + str;
        } else {
            url = url + "?" + str;
        }
        return url;
    }

    public static Task createFromAttributes(Context context, AttributeSet attributeSet, int[] attrs) {
        return new Task(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    /**
     * The lock guards only the per-activity map. Callbacks run after unlock, so a callback that
     * calls back in cannot deadlock. An unchanged layout returns early, so listeners never get the
     * same value twice.
     */
    public void updateWindowLayout(Activity activity, u_2 layoutInfo) {
        ReentrantLock reentrantLock = (ReentrantLock) second;
        reentrantLock.lock();
        try {
            // The map is weak-keyed, so storing an activity here does not keep it alive after it
            // is destroyed.
            if (layoutInfo.equals(((WeakHashMap) third).get(activity)))
                return;
            ((WeakHashMap) third).put(activity, layoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        // The callback list is copy-on-write, so registering or removing listeners during this
        // loop does not throw.
        for (n_2 callback : (CopyOnWriteArrayList<n_2>) ((o_2) ((t_2) first).b).b) {
            if (callback.a.equals(activity)) {
                callback.c = layoutInfo;
                callback.b.accept(layoutInfo);
            }
        }
    }

    /**
     * The pending runnable from the previous event, if any, is run directly before the new one
     * replaces it, so earlier events are handled before later ones. The new one goes to the front
     * of the handler queue.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        if (((w0_2) this.third) != null) {
            ((w0_2) this.third).run();
        }
        this.third = new w0_2((y_2) this.first, event);
        ((Handler) this.second).postAtFrontOfQueue((w0_2) this.third);
    }

    public void recycleAttributes() {
        ((TypedArray) second).recycle();
    }

    @Override
    public void attachDisposable(io.reactivex.rxjava3.disposables.a_2 disposable) {
        switch (this.kind) {
            case 18:

                break;
            case 19:

                break;
        }
    }

    @Override
    public void runProductsUpdate() {
        switch (this.kind) {
            case 18: {

                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.purchaseResult
                        .k(new PurchaseResult((g_2) second, (List) third));
                break;
            }
            case 19: {

                HashMap<String, com.android.billingclient.api.k> products = new HashMap();
                ArrayList<com.android.billingclient.api.k> listProd = (ArrayList) this.first;
                int index = 0;
                // Products are keyed by id, so a later duplicate replaces an earlier one.
                for (int size = listProd.size(); index < size; index++) {
                    com.android.billingclient.api.k productDetail = listProd.get(index);
                    String id = productDetail.c;
                    products.put(id, productDetail);
                }
                ((BillingLifecycle) this.second).subscriptionState.k(products);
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
                ((CompletionEmitter) this.third).complete();
                break;
            }
            // Any kind other than 18 or 19 ends here. It records the result and marks the billing
            // state as failed and retryable.
            default: {

                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.acknowledgeResult.k(null);
                billingLifecycle.canRetry = true;
                billingLifecycle.purchaseResult.k(new PurchaseResult((g_2) second, (List) third));
                billingLifecycle.billingError.k((g_2) second);
                billingLifecycle.hasError = true;
                break;
            }
        }
    }

    @Override
    public void onUploadResponse(int responseCode, IOException exception, byte[] body) {
        UploadService uploadService = (UploadService) this.first;
        AtomicReference atomicReference = (AtomicReference) this.second;
        zzon uploadInfo = (zzon) this.third;
        uploadService.assertOnWorker();

        boolean success;
        // Success requires status 200, 204 or 304 and no exception. Any other status, or any
        // exception, counts as failure.
        if ((responseCode != 200 && responseCode != 204 && responseCode != 304) || exception != null) {
            success = false;
        } else {
            success = true;
        }

        if (success) {
            uploadService.getLogger().verbose.log(uploadInfo.f, "[sgtm] Upload succeeded for row_id");
        } else {
            uploadService.getLogger().error.logWithValues(uploadInfo.f, "[sgtm] Upload failed for row_id. response, exception", responseCode, exception);
        }

        ServiceClient serviceClient = ((MeasurementRoot) uploadService.root).getServiceClient();
        // The status code is 1 for success and 2 for failure.
        int updateStatus = success ? 1 : 2;
        zzae statusUpdate = new zzae(updateStatus, uploadInfo.f, uploadInfo.k);
        serviceClient.assertOnWorker();
        serviceClient.assertInitialized();
        zzp appInfo = serviceClient.getAppInfo(true);
        TaskRunner runnable = new TaskRunner(5);
        runnable.target = serviceClient;
        runnable.arg = appInfo;
        runnable.payload = statusUpdate;
        serviceClient.enqueue(runnable);
        String status = success ? "SUCCESS" : "FAILURE";
        uploadService.getLogger().verbose.logWithValue(uploadInfo.f, "[sgtm] Updated status for row_id", status);
        // The result is set before notifyAll and under the same monitor, so a thread waiting on
        // this reference sees the final value when it wakes.
        synchronized (atomicReference) {
            atomicReference.set(success);
            atomicReference.notifyAll();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 25: {
                // A deep copy: second is cloned from the new copy of first, not from this.second,
                // and each list item is cloned.
                c_2 copy = (c_2) ((c_2) this.first).clone();
                Task task = new Task(25);
                task.first = copy;
                task.second = (c_2) copy.clone();
                task.third = new ArrayList();
                Iterator<c_2> iterator = ((ArrayList<c_2>) this.third).iterator();
                while (iterator.hasNext()) {
                    c_2 item = iterator.next();
                    ((ArrayList) task.third).add((c_2) item.clone());
                }
                return task;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public ProfileSet getEncoderProfiles(int i) {
        switch (this.kind) {
            case 0: return getVideoProfiles(i);
            default: return getFilteredProfiles(i);
        }
    }

    @Override
    public void onUploadComplete(String str, int responseCode, IOException exception, byte[] body, Map map) {
        switch (this.kind) {
            case 13: {  com.google.android.gms.measurement.internal.b_2 uploader = (com.google.android.gms.measurement.internal.b_2) this.third;
            ColorMath.requireNonNull(uploader);
            try {
                // A null body becomes an empty array, so the error preview below never
                // dereferences null.
                if (body == null) {
                    body = new byte[0];
                }
                QueuedUpload queuedUpload = (QueuedUpload) this.second;
                String appId = (String) this.first;
                // Unlike onUploadResponse, 304 counts as failure here. Only 200 and 204 without an
                // exception remove the batch.
                if ((responseCode != 200 && responseCode != 204) || exception != null) {
                    String text = new String(body, StandardCharsets.UTF_8);
                    // The logged preview is cut to at most 32 characters of the body.
                    Object errorPreview = text.substring(0, Math.min(32, text.length()));
                    uploader.b().warn.logWithValues(appId, "Network upload failed. Will retry later. appId, status, error", responseCode, exception != null ? exception : errorPreview);
                    UploadStore store = uploader.c;
                    com.google.android.gms.measurement.internal.b_2.q(store);
                    store.markFailed(queuedUpload.id);
                    uploader.L();
                } else {
                    UploadStore store = uploader.c;
                    com.google.android.gms.measurement.internal.b_2.q(store);
                    store.remove(queuedUpload.id);
                    uploader.b().verbose.logWithValue(appId, "Successfully uploaded batch from upload queue. appId, status", responseCode);
                    // With the queued-uploads flag on, a connected device with more pending rows
                    // for the same appId starts the next upload right away. Every other path goes
                    // through L().
                    if (!uploader.Y().isEnabled(null, Flags.QUEUED_UPLOADS)) {
                        uploader.L();
                    } else {
                        NetworkMonitor networkMonitor = uploader.b_4;
                        com.google.android.gms.measurement.internal.b_2.q(networkMonitor);
                        if (networkMonitor.isConnected()) {
                            UploadStore pendingStore = uploader.c;
                            com.google.android.gms.measurement.internal.b_2.q(pendingStore);
                            if (pendingStore.hasPending(appId)) {
                                uploader.Z(appId);
                            } else {
                                uploader.L();
                            }
                        } else {
                            uploader.L();
                        }
                    }
                }
            } finally {
                // This always runs, even if the store throws, so the in-progress flag is cleared
                // and I() is called on every path.
                uploader.u = false;
                uploader.I();
            }
            break; }
            default: {
                ArrayList arrayList = (ArrayList) this.second;
                ((com.google.android.gms.measurement.internal.b_2) this.third).C(true, responseCode, exception, body, (String) this.first, arrayList);
                break; }
        }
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


    public void addAnimator(int[] iArr, ValueAnimator valueAnimator) {

        ValueTuple tuple = new ValueTuple(iArr, valueAnimator);
        // All animators share the one listener created in the constructor.
        valueAnimator.addListener((androidx.appcompat.widget.c_2) this.third);
        ((ArrayList) this.first).add(tuple);
    }

    public EcdsaKey buildEcdsaKey() throws GeneralSecurityException {
        if (this.first == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else if (this.second == null) {
            throw new GeneralSecurityException("Cannot build without public point");
        }
        // The public point is checked against the curve from the parameters before any key is
        // built.
        PointCheck.checkOnCurve((ECPoint) this.second, ((EcdsaParams) this.first).curveType.spec.getCurve());
        // An id must be given exactly when the parameters require one. Both missing and extra ids
        // are rejected.
        if (((EcdsaParams) this.first).hasIdRequirement() && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        } else if (!((EcdsaParams) this.first).hasIdRequirement() && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        EcdsaVariant variant = ((EcdsaParams) first).variant;
        Bytes keyCreationLocation;
        // NO_PREFIX uses an empty output prefix. CRUNCHY and LEGACY share the legacy prefix, and
        // TINK uses the tink prefix, both built from the id.
        if (variant == EcdsaVariant.NO_PREFIX) {
            keyCreationLocation = OutputPrefix.EMPTY;
        } else if (variant == EcdsaVariant.CRUNCHY || variant == EcdsaVariant.LEGACY) {
            keyCreationLocation = OutputPrefix.legacy((Integer) third);
        } else if (variant == EcdsaVariant.TINK) {
            keyCreationLocation = OutputPrefix.tink((Integer) third);
        } else {
            throw new IllegalStateException("Unknown EcdsaParameters.Variant: " + ((EcdsaParams) first).variant);
        }
        return new EcdsaKey((EcdsaParams) first, (ECPoint) second, keyCreationLocation, (Integer) third);
    }

    public RsaPkcs1Key buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        if (this.first == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        // The modulus must match the size in the parameters exactly. For 2048-bit parameters a
        // 2047-bit modulus is rejected, because bitLength ignores leading zero bits.
        int bitLength = ((BigInteger) this.second).bitLength();
        int bits2 = 0 + ((RsaPkcs1Params) this.first).modulusSize;
        if (bitLength != bits2) {
            throw new GeneralSecurityException("Got modulus size " + bitLength + ", but parameters requires modulus size " + bits2);
        } else if (((RsaPkcs1Params) first).hasIdRequirement() && third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        } else if (!((RsaPkcs1Params) first).hasIdRequirement() && third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        RsaPkcs1Variant variant = ((RsaPkcs1Params) first).variant;
        Bytes keyCreationLocation;
        if (variant == RsaPkcs1Variant.NO_PREFIX) {
            keyCreationLocation = OutputPrefix.EMPTY;
        } else if (variant == RsaPkcs1Variant.CRUNCHY || variant == RsaPkcs1Variant.LEGACY) {
            keyCreationLocation = OutputPrefix.legacy((Integer) third);
        } else if (variant == RsaPkcs1Variant.TINK) {
            keyCreationLocation = OutputPrefix.tink((Integer) third);
        } else {
            throw new IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + ((RsaPkcs1Params) first).variant);
        }
        return new RsaPkcs1Key((RsaPkcs1Params) first, (BigInteger) second, keyCreationLocation, (Integer) third);
    }

    public RsaPssKey buildRsaSsaPssKey() throws GeneralSecurityException {
        if (this.first == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        // Same exact bit-length rule as the PKCS1 builder.
        int bitLength = ((BigInteger) this.second).bitLength();
        int bits2 = 0 + ((RsaPssParams) first).modulusSize;

        if (bitLength != bits2) {
            throw new GeneralSecurityException("Got modulus size " + bitLength + ", but parameters requires modulus size " + bits2);
        } else if (((RsaPssParams) this.first).hasIdRequirement() && this.third == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        } else if (!((RsaPssParams) this.first).hasIdRequirement() && this.third != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }

        RsaPssVariant variant = ((RsaPssParams) first).variant;
        Bytes keyCreationLocation;
        if (variant == RsaPssVariant.NO_PREFIX) {
            keyCreationLocation = OutputPrefix.EMPTY;
        } else if (variant == RsaPssVariant.CRUNCHY || variant == RsaPssVariant.LEGACY) {
            keyCreationLocation = OutputPrefix.legacy((Integer) third);
        } else if (variant == RsaPssVariant.TINK) {
            keyCreationLocation = OutputPrefix.tink((Integer) third);
        } else {
            throw new IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + ((RsaPssParams) first).variant);
        }
        return new RsaPssKey((RsaPssParams) first, (BigInteger) second, keyCreationLocation, (Integer) third);
    }

    public FlowParams buildBillingFlowParams() {
        // The product list must be non-empty and hold no null entries, and either failure throws
        // IllegalArgumentException.
        boolean hasProducts = ((ArrayList) this.second) != null && !((ArrayList) this.second).isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ArrayList arrayList = (ArrayList) this.second;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                com.android.billingclient.api.e_2 productParams = (com.android.billingclient.api.e_2) iterator.next();
                if (productParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }
        }
        int i2 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean noExternalTransaction = TextUtils.isEmpty(null);
        if (i2 != 0 && !noExternalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        FlowParams billingFlowParams = new FlowParams();
        // hasPackageName depends only on the first product's "packageName" field.
        billingFlowParams.hasPackageName = hasProducts && !((com.android.billingclient.api.e_2) ((ArrayList) this.second).get(0)).a.b.optString("packageName").isEmpty();
        billingFlowParams.accountId = (String) this.first;
        billingFlowParams.updateParams = new ValueTuple(20);
        billingFlowParams.extraParams = new ArrayList();
        ArrayList arrayList2 = (ArrayList) this.second;
        billingFlowParams.productParams = arrayList2 != null ? zzbw.m(arrayList2) : zzbw.p();
        return billingFlowParams;
    }

    @Override
    public boolean hasProfiles(int i) {
        switch (this.kind) {
            // This is true only when the source has the id and the derived set is not null. A set
            // whose video profiles are all dropped counts as absent.
            case 0: return (((ProfileSource) this.first).hasProfiles(i)) && getVideoProfiles(i) != null;
            default: return ((ProfileSetProvider) this.first).hasProfiles(i) && getFilteredProfiles(i) != null;
        }
    }

    public HttpResult executeGet() throws IOException {
        com.google.firebase.crashlytics.internal.concurrency.a_2.b();
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        String str = null;
        try {
            String queryUrl = buildQueryUrl((HashMap) this.third, (String) this.first);
            Log.isLoggable("FirebaseCrashlytics", 2);

            httpsURLConnection = (HttpsURLConnection) new URL(queryUrl).openConnection();
            // Connect and read each time out after 10 seconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            // Headers come from second, which putParam fills.
            for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.second).entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For error status codes getInputStream throws, so an HttpResult is only returned for
            // responses that have a readable body.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read != -1) {
                        sb.append(buffer, 0, read);
                    } else {
                        str = sb.toString();
                        break;
                    }
                }
            }
            // The body is null when the connection gives no input stream.
            return new HttpResult(responseCode, str);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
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
                billingLifecycle.purchaseResult.k(new PurchaseResult((g_2) second, (List) third));
                break;
            }
            case 19: {
                // This mirrors the success path of kind 19 but passes the error to the emitter
                // instead of completing it.
                HashMap<String, com.android.billingclient.api.k> hashMap = new HashMap();
                ArrayList arrayList = (ArrayList) this.first;
                int i = 0;
                int size = arrayList.size();

                while (i < size) {
                    Object item = arrayList.get(i);
                    i = i + 1;
                    com.android.billingclient.api.k productDetail = (com.android.billingclient.api.k) item;
                    String productId = productDetail.c;
                    hashMap.put(productId, productDetail);
                }
                ((BillingLifecycle) this.second).subscriptionState.k(hashMap);
                if (DialogLanguagePickerBinding.instance == null) {
                    synchronized (DialogLanguagePickerBinding.class) {
                        if (DialogLanguagePickerBinding.instance == null) {
                            DialogLanguagePickerBinding.instance = new DialogLanguagePickerBinding(0);
                        }
                    }
                }
                DialogLanguagePickerBinding binding = DialogLanguagePickerBinding.instance;
                binding.updateProducts((ArrayList) this.first);
                ((CompletionEmitter) this.third).onError(th);
                break;
            }
            default: {
                BillingLifecycle billingLifecycle = (BillingLifecycle) this.first;
                billingLifecycle.acknowledgeResult.k(null);
                billingLifecycle.canRetry = true;
                billingLifecycle.purchaseResult.k(new PurchaseResult((g_2) second, (List) third));
                billingLifecycle.billingError.k((g_2) second);
                billingLifecycle.hasError = true;
                break;
            }
        }
    }

    public ColorStateList getColorStateList(int i) {
        int id;
        ColorStateList colorStateList;
        // The lookup by resource id is tried first. The attribute's own value is used when there
        // is no id or the lookup returns null.
        if (((TypedArray) second).hasValue(i) && (id = ((TypedArray) second).getResourceId(i, 0)) != 0 && (colorStateList = u0.e_2.k((Context) this.first, id)) != null) {
            return colorStateList;
        }
        return ((TypedArray) second).getColorStateList(i);
    }

    public void initDao() {
        // The DAO is fetched once, and later calls keep the existing one.
        if (((CommLockInfoDao) this.first) == null) {
            this.first = AppDatabase.getInstance((Context) second).getCommLockInfoDao();
        }
    }

    public Drawable getDrawable(int i) {
        int id;
        if (((TypedArray) second).hasValue(i) && (id = ((TypedArray) second).getResourceId(i, 0)) != 0) {
            return u0.e_2.l((Context) this.first, id);
        }
        return ((TypedArray) second).getDrawable(i);
    }

    public Drawable getCachedDrawable(int i) {
        // Returns null when the attribute is missing or is not a resource reference.
        if (((TypedArray) second).hasValue(i)) {
            int id = ((TypedArray) second).getResourceId(i, 0);
            if (id != 0) {
                androidx.appcompat.widget.x_2 drawableManager = androidx.appcompat.widget.x_2.a();
                Context context = (Context) this.first;
                // The drawable manager is a shared instance, so lookups are serialized on it.
                synchronized (drawableManager) {
                    return drawableManager.a.d(context, id, true);
                }
            }
            return null;
        }
        return null;
    }

    public Typeface getFont(int i, int i2, androidx.appcompat.widget.q0_2 fontCallback)  {
        int resourceId = ((TypedArray) this.second).getResourceId(i, 0);
        if (resourceId != 0) {
            // One TypedValue is created on first use and reused by later calls.
            if (((TypedValue) this.third) == null) {
                this.third = new TypedValue();
            }
            TypedValue typedValue = (TypedValue) this.third;
            ThreadLocal threadLocal = ThemeColors.TYPED_VALUE;
            Context context = (Context) this.first;
            // A restricted context gets no font, and the method returns null.
            if (!context.isRestricted()) {
                return ThemeColors.loadFont(context, resourceId, typedValue, i2, fontCallback, true, false);
            }
            return null;
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 26: {
                StringBuilder sb = new StringBuilder(32);
                String valueOf = String.valueOf(this.first);
                sb.append(valueOf);
                sb.append('{');
                com.google.android.gms.internal.play_billing.j_2 holder = ((com.google.android.gms.internal.play_billing.j_2) second).b;
                String str = "";
                // The head holder is never printed, because traversal starts at its successor.
                // Output looks like "name{a, b}".
                while (holder != null) {
                    Object value = holder.a;
                    sb.append(str);
                    // An array is wrapped in a one-element array and the outer brackets are
                    // stripped, so int[]{1, 2} prints as "[1, 2]" and not as an identity hash.
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        Object[] values = new Object[1];
                        values[0] = value;
                        String deepToString = Arrays.deepToString(values);
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    holder = holder.b;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            }
            default: return super.toString();
        }
    }

    /**
     * Results are cached per id, including null, so a lookup runs at most once per id. When the
     * source has no profiles for the id, null is returned and nothing is cached.
     */
    public ProfileSet getVideoProfiles(int i) {
        HashMap map = (HashMap) this.third;
        if (map.containsKey(i)) return (ProfileSet) map.get(i);
        ProfileSource source = (ProfileSource) this.first;
        ImmutableProfileSet result = null;
        if (source.hasProfiles(i)) {
            ProfileSet profiles = source.getProfiles(i);
            if (profiles != null) {
                ArrayList arrayList = new ArrayList(profiles.getVideoProfiles());
                Iterator it = profiles.getVideoProfiles().iterator();
                VideoProfile baseProfile = null;
                while (true) {
                    if (!it.hasNext()) break;
                    VideoProfile profile = (VideoProfile) it.next();
                    // The first profile with hdrFormat 0 becomes the base. Only the first match
                    // counts, and any later ones are ignored.
                    if (profile.hdrFormat == 0) {
                        baseProfile = profile;
                        break;
                    }
                }
                VideoProfile hdrProfile = null;
                if (baseProfile != null) {
                    // The base always has hdrFormat 0, so the 1 != hdrFormat test is always true
                    // and the backup always uses codec 5, "video/hevc" and profile 2.
                    int videoCodec = 1 != baseProfile.hdrFormat ? 5 : baseProfile.codec;
                    String videoMimeType = 1 != baseProfile.hdrFormat ? "video/hevc" : baseProfile.mediaType;
                    int videoHdrType = 1 != baseProfile.hdrFormat ? 2 : baseProfile.profile;
                    int videoBitrate = baseProfile.bitrate;
                    int bitDepth = baseProfile.bitDepth;
                    if (10 != bitDepth) {
                        // Bitrate scales by 10 / bitDepth. An 8-bit base at 10,000,000 bps gives
                        // 12,500,000 bps for the 10-bit backup.
                        int calculatedBitrate = (int) (new Rational(10, bitDepth).doubleValue() * videoBitrate);
                        if (AppStateHelper.isDebugEnabled("BackupHdrProfileEncoderProfilesProvider")) {
                            String.format("Base Bitrate(%dbps) * Bit Depth Ratio (%d / %d) = %d", Integer.valueOf(videoBitrate), 10, Integer.valueOf(bitDepth), Integer.valueOf(calculatedBitrate));
                            AppStateHelper.debug("BackupHdrProfileEncoderProfilesProvider");
                        }
                        videoBitrate = calculatedBitrate;
                    }
                    hdrProfile = new VideoProfile(videoCodec, videoMimeType, videoBitrate, baseProfile.frameRate, baseProfile.width, baseProfile.height, videoHdrType, 10, baseProfile.chromaSubsampling, 1);
                }
                if (hdrProfile != null) {
                    EncoderConfig encoderConfig = ConfigFactory.fromProfile(hdrProfile);
                    EncoderInfo encoderInfo = (EncoderInfo) ((Mapper) this.second).apply(encoderConfig);
                    // The backup is dropped when no encoder is found or the encoder rejects its
                    // size. Otherwise its bitrate is clamped to the encoder range: 25 Mbps against
                    // a 1 to 20 Mbps range becomes 20 Mbps.
                    if (encoderInfo == null || !encoderInfo.isSizeSupported(hdrProfile.width, hdrProfile.height)) {
                        hdrProfile = null;
                    } else {
                        Range range = encoderInfo.getBitrateRange();
                        int bitrate = encoderConfig.bitrate;
                        int intValue = ((Integer) range.clamp(Integer.valueOf(bitrate))).intValue();
                        if (intValue != bitrate) {
                            hdrProfile = new VideoProfile(hdrProfile.codec, hdrProfile.mediaType, intValue, hdrProfile.frameRate, hdrProfile.width, hdrProfile.height, hdrProfile.profile, hdrProfile.bitDepth, hdrProfile.chromaSubsampling, hdrProfile.hdrFormat);
                        }
                    }
                }
                if (hdrProfile != null) {
                    // The original profiles stay in the list, and the derived one is appended
                    // last.
                    arrayList.add(hdrProfile);
                }
                // An empty list yields a cached null rather than an empty set, which is why
                // hasProfiles also checks for null.
                if (!arrayList.isEmpty()) {
                    int fileFormat = profiles.getRecommendedFileFormat();
                    int duration = profiles.getDefaultDurationSeconds();
                    List audioProfiles = profiles.getAudioProfiles();
                    result = ImmutableProfileSet.create(audioProfiles, arrayList, fileFormat, duration);
                }
            }
            map.put(i, result);
            return result;
        }
        return null;
    }

    /**
     * Same caching rule as getVideoProfiles: null is cached once the provider has the id, and
     * nothing is cached when it lacks the id.
     */
    public ProfileSet getFilteredProfiles(int i) {
        HashMap map = (HashMap) this.third;
        if (map.containsKey(i)) {
            return (ProfileSet) map.get(i);
        }
        ProfileSetProvider provider = (ProfileSetProvider) this.first;
        ImmutableProfileSet result = null;
        if (provider.hasProfiles(i)) {
            ProfileSet profiles = provider.getEncoderProfiles(i);
            if (profiles != null) {
                ArrayList arrayList = new ArrayList();
                Iterator<VideoProfile> it = ((List<VideoProfile>) profiles.getVideoProfiles()).iterator();
                while (it.hasNext()) {
                    VideoProfile profile = it.next();
                    // Only profiles that match the dynamic range passed in at construction are
                    // kept.
                    if (ProfileFilter.matches(profile, (DynamicRange) second)) {
                        arrayList.add(profile);
                    }
                }
                if (!arrayList.isEmpty()) {
                    int fileFormat = profiles.getRecommendedFileFormat();
                    int duration = profiles.getDefaultDurationSeconds();
                    List audioProfiles = profiles.getAudioProfiles();
                    result = ImmutableProfileSet.create(audioProfiles, arrayList, fileFormat, duration);
                }
            }
            map.put(i, result);
            return result;
        }
        return null;
    }

    @Override
    public void addProductDetails(Object o) {
            List<com.android.billingclient.api.k> productDetails = (List<com.android.billingclient.api.k>) o;
            ((ArrayList<com.android.billingclient.api.k>) this.first).addAll(productDetails);
    }

    public void putParam(String key, String value)
    {
        ((HashMap<String, String>) this.second).put(key, value);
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

    @Override
    public Object createAssetPackManager() {
        switch (this.kind) {
            case 28: {
                com.google.android.play.core.assetpacks.u_2 storage = (com.google.android.play.core.assetpacks.u_2) ((LazyValue) first).get();
                ActionHandler actionHandler = (ActionHandler) this.second;
                ValueSupplier supplier = new ValueSupplier(1, actionHandler);
                LazyValue lazySupplier = new LazyValue(supplier);
                o0_2 dependency = (o0_2) ((LazyValue) this.third).get();
                return new z0_2(storage, lazySupplier, dependency);
            }
            default: {
                z0_2 manager = (z0_2) ((LazyValue) first).get();
                com.google.android.play.core.assetpacks.u_2 storage = (com.google.android.play.core.assetpacks.u_2) ((LazyValue) second).get();
                d0_2 dependency = (d0_2) ((LazyValue) this.third).get();
                return new a1_2(manager, storage, dependency);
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
     * extraProvider is not stored.
     */
    public Task(LazyValue storageProvider, ActionHandler actionHandler, LazyValue dependencyProvider, LazyValue extraProvider) {
        this.kind = 28;
        this.first = storageProvider;
        this.second = actionHandler;
        this.third = dependencyProvider;
    }

    /**
     * The caller passes kind, and 13 selects the queued-upload handling in onUploadComplete.
     */
    public Task(com.google.android.gms.measurement.internal.b_2 uploader, String appId, Object payload, int kind) {
        this.kind = kind;
        this.first = appId;
        this.second = payload;
        this.third = uploader;
    }

    public Task(String name) {
        this.kind = 26;
        // second and third point to the same head holder.
        this.third = this.second = new com.google.android.gms.internal.play_billing.j_2();
        this.first = name;
    }

    public Task(LifecycleService service) {
        this.kind = 4;
        this.first = new y_2(service);
        this.second = new Handler();
    }

    public Task() {
        this.kind = 27;
        this.first = new ArrayList<>();
        this.second = null;
        this.third = new androidx.appcompat.widget.c_2(5, this);
    }

    /**
     * The header map starts empty and is filled by putParam before executeGet.
     */
    public Task(HashMap params, String url) {
        this.kind = 21;
        this.first = url;
        this.third = params;
        this.second = new HashMap<>();
    }

    public Task(ProfileSetProvider provider, DynamicRange dynamicRange) {
        this.kind = 1;
        this.third = new HashMap<>();
        this.first = provider;
        this.second = dynamicRange;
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
                return;
            default:
                this.first = null;
                this.second = context;
                this.third = new q4_2(context, 7);
                return;
        }
    }

    public Task(Context context, TypedArray typedArray) {
        this.kind = 3;
        this.first = context;
        this.second = typedArray;
    }

    public Task(Context context, LocationManager locationManager) {
        this.kind = 2;
        this.third = new androidx.appcompat.app.r0_2();
        this.first = context;
        this.second = locationManager;
    }

    /**
     * Uses the default encoder finder when mapping configs to encoders.
     */
    public Task(ProfileSource source) {
        this.kind = 0;
        Mapper finder = EncoderLookup.DEFAULT_FINDER;
        this.third = new HashMap<>();
        this.first = source;
        this.second = finder;
    }

    public Task(BillingLifecycle billingLifecycle, g_2 billingResult, List list) {
        this.kind = 18;
        this.first = billingLifecycle;
        this.second = billingResult;
        this.third = list;
    }

    /**
     * The lock guards the weak map in updateWindowLayout.
     */
    public Task(t_2 tracker) {
        this.kind = 5;
        this.first = tracker;
        this.second = new ReentrantLock();
        this.third = new WeakHashMap<>();
    }

    public Task(com.bumptech.glide.load.engine.b_2 engine, com.bumptech.glide.request.a_2 request, ConfirmDialog callback) {
        this.kind = 8;
        this.third = engine;
        this.second = request;
        this.first = callback;
    }
}
