/*
 * Shows a full-screen pattern lock over another app as a system overlay window and removes it once
 * the user unlocks. onCreate inflates the layout and adds it to the WindowManager. onStartCommand
 * then goes foreground and reads the locked package from the intent. It also restores the
 * wrong-attempt and lockout state from preferences, then calls setupPatternView and applyTheme to
 * fill in text, icon, listeners and theme colours. Orientation changes rebuild and re-add the
 * overlay. A drawn pattern leads to an unlock animation or to stopping the service. onDestroy
 * saves the unlock state and releases the window, sounds, fingerprint check, handler posts and
 * event subscriptions.
 */
package com.elrelin.caculator.lock.service;

import android.app.Notification;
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
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.k2;

import time.TimeProvider;

import app.lock.tasks.ServiceBinder;
import components.FingerprintCallback;
import app.lock.tasks.GesturePatternListener;
import components.ServiceCallback;
import app.lock.tasks.GestureUnlockHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.model.Theme;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.utils.ThemeHelper;
import com.elrelin.caculator.lock.widget.AnimationLayout;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.consent_sdk.u_2;

import androidx.core.app.NotificationCompat;

import fingerprint.FingerprintHelper;

import settings.SettingsUtil;


import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Random;

import concurrent.future.ServiceUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.biometric.BiometricManager;

import sound.SoundHolder;

import biometric.FingerprintDialog;

import window.WindowUtils;

import views.ViewUtils;

import event.AnimationEvent;
import event.EventPublisher;
import event.EventStream;
import event.ReloadEvent;
import event.UnlockEvent;

import animation.AnimationRegistry;

import lottie.LottieUtils;

public class GestureUnlockService extends Service {
    public static final int INITIAL_STATE = 0;

    public final int[] retryDelays = new int[]{60000, 120000, 180000, 600000, 1800000};

    public final AppLockApplication app = AppLockApplication.instance;
    public final GestureUnlockHolder clearRunnable = new GestureUnlockHolder(this, 0);

    /**
     * Holds the inflated overlay. Its a_4 root is what gets added to and removed from the
     * WindowManager, and the whole object is replaced on each orientation change.
     */
    public u_2 binding;
    public k2 viewHelper;
    public WindowManager windowManager;
    public PackageManager packageManager;
    /**
     * One params object is shared by every addView call. createLayoutParams and both landscape
     * branches change it in place, so each path sets gravity, width and height again before
     * adding.
     */
    public WindowManager.LayoutParams layoutParams;

    public int wrongCount = 0;
    /**
     * Cancelled in onDestroy if set.
     */
    public CountDownTimer lockoutTimer = null;
    public String lockPackageName;
    public SoundHolder soundHolder;
    /**
     * Text shown instead of the app-name tip while patternEnabled is false.
     */
    public String fallbackMessage;
    public Animation shakeAnimation;
    public ApplicationInfo lockedAppInfo;
    /**
     * Loaded from the lastUserEnterCorrentPwd preference in onStartCommand and saved back in
     * onDestroy. False means the last attempt failed, so a lockout may still be running.
     */
    public boolean lastEnteredCorrect = true;
    public boolean lockedOut = false;
    /**
     * Saved together with wrongAttempts in onDestroy.
     */
    public int lockoutLevel = 0;
    /**
     * Counted up when a finished lockout is found at start. It wraps to 0 once it passes 4.
     */
    public int wrongAttempts = 0;

    /**
     * Controls whether the pattern view accepts input, and which message and text colour are
     * shown. It is cleared while a lockout is still running.
     */
    public boolean patternEnabled = true;

    /**
     * Built while the service is being created on the main thread, so its posts run on the main
     * looper. All of them are removed in onDestroy.
     */
    public final Handler handler = new Handler();
    public final ServiceBinder binder = new ServiceBinder(this);
    /**
     * Lets onConfigurationChanged skip its first call when that call comes before onStartCommand
     * has set this flag.
     */
    public boolean configInitialized = false;
    /**
     * Holds the two event subscriptions made in onCreate, and is disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Posted 100 ms after start when the service starts during a lockout that is still running.
     */
    public final GestureUnlockHolder resetPatternTask = new GestureUnlockHolder(this, 1);
    public final GesturePatternListener patternListener = new GesturePatternListener(this);

    public Theme theme;

    /**
     * Stops the transparent fingerprint activity from being launched again each time
     * setupPatternView runs. It is reset in startRandomAnimation.
     */
    public boolean fingerprintLaunched = false;
    /** The fingerprint check that is listening, stopped when the service is destroyed. */
    public FingerprintDialog fingerprintDialog;

    @Override
    public final IBinder onBind(Intent intent) {
        // Hands out the binder so bound clients can reach this service.
        return binder;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The first call before onStartCommand only sets the flag, so nothing is rebuilt.
        if (!configInitialized) {
            configInitialized = true;
            return;
        }

        // Nothing to rebuild when the overlay was never added, for example when addView failed in
        // onCreate.
        if (!isOverlayAttached()) return;

        // The old root must leave the window before the freshly inflated layout is added in its
        // place.
        windowManager.removeView((FrameLayout) binding.a_4);

        binding = u_2.b(
                (FrameLayout) LayoutInflater.from(this)
                        .inflate(R.layout.layout_num_check, null)
        );

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Portrait reuses createLayoutParams, which resets gravity, position and size on
                // the shared params.
                windowManager.addView((FrameLayout) binding.a_4, createLayoutParams());
                LockPatternView patternView = (LockPatternView) binding.d;
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // 32 dp is turned into pixels with the system density. At density 2.75 that is
                // round(88.0) = 88 px, and the status-bar height is added on top.
                int topMargin = Math.round(32 * displayMetrics.density);
                ViewUtils.setTopMargin(ServiceUtils.getStatusBarHeight(this) + topMargin,
                        patternView);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                ViewManager wm = windowManager;
                // Landscape fills the screen, taking width and height from the landscape screen
                // size.
                layoutParams.gravity = Gravity.FILL;
                int[] landscapeScreenSize = ServiceUtils.getScreenSize(this, Configuration.ORIENTATION_LANDSCAPE);
                layoutParams.width = landscapeScreenSize[0];
                layoutParams.height = landscapeScreenSize[1];
                wm.addView((FrameLayout) binding.a_4, layoutParams);
                break;
        }

        // The new views carry none of the old listeners, text or colours, so both setup steps run
        // again on them.
        setupPatternView();

        applyTheme();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The theme is loaded once per service instance. Later changes reach the overlay only
        // through a new service or through the reload event subscription.
        theme = ThemeHelper.getInstance().loadTheme(this);

        binding = u_2.b(
                (FrameLayout) LayoutInflater.from(this)
                        .inflate(R.layout.layout_num_check, null)
        );
        viewHelper = new k2(getApplicationContext());
        // Its sound pool is released in onDestroy.
        soundHolder = new SoundHolder(getApplicationContext(), 9);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager no overlay is added. isOverlayAttached then stays false, and
        // onStartCommand stops the service.
        if (windowManager != null) {
            int windowType;

            // TYPE_APPLICATION_OVERLAY is required from API 26 on. Older releases use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowType = WindowManager.LayoutParams.TYPE_PHONE;
            }

            // FLAG_NOT_FOCUSABLE keeps key input going to the window behind, while the overlay
            // still takes touches. The layout flags let it cover the status-bar area.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );

            // Chỉ gọi applyCutoutMode cho API 28+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowUtils.applyCutoutMode(layoutParams);
            }

            // addView throws when the overlay cannot be shown, for example without overlay
            // permission. The exception is only printed, and the missing parent later makes
            // onStartCommand stop the service.
            try {
                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewManager wm = windowManager;
                    layoutParams.gravity = Gravity.FILL;
                    int[] landscapeScreenSize = ServiceUtils.getScreenSize(this, Configuration.ORIENTATION_LANDSCAPE);
                    layoutParams.width = landscapeScreenSize[0];
                    layoutParams.height = landscapeScreenSize[1];
                    wm.addView((FrameLayout) binding.a_4, layoutParams);
                } else {
                    windowManager.addView((FrameLayout) binding.a_4, createLayoutParams());
                    LockPatternView patternView = (LockPatternView) binding.d;
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    ViewUtils.setTopMargin(
                            Math.round(32 * displayMetrics.density) + ServiceUtils.getStatusBarHeight(this),
                            patternView
                    );
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        Observable animationEvents = EventStream.observe(AnimationEvent.class);
        Scheduler ioScheduler = Schedulers.io();
        // Events are watched on an IO thread but delivered on the main thread, because the
        // callbacks touch views.
        Observable animationEventsOnMain = animationEvents.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
        ServiceCallback animationCallback = new ServiceCallback(this, 1);
        // With ON_ERROR_MISSING, an error in the stream goes to the global RxJava error handler as
        // OnErrorNotImplementedException.
        LambdaObserver animationObserver = new LambdaObserver<>(animationCallback, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        animationEventsOnMain.subscribe(animationObserver);
        // Kept so onDestroy can dispose it and the event stream stops calling a dead service.
        disposables.add(animationObserver);

        Observable reloadEvents = EventStream.observe(ReloadEvent.class).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());
        ServiceCallback reloadCallback = new ServiceCallback(this, 2);
        LambdaObserver reloadObserver = new LambdaObserver<>(reloadCallback, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        reloadEvents.subscribe(reloadObserver);
        disposables.add(reloadObserver);
    }

    @Override
    public final void onDestroy() {
        // Saves the state first, stamped with the current time, so the next start can tell whether
        // a lockout is still running.
        AppLockApplication.saveUnlockState(lastEnteredCorrect,
                TimeProvider.now(),
                wrongAttempts,
                lockoutLevel);

        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }

        // removeView throws for a view that is not attached, so it is only called when the root
        // still has a parent.
        if (isOverlayAttached()) {
            windowManager.removeView((FrameLayout) binding.a_4);
        }

        if (soundHolder != null) {
            ((SoundPool) soundHolder.soundPool).release();
        }

        if (fingerprintDialog != null) {
            fingerprintDialog.stop();
        }

        // A null token removes every pending post, including resetPatternTask.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Runs on every start so the service is foreground, using notification id 8191 on
            // channel calculator_unlock. startForeground failures are only printed.
            NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this, "calculator_unlock");
            Notification notification = builder.build();
            startForeground(8191, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without an overlay there is nothing to show. START_NOT_STICKY keeps the system from
        // recreating the service after it is killed.
        if (!isOverlayAttached()) {
            stopSelf();

            return START_NOT_STICKY;
        }

        // A null intent keeps whatever lockPackageName was set before.
        if (intent != null) {
            lockPackageName = intent.getStringExtra("lock_package_name");
        }

        packageManager = getPackageManager();

        try {
            // On NameNotFoundException lockedAppInfo stays as it was, initially null.
            // setupPatternView and applyTheme then skip the app label and icon.
            lockedAppInfo = packageManager.getApplicationInfo(lockPackageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // From here on, every configuration change rebuilds the overlay.
        configInitialized = true;

        SharedPreferences preferences = AppLockApplication.preferences;
        // Defaults to true, meaning no lockout, when the preferences are missing or the key is
        // absent.
        lastEnteredCorrect = preferences != null ? preferences.getBoolean("lastUserEnterCorrentPwd", true) : true;
        wrongAttempts = AppLockApplication.getWrongAttempts();
        AppLockApplication.getLockoutSeconds();

        if (!lastEnteredCorrect) {
            lockedOut = true;

            // The lockout length in seconds is multiplied by 1000 to compare with the elapsed
            // time. With a 60 s lockout and an error 20,000 ms ago, 20,000 < 60,000, so the
            // pattern stays disabled.
            if (TimeProvider.now() - AppLockApplication.getLastErrorTime() < AppLockApplication.getLockoutSeconds() * 1000L) {
                patternEnabled = false;

                handler.postDelayed(resetPatternTask, 100L);
            } else {
                // The lockout has run out, so one more wrong attempt is recorded. A count of 2
                // becomes 3, and 4 becomes 5, which wraps to 0 before it is saved.
                lockedOut = false;

                ++wrongAttempts;

                if (wrongAttempts > 4) {
                    wrongAttempts = 0;
                }

                AppLockApplication.setWrongAttempts(wrongAttempts);
            }
        }

        setupPatternView();

        applyTheme();

        // Returns the default Service result for this start.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTimeout(int startId) {
        // Called when a foreground service runs past the time the system allows. The service stops
        // itself for this start id.
        super.onTimeout(startId);
        stopSelf(startId);
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // Same handling for a time limit tied to a foreground service type, but this stops the
        // whole service.
        super.onTimeout(startId, fgsType);

        stopSelf();
    }

    /**
     * Changes and returns the shared layoutParams rather than a copy. Gravity is set to top-start;
     * width is entry 0 and height is entry 1 of the portrait screen size.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        // On notched devices the window moves right by the status-bar height. A status bar of 80
        // px gives x = 80.
        if (ServiceUtils.isNotchDevice(this)) {
            int statusBarHeight = ServiceUtils.getStatusBarHeight(this);
            layoutParams.x = statusBarHeight;
        }

        int[] screenSize = ServiceUtils.getScreenSize(this, Configuration.ORIENTATION_PORTRAIT);

        layoutParams.width = screenSize[0];
        layoutParams.height = screenSize[1];

        return layoutParams;
    }

    /**
     * Theme id 0 keeps default white text. Any other id applies the theme's line colour, point
     * size, message colour and image files. Colour strings go through Color.parseColor, which
     * throws IllegalArgumentException on a malformed value.
     */
    public final void applyTheme() {
        ((LockPatternView) binding.d).setEnabled(patternEnabled);

        // The icon is shown only when onStartCommand resolved the locked app.
        if (lockedAppInfo != null && packageManager != null) {
            Drawable icon = packageManager.getApplicationIcon(lockedAppInfo);

            if (icon != null) {
                ((ImageView) binding.c).setImageDrawable(icon);
            }
        }

        if (theme.getId() != 0) {
            ((LockPatternView) binding.d).setColor(Color.parseColor(theme.getLineColorRight()));
            ((LockPatternView) binding.d).setSize(theme.getSizePointPattern());

            // The message uses the theme colour while the pattern is enabled. It turns red when
            // the pattern is disabled and fingerprint is not active. It keeps the theme colour
            // when fingerprint is active.
            if (patternEnabled) {
                ((TextView) binding.e).setTextColor(Color.parseColor(theme.getTextColorMessage()));
            } else if (!SettingsUtil.isFingerprintActive()) {
                ((TextView) binding.e).setTextColor(getResources().getColor(R.color.text_red));
            } else {
                ((TextView) binding.e).setTextColor(Color.parseColor(theme.getTextColorMessage()));
            }
            LottieUtils.setColor((LottieAnimationView) binding.g, Color.parseColor(theme.getTextColorMessage()));
            LottieUtils.setColor((LottieAnimationView) binding.h, Color.parseColor(theme.getTextColorMessage()));

            // Files are named by theme id, so id 12 looks for bg_theme_12.webp and the matching
            // pattern images.
            File file = ThemeHelper.getInstance().getThemeFile(app, theme.getId(), "bg_theme_" + theme.getId() + ".webp");

            File fileLockCorrect = ThemeHelper.getInstance().getThemeFile(app, theme.getId(), "ic_pattern_default_theme_" + theme.getId() + ".webp");

            File fileLockWrongGreen = ThemeHelper.getInstance().getThemeFile(app, theme.getId(), "ic_pattern_theme_" + theme.getId() + ".webp");

            File fileLockWrong = ThemeHelper.getInstance().getThemeFile(app, theme.getId(), "ic_pattern_red_theme_" + theme.getId() + ".webp");


            // Each image is applied only if its file exists, so the layout defaults stay for
            // missing files.
            if (file.exists()) {
                Glide.with(app)
                        .load(file.getAbsolutePath())
                        .into((AppCompatImageView) binding.f);
            }

            if (fileLockCorrect.exists()){
                ((LockPatternView) binding.d).setBitmapDefault(fileLockCorrect.getAbsolutePath());
            }

            if (fileLockWrongGreen.exists()){
                ((LockPatternView) binding.d).setBitmapGreen(fileLockWrongGreen.getAbsolutePath());
            }

            // With no red pattern image, the red state uses the path of the green image instead.
            if (fileLockWrong.exists()){
                ((LockPatternView) binding.d).setBitmapRed(fileLockWrong.getAbsolutePath());
            }else{
                ((LockPatternView) binding.d).setBitmapRed(fileLockWrongGreen.getAbsolutePath());
            }

            ((LockPatternView) binding.d).invalidate();

        } else if (patternEnabled) {
            ((TextView) binding.e).setTextColor(Color.WHITE);
        } else if (!SettingsUtil.isFingerprintActive()) {
            ((TextView) binding.e).setTextColor(getResources().getColor(R.color.text_red));
        } else {
            ((TextView) binding.e).setTextColor(Color.WHITE);
        }
    }

    /**
     * Wires the pattern listener and haptics, sets the prompt text, and picks the fingerprint or
     * pattern layout. It runs on every start and after each orientation rebuild, so a fingerprint
     * check can begin each time.
     */
    public final void setupPatternView() {
        ((LockPatternView) binding.d).setOnPatternListener(patternListener);
        ((LockPatternView) binding.d).setTactileFeedbackEnabled(true);

        // The prompt is the tip string, a space and the app label, such as a tip followed by "
        // Gallery".
        if (patternEnabled) {
            if (lockedAppInfo != null && packageManager != null) {
                String appName = packageManager.getApplicationLabel(lockedAppInfo).toString();

                String message = getString(R.string.password_gestrue_tips) + ' ' + appName;

                ((TextView) binding.e).setText(message);
            }
        } else {
            ((TextView) binding.e).setText(fallbackMessage);
        }

        // canAuthenticate() with no arguments checks for the default biometric authenticators.
        BiometricManager prop = BiometricManager.from(this);

        // With no biometric enrolled, the fingerprint and hide-password preferences are forced off.
        if (prop.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            // These preference writes happen on every setup while nothing is enrolled.
            ThemeHelper.getPrefs().putBoolean("key_unlock_finger", false);
            ThemeHelper.getPrefs().putBoolean("key_hide_pass_word", false);
        }

        // When fingerprint is in use, active mode hides the pattern with INVISIBLE (its space is
        // kept) and shows the h animation. Otherwise both the pattern and the g animation show.
        // The fingerprint check is tied to whichever animation is visible.
        if (SettingsUtil.isFingerprintEnabled()) {
            if (SettingsUtil.isFingerprintActive()) {
                ((TextView) binding.e).setText(R.string.title_finger_unlock);
                ((LockPatternView) binding.d).setVisibility(View.INVISIBLE);
                ((TextView) binding.e).setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.g).setVisibility(View.GONE);
                ((LottieAnimationView) binding.h).setVisibility(View.VISIBLE);
                // Fingerprint-only mode: the h animation view receives the fingerprint feedback.
                startFingerprintAuth((LottieAnimationView) binding.h);
            } else {
                ((LockPatternView) binding.d).setVisibility(View.VISIBLE);
                ((TextView) binding.e).setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.g).setVisibility(View.VISIBLE);
                ((LottieAnimationView) binding.h).setVisibility(View.GONE);
                // Pattern and fingerprint together: the g animation view receives the fingerprint
                // feedback.
                startFingerprintAuth((LottieAnimationView) binding.g);
            }
        } else {
            ((LottieAnimationView) binding.g).setVisibility(View.GONE);
        }

        ((AnimationLayout) binding.b).setListener(
                new ServiceCallback(this, 0)
        );
    }

    /**
     * The root has a parent only after addView succeeded and before removeView.
     */
    public final boolean isOverlayAttached() {
        return windowManager != null && binding != null && ((FrameLayout) binding.a_4).getParent() != null;
    }

    /**
     * Posts an UnlockEvent first, so listeners hear of the unlock even when no animation plays. It
     * also clears fingerprintLaunched so the next lock may launch the fingerprint activity again.
     */
    public final void startRandomAnimation() {
        EventPublisher.instance.post(new UnlockEvent());

        fingerprintLaunched = false;

        if (SettingsUtil.isAnimationEnabled()) {
            int animationIndex;

            // An index of -1 means a random animation.
            if (SettingsUtil.getAnimationIndex() == -1) {
                Random random = new Random();
                if (AnimationRegistry.instance == null) {
                    AnimationRegistry.instance = new AnimationRegistry(2);
                }
                // nextInt is exclusive of the bound, so with 5 animations the index is 0 to 4.
                animationIndex = random.nextInt(AnimationRegistry.getAnimations().size());
            } else {
                animationIndex = SettingsUtil.getAnimationIndex();
            }

            ((AnimationLayout) binding.b).playAnimation(animationIndex);
        } else {
            // With animations off, the overlay closes at once through onDestroy.
            stopSelf();
        }
    }

    /**
     * Either launches the transparent lock activity once per unlock cycle, or runs an in-process
     * fingerprint check whose feedback plays on the given animation view.
     */
    public final void startFingerprintAuth(LottieAnimationView fingerprintView) {
        if (ServiceUtils.shouldUseTransparentActivity()) {
            if (!fingerprintLaunched) {
                Intent intent = new Intent(Intent.ACTION_MAIN);

                // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK. The
                // clear flags start the activity in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setComponent(new ComponentName("com.elrelin.calculator.lock", TransparentLockActivity.class.getName()));
                startActivity(intent);

                fingerprintLaunched = true;
            }

            // The in-process check below is skipped on this path, even when the activity was
            // already launched.
            return;
        }

        FingerprintHelper helper = new FingerprintHelper(getApplicationContext());
        helper.callback = new FingerprintCallback(fingerprintView, 0);
        helper.start();

        SoundHolder soundHolder = new SoundHolder(7, this, fingerprintView);

        FingerprintDialog dialog = (FingerprintDialog) helper.dialog;

        // The check is configured and started only when the hardware is supported and a
        // fingerprint is enrolled. Otherwise fingerprintDialog keeps its earlier value.
        if (dialog != null && dialog.supported && dialog.enrolled) {
            // Allows up to 5 attempts with no automatic retry, starting the count at 0. Results go
            // to the sound holder.
            dialog.maxAttempts = 5;
            dialog.callback = soundHolder;

            dialog.autoRetry = false;
            dialog.attempts = 0;

            dialog.begin();
            // Stored so onDestroy can stop the running check.
            fingerprintDialog = dialog;
        }
    }

    /** Called by the pattern listener when the right pattern was drawn. */
    public final void onPatternSuccess() {
        // Either plays the unlock animation or, when animations are off, stops the service.
        startRandomAnimation();
    }
}
