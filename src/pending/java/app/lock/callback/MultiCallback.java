/*
 * One object stands in for many callback interfaces. A constructor fixes kind and target, and each
 * callback switches on kind and casts target to the type that branch expects, so a kind paired
 * with the wrong target type fails with ClassCastException. Kinds a method does not name fall to
 * its default branch. The same class also reads bytes from an InputStream target, builds asset and
 * URI loaders, picks crypto providers, and fans a value out to a set of listeners.
 */
package app.lock.callback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.work.impl.WorkDatabase;

import ads.preload.AdCloseListener;
import app.billing.PurchaseResultListener;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;
import app.task.TaskState;
import callbacks.TaskCallback;
import camera.CameraResource;
import choice.ChoiceCallback;
import codes.ErrorCodes;
import crypto.ProviderEngine;
import crypto.ProviderPolicy;
import ctx.ContextBinding;
import ctx.ContextModule;
import delivery.TransportSourceImpl;
import factory.SingletonFactory;
import futures.CompletionCallback;
import header.ByteReader;
import inject.ValueProvider;
import loader.AssetDataLoader;
import loader.AssetFetcherProvider;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriDataLoader;
import loader.UriFetcherProvider;
import provider.LazyProvider;
import reactive.ResultObserver;
import result.ResultCallback;
import sessions.SessionEvent;
import transport.PayloadEncoding;
import transport.TransportEvent;
import transport.TransportSource;
import values.IntValue;
import xml.ElementHandler;
import xml.ElementReader;
import zoom.ClickableItem;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.DualWeeklyPurchaseActivity;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.google.android.datatransport.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Shared callback whose behaviour is selected by kind; target holds the object it acts on.
public final class MultiCallback implements ChoiceCallback, ResultCallback, AdCloseListener, DialogCallback, ProviderPolicy, CompletionCallback,
        ResultObserver, LoaderFactory, AssetFetcherProvider, UriFetcherProvider, ElementHandler, ByteReader, ValueProvider, PurchaseResultListener {
    /**
     * Fixed at construction. It selects the branch in every switching method, and each method
     * assumes a matching target type.
     */
    public final int kind;
    /**
     * Left null for kind 17, a HashSet for kind 18, and otherwise whatever the constructor
     * supplied or a new TaskState.
     */
    public Object target;

    private void reset() {
    }

    private void logFailure(Throwable error) {
    }

    /**
     * Builds a kind-11 instance whose target is SingletonFactory.of applied to the wrapped id.
     */
    public static MultiCallback create(int id) {
        return new MultiCallback(11, SingletonFactory.of(IntValue.of(id)));
    }

    /**
     * This constructor supplies its own target: nothing for 17, an empty HashSet for 18 (the set
     * onComplete iterates), and a TaskState for any other value.
     */
    public MultiCallback(final int constant) {
        this.kind = constant;
        switch (constant) {
            case 17: {
                return;
            }
            case 18: {
                this.target = new HashSet<>();
                return;
            }
            default: {
                this.target = new TaskState();
                return;
            }
        }
    }

    public MultiCallback(final int constant, final Object target) {
        this.kind = constant;
        this.target = target;
    }

    /**
     * Always kind 20, with the WorkDatabase as target.
     */
    public MultiCallback(final WorkDatabase workDatabase) {
        this.kind = 20;
        this.target = workDatabase;
    }

    /**
     * Kind 5 and kind 21 both build an APPLICATION_DETAILS_SETTINGS intent for this app's package
     * and pass it to the owner's settingsLauncher. Kind 5 reads the package from the activity, and
     * kind 21 reads it from the context the fragment's T() returns.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 5: {
                final PermissionActivity permissionActivity = (PermissionActivity) this.target;
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.settingsLauncher.a(intent);
                return;
            }
            case 21: {
                final CameraFragment cameraFragment = (CameraFragment) this.target;
                final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", cameraFragment.T().getPackageName(), null));
                cameraFragment.settingsLauncher.a(intent2);
                return;
            }
            // Every kind other than 5 and 21 treats target as ContactsActivity and passes the
            // READ_CONTACTS permission string to its permissionLauncher.
            default: {
                ((ContactsActivity) this.target).permissionLauncher.a("android.permission.READ_CONTACTS");
            }
        }
    }

    /**
     * Kind 5 finishes the activity and then falls into case 21's return, so the default branch is
     * not reached. Kind 21 does nothing, and any other kind finishes a ContactsActivity.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 5: {
                ((PermissionActivity) this.target).finish();
            }
            case 21: {
                return;
            }
            default: {
                ((ContactsActivity) this.target).finish();
            }
        }
    }

    /**
     * Kind 2 finishes HideAudioActivity and kind 3 finishes HideFileActivity. Every other kind
     * casts target to NoteActivity.
     */
    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 2: {
                ((HideAudioActivity) this.target).finish();
                return;
            }
            case 3: {
                ((HideFileActivity) this.target).finish();
                return;
            }
            default: {
                ((NoteActivity) this.target).finish();
            }
        }
    }

    /**
     * Kinds 8 and 12 only cast the value to Void and ignore it. Any other kind expects a List
     * result and target of type b_2.
     */
    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 8: {
                final Void void1 = (Void) o;
                return;
            }
            default: {
                if (this.kind != 12) {
                    final List list = (List) o;
                    // Copying into a fresh ArrayList means b receives a list that later changes to
                    // the caller's list cannot alter.
                    final ArrayList list2 = new ArrayList(list);
                    ((androidx.concurrent.futures.b_2) this.target).b(list2);
                    return;
                }
                final Void void2 = (Void) o;
            }
        }
    }

    /**
     * Kind 8 closes the CameraResource. Kind 12 passes the error on through the dispatcher's
     * target, and every other kind passes it to the b_2 completer.
     */
    @Override
    public void onFailure(final Throwable t) {
        try {
            switch (this.kind) {
                case 8: {
                    ((CameraResource) this.target).close();
                    return;
                }
                default: {
                    if (this.kind == 12) {
                        final ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                        // A MediaCodec.CodecException is passed to b with 1 and any other
                        // throwable with 0, each along with its message.
                        if (t instanceof MediaCodec.CodecException) {
                            final androidx.camera.video.internal.encoder.f_2 encoder = (androidx.camera.video.internal.encoder.f_2) dispatcher.target;
                            final MediaCodec.CodecException e = (MediaCodec.CodecException) t;
                            encoder.b(1, e.getMessage(), e);
                        } else {
                            final androidx.camera.video.internal.encoder.f_2 encoder = (androidx.camera.video.internal.encoder.f_2) dispatcher.target;
                            encoder.b(0, t.getMessage(), t);
                        }
                    }
                    else {
                        final androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) this.target;
                        // A timeout is passed to d, while every other failure is turned into an
                        // empty-list result through b.
                        if (t instanceof TimeoutException) {
                            completer.d(t);
                        } else {
                            completer.b(Collections.EMPTY_LIST);
                        }
                    }
                }
            }
        }
        catch (Throwable undeclared) {
            // The catch covers every branch, so an IOException from close, for example, propagates
            // unchanged instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns early unless field a equals -1 and field b is a non-null Intent. Otherwise it passes
     * the picked URI into the image request chain on imgBackground and records the URI's string
     * form.
     */
    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult) o;
        if (activityResult.a != -1) {
            return;
        }
        final Intent intent = activityResult.b;
        if (intent == null) {
            return;
        }
        final ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
        final com.bumptech.glide.n_2 requests = com.bumptech.glide.b_2.d(changeBackgroundActivity.getApplicationContext());
        requests.c(Drawable.class).B(intent.getData()).y((AppCompatImageView) changeBackgroundActivity.binding.imgBackground);
        // backgroundUri holds the string form of the URI, not the URI object.
        changeBackgroundActivity.backgroundUri = intent.getData().toString();
    }

    /**
     * Shows the hiding-file progress first, then queues HideTask with the user's choice on the
     * serial executor, so the work runs off the UI thread.
     */
    @Override
    public void onChoice(final boolean checked) {
        final AddFileHideActivity addFileHideActivity = (AddFileHideActivity) this.target;
        addFileHideActivity.setProgressMessage(R.string.hiding_file);
        addFileHideActivity.showProgress();
        TaskExecutors.getInstance().serialExecutor.execute(new HideTask(3, addFileHideActivity, checked));
    }

    // Schedules the session event on the JSON transport.
    public void sendSessionEvent(final SessionEvent event) {
        final TransportSource transportSource = (TransportSource) ((LazyProvider) this.target).get();
        final PayloadEncoding encoding = new PayloadEncoding("json");
        final androidx.fragment.app.g1_2 transformer = new androidx.fragment.app.g1_2(15, this);
        ((TransportSourceImpl) transportSource).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new TransportEvent(event, Priority.DEFAULT), new TaskCallback(5));
    }

    /**
     * Every branch only casts the value to Boolean and discards it, so the only effect is a
     * ClassCastException for a non-Boolean value.
     */
    @Override
    public void onValue(final Object o) {
        switch (this.kind) {
            case 25: {
                final Boolean value = (Boolean) o;
                return;
            }
            case 27: {
                final Boolean value = (Boolean) o;
                return;
            }
            default: {
                final Boolean value = (Boolean) o;
                return;
            }
        }
    }

    /**
     * Adds the subscription to the owning screen's disposables: kind 25 for AddContactsActivity,
     * 27 for CreateNewContactActivity, and any other kind for DetailContactActivity.
     */
    @Override
    public void onSubscribe(final io.reactivex.rxjava3.disposables.a_2 disposable) {
        switch (this.kind) {
            case 25: {
                ((AddContactsActivity) this.target).disposables.a(disposable);
                return;
            }
            default: {
                if (this.kind != 27) {
                    ((DetailContactActivity) this.target).disposables.a(disposable);
                }
                else {
                    ((CreateNewContactActivity) this.target).disposables.a(disposable);
                }
            }
        }
    }

    /**
     * Kind 27 ignores the error. Every other kind prints its stack trace.
     */
    @Override
    public void onError(final Throwable t) {
        switch (this.kind) {
            case 25: {
                t.printStackTrace();
                return;
            }
            default: {
                if (this.kind != 27) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Kind 25 refreshes the contact list, kind 27 returns RESULT_OK and closes the create screen,
     * and any other kind treats completion as a finished deletion.
     */
    @Override
    public void onFinished() {
        switch (this.kind) {
            case 25: {
                final AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                final ArrayList mAContactsSelected = addContactsActivity.selectedContacts;
                // With a non-empty selection, displayContacts is replaced wholesale, so duplicates
                // from earlier runs cannot pile up. An empty selection only hides the list.
                if (mAContactsSelected.size() > 0) {
                    addContactsActivity.displayContacts.clear();
                    addContactsActivity.displayContacts.addAll(mAContactsSelected);
                    addContactsActivity.showContactList(true);
                    addContactsActivity.adapter.notifyDataSetChanged();
                }
                else {
                    addContactsActivity.showContactList(false);
                }
                return;
            }
            default: {
                if (this.kind != 27) {
                    final DetailContactActivity detailContactActivity = (DetailContactActivity) this.target;
                    detailContactActivity.contactChanged = true;
                    detailContactActivity.showMessage(detailContactActivity.getString(R.string.delete_successful));
                    detailContactActivity.finishScreen();
                }
                else {
                    final CreateNewContactActivity createNewContactActivity = (CreateNewContactActivity) this.target;
                    createNewContactActivity.setResult(-1, new Intent());
                    createNewContactActivity.finish();
                }
            }
        }
    }

    /**
     * The decision comes from isPurchased on the activity; the billing result and purchase list
     * are not inspected here.
     */
    @Override
    public void onPurchasesResponse(final BillingResult billingResult, final List list) {
        final DualWeeklyPurchaseActivity dualWeeklyPurchaseActivity = (DualWeeklyPurchaseActivity) this.target;
        // The in-progress flag is cleared before branching, so it is reset on failure as well as
        // success.
        dualWeeklyPurchaseActivity.purchaseInProgress = false;
        if (dualWeeklyPurchaseActivity.isPurchased()) {
            com.bumptech.glide.d_2.v(dualWeeklyPurchaseActivity, true);
            dualWeeklyPurchaseActivity.onPurchaseSucceeded(billingResult);
            dualWeeklyPurchaseActivity.setResult(-1);
            dualWeeklyPurchaseActivity.finish();
            return;
        }
        dualWeeklyPurchaseActivity.showPurchaseFailed();
    }

    /**
     * Post-multiplies the item's scale matrix around the pivot point, then reapplies it.
     */
    public void scaleImage(float scale, final float pivotX, final float pivotY) {
        final ClickableItem clickableItem = (ClickableItem) this.target;
        // Zooming in is allowed only while the current scale is below maxScale, while zooming out
        // (scale < 1) is always allowed. For example, with maxScale 3 and the current scale at 3,
        // a factor of 1.2 is skipped and 0.8 is applied.
        if (clickableItem.getScale() < clickableItem.maxScale || scale < 1.0f) {
            clickableItem.scaleMatrix.postScale(scale, scale, pivotX, pivotY);
            clickableItem.applyScaleMatrix();
        }
    }

    /**
     * Scans the current element's attributes for defaultErrorCode, stores its mapped integer on
     * the reader's result, and then reads the split-install-error child elements.
     */
    @Override
    public void handleElement() throws IOException, XmlPullParserException {
        int index = 0;
        final ElementReader reader = (ElementReader) this.target;
        for (XmlPullParser xmlPullParser = reader.parser; index < xmlPullParser.getAttributeCount(); ++index) {
            if ("defaultErrorCode".equals(xmlPullParser.getAttributeName(index))) {
                final String attributeValue = xmlPullParser.getAttributeValue(index);
                final Integer errorCode = (Integer) ErrorCodes.byName.get(attributeValue);
                // Names are looked up in ErrorCodes.byName. An unknown name, such as "FOO", throws
                // IllegalArgumentException with the message "FOO is unknown error."
                if (errorCode == null) {
                    final String valueOf = String.valueOf(attributeValue);
                    throw new IllegalArgumentException(valueOf.concat(" is unknown error."));
                }
                reader.result.defaultErrorCode = errorCode;
            }
        }
        // This runs after the attribute loop, so the default code is set before any child elements
        // are processed.
        reader.readChildren("split-install-error", new MultiModeWorker(22, reader));
    }

    /**
     * Calls a(value) on each element of the HashSet target, as built for kind 18. Holding this
     * object's lock stops two completions from iterating the set at the same time.
     */
    public void onComplete(final Object value) {
        synchronized (this) {
            final Iterator iterator = ((HashSet<com.google.android.play.core.assetpacks.c_2>) this.target).iterator();
            while (iterator.hasNext()) {
                ((com.google.android.play.core.assetpacks.c_2) iterator.next()).a(value);
            }
        }
    }

    /**
     * target must be the ContentResolver for this kind.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(final Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * This method does not use target; only the AssetManager and path passed in are used.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(final AssetManager assetManager, final String s2) {
        return new com.bumptech.glide.load.data.k(assetManager, s2, 0);
    }

    /**
     * Kind 13 builds an AssetDataLoader over the AssetManager target, and every other kind builds
     * a UriDataLoader. Both are given this object, so it also acts as the fetcher provider for the
     * loader it builds.
     */
    @Override
    public DataLoader build(final LoaderRegistry registry) {
        switch (this.kind) {
            case 13: {
                return new AssetDataLoader(0, (AssetManager) this.target, this);
            }
            default: {
                return new UriDataLoader(this);
            }
        }
    }

    /**
     * Returns how many bytes were actually skipped, between 0 and n. A negative request returns 0.
     */
    @Override
    public long skipBytes(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        }
        long n2 = n;
        while (n2 > 0L) {
            final InputStream inputStream = (InputStream) this.target;
            final long skip = inputStream.skip(n2);
            // When skip makes no progress, a single read either consumes one byte or detects end
            // of stream. For example, n=10 with skip returning 0, then 9, gives 10; a stream that
            // ends after 3 bytes gives 3.
            if (skip <= 0L) {
                if (inputStream.read() == -1) {
                    break;
                }
                --n2;
            }
            else {
                n2 -= skip;
            }
        }
        return n - n2;
    }

    /**
     * Java evaluates the left operand first, so the first byte is the high byte. For example,
     * bytes 0x01 then 0x02 give 258.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return ((this.readUnsignedByte() << 8) | this.readUnsignedByte());
    }

    /**
     * Returns 0 to 255, and throws instead of returning -1 at end of stream, so callers never
     * confuse end of stream with data.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        final int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    /**
     * Reads repeatedly until n bytes are filled or the stream ends, then returns the count. For
     * example, asking for 8 from a stream holding 5 returns 5.
     */
    @Override
    public int readBytes(final int n, final byte[] array) throws IOException {
        int i = 0;
        int read = 0;
        for (; i < n; i += read) {
            read = ((InputStream) this.target).read(array, i, n - i);
            if (read == -1) {
                break;
            }
        }
        // It throws only when the stream was already at its end and nothing was read. A request
        // with n=0 skips the loop and returns 0.
        if (i != 0 || read != -1) {
            return i;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    /**
     * Builds a new ContextBinding on every call around the module's held context.
     */
    @Override
    public Object provide() {
        final Context context = ((ContextModule) this.target).contextHolder.context;
        return new ContextBinding(context);
    }

    /**
     * Asks the ProviderEngine for an instance of the named algorithm from each installed provider
     * among the two named ones, in listed order, and returns the first that succeeds.
     */
    @Override
    public Object getInstance(final String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        final String[] array = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        final ArrayList list = new ArrayList();
        // Providers that are not installed are skipped here, so the list may hold zero, one or two
        // entries.
        for (int i = 0; i < 2; ++i) {
            final Provider provider = Security.getProvider(array[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        int j = 0;
        Exception ex = null;
        final int size = list.size();
        while (j < size) {
            final Object value = list.get(j);
            ++j;
            final Provider provider2 = (Provider) value;
            try {
                return ((ProviderEngine) this.target).getInstance(s, provider2);
            }
            catch (Exception ex2) {
                if (ex == null) {
                    ex = ex2;
                }
            }
        }
        // Reached when the list is empty or every provider threw, and asks the engine with a null
        // provider instead.
        return ((ProviderEngine) this.target).getInstance(s, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked, so any throwable, checked or not,
        // is thrown as-is. The declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
