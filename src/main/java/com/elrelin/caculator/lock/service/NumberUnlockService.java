/*
 * Shows a full-screen four-digit PIN overlay over another app and unlocks it when the MD5 of the
 * entered digits matches the stored hash. onCreate inflates the overlay, attaches it through
 * WindowManager and subscribes to theme and refresh events. onStartCommand restores the
 * timed-lockout state from preferences, then runs setupViews, setupClickListeners and applyTheme
 * in that order, because applyTheme walks the view lists that setupViews builds. Key presses reach
 * handleInput, which updates the dots, checks complete entries, counts failures and posts delayed
 * reset tasks on the shared handler. onDestroy saves the lockout state and removes the overlay.
 */
package com.elrelin.caculator.lock.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.k2;

import animation.UnlockAnimations;

import androidx.biometric.BiometricManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import components.FingerprintCallback;
import app.lock.tasks.KeypadClickListener;
import callbacks.ServiceCallback;
import app.lock.tasks.PasscodeResetTask;
import app.lock.tasks.NumberUnlockBinder;

import clock.TimeProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.ui.widget.StrokeTextView;
import com.elrelin.caculator.lock.utils.AppUtils;
import com.elrelin.caculator.lock.utils.NumberFormatUtils;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;

import common.HashUtils;

import compat.CutoutCompat;

import databinding.LayoutNumberUnlockBinding;

import device.DeviceUtils;

import events.AppEventBus;
import events.AppEvents;
import events.RefreshUnlockEvent;
import events.ThemeEvent;
import events.UnlockSuccessEvent;

import fingerprint.FingerprintHelper;

import fingerprintauth.FingerprintAuthenticator;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import media.SoundPlayer;

import androidx.core.app.NotificationCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import toast.ToastUtils;

import viewext.ViewExtensions;

/**
 * Runs as a started foreground service; onStartCommand stops it at once when onCreate could not
 * attach the overlay.
 */
public class NumberUnlockService extends Service {

    /**
     * Serves two roles: the id of the built-in theme, and the starting value of lockIndex.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Lockout lengths in milliseconds (60000, 120000, 180000, 600000, 1800000), indexed by
     * lockIndex; for example, index 3 gives 600000 / 1000 / 60 = 10 minutes in the toast text.
     */
    public final int[] lockDurations =
            new int[]{
                1 * 60 * 1000, 2 * 60 * 1000, 3 * 60 * 1000, 10 * 60 * 1000, 30 * 60 * 1000
            };

    public final AppLockApplication app = AppLockApplication.instance;
    /**
     * Created with the no-argument constructor during service construction, which runs on the main
     * thread, so posted tasks run on the main looper and may touch views.
     */
    public final Handler handler = new Handler();
    public boolean lockedOut = false;
    public Animation shakeAnimation;
    public SoundPlayer soundPlayer;
    /**
     * Counts wrong four-digit entries for this service instance only; it starts at zero and is not
     * read back from preferences.
     */
    public int failedAttempts = 0;
    /**
     * Filled from the "lock_package_name" extra; it stays empty when onStartCommand receives a
     * null intent.
     */
    public String lockedPackageName = "";
    public PackageManager packageManager;
    public ApplicationInfo appInfo;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LayoutNumberUnlockBinding views;
    public String appLabel = "";
    /**
     * Index in this list equals the digit on the key; setupViews rebuilds it on each call.
     */
    public ArrayList<StrokeTextView> numberViews;
    public ArrayList<ImageView> dotViews;
    /**
     * Digits typed so far as one-character strings; cleared as soon as it reaches four.
     */
    public ArrayList<String> enteredDigits;
    /**
     * Position in lockDurations; restored in onStartCommand, reset to zero on success and saved in
     * onDestroy.
     */
    public int lockIndex = DEFAULT_STATE;
    public k2 database;
    /**
     * False after any wrong entry; onStartCommand reads the saved value to decide whether a
     * lockout may still be running.
     */
    public boolean lastEnteredCorrect = true;
    public boolean waitingForTimeout = false;
    public Theme theme;
    /**
     * Posted 2000 ms after a wrong entry, or 500 ms after the fifth; pending posts are removed in
     * onDestroy.
     */
    public final PasscodeResetTask clearInputRunnable =
            new PasscodeResetTask(this, 0);
    public int lockAttemptCount = 0;
    /**
     * Shown in tvMessage in place of the app prompt whenever normalMessageMode is false.
     */
    public String defaultMessage;
    /**
     * False while a lockout message should be shown; it switches setupViews and applyTheme to the
     * alternate message and red text.
     */
    public boolean normalMessageMode = true;
    public final NumberUnlockBinder binder = new NumberUnlockBinder(this);
    /**
     * Holds both event subscriptions made in onCreate so onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by onStartCommand; while still false, onConfigurationChanged ignores the call instead of
     * rebuilding the overlay.
     */
    public boolean configInitialized = false;
    /**
     * Keeps showFingerprintPrompt from launching the transparent activity more than once;
     * initKeypad clears it after a successful unlock.
     */
    public boolean transparentActivityLaunched = false;
    /** The fingerprint check that is listening, stopped when the service is destroyed. */
    public FingerprintAuthenticator fingerprintAuthenticator;

    @Override
    public final void onCreate() {
        super.onCreate();

        // SỬ DỤNG LayoutInflater ĐỂ TẠO VIEW
        LinearLayout layout_chooser =
                (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_number_unlock, null);
        // The layout is inflated with no parent because WindowManager, not a view hierarchy,
        // becomes its container.
        views = LayoutNumberUnlockBinding.bind(layout_chooser);

        soundPlayer = new SoundPlayer(getApplicationContext(), 9);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // When no WindowManager is available, nothing is attached, isViewAttached returns false
        // and onStartCommand stops the service.
        if (windowManager != null) {
            int androidVersion = android.os.Build.VERSION.SDK_INT;
            // From Android O onward, overlay windows drawn over other apps must use
            // TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
            int overlayLayer =
                    androidVersion >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE;
            // FLAG_NOT_FOCUSABLE lets the overlay receive touches without taking key focus; the
            // two layout flags let it extend over system bar areas.
            layoutParams =
                    new WindowManager.LayoutParams(
                            -1,
                            -1,
                            overlayLayer,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            -3);

            // Cutout handling is applied only from Android P, the first release with
            // display-cutout window settings.
            if (androidVersion >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams2 = layoutParams;
                CutoutCompat.apply(layoutParams2);
            }

            // addView throws a RuntimeException such as BadTokenException when the overlay cannot
            // be shown; catching it lets onCreate finish, so onStartCommand can detect the missing
            // view and stop.
            try {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the shared layoutParams is sized directly from
                    // getScreenSize(this, 2); portrait goes through createLayoutParams, which
                    // changes the same object.
                    int[] resolution = DeviceUtils.getScreenSize(this, 2);
                    layoutParams.gravity = 119;
                    layoutParams.width = resolution[0];
                    layoutParams.height = resolution[1];
                    windowManager.addView(views.root, layoutParams);
                } else {
                    windowManager.addView(views.root, createLayoutParams());
                    LinearLayout linearLayout = views.layoutLeft;
                    // In portrait the cutout inset becomes horizontal padding on the left keypad
                    // column, so keys are not placed under the cutout.
                    int paddingLeft = DeviceUtils.getCutoutInset(this);
                    ViewExtensions.applyHorizontalPadding(paddingLeft, linearLayout);
                }
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }

        // Both subscriptions subscribe on the io scheduler and deliver on the main thread, so the
        // ServiceCallback handlers (mode 1 for theme changes, mode 2 for refresh events) may
        // update views; no error handler is given.
        Observable theEventBus = AppEvents.observe(ThemeEvent.class);

        Scheduler scheduler = Schedulers.io();
        Observable addThemeEvent =
                theEventBus.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        ServiceCallback addThemeAction =
                new ServiceCallback(this, 1);
        LambdaObserver addThemeDisposable =
                new LambdaObserver<>(addThemeAction, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        addThemeEvent.subscribe(addThemeDisposable);
        // Registered in disposables so onDestroy stops event delivery to a destroyed service.
        disposables.add(addThemeDisposable);

        Observable theEventBus2 = AppEvents.observe(RefreshUnlockEvent.class);

        Observable dementionUnlockEvent =
                theEventBus2.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        ServiceCallback dementionUnlockAction =
                new ServiceCallback(this, 2);
        LambdaObserver dementionUnlockDisposable =
                new LambdaObserver<>(dementionUnlockAction, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        dementionUnlockEvent.subscribe(dementionUnlockDisposable);
        disposables.add(dementionUnlockDisposable);
    }

    /**
     * Changes and returns the single shared layoutParams rather than a copy, so after a portrait
     * call the gravity and x offset stay set on that object. With a cutout, x is moved right by
     * the inset; size comes from getScreenSize(this, 1).
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        if (DeviceUtils.hasDisplayCutout(this)) {
            int safeInsetRight = DeviceUtils.getCutoutInset(this);
            layoutParams.x = safeInsetRight;
        }
        int[] resolution = DeviceUtils.getScreenSize(this, 1);
        layoutParams.width = resolution[0];
        layoutParams.height = resolution[1];
        return layoutParams;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Promotes the service to the foreground with an empty notification on the
            // "calculator_unlock" channel; any exception is printed and startup continues without
            // foreground status.
            startForeground(8191, new NotificationCompat.Builder(this, "calculator_unlock").build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // START_NOT_STICKY keeps the system from recreating a service whose overlay never
        // attached.
        if (!isViewAttached()) {
            stopSelf();
            return START_NOT_STICKY;
        } else {
            if (intent != null) {
                lockedPackageName = intent.getStringExtra("lock_package_name");
            }

            packageManager = this.getPackageManager();

            // When the package is not found, appInfo stays null and setupViews skips the icon and
            // label, leaving appLabel empty.
            try {
                appInfo =
                        packageManager.getApplicationInfo(lockedPackageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }

            // Marks startup done so later configuration changes rebuild the overlay instead of
            // being skipped.
            configInitialized = true;
            SharedPreferences preferences = AppLockApplication.preferences;
            // Missing preferences or a missing key count as a correct last entry, so no lockout is
            // restored.
            lastEnteredCorrect = preferences != null
                    ? preferences.getBoolean("lastUserEnterCorrentPwd", true)
                    : true;
            lockIndex = AppLockApplication.getLockIndex();
            // Restores a lockout by comparing elapsed time with the saved duration in seconds
            // times 1000. Example: 60-second duration, last lock 30000 ms ago: 30000 < 60000, so
            // the message mode turns off and retryRunnable runs in 100 ms. If 90000 ms have
            // passed, the lockout is over and lockIndex moves to the next, longer duration.
            if (!lastEnteredCorrect) {
                waitingForTimeout = true;
                long newLockTime = TimeProvider.now();
                long oldLockTime = AppLockApplication.getLockTimeLast();

                long delta = newLockTime - oldLockTime;
                long dementionLockTime = AppLockApplication.getLockDuration() * 1000L;

                if (delta < dementionLockTime) {
                    normalMessageMode = false;
                    handler.postDelayed(retryRunnable, 100);
                } else {
                    waitingForTimeout = false;
                    lockIndex++;

                    // Wraps after the last duration, so index 4 becomes 5 and then 0, which keeps
                    // lockDurations[lockIndex] in range for handleInput.
                    if (lockIndex > lockDurations.length - 1) {
                        lockIndex = 0;
                    }
                    AppLockApplication.setLockIndex(lockIndex);
                }
            }

            setupViews();
            setupClickListeners();
            applyTheme();

            // Returns the base Service start mode once the views are ready.
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * Called when a foreground service runs past its allowed time; stopSelf(startId) stops only if
     * startId is the latest start request.
     */
    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);

        stopSelf(startId);
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);

        // The two-argument timeout callback stops the service regardless of start id.
        stopSelf();
    }

    /**
     * Posted 100 ms after onStartCommand finds a lockout still running, and 500 ms after a fifth
     * wrong entry.
     */
    public final PasscodeResetTask retryRunnable = new PasscodeResetTask(this, 1);

    public final void setupViews() {
        // Key labels come from NumberFormatUtils rather than literal digits.
        views.tvNumber0.setText(NumberFormatUtils.format(0));
        views.tvNumber1.setText(NumberFormatUtils.format(1));
        views.tvNumber2.setText(NumberFormatUtils.format(2));
        views.tvNumber3.setText(NumberFormatUtils.format(3));
        views.tvNumber4.setText(NumberFormatUtils.format(4));
        views.tvNumber5.setText(NumberFormatUtils.format(5));
        views.tvNumber6.setText(NumberFormatUtils.format(6));
        views.tvNumber7.setText(NumberFormatUtils.format(7));
        views.tvNumber8.setText(NumberFormatUtils.format(8));
        views.tvNumber9.setText(NumberFormatUtils.format(9));
        this.numberViews = new ArrayList<>(10);
        numberViews.add(views.tvNumber0);
        numberViews.add(views.tvNumber1);
        numberViews.add(views.tvNumber2);
        numberViews.add(views.tvNumber3);
        numberViews.add(views.tvNumber4);
        numberViews.add(views.tvNumber5);
        numberViews.add(views.tvNumber6);
        numberViews.add(views.tvNumber7);
        numberViews.add(views.tvNumber8);
        numberViews.add(views.tvNumber9);
        // A fresh list on every call, so rebuilding the views after a configuration change drops
        // any partial entry.
        enteredDigits = new ArrayList<>();

        // Four dots match the four-digit length that handleInput checks.
        this.dotViews = new ArrayList<>(4);
        dotViews.add(views.imgDot1);
        dotViews.add(views.imgDot2);
        dotViews.add(views.imgDot3);
        dotViews.add(views.imgDot4);

        // Created again on each setupViews call; handleInput passes intrusion records to it from
        // the third wrong entry on.
        database = new k2(this.getApplicationContext());

        // Icon and label are filled only when onStartCommand found the package; otherwise the
        // layout defaults and an empty label remain.
        if (Objects.nonNull(packageManager) && Objects.nonNull(appInfo)) {
            Drawable appIcon = packageManager.getApplicationIcon(appInfo);
            views.imgAppIcon.setImageDrawable(appIcon);
            appLabel = (String) packageManager.getApplicationLabel(appInfo);
        }

        // In normal mode the prompt reads the string resource followed by the app label; otherwise
        // defaultMessage is shown.
        if (normalMessageMode) {
            String message = getString(R.string.num_create_text_01) + " " + appLabel;
            views.tvMessage.setText(message);
        } else {
            views.tvMessage.setText(defaultMessage);
        }

        BiometricManager userService =
                BiometricManager.from(this);
        if (userService.canAuthenticate() == 11) { // Tắt mở khóa bằng vân tay và chế độ ẩn mật khẩu
            AppUtils.getPreferences().putBoolean("key_unlock_finger", false);
            AppUtils.getPreferences().putBoolean("key_hide_pass_word", false);
        }
        views.unlockAnimation.setListener(
                new ServiceCallback(this, 0));
        // With hidden password the keypad is made INVISIBLE, so it keeps its space, and only the
        // large fingerprint animation shows; otherwise keypad, message and small fingerprint
        // animation show together. Each branch starts a prompt bound to the animation it shows.
        if (SecurityPreferences.isFingerprintUnlock()) {
            if (SecurityPreferences.isHidePassword()) {
                views.tvMessage.setText(R.string.title_finger_unlock);
                views.layoutLeft.setVisibility(View.INVISIBLE);
                views.lottieFingerprintLarge.setVisibility(View.VISIBLE);
                views.lottieFingerprint.setVisibility(View.GONE);
                views.layoutFingerprint.setVisibility(View.GONE);
                showFingerprintPrompt(views.lottieFingerprintLarge);
            } else {
                views.layoutLeft.setVisibility(View.VISIBLE);
                views.lottieFingerprintLarge.setVisibility(View.GONE);
                views.tvMessage.setVisibility(View.VISIBLE);
                views.layoutFingerprint.setVisibility(View.VISIBLE);
                views.lottieFingerprint.setVisibility(View.VISIBLE);
                showFingerprintPrompt(views.lottieFingerprint);
            }
        } else {
            views.lottieFingerprint.setVisibility(View.GONE);
        }
    }

    public final void applyTheme() {
        theme = AppUtils.getInstance().getCurrentTheme(this.app);
        // A custom theme loads up to five files named by theme id, for example id 7 gives
        // "bg_theme_7.webp"; each file is used only if it exists, so missing ones leave layout
        // defaults in place.
        if (theme.getId() != DEFAULT_STATE) {
            File bgTheme = AppUtils.getInstance().getThemeFile(this.app, theme.getId(), "bg_theme_" + theme.getId() + ".webp");
            File defaultThemeImage = AppUtils.getInstance().getThemeFile(this.app, theme.getId(), "ic_number_default_theme_" + theme.getId() + ".webp");
            File inputThemeImage = AppUtils.getInstance().getThemeFile(this.app, theme.getId(), "ic_number_input_theme_" + theme.getId() + ".webp");
            File deleteIcon = AppUtils.getInstance().getThemeFile(this.app, theme.getId(), "ic_delete_theme_" + theme.getId() + ".webp");
            File font_theme = AppUtils.getInstance().getThemeFile(this.app, theme.getId(), "font_theme_" + theme.getId() + ".ttf");
            if (numberViews.size() > 0) {
                for (int i = 0; i < numberViews.size(); i++) {
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse, which applies to every theme color read here.
                    numberViews.get(i).setOutlineColor(Color.parseColor(theme.getStrokeColorNumber()));
                    float stroke_width = theme.getStroke_width();
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    // Stroke width is in dp and converted with the system density; for example,
                    // 1.5 at density 2.0 rounds to 3 px.
                    numberViews.get(i).setOutlineWidth(Math.round(stroke_width * metrics.density));
                    numberViews.get(i).setColor(Color.parseColor(theme.getTextColorNumber()));
                    if (font_theme.exists()) {
                        Typeface face = Typeface.createFromFile(
                                        font_theme);
                        numberViews.get(i).setTypeface(face);
                    }
                    // A text size of zero keeps the size from the layout; other values are applied
                    // in setTextSize's default unit, sp.
                    if (theme.getTextSizeNumber() != 0) {
                        numberViews.get(i).setTextSize(theme.getTextSizeNumber());
                    }
                }
            }
            // Red message text is used only during a lockout message with the password visible;
            // otherwise the theme's message color is used.
            if (normalMessageMode) {
                views.tvMessage.setTextColor(Color.parseColor(theme.getTextColorMessage()));
            } else {
                if (!SecurityPreferences.isHidePassword()) {
                    views.tvMessage.setTextColor(getResources().getColor(R.color.text_red));
                } else {
                    views.tvMessage.setTextColor(Color.parseColor(theme.getTextColorMessage()));
                }
            }
            lottie.LottieUtils.setColor(views.lottieFingerprint, Color.parseColor(theme.getTextColorMessage()));
            lottie.LottieUtils.setColor(views.lottieFingerprintLarge, Color.parseColor(theme.getTextColorMessage()));
            if (bgTheme.exists()) {
                Glide.with(this.app).load(bgTheme.getAbsolutePath()).into(views.imgBackground);
            }
            // The image paths are stored on the theme so handleInput can load them again for empty
            // and filled dots.
            if (defaultThemeImage.exists()) {
                theme.setIcPasswordDefault(defaultThemeImage.getAbsolutePath());
                for (int i = 0; i < dotViews.size(); i++) {
                    Glide.with(this.app)
                            .load(defaultThemeImage.getAbsolutePath())
                            .into(dotViews.get(i));
                }
            }
            if (inputThemeImage.exists()) {
                theme.setIcPasswordChecked(inputThemeImage.getAbsolutePath());
            }
            if (deleteIcon.exists()) {
                Glide.with(this.app)
                        .load(deleteIcon.getAbsolutePath())
                        .into(views.imgDelete);
            }
        } else {
            if (normalMessageMode) {
                views.tvMessage.setTextColor(Color.WHITE);
            } else {
                if (!SecurityPreferences.isHidePassword()) {
                    views.tvMessage.setTextColor(getResources().getColor(R.color.text_red));
                } else {
                    views.tvMessage.setTextColor(Color.WHITE);
                }
            }
            // Default theme: each dot is set to 32 dp rounded to pixels, for example density 2.75
            // gives 32 × 2.75 + 0.5 = 88.5, truncated to 88. requestLayout is needed because
            // editing LayoutParams fields directly does not trigger a new layout.
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).getLayoutParams().width = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);
                dotViews.get(i).getLayoutParams().height = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);
                dotViews.get(i).setImageResource(R.drawable.ic_circle);
                dotViews.get(i).requestLayout();
            }
        }
    }

    /**
     * The mode number given to each KeypadClickListener does not follow the digit order; tvNumber5
     * uses 0 and tvNumber9 uses 5, so the number-to-key pairs must be changed together with
     * KeypadClickListener.
     */
    public final void setupClickListeners() {
        views.btnDelete.setOnClickListener(
                new KeypadClickListener(this, 4));
        views.tvNumber0.setOnClickListener(
                new KeypadClickListener(this, 6));
        views.tvNumber1.setOnClickListener(
                new KeypadClickListener(this, 7));
        views.tvNumber2.setOnClickListener(
                new KeypadClickListener(this, 8));
        views.tvNumber3.setOnClickListener(
                new KeypadClickListener(this, 9));
        views.tvNumber4.setOnClickListener(
                new KeypadClickListener(this, 10));
        views.tvNumber5.setOnClickListener(
                new KeypadClickListener(this, 0));
        views.tvNumber6.setOnClickListener(
                new KeypadClickListener(this, 1));
        views.tvNumber7.setOnClickListener(
                new KeypadClickListener(this, 2));
        views.tvNumber8.setOnClickListener(
                new KeypadClickListener(this, 3));
        views.tvNumber9.setOnClickListener(
                new KeypadClickListener(this, 5));
    }

    public final void handleInput(String input) {
        // Digits past four are dropped, though the list is cleared on reaching four, so the next
        // press starts a new entry.
        if (enteredDigits.size() < 4) {
            enteredDigits.add(input);
        }
        int i = 0;
        // Fills the first n dots, where n is the digit count; with two digits, dots 1 and 2 use
        // the filled image and dots 3 and 4 the empty one. The fourth digit paints all four filled
        // before the list is cleared below.
        for (ImageView dotView : dotViews) {
            if (i++ < enteredDigits.size()) {
                if (this.theme.getId() != DEFAULT_STATE) {
                    Glide.with(this.app).load(theme.getIcPasswordChecked()).into(dotView);
                } else {
                    dotView.setImageResource(R.drawable.ic_circle_active);
                }
            } else {
                if (this.theme.getId() != DEFAULT_STATE) {
                    Glide.with(this.app)
                            .load(theme.getIcPasswordDefault())
                            .into(dotView);
                } else {
                    dotView.setImageResource(R.drawable.ic_circle);
                }
            }
        }

        StringBuffer sb = new StringBuffer();
        for (String string : enteredDigits) {
            sb.append(string);
        }

        String password = sb.toString();
        InputResult result;
        // Only a complete entry is checked, and the list is cleared before the hash comparison. A
        // null stored hash makes equals return false, so the entry counts as an error.
        if (enteredDigits.size() == 4) {
            enteredDigits.clear();
            String inputMd5 = HashUtils.md5(password);
            if (inputMd5.equals(SecurityPreferences.getPasswordHash())) {
                result = InputResult.SUCCESS;
            } else {
                result = InputResult.ERROR;
            }
        } else {
            result = InputResult.CONTINUE;
        }

        switch (result) {
            case SUCCESS:
                // Sends the success time in milliseconds to receivers in this app only, because
                // setPackage restricts delivery to this package.
                Intent lastTimeIntent = new Intent("LOCK_SERVICE_LASTTIME");
                lastTimeIntent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
                lastTimeIntent.setPackage(getPackageName());
                sendBroadcast(lastTimeIntent);

                lastEnteredCorrect = true;
                // Resetting lockIndex makes the next lockout start from the shortest duration;
                // onDestroy saves both values.
                lockIndex = DEFAULT_STATE;

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("finish"));

                initKeypad();

                break;
            case ERROR:
                lastEnteredCorrect = false;
                failedAttempts++;
                // Five tries per round: the first wrong entry leaves 4, and the fifth leaves 0,
                // which also shows a toast with the lockout minutes (index 0 gives 1). From the
                // sixth on the value is negative, so this block is skipped.
                int remainingAttempts = 5 - failedAttempts;
                if (remainingAttempts >= 0) {
                    String message;
                    if (remainingAttempts == 0) {
                        message = getResources().getString(R.string.password_error_wait);
                        message = String.format(message, lockDurations[lockIndex] / 1000 / 60);
                        ToastUtils.show(message);
                    }

                    // The error-count string is set as written, with no count inserted, and
                    // replaces any previous message.
                    message = getResources().getString(R.string.password_error_count);
                    views.tvMessage.setText(message);
                    views.tvMessage.setTextColor(getResources().getColor(R.color.text_red));
                    views.tvMessage.startAnimation(shakeAnimation);
                }

                // From the third wrong entry on, each failure creates a record with the current
                // time and locked package, stores the id returned by the database on it, and plays
                // the warning sound if enabled.
                if (failedAttempts >= 3) {
                    LookMyPrivate lookMyPrivate = new LookMyPrivate();
                    lookMyPrivate.setLookDate(new Date().getTime());
                    lookMyPrivate.setResolver(lockedPackageName);
                    long lookId = database.b(lookMyPrivate);
                    lookMyPrivate.setId(lookId);

                    AppLockApplication.get();
                    if (AppLockApplication.isWarningSoundEnabled()) {
                        soundPlayer.play();
                    }
                }

                // From five failures on, message mode switches to the lockout text and both reset
                // tasks run after 500 ms; below five, only the input reset runs, after 2000 ms,
                // leaving the filled dots visible until then.
                if (failedAttempts >= 5) {
                    lockedOut = false;
                    normalMessageMode = false;
                    handler.postDelayed(clearInputRunnable, 500);
                    handler.postDelayed(retryRunnable, 500);
                } else {
                    lockedOut = true;
                    handler.postDelayed(clearInputRunnable, 2000);
                }
        }
    }

    /**
     * Posts the success event and re-arms the transparent-activity launch; with the unlock
     * animation enabled, the service is not stopped here.
     */
    public final void initKeypad() {
        AppEventBus.instance.post(new UnlockSuccessEvent());
        transparentActivityLaunched = false;
        if (SecurityPreferences.isUnlockAnimationEnabled()) {
            int themeIndex;
            // An index of -1 picks a random animation; with three registered, nextInt(3) yields 0
            // to 2. The registry is created first if missing, so getAll has a source.
            if (SecurityPreferences.getUnlockAnimationIndex() == -1) {
                Random random = new Random();
                if (UnlockAnimations.instance == null) {
                    UnlockAnimations.instance = new UnlockAnimations(2);
                }
                themeIndex = UnlockAnimations.getAll().size();
                themeIndex = random.nextInt(themeIndex);
            } else {
                themeIndex = SecurityPreferences.getUnlockAnimationIndex();
            }
            views.unlockAnimation.start(themeIndex);
        } else {
            stopSelf();
        }
    }

    public final void showFingerprintPrompt(LottieAnimationView fingerView) {
        // On devices that need it, the prompt is handed to TransparentLockActivity instead, and
        // fingerView is unused on that path. NEW_TASK is required to start an activity from a
        // service context.
        if (DeviceUtils.shouldUseTransparentActivity()) {
            if (!transparentActivityLaunched) {
                Intent localIntent;
                localIntent = new Intent("android.intent.action.MAIN");
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                localIntent.setComponent(new ComponentName("com.elrelin.calculator.lock",
                        TransparentLockActivity.class.getName()));
                startActivity(localIntent);
                transparentActivityLaunched = true;
                return;
            }
        } else {
            // The authenticator starts only when it exists, is available and has enrollment; it is
            // kept so onDestroy can stop it. Its counters are reset and the limit set to five
            // before start.
            FingerprintHelper biometricManager = new FingerprintHelper(this.getApplicationContext());
            biometricManager.listener =
                    new FingerprintCallback(fingerView, 1);
            biometricManager.init();
            q4_2 authCallback = new q4_2(9, this, fingerView);
            FingerprintAuthenticator authenticator = (FingerprintAuthenticator) biometricManager.identifier;
            // Chỉ bắt đầu xác thực khi thiết bị hỗ trợ và đã sẵn sàng
            if (authenticator != null && authenticator.available && authenticator.enrolled) {
                authenticator.maxAttempts = 5;
                authenticator.callback = authCallback;
                authenticator.cancelled = false;
                authenticator.failedAttempts = 0;
                authenticator.start();
                fingerprintAuthenticator = authenticator;
            }
        }
    }

    /**
     * Checks in this order so a missing WindowManager or binding returns false before views.root
     * is read; a parent exists only after addView succeeded.
     */
    public final boolean isViewAttached() {
        return windowManager != null
                && views != null
                && views.root.getParent() != null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending reset and retry tasks so they cannot run against a destroyed service.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
        // Saves the correctness flag, the current time, lockIndex and lockAttemptCount for use
        // when the service next starts.
        AppLockApplication.saveUnlockState(
                lastEnteredCorrect,
                TimeProvider.now(),
                lockIndex,
                lockAttemptCount);
        // Removal happens only when attached, since removeView throws for a view the WindowManager
        // does not hold.
        if (isViewAttached()) {
            windowManager.removeView(views.root);
        }
        if (soundPlayer != null) {
            ((SoundPool) soundPlayer.soundPool).release();
        }
        if (fingerprintAuthenticator != null) {
            fingerprintAuthenticator.stop();
        }
    }

    /**
     * Rebuilds the overlay for the new orientation: removes the old root, inflates a new binding,
     * attaches it with orientation-specific params, then reruns view setup, listeners and theme.
     * failedAttempts and lockIndex survive because they are fields; the partial entry does not.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Bỏ qua lần gọi đầu tiên trong vòng đời service
        if (!configInitialized) {
            configInitialized = true;
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        this.windowManager.removeView(views.root);
        // SỬ DỤNG LayoutInflater ĐỂ TẠO VIEW
        LinearLayout layout_chooser =
                (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_number_unlock, null);
        views = LayoutNumberUnlockBinding.bind(layout_chooser);

        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE, matching the
        // two branches in onCreate.
        if (newConfig.orientation == 1) {
            this.windowManager.addView(views.root, this.createLayoutParams());
            LinearLayout linearLayout = views.layoutLeft;
            int paddingRight = DeviceUtils.getCutoutInset(this);
            ViewExtensions.applyHorizontalPadding(paddingRight, linearLayout);
        } else if (newConfig.orientation == 2) {
            WindowManager windowManager = this.windowManager;
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            int[] resolution = DeviceUtils.getScreenSize(this, 2);
            layoutParams.gravity = 119;
            layoutParams.width = resolution[0];
            layoutParams.height = resolution[1];
            windowManager.addView(views.root, layoutParams);
        }
        setupViews();
        setupClickListeners();
        applyTheme();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns the same binder instance to every client.
        return this.binder;
    }

    /**
     * CONTINUE means fewer than four digits; SUCCESS and ERROR are decided only on a complete
     * entry.
     */
    public enum InputResult {
        SUCCESS,
        ERROR,
        CONTINUE
    }

    /** Takes one keypad digit. */
    public final void appendDigit(String digit) {
        // Delegates to handleInput without changing the digit.
        handleInput(digit);
    }
}
