/*
 * Routes many unrelated callbacks through one class. The constructor stores a mode and a target,
 * and each method casts target to the type it needs, switching on mode where several roles share a
 * method. Nothing checks the pairing, so calling a method on an instance built for another role
 * fails with ClassCastException at the cast. Roles include dialog confirmation that queues
 * background jobs, contact-list observers, activity results, image-loading factories and a stream
 * encoder, video encoder buffer callbacks, split-install state, settings parsing, purchase results
 * and wheel scroll clamping.
 */
package app.lock.callback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.Image;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContactAdapter;
import app.executor.TaskExecutors;

import billing.PurchaseResultListener;
import checks.Conditions;
import clock.TimeSource;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.NewYearlyPurchaseActivity;
import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.utils.AutoStartHelper;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.android.play.core.splitinstall.internal.zzbx;

import core.ClosableHandle;
import crypto.EngineFactory;
import crypto.InstanceSource;
import encoding.DataEncoder;
import encoding.EncodeOptions;
import event.FinishLockEvent;
import functions.ValueConsumer;
import futures.FutureListener;
import futures.FutureUtils;
import install.InstallComponent;
import install.ModuleStore;
import install.SessionState;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import kankan.wheel.widget.WheelView;

import loading.AssetFetcherFactory;
import loading.DataLoader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.SizedCache;
import loading.SourceLoader;
import loading.UriDataLoader;
import loading.UriFetcherFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import pool.ByteArrayPool;
import provider.ValueProvider;
import reactive.CompletionObserver;
import result.ResultCallback;
import settings.SettingsData;
import settings.SettingsParser;
import split.ParseStep;
import split.SplitConstants;
import split.StateUpdater;
import split.XmlConfigParser;
import support.EncoderInputBuffer;
import support.ModeDispatcher;
import support.ModeTransform;
import support.TextInputWrapper;
import work.PendingTask;

/**
 * Modes read here: 0, 2 and 3 in onConfirm; 27 in the contact callbacks; 1 in onResult; 8 and 9 in
 * the future callbacks; 14 and 16 in buildLoader; 19 and 26 in the mode-only constructor; 23 from
 * the EditText constructor.
 */
public final class ActionDispatcher implements DialogCallback, ResultCallback, ValueConsumer, InstanceSource,
        FutureListener, ValueProvider, LoaderFactory, AssetFetcherFactory, DataEncoder, UriFetcherFactory,
        StateUpdater, ParseStep, CompletionObserver, PurchaseResultListener {
    public final int mode;
    /**
     * Not final because the mode-only constructor either fills it itself or, in mode 26, leaves it
     * null.
     */
    public Object target;

    public ActionDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private void skipCancel() {}

    private void skipDismiss() {}

    private void skipClose() {}

    private void skipFinish() {}

    private void skipError(Throwable th) {}

    private void skipFailure(Throwable th) {}

    private void skipFault(Throwable th) {}

    @Override
    public void onConfirm() {
        switch (this.mode) {
            case 0: {
                List autoStartIntents = AutoStartHelper.autoStartIntents;
                AutoStartHelper.requestAutoStart((ApplicationLockActivity) this.target, true, true);
                ThemeManager.getPrefs().saveBoolean("key_request_auto_start", true);
                return;
            }
            case 2: {
                HideAudioActivity hideAudioActivity = (HideAudioActivity) this.target;
                hideAudioActivity.showLoading(R.string.waiting);
                hideAudioActivity.disableActions();
                TaskExecutors.getInstance().serialExecutor.execute(new HideAudioTaskRunnable(hideAudioActivity, 0));
                return;
            }
            case 3: {
                HideFileActivity hideFileActivity = (HideFileActivity) this.target;
                hideFileActivity.showLoading(R.string.waiting);
                hideFileActivity.disableActions();
                // HideFileTask mode 3 restores the enabled entries and later refreshes the screen
                // through mode 2.
                TaskExecutors.getInstance().serialExecutor.execute(new HideFileTask(hideFileActivity, 3));
                return;
            }
            default:
                TaskExecutors.getInstance().serialExecutor.execute(new NoteDeleteTask(this, 0));
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 27:
                ((AddContactsActivity) this.target).disposables.add(disposable);
                return;
            default:
                ((ContactsActivity) this.target).disposables.add(disposable);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof FinishLockEvent) {
            ((TransparentLockActivity) this.target).finishAndRemoveTask();
        }
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 27: {
                // Mode 27 returns -1, which is Activity.RESULT_OK, with an empty intent, then
                // finishes and shows the import toast.
                Intent intent = new Intent();
                AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                addContactsActivity.setResult(-1, intent);
                addContactsActivity.finish();
                Toast.makeText(addContactsActivity, addContactsActivity.getResources().getString(R.string.import_success), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ContactsActivity contactsActivity = (ContactsActivity) this.target;
                ContactAdapter contactAdapter = contactsActivity.contactAdapter;
                // allContacts and items both point at the activity's own contacts list, so the
                // adapter holds no separate copy.
                contactAdapter.allContacts = contactAdapter.items = contactsActivity.contacts;
                contactAdapter.headerContact = contactsActivity.headerContact;
                contactAdapter.notifyDataSetChanged();
                // A single entry counts as empty: with size 1 the empty layout shows, and with
                // size 2 the list shows.
                if (contactsActivity.contacts.size() > 1) {
                    ((LinearLayout) contactsActivity.binding.emptyLayout).setVisibility(View.GONE);
                    ((RecyclerView) contactsActivity.binding.contactList).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) contactsActivity.binding.emptyLayout).setVisibility(View.VISIBLE);
                    ((RecyclerView) contactsActivity.binding.contactList).setVisibility(View.GONE);
                }
                contactsActivity.dismissLoading();
                return;
            }
        }
    }

    @Override
    public SessionState transform(SessionState state) {
        ImageGroupManager imageGroupManager = (ImageGroupManager) this.target;
        int tunnelFlag = zzbx.a;
        try {
            int initFlag = SplitConstants.INIT_FLAG;
            if (state != null) {
                int status = state.status;
                if (status != 0 && status != 5 && status != 6 && status != 7) {
                    throw new SplitInstallException(-1);
                }
            }
            return SessionState.create(state != null ? 1 + state.sessionId : 1, 1, 0, 0L, 0L, imageGroupManager.modules, new ArrayList<>());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new zzbx("TunnelExceptions should always be unwrapped to deal with the checked exception underneath, this message should never be seen if TunnelException is used properly.",
                    e);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        // The target must be the ContentResolver the fetcher is built with.
        return new com.bumptech.glide.load.data.n_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k(assetManager, str, 1);
    }

    @Override
    public Object provide() {
        Context context = ((InstallComponent) this.target).module.context;
        return new ModuleStore(context);
    }

    @Override
    public DataLoader buildLoader(LoaderRegistry registry) {
        switch (this.mode) {
            case 14: {
                AssetManager assetManager = (AssetManager) this.target;
                return new SourceLoader(0, assetManager, this);
            }
            case 16: {
                DataLoader uriLoader = registry.build(Uri.class, ParcelFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new SourceLoader(resources, uriLoader);
            }
            default:
                return new UriDataLoader(this);
        }
    }

    /**
     * getBuffer, getPixelStride and getRowStride all require an Image.Plane target and read
     * straight from it.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    @Override
    public void onResult(Object obj) {
        switch (this.mode) {
            case 1:
                if (((ActivityResult) obj).getResultCode() == -1) {
                    ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
                    Glide.with(changeBackgroundActivity.getApplicationContext()).load(changeBackgroundActivity.selectedBackground).into((AppCompatImageView) changeBackgroundActivity.binding.backgroundPreview);
                    changeBackgroundActivity.currentBackground = changeBackgroundActivity.selectedBackground;
                }
                return;
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                        // Inserts just before the last element, which stays at the end, so [a, b,
                        // X] becomes [a, b, new, X]. A list of 5 or more refuses the image, so the
                        // list never grows past 5. An empty list would give index -1 and throw.
                        if (feedbackActivity.imageUris.size() <= 4) {
                            ArrayList list = feedbackActivity.imageUris;
                            list.add(list.size() - 1, data.getData());
                            feedbackActivity.imageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return;
            }
        }
    }

    public int getPixelStride() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    @Override
    public Object obtain(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineFactory) this.target).getInstance(str, null);
    }

    public int getRowStride() {
        return ((Image.Plane) this.target).getRowStride();
    }

    @Override
    public void onCancel() {
        int currentMode = this.mode;
    }

    @Override
    public void onError(Throwable th) {
        switch (this.mode) {
            case 27: {
                AddContactsActivity addContactsActivity = (AddContactsActivity) this.target;
                Toast.makeText(addContactsActivity, th.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                ContactsActivity contactsActivity = (ContactsActivity) this.target;
                contactsActivity.dismissLoading();
                Toast.makeText(contactsActivity, th.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.mode) {
            case 8:
                ((ClosableHandle) this.target).close();
                return;
            case 9:
                break;
            default:
                ((androidx.camera.video.internal.encoder.f_2) this.target).b(0, "Unable to acquire InputBuffer.", th);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 8: {
                Void result = (Void) obj;
                return;
            }
            case 9: {
                Void result = (Void) obj;
                ((PendingTask) this.target).run();
                return;
            }
            default: {
                // By default the acquired buffer is stamped with the current time in microseconds,
                // marked as end of stream and submitted. The terminated check is repeated before
                // each change, so a buffer already submitted or cancelled throws
                // IllegalStateException instead of being altered.
                EncoderInputBuffer inputBuffer = (EncoderInputBuffer) obj;
                androidx.camera.video.internal.encoder.f_2 encoder = (androidx.camera.video.internal.encoder.f_2) this.target;
                encoder.q.getClass();
                long timeUs = ModeDispatcher.currentTimeMicros();
                if (inputBuffer.terminated.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                Conditions.checkArgument(timeUs >= 0L);
                inputBuffer.presentationTimeUs = timeUs;
                if (inputBuffer.terminated.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBuffer.endOfStream = true;
                inputBuffer.submit();
                // Once the buffer's termination future completes, CallbackDispatcher(12, this)
                // runs on encoder.h. The future is passed through nonCancellable before the
                // listener is attached.
                FutureUtils.addListener(FutureUtils.nonCancellable(inputBuffer.terminationFuture), new CallbackDispatcher(12, this), encoder.h);
                return;
            }
        }
    }

    @Override
    public void onPurchaseResult(BillingResult billingResult, List list) {
        int i = NewYearlyPurchaseActivity.INIT_FLAG;
        NewYearlyPurchaseActivity purchaseActivity = (NewYearlyPurchaseActivity) this.target;
        if (purchaseActivity.isPremium()) {
            com.bumptech.glide.d_2.v(purchaseActivity, true);
            purchaseActivity.handleBillingResult(billingResult);
            purchaseActivity.setResult(-1);
            purchaseActivity.finish();
        }
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
        byte[] bArr = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // Closes again on every path, ignoring errors, so a stream left open by an exception
            // is still released.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The array goes back to the pool whether or not the copy succeeded.
            byteArrayPool.put(bArr);
        }
        return success;
    }

    @Override
    public void onUpdate(Object obj) {
        switch (this.mode) {
            case 27: {
                Boolean value = (Boolean) obj;
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                return;
            }
        }
    }

    /**
     * Applies the distance through WheelView.a, then clamps wheelView.k to the range from -height
     * to height, calling forceFinished(true) on wheelView.i.d when a bound is hit. Example: with
     * height 200, a k of 260 becomes 200 and a k of -230 becomes -200; values inside the range are
     * left alone.
     */
    public void onScroll(int distance) {
        WheelView wheelView = (WheelView) this.target;
        WheelView.a(wheelView, distance);
        int height = wheelView.getHeight();
        int offset = wheelView.k;
        if (offset > height) {
            wheelView.k = height;
            wheelView.i.d.forceFinished(true);
            return;
        }
        int minOffset = -height;
        if (offset < minOffset) {
            wheelView.k = minOffset;
            wheelView.i.d.forceFinished(true);
        }
    }

    /**
     * Only settings_version 3 uses ModeDispatcher(6); any other version is logged and falls back
     * to ModeTransform(6). A missing or non-integer settings_version throws JSONException from
     * getInt. The target must be a TimeSource.
     */
    public SettingsData parseSettings(JSONObject object) throws JSONException {
        int version = object.getInt("settings_version");
        SettingsParser parser;
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            parser = new ModeTransform(6);
        } else {
            parser = new ModeDispatcher(6);
        }
        return parser.parse((TimeSource) this.target, object);
    }

    /**
     * Creates its own target: mode 19 gets CallbackDispatcher(16), mode 26 keeps null, and any
     * other mode gets SizedCache(500L).
     */
    public ActionDispatcher(int mode) {
        this.mode = mode;
        switch (mode) {
            case 19:
                this.target = new CallbackDispatcher(16);
                return;
            case 26:
                return;
            default:
                this.target = new SizedCache(500L);
                return;
        }
    }

    @Override
    public void process() throws IOException, XmlPullParserException {
        XmlConfigParser xmlConfigParser = (XmlConfigParser) this.target;
        xmlConfigParser.parseTag("split-install-errors", new CallbackDispatcher(22, xmlConfigParser));
    }

    /**
     * Always uses mode 23, with the EditText wrapped in a TextInputWrapper as the target.
     */
    public ActionDispatcher(EditText editText) {
        this.mode = 23;
        this.target = new TextInputWrapper(editText);
    }
}
