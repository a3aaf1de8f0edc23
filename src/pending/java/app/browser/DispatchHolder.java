/*
 * Bundles unrelated behaviours behind one class: the int kind picks the branch that shared methods
 * such as onSuccess, onFailure, get and toString run, and the two Object slots primary and
 * secondary hold whatever that use needs, cast on every access. The constructors fill the slots,
 * so a method only works on an instance built for it. The database methods, for example, need the
 * Context constructor followed by openDatabase, which puts the SQLiteDatabase in secondary. Other
 * groups cover a postfix expression evaluator, a video profile provider with extra profiles for
 * one device, observer registration, pager and button sizing callbacks, and caching of fetched
 * settings.
 */
package app.browser;

import app.media.util.MediaFileUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.n0;
import androidx.camera.core.ProcessingException;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.g1_2;
import androidx.lifecycle.f0_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import ads.util.ColorMath;
import ads.util.TaskDispatcher;

import com.airbnb.lottie.e0_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.lock.callback.MultiModeWorker;
import app.lock.callback.TaskRunner;

import camera.CameraInfoSource;
import camera.ObservableStateSource;
import camera.ObserverEntry;
import camera.ProfileBundle;
import camera.ProfileProvider;
import camera.QuirkList;
import camera.StateObserver;
import camera.StaticProfileBundle;
import camera.VideoProfile;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import async.ListenableResult;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import insets.ApplyInsetsListener;
import insets.InsetsDispatcher;
import insets.InsetsSnapshot;

import animation.FrameState;
import app.image.decode.HeaderDecodedListener;
import app.storage.DownloadRecord;
import app.storage.FaviconDatabase;
import app.task2.PendingTask;
import app.task2.SuccessContinuation;
import app.task2.TaskCompletion;
import app.work.TaskRunnable;
import binding.ArgumentBinder;
import bytes.DataBuffer;
import callbacks.FutureResultCallback;
import capture.ExceptionCapturingStream;
import clocks.UptimeSource;
import config.BackendRegistry;
import config.ContextFactory;
import config.ContextFactoryProvider;
import consumers.ConsumerSet;
import core.CoreUtils;
import curve.FieldMath;
import decode.DecodeListener;
import decode.DrawableResource;
import emoji.EmojiEditableProvider;
import emoji.EmojiInputWatcher;
import encoderinfo.EncoderInfoLookup;
import errors.FatalErrors;
import eventstore.EventStoreImpl;
import eventstore.SchemaHelper;
import eventstore.StoreSettings;
import executors.AppExecutors;
import fab.ButtonSizeSpec;
import fabsize.WrapContentSize;
import functions.MathFunction;
import futures.FutureHelpers;
import graphics.MatrixValues;
import indicator.PageChangeHelper;
import indicator.PagerIndicatorSource;
import injection.ContextHolder;
import injection.ScopedProvider;
import install.ModuleErrorCodes;
import intrinsics.Checks;
import lazy.LazyValue;
import livedata.LatestLiveData;
import operators.MathOperator;
import options.DecodeOptions;
import points.PartialPoint;
import pool.BitmapRecycler;
import preconditions.Conditions;
import processing.ObjectTriple;
import processing.OutputConfig;
import processing.ProcessorWrapper;
import processing.SurfaceOutputHandle;
import providers.SchemaProvider;
import resolution.ResolutionDefaults;
import rx.ResultObserver;
import settingsdata.SettingsValues;
import sqlite.SqlProgram;
import sqlite.SqlQuery;
import streams.StreamCloser;
import tokens.ExpressionToken;
import tokens.FunctionRefToken;
import tokens.NumberValueToken;
import tokens.OperatorRefToken;
import tokens.VariableRefToken;
import video.VideoDefaults;
import videoconfig.BitrateUtils;

public class DispatchHolder
        implements
        FutureResultCallback, SuccessContinuation,
        ObservableStateSource, PagerIndicatorSource, ProfileProvider, SqlQuery, DecodeListener,
        ButtonSizeSpec, ScopedProvider, ApplyInsetsListener, ResultObserver {

    /**
     * Selects the branch taken by onSuccess, onFailure, get and toString; the other methods ignore
     * it and rely on the slots holding the types they cast to.
     */
    public int kind;
    /**
     * First untyped slot; its type depends on the constructor used and each method casts it, so
     * calling a method meant for another kind fails with ClassCastException at the first cast.
     */
    public Object primary;
    /**
     * Second untyped slot, often the wrapped object (a pager, button, map or open database); it
     * stays null unless a constructor or openDatabase sets it.
     */
    public Object secondary;

    /**
     * Stores only the given object, in secondary, and leaves primary null.
     */
    public DispatchHolder(final int channels, final Object addendOperand) {
        this.kind = channels;
        this.secondary = addendOperand;
    }

    /**
     * The first object goes to secondary and the second to primary, the reverse of the
     * four-argument overload.
     */
    public DispatchHolder(final int channels, final Object boolOp, final Object anotherMem) {
        this.kind = channels;
        this.secondary = boolOp;
        this.primary = anotherMem;
    }

    /**
     * The boolean only selects this overload and its value is ignored; the object goes to primary
     * and secondary is cleared.
     */
    public DispatchHolder(final int channels, final Object addendOperand, final boolean anotherMem) {
        this.kind = channels;
        this.primary = addendOperand;
        this.secondary = null;
    }

    /**
     * Stores the two objects in argument order; the trailing boolean is unused and only
     * distinguishes the signature from the three-argument form.
     */
    public DispatchHolder(final int channels, final Object boolOp, final Object anotherMem, final boolean arg) {
        this.kind = channels;
        this.primary = boolOp;
        this.secondary = anotherMem;
    }

    /**
     * Leaves both slots null, so whatever the kind needs must be set by the caller afterwards.
     */
    public DispatchHolder(final int channels, final boolean arg) {
        this.kind = channels;
    }

    /**
     * Preallocates slot contents by kind: 18 gets an empty AtomicReference and a LatestLiveData
     * started at 0, 27 a fresh FrameState, 28 an ObjectTriple plus a ten-element long array that
     * projectiveAdd writes into, and any other value a new f0_2 with an empty HashMap.
     */
    public DispatchHolder(final int layoutId) {
        this.kind = layoutId;
        switch (layoutId) {
            case 18 -> {
                primary = new AtomicReference<>();
                secondary = new LatestLiveData(0);
            }
            case 27 -> {
                primary = new FrameState();
                secondary = null;
            }
            case 28 -> {
                primary = new ObjectTriple();
                secondary = new long[10];
            }
            default -> {
                primary = new f0_2();
                secondary = new HashMap<>();
            }
        }
    }

    /**
     * Kind 25: creates the database helper for "browser.db"; secondary stays null, so openDatabase
     * must run before any query, insert or delete.
     */
    public DispatchHolder(final Context ctx) {
        this.kind = 25;
        primary = new FaviconDatabase(ctx, "browser.db", null, 1, 1);
    }

    /**
     * Kind 27 with a caller-supplied value that getComposition hands back on each call, whatever
     * frame state is passed.
     */
    public DispatchHolder(final e0_2 value) {
        this.kind = 27;
        primary = new FrameState();
        secondary = value;
    }

    /**
     * Kind 4: wraps baseProvider and, when the quirk list holds an ExtraSupportedQualityQuirk,
     * precomputes replacement profiles in secondary, which getCachedItem checks before asking
     * baseProvider. Secondary stays null when no quirk is present or when the device matches but
     * no profile could be built, and becomes an empty map on any other device.
     */
    public DispatchHolder(final CameraInfoSource cameraInfo, final ProfileProvider baseProvider, final QuirkList quirks) {
        this.kind = 4;
        this.primary = baseProvider;
        ArrayList quirkList = quirks.getAll(ExtraSupportedQualityQuirk.class);
        if (!quirkList.isEmpty()) {
            boolean single = quirkList.size() == 1;
            EncoderInfo encoderInfo = null;
            Map profilesByQuality = null;
            // checkState is handed whether exactly one such quirk was found.
            Conditions.checkState(null, single);
            // Only the front camera of the moto c gets an extra profile scaled to the target size.
            if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto c".equalsIgnoreCase(Build.MODEL)) {
                // Only camera id "1" that lacks a quality-4 entry gets the extra profile, built
                // from the first video profile of quality 1.
                if ("1".equals(cameraInfo.getCameraId()) && !baseProvider.hasItem(4)) {
                    ProfileBundle profiles = baseProvider.getItem(1);
                    VideoProfile videoProfile;
                    if (profiles != null && !profiles.getVideoProfiles().isEmpty()) {
                        videoProfile = (VideoProfile) profiles.getVideoProfiles().get(0);
                    } else {
                        videoProfile = null;
                    }
                    if (videoProfile != null) {
                        EncoderSettings settings = BitrateUtils.toEncoderSettings(videoProfile);
                        // A failed encoder lookup is logged and leaves encoderInfo null, so the
                        // default bitrate range is used below instead.
                        try {
                            encoderInfo = EncoderInfoLookup.find(EncoderSettingsUtils.toFormat(settings), null);
                        } catch (InvalidConfigException e) {
                            CoreUtils.logWarning("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                        }
                        Range bitrateRange = encoderInfo != null ? encoderInfo.getBitrateRange() : VideoDefaults.BITRATE_RANGE;
                        Size targetSize = ResolutionDefaults.TARGET_SIZE;
                        int bitrate = videoProfile.bitrate;
                        int targetWidth = targetSize.getWidth();
                        int targetHeight = targetSize.getHeight();
                        int bitDepth = videoProfile.bitDepth;
                        int frameRate = videoProfile.frameRate;
                        // scaleBitrate receives the source bitrate with bit depth and frame rate
                        // unchanged, the target and source dimensions, and bitrateRange, to derive
                        // the bitrate for the target-size profile.
                        int scaledBitrate = BitrateUtils.scaleBitrate(bitrate, bitDepth, bitDepth, frameRate, frameRate,
                                targetWidth, videoProfile.width, targetHeight, videoProfile.height, bitrateRange);
                        int scaledWidth = targetSize.getWidth();
                        int scaledHeight = targetSize.getHeight();
                        // Copies every field of the source profile except bitrate, width and
                        // height, which come from the scaled values.
                        VideoProfile scaledProfile = new VideoProfile(videoProfile.codec, videoProfile.mediaType,
                                scaledBitrate, videoProfile.frameRate, scaledWidth, scaledHeight, videoProfile.profile,
                                videoProfile.bitDepth, videoProfile.chromaSubsampling, videoProfile.hdrFormat);
                        int defaultDuration = profiles.getDefaultDuration();
                        int fileFormat = profiles.getFileFormat();
                        ProfileBundle extendedProfiles = StaticProfileBundle.create(profiles.getAudioProfiles(),
                                Collections.singletonList(scaledProfile), defaultDuration, fileFormat);
                        HashMap extraProfiles = new HashMap<>();
                        profilesByQuality = extraProfiles;
                        // The new bundle keeps the source audio profiles, default duration and
                        // file format and is offered as quality 4.
                        extraProfiles.put(4, extendedProfiles);
                        Size sourceSize = new Size(videoProfile.width, videoProfile.height);
                        int targetArea = targetSize.getHeight() * targetSize.getWidth();
                        // When the target covers more pixels than the source it also replaces
                        // quality 1; e.g. a 320x240 source (76800) against a 640x480 target
                        // (307200) maps both 1 and 4 to the new bundle.
                        if (targetArea > sourceSize.getHeight() * sourceSize.getWidth()) {
                            extraProfiles.put(1, extendedProfiles);
                        }
                    }
                }
            } else {
                // Other devices get an empty map, so every lookup falls through to baseProvider.
                profilesByQuality = Collections.EMPTY_MAP;
            }
            if (profilesByQuality != null) {
                // Copies into a mutable HashMap instead of keeping the empty or built map
                // directly.
                secondary = new HashMap<>(profilesByQuality);
            }
        }
    }

    /**
     * Kind 5: attaches an emoji text watcher to the field and installs a shared editable factory
     * that is created once under a double-checked lock.
     */
    public DispatchHolder(EditText component) {
        this.kind = 5;
        primary = component;
        EmojiInputWatcher watcher = new EmojiInputWatcher(component);
        secondary = watcher;
        component.addTextChangedListener(watcher);
        if (EmojiEditableProvider.instance == null) {
            synchronized (EmojiEditableProvider.lock) {
                if (EmojiEditableProvider.instance == null) {
                    EmojiEditableProvider provider = new EmojiEditableProvider();
                    try {
                        // The layout watcher class is looked up without being initialised; any
                        // failure is swallowed, leaving watcherClass unset while the provider is
                        // still published.
                        EmojiEditableProvider.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EmojiEditableProvider.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    EmojiEditableProvider.instance = provider;
                }
            }
        }
        // Runs on every construction and reuses the one shared provider.
        component.setEditableFactory(EmojiEditableProvider.instance);
    }

    /**
     * Kind 21: holds postfix tokens for evaluateExpression and an empty name-to-value map; a
     * variable token fails until its name has been put in that map.
     */
    public DispatchHolder(ExpressionToken[] members) {
        kind = 21;
        this.primary = members;
        this.secondary = new HashMap<String, Double>(4);
    }

    /**
     * Builds a kind-28 holder, whose arrays were just allocated, and fills them from the given
     * point through projectiveAdd.
     */
    public DispatchHolder(PartialPoint math) {
        this(28);
        projectiveAdd(this, math);
    }

    /**
     * Kind 22: wraps a ViewPager; the Rect in primary is scratch space reused by applyWindowInsets
     * on each call.
     */
    public DispatchHolder(final ViewPager componentKey) {
        this.kind = 22;
        secondary = componentKey;
        primary = new Rect();
    }

    /**
     * Writes four field products into arrays out already owns: its three ObjectTriple arrays get
     * in's X*T, Y*Z and Z*T, and out.secondary gets X*Y, all through FieldMath.multiply. out must
     * therefore have been built as kind 28.
     */
    public static void projectiveAdd(DispatchHolder out, PartialPoint in) {
        long[] outX = (long[]) ((ObjectTriple) out.primary).first;
        ObjectTriple inCoordinates = (ObjectTriple) in.coordinates;
        long[] inX = (long[]) inCoordinates.first;
        long[] inT = (long[]) in.t;
        FieldMath.multiply(outX, inX, inT);
        ObjectTriple outCoordinates = (ObjectTriple) out.primary;
        long[] outY = (long[]) outCoordinates.second;
        long[] inY = (long[]) inCoordinates.second;
        long[] inZ = (long[]) inCoordinates.third;
        FieldMath.multiply(outY, inY, inZ);
        FieldMath.multiply((long[]) outCoordinates.third, inZ, inT);
        long[] inYAgain = (long[]) inCoordinates.second;
        FieldMath.multiply((long[]) out.secondary, (long[]) inCoordinates.first, inYAgain);
    }

    /**
     * Turns the current cursor row into a record: column 0 goes to url, column 1 to path, and
     * column 2 is a packed long whose low bits carry flags. Type 0 keeps the value with its low
     * byte cleared, types 1 and 2 read the flags and then zero sofar, type 2 also keeps the low
     * four bits as total, and any other type returns the raw value in sofar.
     */
    public static DownloadRecord readBookmark(Cursor cursor, int type) {
        DownloadRecord record = new DownloadRecord();
        record.url = cursor.getString(0);
        record.path = cursor.getString(1);
        long time = cursor.getLong(2);
        record.sofar = time;
        record.recordType = type;
        if (type != 1 && type != 2) {
            if (type == 0) {
                // Bit 0x10 set gives pathAsDirectory true, while bit 0x20 set gives resumable
                // false.
                record.pathAsDirectory = (time & 0x10L) == 16L;
                record.resumable = (record.sofar & 0x20L) != 32L;
                // e.g. a stored 0x1234 leaves sofar 0x1200.
                record.sofar &= ~0xffL;
            }
            return record;
        }
        record.pathAsDirectory = (time & 0x10L) == 16L;
        record.resumable = (record.sofar & 0x20L) != 32L;
        if (type == 2) {
            // e.g. a stored 51 (3 + 16 + 32) reads back as total 3, pathAsDirectory true and
            // resumable false.
            record.total = record.sofar & 0xfL;
        }
        record.sofar = 0L;
        return record;
    }

    /**
     * Kind 23: keeps a copy of the names in primary and, in secondary, the option set built from
     * each name's escaped and quoted UTF-8 form.
     */
    public static DispatchHolder optionsOf(String... names) {
        try {
            ByteString[] encoded = new ByteString[names.length];
            DataBuffer buffer = new DataBuffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                // Escape table for characters below 0x80; a null entry means the character is
                // written unchanged.
                String[] replacements = com.airbnb.lottie.parser.moshi.a_2.e;
                // Writes the name as a quoted, escaped string and keeps it without the leading quote.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                // Runs without escapes are copied in bulk, with last marking where the pending run
                // starts; e.g. if only index 1 of a three-character name needs escaping, index 0
                // is copied, the escape written, last becomes 2, and the final character is copied
                // after the loop.
                for (int j = 0; j < length; j++) {
                    char ch = name.charAt(j);
                    String replacement;
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        // The line and paragraph separators are the only characters at or above
                        // 0x80 that are escaped; all others are copied as is.
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeUtf8Range(last, j, name);
                    }
                    buffer.writeUtf8(replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, name);
                }
                buffer.writeByte(34);
                // Drops the opening quote, so the stored bytes are the escaped name followed by
                // the closing quote; reading the whole size empties the buffer for the next name.
                buffer.readByte();
                encoded[i] = buffer.readByteString(buffer.size);
            }
            return new DispatchHolder(23, (String[]) names.clone(), CoreUtils.selectOptions(encoded), false);
        } catch (IOException e) {
            // The checked IOException is rethrown as AssertionError, so callers never see a
            // checked failure from this factory.
            throw new AssertionError(e);
        }
    }

    /**
     * Decodes through ImageDecoder with a header listener given the requested size and options;
     * anything other than an AnimatedImageDrawable is rejected with IOException, and success is
     * wrapped as a DrawableResource tagged 2.
     */
    public static DrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height,
                                                      DecodeOptions options) throws IOException {
        Drawable anim = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (!(anim instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + anim);
        }
        return new DrawableResource(2, (AnimatedImageDrawable) anim);
    }

    /**
     * Registers an observer with its executor; registering the same observer again replaces the
     * earlier entry, whose active flag is cleared first. The main-thread task receives both the
     * old and the new entry, and it is queued while the map lock is still held.
     */
    @Override
    public void addListener(
            final Executor members,
            final StateObserver provider
    ) {
        synchronized ((HashMap) secondary) {
            ObserverEntry previous = (ObserverEntry) ((HashMap) secondary).get(provider);
            if (previous != null) previous.active.set(false);

            ObserverEntry entry = new ObserverEntry(members, provider);
            ((HashMap) secondary).put(provider, entry);

            AppExecutors.mainThreadExecutor().execute(new androidx.fragment.app.c_2(
                    12, this, previous, entry
            ));
        }
    }

    /**
     * The wrapping callback is kept in primary so detach can remove that exact object from the
     * pager's callback list; only the most recent one is kept.
     */
    @Override
    public void addOnPageChangeListener(
            final PageChangeHelper listener
    ) {
        Checks.checkParameter(listener, "onPageChangeListenerHelper");
        final androidx.viewpager2.widget.c_2 callback;
        primary = callback = new androidx.viewpager2.widget.c_2(listener);
        ((ArrayList) ((ViewPager2) secondary).c.b).add(callback);
    }

    /**
     * Evaluates postfix tokens left to right on a stack: numbers (type 1) and variables (type 6)
     * push values, operators (type 2) and functions (type 3) pop their operands and push the
     * result, and other types are skipped. e.g. 4 2 - pushes 4 and 2, the operator pops right 2
     * then left 4 and pushes apply(4, 2).
     */
    public double evaluateExpression() {

        Stack<Double> stack = new Stack<Double>();

        for (int t = 0, l = ((ExpressionToken[]) primary).length; t < l; t++) {
            ExpressionToken token = ((ExpressionToken[]) primary)[t];
            final int type = token.type;
            if (type == 1) {
                double value = ((NumberValueToken) token).value;
                stack.push(value);
            } else if (type == 6) {
                VariableRefToken variableToken = (VariableRefToken) token;
                String name = variableToken.name;
                Double value = ((HashMap<String, Double>) this.secondary).get(name);
                if (value == null) {
                    // Every variable must be in the map before evaluation; a missing name stops it
                    // with that name in the message.
                    throw new IllegalArgumentException(n0.p("No value has been set for the setVariable '", name, "'."));
                }
                stack.push(value);
            } else if (type == 2) {
                OperatorRefToken operatorToken = (OperatorRefToken) token;

                // Stack depth is checked before popping, so too few operands raise
                // IllegalArgumentException rather than EmptyStackException.
                if (stack.size() < operatorToken.operator.operandCount)
                    throw new IllegalArgumentException("Invalid number of operands available");

                int operandCount = operatorToken.operator.operandCount;

                // Operators with any other operand count are consumed without touching the stack.
                if (operandCount == 2) {
                    double rightArg = stack.pop();
                    double leftArg = stack.pop();

                    stack.push(operatorToken.operator.apply(leftArg, rightArg));
                } else if (operandCount == 1) {
                    double arg = stack.pop();

                    stack.push(operatorToken.operator.apply(arg));
                }
            } else if (type == 3) {
                FunctionRefToken functionToken = (FunctionRefToken) token;
                MathFunction function = functionToken.function;

                if (stack.size() < function.argumentCount)
                    throw new IllegalArgumentException("Invalid number of arguments available");

                // Pops arguments last-first, then reverses them so functionArgs[0] is the earliest
                // pushed; e.g. for pow with 2 then 3 pushed, the pops give [3, 2], the reversal
                // [2, 3], and the result is 2^3 = 8.
                double[] functionArgs = new double[function.argumentCount];
                for (int j = 0; j < functionArgs.length; j++)
                    functionArgs[j] = stack.pop();

                for (int j = 0; j < functionArgs.length / 2; j++) {
                    double temp = functionArgs[j];
                    functionArgs[j] = functionArgs[functionArgs.length - j - 1];
                    functionArgs[functionArgs.length - j - 1] = temp;
                }

                double result = switch (function.id) {
                    case 0 -> Math.asin(functionArgs[0]);
                    case 1 -> Math.atan(functionArgs[0]);
                    case 2 -> Math.cbrt(functionArgs[0]);
                    case 3 -> Math.floor(functionArgs[0]);
                    case 4 -> Math.sinh(functionArgs[0]);
                    case 5 -> Math.sqrt(functionArgs[0]);
                    case 6 -> Math.tanh(functionArgs[0]);
                    case 7 -> Math.cosh(functionArgs[0]);
                    case 8 -> Math.ceil(functionArgs[0]);
                    case 9 -> Math.pow(functionArgs[0], functionArgs[1]);
                    case 10 -> Math.sin(functionArgs[0]);
                    case 11 -> Math.exp(functionArgs[0]);
                    case 12 -> Math.expm1(functionArgs[0]);
                    case 13 -> Math.cos(functionArgs[0]);
                    case 14 -> Math.tan(functionArgs[0]);
                    case 15 -> Math.log(functionArgs[0]);
                    // Base-2 logarithm by change of base; e.g. 8 gives 3 up to rounding.
                    case 16 -> Math.log(functionArgs[0]) / Math.log(2);
                    case 17 -> Math.log10(functionArgs[0]);
                    case 18 -> Math.log1p(functionArgs[0]);
                    case 19 -> Math.abs(functionArgs[0]);
                    // Any id outside 0 to 19 falls through to acos.
                    default -> Math.acos(functionArgs[0]);
                };

                stack.push(result);
            }
        }

        // More than one leftover value means the tokens did not form one expression; an empty
        // stack instead makes pop throw EmptyStackException.
        if (stack.size() > 1) {
            throw new IllegalArgumentException("Invalid number of items on the output queue. Might be caused " +
                    "by an invalid number of arguments for a function.");
        }

        return stack.pop();
    }

    /**
     * Kind 13 builds a BackendRegistry from the held context and a factory from the provider; any
     * other kind builds an EventStoreImpl from a freshly fetched schema and the lazy value in
     * secondary, with new clock sources on each call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 13: {
                Context context = (Context) ((ContextHolder) primary).instance;
                Object factory = ((ContextFactoryProvider) secondary).get();
                return new BackendRegistry(context, (ContextFactory) factory);
            }
            default: {
                ClockSource wallClock = new ClockSource(28);
                UptimeSource uptimeClock = new UptimeSource(27);
                StoreSettings settings = StoreSettings.DEFAULT;
                Object schema = ((SchemaProvider) primary).get();
                return new EventStoreImpl(wallClock, uptimeClock, settings, (SchemaHelper) schema, (LazyValue) secondary);
            }
        }
    }

    /**
     * Delegates to getCachedItem, so precomputed profiles win over the wrapped provider.
     */
    @Override
    public ProfileBundle getItem(int position) {
        return getCachedItem(position);
    }

    /**
     * Looks in the precomputed map first, returning even a null stored under the key, and only
     * asks the wrapped provider when the map is absent or lacks the key.
     */
    public ProfileBundle getCachedItem(int position) {
        final HashMap<Integer, ProfileBundle> map;
        if ((map = ((HashMap<Integer, ProfileBundle>) secondary)) != null
                && map.containsKey(position))
            return map.get(position);
        return ((ProfileProvider) primary).getItem(position);
    }

    /**
     * Ignores the frame state and returns whatever secondary holds.
     */
    public Object getComposition(FrameState composable) {
        return ((e0_2) secondary);
    }

    /**
     * Overwrites the single FrameState in primary instead of allocating, so its contents only hold
     * until the next call.
     */
    public Object getValueForFrame(float startFrame, float endFrame, Object startValue, Object endValue,
                                   float linearProgress, float interpolatedProgress, float overallProgress) {
        FrameState frameState = (FrameState) this.primary;
        frameState.startFrame = startFrame;
        frameState.endFrame = endFrame;
        frameState.startValue = startValue;
        frameState.endValue = endValue;
        frameState.linearProgress = linearProgress;
        frameState.interpolatedProgress = interpolatedProgress;
        frameState.overallProgress = overallProgress;
        return getComposition(frameState);
    }

    /**
     * Full width; the height is the button's H value unless that is 0, in which case WRAP_CONTENT
     * is used.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        final int anInt;
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (anInt = ((ExtendedFloatingActionButton) secondary).H) != 0 ?
                        anInt : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A pager without an adapter counts as having zero pages.
     */
    @Override
    public int getCount() {
        final androidx.recyclerview.widget.i0_2 adapter;
        return (adapter = ((ViewPager2) secondary).getAdapter()) != null ?
                adapter.getItemCount() : 0;
    }

    /**
     * Reports the pager's selected item directly, with no adapter or range check.
     */
    @Override
    public int getCurrentPosition() {
        return ((ViewPager2) secondary).getCurrentItem();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) secondary).A;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) secondary).z;
    }

    @Override
    public String getName() {
        return ((String) primary);
    }

    @Override
    public boolean hasItem(int position) {
        return getCachedItem(position) != null;
    }

    /**
     * False when there is no pager or no adapter, true only for an adapter with zero items, so it
     * is not simply the negation of hasItems.
     */
    @Override
    public boolean isEmpty() {
        final ViewPager2 viewPager;
        return (viewPager = (ViewPager2) secondary) != null
                && viewPager.getAdapter() != null
                && viewPager.getAdapter().getItemCount() == 0;
    }

    /**
     * The update runs while holding the stream's own monitor, so it cannot interleave with other
     * code synchronized on that stream.
     */
    @Override
    public void markUpdated() {
        com.bumptech.glide.load.resource.bitmap.a_2 stream = (com.bumptech.glide.load.resource.bitmap.a_2) primary;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    /**
     * If the capturing stream recorded a read error, the decoded bitmap is given back to the pool
     * before that error is rethrown, so no partial result escapes; with no error this does
     * nothing.
     */
    @Override
    public void onDecodeFinished(Bitmap bitmap, BitmapRecycler pool) throws IOException {
        IOException exception = ((ExceptionCapturingStream) secondary).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.recycle(bitmap);
            }
            throw exception;
        }
    }

    /**
     * Fetches the settings JSON on the holder's executor and blocks for it; a null result skips
     * all storing and still returns a completed task. Otherwise the parsed expiry is written into
     * the JSON as expires_at, the JSON is cached to the worker's file, the instance identifier is
     * saved to preferences, and the parsed data is published to two holders.
     */
    @Override
    public PendingTask andThen(Object input)
            throws InterruptedException, ExecutionException, JSONException {
        JSONObject settingsJson = null;
        com.google.firebase.crashlytics.internal.concurrency.a_2 holder =
                (com.google.firebase.crashlytics.internal.concurrency.a_2) primary;
        ExecutorService executorService = (ExecutorService) holder.c.b;
        settingsJson = (JSONObject) executorService.submit(new TaskDispatcher(11, this)).get();

        if (settingsJson != null) {
            com.google.firebase.crashlytics.internal.settings.a_2 ctl =
                    (com.google.firebase.crashlytics.internal.settings.a_2) secondary;

            SettingsValues parsedSettingsData = ctl.c.y(settingsJson);
            long settingsDataExpiration = parsedSettingsData.expiresAtMillis;
            MultiModeWorker cacheWorker = ctl.e;
            Log.isLoggable("FirebaseCrashlytics", 2);

            FileWriter cacheStream = null;
            // A failed cache write is logged, not thrown, so the preference and in-memory updates
            // below still happen; the finally closes the writer in both cases.
            try {
                settingsJson.put("expires_at", settingsDataExpiration);
                File settingsFile = (File) cacheWorker.file;
                cacheStream = new FileWriter(settingsFile);
                cacheStream.write(settingsJson.toString());
                cacheStream.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                StreamCloser.closeOrLog(cacheStream, "Failed to close settings writer.");
            }

            settingsJson.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);

            String instanceIdentifier = ctl.b.f;
            SharedPreferences prefs = ctl.a.getSharedPreferences("com.google.firebase.crashlytics", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("existing_instance_identifier", instanceIdentifier);
            // apply writes in the background, so the preference may not be on disk yet when this
            // method returns.
            editor.apply();

            ctl.h.set(parsedSettingsData);
            ((TaskCompletion) ctl.i.get()).setResult(parsedSettingsData);
        }

        return FutureHelpers.completedTask(null);
    }

    @Override
    public ListenableResult buildObservable() {
        return FutureHelpers.fromResolver(new g1_2(
                21, this));
    }

    /**
     * Reads every bookmark row ordered case-insensitively by the preferred column (default
     * "title"). With read set, only rows whose decoded total equals id are kept. A "time" order
     * gets two extra comparator passes, and the list is reversed before returning in every case,
     * so the SQL order comes back inverted.
     */
    public LinkedList<DownloadRecord> getBookmarks(Context context, boolean read, long id) {
        LinkedList<DownloadRecord> bookmarks = new LinkedList<DownloadRecord>();
        Cursor cursor;
        String sort = androidx.preference.o_2.c(context)
                .getString("sort_bookmark", "title");
        if ((cursor = ((SQLiteDatabase) secondary).query("BOOKAMRK",
                new String[]{"TITLE", "URL", "TIME"}, null, null, null, null,
                Objects.requireNonNull(sort)
                        .concat(" COLLATE NOCASE;"))) == null) {
            return bookmarks;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if (read) {
                // The row is decoded twice, once for the test and once for the stored record.
                if (readBookmark(cursor, 2)
                        .total == id)
                    bookmarks.add(readBookmark(cursor, 2));
            } else {
                bookmarks.add(readBookmark(cursor, 2));
            }
            cursor.moveToNext();
        }
        cursor.close();
        if (sort.equals("time")) {
            Collections.sort(bookmarks, new androidx.viewpager2.widget.a_2(14));
            Collections.sort(bookmarks, new androidx.viewpager2.widget.a_2(15));
        }
        Collections.reverse(bookmarks);
        return bookmarks;
    }

    /**
     * History rows are read as type 0, so each record's sofar is the TIME value with its low flag
     * byte cleared.
     */
    public ArrayList<DownloadRecord> getHistory() {
        Cursor cursor;
        ArrayList<DownloadRecord> list = new ArrayList<DownloadRecord>();
        cursor = ((SQLiteDatabase) secondary).query("HISTORY",
                new String[]{"TITLE", "URL", "TIME"}, null, null, null, null,
                "TIME COLLATE NOCASE;");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(readBookmark(cursor, 0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Reads start-site rows ordered by the preferred column (default "ordinal") and reverses them
     * for any other order; readBookmark only reads the first three of the four columns.
     */
    public LinkedList<DownloadRecord> getStartSites(Activity activity) {
        LinkedList<DownloadRecord> grid = new LinkedList<DownloadRecord>();
        Cursor cursor;
        String sort = androidx.preference.o_2.c(activity)
                .getString("sort_startSite", "ordinal");
        if ((cursor = ((SQLiteDatabase) secondary).query("GRID",
                new String[]{"TITLE", "URL", "FILENAME", "ORDINAL"}, null, null, null, null,
                Objects.requireNonNull(sort)
                        .concat(" COLLATE NOCASE;"))
        ) != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                grid.add(readBookmark(cursor, 1));
                cursor.moveToNext();
            }
            cursor.close();
            if (!sort.equals("ordinal"))
                java.util.Collections.reverse(grid);
        }
        return grid;
    }

    /**
     * Must run before any query, insert or delete, since they all use the database it puts in
     * secondary; calling it again replaces that database.
     */
    public void openDatabase(boolean writable) {
        SQLiteOpenHelper helper = (FaviconDatabase) primary;
        secondary = writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    /**
     * The error goes to the error consumer first; if that throws, fatal throwables propagate and
     * others are joined with the original into a CompositeException, which is then sent downstream
     * in place of the original.
     */
    @Override
    public void onError(Throwable e) {
        try {
            ((ConsumerSet) secondary).errorConsumer.accept(e);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            e = new CompositeException(e, ex);
        }
        ((ResultObserver) primary).onError(e);
    }

    /**
     * Kind 0 drops the pending input from the encoder's set and reports the error with code 1 for
     * MediaCodec.CodecException and 0 otherwise. Any other kind only logs: at debug level when a
     * target of 2 was cancelled, else as a warning naming the target flags.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 0:
                EncoderSession session = (EncoderSession) secondary;
                session.encoder.n.remove((EncoderInput) primary);
                boolean codecError = error instanceof MediaCodec.CodecException;
                androidx.camera.video.internal.encoder.f_2 encoder = session.encoder;
                if (codecError) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
                    encoder.b(1, codecException.getMessage(), codecException);
                } else {
                    encoder.b(0, error.getMessage(), error);
                }
                break;
            default:
                int targets = ((OutputConfig) this.primary).targets;
                if (targets == 2 && error instanceof CancellationException) {
                    CoreUtils.logDebug("SurfaceProcessorNode");
                } else {
                    CoreUtils.logWarning("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + MediaFileUtils.captureFlagsToString(targets),
                            error);
                }
                break;
        }
    }

    /**
     * Forwards the subscription to the wrapped observer unchanged.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.a_2 d) {
        ((ResultObserver) primary).onSubscribe(d);
    }

    /**
     * Kind 0 removes the finished input from the encoder's set; kind 16 hands the surface output
     * to the processor unless it was already released, in which case the output is closed; any
     * other kind forwards the value downstream.
     */
    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 0:
                ((EncoderSession) secondary).encoder.n.remove((EncoderInput) this.primary);
                break;
            case 16:
                SurfaceOutputHandle output = (SurfaceOutputHandle) o;

                try {
                    ProcessorWrapper processor = (ProcessorWrapper) ((ObjectTriple) secondary).first;
                    if (processor.released.get()) {
                        output.close();
                    } else {
                        TaskRunnable task = new TaskRunnable(
                                22,
                                processor,
                                output);
                        processor.execute(task,
                                new OptionsDialog(12, output));
                    }
                } catch (ProcessingException e) {
                    // A processing failure is only logged, and the output is not closed on this
                    // path.
                    CoreUtils.logError("SurfaceProcessorNode",
                            "Failed to send SurfaceOutput to SurfaceProcessor.",
                            e);
                }
                break;
            default:
                ((ResultObserver) this.primary)
                        .onSuccess(o);
                break;
        }
    }

    /**
     * Clears the entry's active flag under the map lock before queuing the main-thread cleanup;
     * observers that were never registered are ignored.
     */
    @Override
    public void removeListener(StateObserver provider) {
        synchronized ((HashMap) secondary) {
            ObserverEntry entry;
            if ((entry = (ObserverEntry) ((HashMap) secondary).remove(provider)) != null) {
                entry.active.set(false);
                AppExecutors.mainThreadExecutor().execute(new TaskRunner(
                        26, this, entry));
            }
        }
    }

    /**
     * H of -1 fills the parent: its height minus its vertical padding and the button's top and
     * bottom margins, e.g. 200 - (8 + 8) - (4 + 4) = 176. It falls back to the measured height
     * when there is no View parent or the parent wraps its content (-2). H of 0 or -2 also uses
     * the measured height, and any other value is returned as a fixed size.
     */
    @Override
    public int computeHeight() {
        final ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) secondary;
        final int height = button.H;
        final View base = ((WrapContentSize) primary).button;
        if (height == -1) {
            if (!(button.getParent() instanceof View)) {
                return base.getMeasuredHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return base.getMeasuredHeight();
            }
            int padding = parent.getPaddingTop() + parent.getPaddingBottom();
            ViewGroup.MarginLayoutParams marginParams;
            int margins;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                margins = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                margins = 0;
            }
            return parent.getHeight() - margins - padding;
        }
        if (height != 0 && height != -2) {
            return height;
        }
        return base.getMeasuredHeight();
    }

    /**
     * Like computeHeight but horizontal and without reading H: it fills the parent's width minus
     * padding and margins, unless there is no View parent or the parent's width is wrap-content,
     * in which case measureWidth is used.
     */
    @Override
    public int computeWidth() {
        final View button = (ExtendedFloatingActionButton) secondary;
        boolean hasParentView = button.getParent() instanceof View;
        final WrapContentSize wrapSize = (WrapContentSize) primary;
        if (!hasParentView) {
            return wrapSize.measureWidth();
        }
        View parent = (View) button.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return wrapSize.measureWidth();
        }
        int padding = parent.getPaddingLeft() + parent.getPaddingRight();
        ViewGroup.MarginLayoutParams marginParams;
        int margins;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            margins = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            margins = 0;
        }
        return parent.getWidth() - margins - padding;
    }

    /**
     * Removes only the callback saved by addOnPageChangeListener; with none saved it does nothing.
     */
    @Override
    public void detach() {
        androidx.viewpager2.widget.c_2 callback;
        if ((callback = (androidx.viewpager2.widget.c_2) primary) != null)
            ((ArrayList) ((ViewPager2) secondary).c.b).remove(callback);
    }

    /**
     * Applies insets to the pager itself, then dispatches the result to each child and keeps, per
     * edge, the smallest inset any child returned, starting from the pager's own values; e.g. top
     * 24 with children returning 0 and 24 gives 0. Consumed insets are returned at once, so
     * children see nothing.
     */
    @Override
    public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsSnapshot applied = InsetsDispatcher.applyInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }

        int leftSize = applied.getLeft();
        int topSize = applied.getTop();
        int rightSize = applied.getRight();
        int bottomSize = applied.getBottom();

        Rect insetsPadding = (Rect) primary;
        insetsPadding.left = leftSize;
        insetsPadding.top = topSize;
        insetsPadding.right = rightSize;
        insetsPadding.bottom = bottomSize;

        ViewGroup pager = (ViewPager) secondary;
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            InsetsSnapshot childInsets;
            childInsets = InsetsDispatcher.dispatchInsets(pager.getChildAt(i), applied);
            insetsPadding.left = Math.min(childInsets.getLeft(), insetsPadding.left);
            insetsPadding.top = Math.min(childInsets.getTop(), insetsPadding.top);
            insetsPadding.right = Math.min(childInsets.getRight(), insetsPadding.right);
            insetsPadding.bottom = Math.min(childInsets.getBottom(), insetsPadding.bottom);
        }

        return applied.replaceInsets(insetsPadding.left, insetsPadding.top, insetsPadding.right, insetsPadding.bottom);
    }

    /**
     * Stores the requested padding, then passes each edge plus the matching edge of the card's
     * other Rect to CardView.a; e.g. left 4 with a stored left of 2 passes 6.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView self;

        ((CardView) secondary)
                .d.set(left, top, right, bottom);

        Rect rect = (self = (CardView) secondary)
                .c;
        CardView.a(self, left + rect.left, top + rect.top,
                right + rect.right, bottom + rect.bottom);
    }

    @Override
    public void setCurrentPosition(int position) {
        ((ViewPager2) secondary).c(position);
    }

    /**
     * Requires the map in secondary to have been set; it is replaced by an unmodifiable view
     * before the result is built with the integer in primary, so a later call wraps that view
     * again.
     */
    public ModuleErrorCodes buildErrorCodeMap() {
        final Map<String, Integer> errorCodeByModule;
        if ((errorCodeByModule = (Map<String, Integer>) secondary) == null) {
            throw new IllegalStateException("Property " + "\""
                    + "splitInstallErrorCodeByModule" + "\" has not been set");
        }
        Map<String, Integer> unmodifiable = Collections.unmodifiableMap(errorCodeByModule);
        if (unmodifiable == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        secondary = unmodifiable;
        return new ModuleErrorCodes((Integer) primary, (Map<String, Integer>) secondary);
    }

    /**
     * Binds the stored argument array to the program.
     */
    @Override
    public void notifyListeners(SqlProgram event) {
        ArgumentBinder.bind(event, (Object[]) secondary);
    }

    /**
     * Silently skips records with a blank title or URL, unset flags or negative sofar. TIME stores
     * total plus 16 for pathAsDirectory and 32 for resumable; e.g. total 3 with both flags true
     * gives 51.
     */
    public void insertBookmark(DownloadRecord item) {
        if (item.url == null || item.url.trim().isEmpty()
                || item.path == null || item.path.trim().isEmpty()
                || item.pathAsDirectory == null
                || item.resumable == null
                || item.sofar < 0)
            return;
        ContentValues values = new ContentValues();
        // The record's url field fills the TITLE column and path fills URL, the same mapping
        // readBookmark uses in reverse.
        values.put("TITLE", item.url.trim());
        values.put("URL", item.path.trim());
        values.put("TIME", item.total +
                (item.pathAsDirectory ? 16 : 0) +
                (item.resumable ? 32 : 0));
        ((SQLiteDatabase) secondary).insert("BOOKAMRK", null, values);
    }

    /**
     * Same checks plus a non-negative status; FILENAME holds only the two flag values and ORDINAL
     * the status, and false is returned without inserting when a check fails.
     */
    public boolean insertGridItem(DownloadRecord item) {
        if (item.url == null || item.url.trim().isEmpty()
                || item.path == null || item.path.trim().isEmpty()
                || item.pathAsDirectory == null
                || item.resumable == null
                || item.sofar < 0
                || item.status < 0)
            return false;
        ContentValues values = new ContentValues();
        values.put("TITLE", item.url.trim());
        values.put("URL", item.path.trim());
        values.put("FILENAME", (long) (item.pathAsDirectory ? 16 : 0) +
                (item.resumable ? 32 : 0));
        values.put("ORDINAL", item.status);
        ((SQLiteDatabase) secondary).insert("GRID", null, values);
        return true;
    }

    /**
     * Kind 20 prints the nine matrix values as "[ v0 v1 ... ] " followed by the matrix object's
     * own string form; other kinds use the default Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 20:
                MatrixValues matrix = (MatrixValues) primary;
                String value = "[ ";
                if (matrix != null) {
                    for (int i = 0; i < 9; i++) {
                        value = ColorMath.newBuilder(value).append(((MatrixValues) primary).values[i]).append(" ").toString();
                    }
                }
                value = ColorMath.concat2(value, "] ").append((MatrixValues) primary).toString();
                return value;
            default :
                return super.toString();
        }
    }

    /**
     * Matches the trimmed URL exactly against the URL column of the named table and reports
     * whether any row exists; blank input returns false without a query.
     */
    public boolean hasUrl(
            String url,
            final String tableName
    ) {
        if (url == null || url.trim().isEmpty()) return false;
        final Cursor deleteResult;
        if ((deleteResult = ((SQLiteDatabase) secondary).query(
                tableName, new String[]{"URL"},
                "URL=?",
                new String[]{ url.trim() }, null, null, null)
        ) != null) {
            boolean value = deleteResult.moveToFirst();
            deleteResult.close();
            return value;
        }
        return false;
    }

    /**
     * Closes through the helper, which also closes the database that openDatabase obtained from
     * it.
     */
    public void closeDatabase() {
        ((FaviconDatabase) primary).close();
    }

    /**
     * The URL is bound as a parameter, but the table name is placed into the SQL text, so
     * tableName must name an existing table; blank URLs are ignored.
     */
    public void deleteUrl(
            String url, final String tableName
    ) {
        if (url == null || url.trim().isEmpty()) return;
        ((SQLiteDatabase) secondary).execSQL(
                ColorMath
                        .concat3("DELETE FROM ",
                                tableName, " WHERE URL = ?")
                        .toString(),
                new Object[]{ url.trim() }
        );
    }

    /**
     * A null pager fails the parameter check, and a missing adapter counts as zero items.
     */
    @Override
    public boolean hasItems() {
        final ViewPager2 viewPager;
        Checks.checkParameter(viewPager = (ViewPager2) secondary,
                "<this>");
        final androidx.recyclerview.widget.i0_2 adapter;
        return ((adapter = viewPager.getAdapter()) != null ?
                adapter.getItemCount() : 0) > 0;
    }
}
