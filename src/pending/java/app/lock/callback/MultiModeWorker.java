/*
 * Bundles many unrelated callbacks into one class: an integer kind picks the behaviour and target
 * holds the object it acts on, which each method casts to the type it expects. Constructors pair
 * the two, either from an explicit kind and target or by building the target themselves, such as a
 * use-case map, a settings file path, manifest meta-data or camera options. The flows include
 * dialog confirm and cancel handling for several screens, JPEG extraction and YUV-to-JPEG
 * conversion of captured frames, tracking of attached camera use cases, audio setting resolution,
 * split-install error parsing, loader creation, a telemetry binder call and contact screen
 * updates. A method only works on an instance whose target has the type that method casts to.
 */
package app.lock.callback;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;
import androidx.recyclerview.widget.RecyclerView;

import animation.LoadingCallback;
import app.billing.PurchasesResponseListener;
import app.dispatch.MultiTypeHandler;
import app.executor.TaskExecutors;
import app.task2.Continuation;
import app.task2.Task;
import app.task2.TaskCompletionSource;
import audiospec.AudioSpec;
import binder.BaseProxy;
import camera.AppStateHelper;
import camera.ImageCaptureUseCase;
import camera.ImageFrame;
import cameraconfig.ConfigOption;
import cameraconfig.MutableOptions;
import cameraconfig.Quirks;
import cameraconfig.ReadableConfig;
import cameraconfig.SessionConfig;
import cameraconfig.SessionConfigBuilder;
import cameraconfig.StreamSpec;
import cameraconfig.UseCaseAttachInfo;
import cameraconfig.UseCaseConfig;
import cameraoptions.TargetConfig;
import crashutil.StreamUtils;
import crypto.EngineWrapper;
import crypto.ProviderPolicy;
import errorcodes.SplitInstallErrorCodes;
import exifreader.ExifReader;
import exifutil.ExifData;
import fileops.FileResultListener;
import fileops.FileTask;
import gmsapi.RemoteCall;
import gmsclient.ApiClient;
import holder.ValueHolder;
import imageinput.ProcessingInput;
import imagepipeline.ImagePacket;
import layoutbinding.LoadingBinding;
import loaders.DispatcherLoader;
import media.MediaUtils;
import modelloader.DataLoader;
import modelloader.DataOpener;
import modelloader.Loader;
import modelloader.LoaderFactory;
import modelloader.LoaderRegistry;
import modelloader.UriFetcherFactory;
import modelloader.UriLoader;
import reactive.ResultObserver;
import settingsstore.SettingsFileStore;
import splitinstall.ElementParser;
import splitinstall.SplitInstallXmlReader;
import supplier.ValueSupplier;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;
import textutil.TextViewHelper;
import util.KeyboardUtils;

import com.android.billingclient.api.BillingResult;
import com.lanbenix.billing.ui.WeeklyPurchaseActivity;
import com.bumptech.glide.load.data.DataFetcher;
import com.elrelin.caculator.lock.data.ContactWithPhones;
import com.elrelin.caculator.lock.data.Phone;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.common.internal.TelemetryData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every interface method reads target through a cast, so an instance only serves the methods that
 * match the kind and target it was built with; the constructors fix the kind for each target type,
 * e.g. 11 for quirks, 15 for a task list, 16 for a settings file, 17 for meta-data, 18 for the
 * use-case map and 21 for a text view helper.
 */
public final class MultiModeWorker implements 
    DialogCallback,
    FileResultListener,
    ProviderPolicy,
    ValueSupplier,
    LoaderFactory,
    UriFetcherFactory,
    LoadingCallback,
    Continuation,
    RemoteCall, 
    ElementParser, 
    ResultObserver, 
    PurchasesResponseListener {

    /** Selects which of the merged behaviours this instance performs. */
    public final int kind;

    /** Object the selected behaviour works on. */
    public Object target;

    private void resetState() {
    }

    private void releaseResources() {
    }

    private void clearState() {
    }

    private void handleError(Throwable e) {
    }

    /**
     * Generic constructor for the dialog, view and contact kinds; the caller must pass a target
     * whose type matches what the chosen kind casts it to, e.g. kind 2 needs a HideAudioActivity.
     */
    public MultiModeWorker(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Kind 1 asks for the camera permission, kinds 2 and 3 start hiding work in the
        // background, and any other kind asks for storage write permission on a
        // PermissionActivity.
        switch (kind) {
            case 1: {
                ((ChangeBackgroundActivity) target).cameraPermissionLauncher
                    .launch(Manifest.permission.CAMERA);
                break;
            }
            case 2: {
                ((HideAudioActivity) target).setLoadingMessage(
                    R.string.waiting);
                ((HideAudioActivity) target).showLoadingDialog();
                // The loading message and dialog are set up on the calling thread before the task
                // is queued, so the dialog is already shown when the background work can start;
                // the audio task gets mode 1.
                TaskExecutors.getInstance().executor.execute(
                    new HideAudioTaskRunnable(
                        (HideAudioActivity) target, 1));
                break;
            }
            case 3: {
                ((HideFileActivity) target).setLoadingMessage(
                    R.string.waiting);
                ((HideFileActivity) target).showLoadingDialog();
                // Same pattern as kind 2, with HideFileTask in mode 4; HideFileResultListener
                // queues the same task type with mode 0.
                TaskExecutors.getInstance().executor.execute(
                    new HideFileTask(
                        (HideFileActivity) target, 4));
                break;
            }
            default: {
                ((PermissionActivity) target).storagePermissionLauncher
                    .launch(Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                break;
            }
        }
    }

    /**
     * Kind 11: wraps the quirk set in a MultiTypeHandler, whose own target field
     * encodeImageWithQuirk later reads as the JPEG metadata quirk.
     */
    public MultiModeWorker(final Quirks quirks) {
        kind = 11;
        target = new MultiTypeHandler(quirks);
    }

    @Override
    public Object getSecurityProvider(
        final String algoType)
        throws GeneralSecurityException {
        // Providers are tried in this fixed order; names not installed in the runtime are skipped
        // because Security.getProvider returns null for them.
        final String[] TOP_PRIORITY_PROVIDER_NAMES =
            new String[] {
                "GmsCore_OpenSSL",
                "AndroidOpenSSL",
                "Conscrypt"
            };
        final List<Provider> providers =
            new ArrayList<Provider>();
        for (int index = 0; index < 3; index++) {
            final String name =
                TOP_PRIORITY_PROVIDER_NAMES[index];
            final Provider p =
                Security.getProvider(name);
            if (p != null) { providers.add(p); }
        }
        Exception exception =
            null;
        // Returns the first engine instance that the wrapper in target can create. Example: if
        // only AndroidOpenSSL and Conscrypt are installed and the first throws, the Conscrypt
        // result is returned.
        for (final Provider provider : providers)
        {
            try {
                return ((EngineWrapper) target).getInstance(
                algoType,
                provider);
            } catch (final Exception e) {
                // Only the first failure is kept, so the thrown exception's cause is the error
                // from the highest-priority provider that was present.
                if (exception == null)
                {
                    exception = e;
                }
            }
        }
        // Reached when every present provider failed or none of the three was installed; in the
        // latter case the cause is null.
        throw new GeneralSecurityException(
            "No good Provider found.", exception);
    }

    /**
     * Copies the JPEG bytes out of the frame's first plane. Without the quirk the whole buffer is
     * copied as is; with it, bytes before a later start-of-image marker are dropped. Exif, size,
     * crop, rotation, transform and capture result are carried over unchanged with the given
     * format.
     */
    public ImagePacket encodeImageWithQuirk(
        final ProcessingInput input,
        final int format) {
        final ImagePacket r = input.packet;
        final ImageFrame image =
            (ImageFrame) r.data;
        byte[] originalJpegBytes;
        final IncorrectJpegMetadataQuirk quirk =
            (IncorrectJpegMetadataQuirk) ((MultiTypeHandler) target).target;
        // A null quirk sends the frame down the plain copy in the else branch.
        if (quirk != null) {
            final ByteBuffer buffer =
                image.getPlanes()[0].getBuffer();
            final int capacity = buffer.capacity();
            originalJpegBytes = new byte[capacity];
            // rewind resets the position to zero so get fills the array from the first byte
            // regardless of earlier reads.
            buffer.rewind();
            buffer.get(originalJpegBytes);
            // Walk the marker segments; if the start-of-scan marker is reached the data is kept whole.
            int jpegStart = 0;
            boolean scanStartFound = false;
            // Scanning starts at offset 2, just after the two-byte start-of-image marker at the
            // front.
            int markerPos = 2;
            // The bound keeps the two length bytes at markerPos + 2 and + 3 inside the array; the
            // loop also stops at the first position whose byte is not 0xFF.
            while (markerPos + 4 <= capacity
                && originalJpegBytes[markerPos] == (byte) 0xFF) {
                if (originalJpegBytes[markerPos + 1] == (byte) 0xDA) {
                    scanStartFound = true;
                    break;
                }
                // Segment length is big-endian and counts its own two bytes, so the next marker is
                // 2 + length further on. Example: FF E1 00 10 at offset 2 gives length 16, so the
                // next marker is read at 2 + 2 + 16 = 20.
                final int segmentLen =
                    ((originalJpegBytes[markerPos + 2] & 0xFF) << 8)
                    | (originalJpegBytes[markerPos + 3] & 0xFF);
                markerPos += 2 + segmentLen;
            }
            if (!scanStartFound) {
                // Otherwise look for a later start-of-image marker and crop from there.
                jpegStart = -1;
                // Linear search from offset 2 for the first FF D8 pair; jpegStart stays -1 if none
                // is found.
                for (int searchPos = 2;
                    searchPos + 1 < capacity;
                    searchPos++) {
                    if (originalJpegBytes[searchPos] == (byte) 0xFF
                        && originalJpegBytes[searchPos + 1] == (byte) 0xD8) {
                        jpegStart = searchPos;
                        break;
                    }
                }
            }
            // When jpegStart is 0 the copy still trims the array to buffer.limit(); when it is -1
            // the full capacity-sized copy is kept.
            if (jpegStart != -1)
            {
                originalJpegBytes =
                    Arrays.copyOfRange(
                    originalJpegBytes,
                    jpegStart,
                    buffer.limit());
            }
        }
        else
        {
            // Quirk-free path: no marker scan and no trimming, the array is as long as the
            // buffer's capacity.
            final ByteBuffer buffer =
                image.getPlanes()[0].getBuffer();
            originalJpegBytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(originalJpegBytes);
        }
        // requireNonNull makes a missing exif on the input packet fail here with a
        // NullPointerException.
        return new ImagePacket(
            originalJpegBytes,
            Objects.requireNonNull(r.exif),
            format,
            r.size,
            r.cropRect,
            r.rotationDegrees,
            r.sensorToBufferTransform,
            r.captureResult);
    }

    /**
     * Dispatches on the packet's format: both JPEG formats go through the marker handling,
     * YUV_420_888 is encoded to JPEG, anything else is rejected. The frame is closed on both the
     * success and the failure path, after the result has been built from it.
     */
    public Object processImage(
        final Object o) throws Exception {
        final ProcessingInput input = (ProcessingInput) o;
        final ImagePacket r = input.packet;
        final ImagePacket result;
        try {
            final int format =
                r.format;
            switch (format) {
                case ImageFormat.JPEG:
                case ImageFormat.JPEG_R:
                {
                    result =
                        encodeImageWithQuirk(input,
                        format);
                    break;
                }
                case ImageFormat.YUV_420_888:
                {
                    result =
                        convertYuvToJpeg(input);
                    break;
                }
                default:
                    throw new IllegalArgumentException(
                        "Unexpected format: "
                        + format);
            }
        } catch (final Throwable unused) {
            ((ImageFrame) r.data).close();
            // The original throwable is rethrown after the frame is closed, so callers see the
            // real error.
            throw unused;
        }
        ((ImageFrame) r.data).close();
        return result;
    }

    /**
     * Replaces the stored state of a known use case with new configs while keeping its attached
     * and active flags; unknown ids are ignored, so this never adds an entry.
     */
    public void updateUseCaseState(
        final String useCaseId,
        final SessionConfig ssc,
        final UseCaseConfig ut,
        final StreamSpec state,
        final List quirkCameraCaptureCallbackSet)
    {
        if (!((LinkedHashMap<String, UseCaseAttachInfo>)target)
            .containsKey(useCaseId))
        {
            return ;
        }
        final UseCaseAttachInfo updatedUseCaseAttachState =
            new UseCaseAttachInfo(ssc, ut, state, quirkCameraCaptureCallbackSet);
        final UseCaseAttachInfo origUseCaseAttachState =
            ((LinkedHashMap<String, UseCaseAttachInfo>)target).get(
            useCaseId);
        // Copying the flags over means a config update cannot by itself detach or deactivate a use
        // case.
        updatedUseCaseAttachState.attached =
            origUseCaseAttachState.attached;
        updatedUseCaseAttachState.active =
            origUseCaseAttachState.active;
        ((LinkedHashMap<String, UseCaseAttachInfo>)target)
            .put(
                useCaseId,
                updatedUseCaseAttachState);
    }

    /**
     * Collects the session config of every attached entry into one builder, in the map's insertion
     * order.
     */
    public SessionConfigBuilder getAttachedUseCases() {
        final SessionConfigBuilder attachedUseCases =
            new SessionConfigBuilder();
        final ArrayList<String> attachedUseCaseIds =
            new ArrayList<String>();
        for (final Map.Entry<String, UseCaseAttachInfo>
            entry : ((LinkedHashMap<String, UseCaseAttachInfo>)target).entrySet()) {
            final UseCaseAttachInfo useCaseAttachState =
                entry.getValue();
            if (useCaseAttachState.attached) {
                attachedUseCases.add(
                    useCaseAttachState.sessionConfig);
                attachedUseCaseIds.add(entry.getKey());
            }
        }
        attachedUseCaseIds.toString();
        AppStateHelper.debug("UseCaseAttachState");
        return attachedUseCases;
    }

    /**
     * Selects entries by their attached flag and returns a read-only view, so callers cannot
     * change the list through it.
     */
    public Collection getActiveUseCases() {
        final List<SessionConfig> activeUseCases =
            new ArrayList<SessionConfig>();
        for (final Map.Entry<String, UseCaseAttachInfo> entry
            : ((LinkedHashMap<String, UseCaseAttachInfo>)target).entrySet()) {
            if (entry.getValue().attached) {
                activeUseCases.add(
                    entry.getValue().sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(
            activeUseCases);
    }

    /**
     * Same selection as getActiveUseCases but yields each entry's UseCaseConfig instead of its
     * SessionConfig.
     */
    public Collection getActiveConfigs() {
        final List<UseCaseConfig> activeUseCases =
            new ArrayList<UseCaseConfig>();
        for (final Map.Entry<String, UseCaseAttachInfo> entry
            : ((LinkedHashMap<String, UseCaseAttachInfo>)target).entrySet()) {
            if (entry.getValue().attached) {
                activeUseCases.add(
                    entry.getValue().useCaseConfig);
            }
        }
        return Collections.unmodifiableCollection(
            activeUseCases);
    }

    public boolean isUseCaseActive(
        final String useCaseId)
    {
        // containsKey is checked first so get never returns null here; an unknown id gives false.
        return ((LinkedHashMap<String, UseCaseAttachInfo>)target)
            .containsKey(useCaseId)
            && ((LinkedHashMap<String, UseCaseAttachInfo>)target)
            .get(useCaseId).attached;
    }

    /**
     * Takes and clears the pending mode while holding its lock, so each pending value is applied
     * at most once; applyMode runs only when the value differs from the current mode, and a null
     * pending value does nothing.
     */
    public void applyPendingValue() {
        final ImageCaptureUseCase r = (ImageCaptureUseCase)target;
        synchronized (r.pendingMode) {
            final Integer pendingValue =
                (Integer) r.pendingMode.getAndSet(null);
            if (pendingValue != null) {
                if (pendingValue.intValue() !=
                    r.getMode())
                {
                    r.applyMode();
                }
                return;
            }
        }
    }

    /**
     * Converts a YUV frame to JPEG.
     *
     * @param input The YUV image captured by the camera.
     * @return The converted JPEG image.
     */
    public static ImagePacket convertYuvToJpeg(
        final ProcessingInput input)
        throws ImageCaptureException {
        final ImagePacket r = input.packet;
        final ImageFrame image =
            (ImageFrame) r.data;
        final byte[] imageBytes;
        final Rect cropRect =
            r.cropRect;
        try {
            // A codec failure is rethrown as ImageCaptureException so callers deal with one
            // exception type.
            imageBytes =
                MediaUtils.yuvToJpeg(
                image,
                cropRect,
                input.jpegQuality,
                r.rotationDegrees);
        } catch (final ImageUtil$CodecFailedException e) {
            throw new ImageCaptureException(
                "Failed to encode the image to JPEG.",
                e);
        }

        final ExifData exif;
        try {
            final InputStream jpegInputStream =
                new ByteArrayInputStream(imageBytes);
            // Exif is read back from the freshly encoded bytes, not copied from the input packet.
            exif =
                new ExifData(
                    new ExifReader(jpegInputStream));
        } catch (final IOException e) {
            throw new ImageCaptureException(
                "Failed to extract Exif from YUV-generated JPEG",
                e);
        }

        // Shifting by the crop origin makes the transform map into the cropped image. Example:
        // with crop (100, 50, 740, 530), a point the transform placed at (100, 50) lands at (0,
        // 0), and size and crop rect become 640 x 480.
        final Matrix matrix =
            new Matrix(r.sensorToBufferTransform);
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        return new ImagePacket(
            imageBytes,
            exif,
            ImageFormat.JPEG,
            new Size(
                cropRect.width(),
                cropRect.height()),
            new Rect(
                0,
                0,
                cropRect.width(),
                cropRect.height()),
            r.rotationDegrees,
            matrix,
            r.captureResult);
    }

    @Override
    public void onError(
        final Throwable e) {
        // Kind 25 ignores errors; every other kind prints the stack trace and carries on.
        switch (kind) {
            case 25: {
                break;
            }
            default: {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void hideLoadingView() {
        ((LoadingBinding) ((AnimationSelectionActivity)target)
            .binding.loadingLayout).rootLayout.setVisibility(
            View.GONE);
    }

    /**
     * Builds the audio settings from the spec in target. An unknown channel count (-1) falls back
     * to 1; the auto sample-rate range falls back to 44100, otherwise a rate is chosen from the
     * range with its upper bound passed in.
     */
    @Override
    public Object get() {
        final AudioSpec spec = (AudioSpec)target;
        final int audioSource =
            MediaUtils.resolveAudioSource(spec);
        final int audioFormat =
            MediaUtils.resolveAudioFormat(spec);
        int inputAudioChannelCount = spec.channelCount;
        if (inputAudioChannelCount == -1)
        {
            AppStateHelper.debug("DefAudioResolver");
            inputAudioChannelCount = 1;
        } else {
            AppStateHelper.debug("DefAudioResolver");
        }

        final Range sampleRateRange = spec.sampleRateRange;
        final int inputAudioSampleRate;
        if (AudioSpec.SAMPLE_RATE_RANGE_AUTO.equals(
            sampleRateRange))
        {
            AppStateHelper.debug("DefAudioResolver");
            inputAudioSampleRate = 44100;
        } else {
            inputAudioSampleRate =
                MediaUtils.selectSampleRate(
                sampleRateRange,
                inputAudioChannelCount,
                audioFormat,
                (Integer) sampleRateRange.getUpper());
            AppStateHelper.debug("DefAudioResolver");
        }
        // All four slots start at -1, then get source, sample rate, channel count and format.
        // Example: a spec with channelCount -1 and the auto range yields channel count 1 and rate
        // 44100.
        final ValueHolder settings = new ValueHolder(4, false);
        settings.first = -1;
        settings.second = -1;
        settings.third = -1;
        settings.fourth = -1;
        settings.first = audioSource;
        settings.fourth = audioFormat;
        settings.third = inputAudioChannelCount;
        settings.second = inputAudioSampleRate;
        return settings.build();
    }

    @Override
    public void onCancel() {
        // Kinds 1 to 3 only dismiss; the default kind finishes the PermissionActivity, matching
        // onConfirm's default permission request.
        switch (kind) {
            case 1:
            case 2:
            case 3: {
                break;
            }
            default: {
                ((PermissionActivity)target).finish();
                break;
            }
        }
    }

    /**
     * Returns null, not false, when the key is absent, so callers can tell an unset flag from one
     * set to false; the kind-17 constructor makes target a Bundle.
     */
    public Boolean getSessionsEnabled() {
        final BaseBundle bundle = (Bundle)target;
        if (bundle.containsKey(
                "firebase_sessions_enabled"))
        {
            return bundle.getBoolean(
                "firebase_sessions_enabled");
        } else {
            return null;
        }
    }

    /**
     * Ignores the finished task t and returns a combined task over a copy of the list held in
     * target (kind 15), so later changes to that list do not reach the copy.
     */
    @Override
    public Object then(final Task t) {
        final ArrayList allTasks =
            new ArrayList();
        allTasks.addAll(((List)target));
        return KeyboardUtils.whenAll(
            allTasks);
    }

    @Override
    public void onFileResult(
        final FileTask task,
        final File file,
        final boolean success)
    {
        // target is a holder whose second slot is a HashSet of processed files and third an
        // AtomicBoolean success flag. Every file is recorded, duplicates collapse in the set, and
        // one failure clears the flag, which this method never sets back to true.
        final ValueHolder state = (ValueHolder)target;
        ((HashSet) state.second).add(file);
        if (!success) {
            ((AtomicBoolean) state.third).set(false);
        }
    }

    @Override
    public void parseSplitInstallError()
        throws IOException, XmlPullParserException {
        final SplitInstallXmlReader reader = (SplitInstallXmlReader)target;
        final XmlPullParser parser = reader.parser;
        String moduleName = null;
        String errorCodeName = null;
        // Scans all attributes; if either name repeats, the last value wins.
        for (int index = 0;
            index < parser.getAttributeCount();
            index++)
        {
            if ("module"
                .equals(parser.getAttributeName(index)))
            {
                moduleName =
                parser.getAttributeValue(index);
            }
            if ("errorCode"
                .equals(parser.getAttributeName(index)))
            {
                errorCodeName =
                parser.getAttributeValue(index);
            }
        }
        // Both attributes are required; a missing one fails with the parser's current position.
        if (moduleName == null
            || errorCodeName == null)
        {
            throw new XmlPullParserException(
                "'split-install-error' element does not contain 'module'/'errorCode' attributes.",
                parser,
                null);
        }
        // The name is looked up in SplitInstallErrorCodes.BY_NAME; a name not in that table is
        // rejected.
        final Integer errorCode =
            (Integer) SplitInstallErrorCodes.BY_NAME.get(
            errorCodeName);
        if (errorCode == null)
        {
            throw new IllegalArgumentException(
            errorCodeName
            .concat(" is unknown error."));
        }
        final Map splitInstallErrorsMap =
            (Map) reader.builder.splitInstallErrorCodeByModule;
        // The builder's map must be set before parsing; entries are keyed by module, so a repeated
        // module keeps the later code.
        if (splitInstallErrorsMap == null) {
            throw new IllegalStateException(
                "Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        splitInstallErrorsMap.put(
            moduleName,
            errorCode);

        // Advances the parser until next() returns an end tag, consuming the rest of the element
        // before returning.
        while (parser.next() != XmlPullParser.END_TAG) {
            // skip to the end of the element
        }
    }

    @Override
    public DataFetcher
        createFetcher(
        final Uri uri) {
        // target must be a ContentResolver; the fetcher is given it, the uri and 0.
        return new com.bumptech.glide.load.data.a_2(
            ((ContentResolver)target),
            uri,
            0);
    }

    @Override
    public Loader createHandler(
        final LoaderRegistry registry) {
        // Kind 12 yields a DataLoader over the opener built by the int constructor, kind 13 a
        // UriLoader built around this instance, and any other kind a DispatcherLoader, which needs
        // target to be an ActionDispatcher such as kind 19 creates.
        switch (kind) {
            case 12:
                return new DataLoader(1, (DataOpener)target);
            case 13:
                return new UriLoader(this);
            default:
                return new DispatcherLoader((ActionDispatcher)target);
        }
    }

    /**
     * Reads the kind-16 settings file as JSON. A missing file, a read failure or malformed JSON
     * all yield null, the last two after an error is logged.
     */
    public JSONObject readCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fis = null;
        try {
            final File settingsFile = (File)target;
            if (!settingsFile.exists()) {
                Log.isLoggable("FirebaseCrashlytics", 2);
                return null;
            }
            fis =
            new FileInputStream(settingsFile);
            final String jsonString =
            StreamUtils.streamToString(fis);
            return new JSONObject(jsonString);
        } catch (final Exception e) {
            Log.e("FirebaseCrashlytics",
            "Failed to fetch cached settings",
            e);
            return null;
        } finally {
            // Runs on every path, including the early return for a missing file, when fis is still
            // null.
            StreamUtils.closeOrLog(
            fis,
            "Error while closing settings cache file.");
        }
    }

    public void showEmptyState(
        final boolean show) {
        // Kind 0 works on ApplicationLockActivity and any other kind on ContactsActivity; in both,
        // the empty view and the list are always given opposite visibility.
        switch (kind) {
            case 0: {
                if (show) {
                    ((TextView) ((ApplicationLockActivity)target)
                        .binding.emptyTextView).setVisibility(View.VISIBLE);
                    ((RecyclerView) ((ApplicationLockActivity)target)
                        .binding.appRecyclerView).setVisibility(View.GONE);
                } else {
                    ((TextView) ((ApplicationLockActivity)target)
                        .binding.emptyTextView).setVisibility(View.GONE);
                    ((RecyclerView) ((ApplicationLockActivity)target)
                        .binding.appRecyclerView).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (show) {
                    ((LinearLayout) ((ContactsActivity)target)
                        .binding.emptyLayout).setVisibility(View.VISIBLE);
                    ((RecyclerView) ((ContactsActivity)target)
                        .binding.contactRecyclerView).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) ((ContactsActivity)target)
                        .binding.emptyLayout).setVisibility(View.GONE);
                    ((RecyclerView) ((ContactsActivity)target)
                        .binding.contactRecyclerView).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * Kind 15: the list of tasks that then combines.
     */
    public MultiModeWorker(
        final List list) {
        kind = 15;
        target = list;
    }

    @Override
    public void refreshContactView() {
        // Kind 25 fills CreateNewContactActivity; any other kind updates DetailContactActivity.
        switch (kind) {
            case 25: {
                final CreateNewContactActivity activity =
                    (CreateNewContactActivity)target;
                final ContactWithPhones contactWithPhones =
                    activity.contactWithPhones;
                final ArrayList phoneItems = activity.phoneItems;
                // A new contact gets a single blank phone row labelled with the mobile string.
                if (contactWithPhones == null) {
                    phoneItems.add(new Phone(UUID.randomUUID().toString(), "",
                        activity.getString(R.string.mobile), ""));
                    activity.phoneAdapter.notifyDataSetChanged();
                } else {
                    if (contactWithPhones.contact.getRelationship() != null) {
                        ((EditText) activity.binding.relationshipEditText).setText(
                            activity.contactWithPhones.contact.getRelationship());
                    }
                    // Existing phones are copied in first, then one blank row is appended for a
                    // new number, and the adapter is told the whole list changed.
                    phoneItems.addAll(new ArrayList(activity.contactWithPhones.phoneList));
                    ((EditText) activity.binding.nameEditText).setText(
                        activity.contactWithPhones.contact.getName());
                    ((EditText) activity.binding.relationshipEditText).setText(
                        activity.contactWithPhones.contact.getRelationship());
                    phoneItems.add(new Phone(UUID.randomUUID().toString(), "",
                        activity.getString(R.string.mobile), ""));
                    activity.phoneAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                final DetailContactActivity activity =
                    (DetailContactActivity)target;
                ((TextView) activity.binding.favoriteButton).setSelected(
                    activity.contactWithPhones.contact.isFavorite());
                // Set after the button reflects the stored favorite state.
                activity.favoriteLoaded = true;
                break;
            }
        }
    }

    public MultiModeWorker(
        final SettingsFileStore store) {
        // Kind 16: the settings JSON path inside the store's files directory, read by
        // readCachedSettings.
        kind = 16;
        target = new File(
            (File) store.filesDir,
            "com.crashlytics.settings.json");
    }

    /**
     * Kind 17: loads the app's manifest meta-data for getSessionsEnabled.
     */
    public MultiModeWorker(
        final Context context) {
        kind = 17;
        try {
            final ApplicationInfo ai =
            context.getPackageManager()
            .getApplicationInfo(
            context.getPackageName(),
            PackageManager.GET_META_DATA);
            final Bundle metaData = ai.metaData;
            // An app without meta-data gets Bundle.EMPTY, so target is never null.
            this.target = metaData == null ? Bundle.EMPTY : metaData;
        } catch (final PackageManager.NameNotFoundException e) {
            // The checked lookup exception is rethrown undeclared through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onPurchasesResponse(
        final BillingResult billingResult,
        final List list)
    {
        final WeeklyPurchaseActivity activity =
            (WeeklyPurchaseActivity)target;
        // Nothing happens unless the activity reports a purchase; then it handles the result,
        // returns -1 (Activity.RESULT_OK) and closes.
        if (activity.isPurchased()) {
            com.bumptech.glide.d_2.v(activity, true);
            activity.handlePurchaseResult(billingResult);
            activity.setResult(-1);
            activity.finish();
        }
    }

    public MultiModeWorker(
        final String sessionId) {
        // Kind 18: sessionId is not kept; target starts as an empty use-case map keyed by id, used
        // by the use-case tracking methods.
        kind = 18;
        target = new LinkedHashMap<String, UseCaseAttachInfo>();
    }

    public MultiModeWorker(
        final TextView textView) {
        // Kind 21: target wraps the text view in a TextViewHelper.
        kind = 21;
        target = new TextViewHelper(textView);
    }

    public MultiModeWorker(
        final int kind) {
        this.kind = kind;
        // Kinds 12 and 19 build fixed loader targets, 28 has no target, and every other kind
        // builds camera target options.
        switch (kind) {
            case 12:
                target = new DataOpener(7);
                return;
            case 19:
                target = new ActionDispatcher(15);
                return;
            case 28:
                target = null;
                return;
            default: {
                final ReadableConfig config = MutableOptions.create();
                target = config;
                Object configuredName = null;
                Object configuredClass = null;
                try {
                    // retrieve throws IllegalArgumentException for an unset option, which is
                    // caught so an unset class counts as null.
                    configuredClass = config.retrieve(TargetConfig.OPTION_TARGET_CLASS);
                } catch (final IllegalArgumentException e) {
                    // option not set
                }
                final Class targetClass = (Class) configuredClass;
                // A class already set to anything other than b_2 is rejected; b_2 or no class
                // passes and b_2 is then written.
                if (targetClass != null
                    && !targetClass.equals(androidx.camera.core.b_2.class)) {
                    throw new IllegalArgumentException(
                        "Invalid target class configuration for " + this + ": " + targetClass);
                }
                final MutableOptions options = (MutableOptions) target;
                options.insert(TargetConfig.OPTION_TARGET_CLASS, androidx.camera.core.b_2.class);
                final ConfigOption nameOption = TargetConfig.OPTION_TARGET_NAME;
                try {
                    configuredName = options.retrieve(nameOption);
                } catch (final IllegalArgumentException e) {
                    // option not set
                }
                // A name is generated only if none is set: the canonical class name, a dash and a
                // random UUID, so each instance gets a distinct name.
                if (configuredName == null) {
                    final String targetName =
                        androidx.camera.core.b_2.class.getCanonicalName() + "-" + UUID.randomUUID();
                    options.insert(TargetConfig.OPTION_TARGET_NAME, targetName);
                }
                return;
            }
        }
    }

    @Override
    public void onResultReceived(
        final Object result) {
        // the result is not used
    }

    /**
     * Sends target's TelemetryData to the service in one binder transaction and completes the
     * source with null. The parcel holds the interface token, then 0 for no data or 1 followed by
     * the data.
     */
    @Override
    public void accept(
        final Object client,
        final Object completionSource) {
        try {
            final ApiClient apiClient = (TelemetryClient) client;
            final TaskCompletionSource source =
                (TaskCompletionSource) completionSource;
            final BaseProxy service =
                (TelemetryServiceProxy) apiClient.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            final Parcelable telemetryData = (TelemetryData) target;
            if (telemetryData == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with no reply parcel; flag 1 is IBinder.FLAG_ONEWAY, so the
                // call does not wait for the remote side.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally so the parcel goes back to the pool even if transact throws.
                parcel.recycle();
            }
            // Reached only after transact returns; a failure skips it and propagates through the
            // outer catch.
            source.setResult(null);
        } catch (final Throwable t) {
            // checked binder exceptions pass through undeclared
            throw sneakyThrow(t);
        }
    }

    @Override
    public void addDisposable(
        final Disposable disposable)
    {
        // Kind 25 registers with CreateNewContactActivity, any other kind with
        // DetailContactActivity, whose composite disposables hold the subscriptions.
        switch (kind) {
            case 25: {
                ((CreateNewContactActivity)target).compositeDisposable
                    .add(disposable);
                break;
            }
            default: {
                ((DetailContactActivity)target).compositeDisposable
                    .add(disposable);
                break;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(
        final Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), and the method never returns normally.
        throw (T) thrown;
    }

}
