package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k2;

import ads.util.ClickListener;

import app.lock.callback.GestureUnlockListener;
import app.lock.callback.GestureUnlockTask;
import app.lock.tasks.IntruderCapture;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import databinding.ActivityGestureLockBinding;
import media.SoundPlayer;

/**
 * The pattern lock shown as a screen over a locked app (the activity twin of
 * GestureUnlockService), for the package in "lock_package_name". A right pattern
 * (GestureUnlockListener) lets the app through; wrong ones count towards the lockout of 1, 2, 3,
 * 10 and then 30 minutes (GestureUnlockTask, LockCountdownTimer mode 3). Back goes to the home
 * screen, not to the locked app.
 */
public class GestureUnlockActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityGestureLockBinding binding;
    public Animation shakeAnimation;
    public IntruderCapture intruderCapture;
    public SoundPlayer warningHelper;
    public k2 privateService;
    public String lockedPackageName = "";

    public final int[] lockDurations = new int[]{60000, 120000, 180000, 600000, 1800000};
    /** The same lengths as the lockout task reads them, at waitIndex. */
    public final int[] waitTimes = lockDurations;
    /** Index of the next lockout length; LockCountdownTimer moves it on after each lockout. */
    public int lockIndex = 0;
    public int waitIndex = 0;
    public int errorCount = 0;
    public int remainingSeconds = 0;
    /** A lockout saved by an earlier start is still running. */
    public boolean restoreCountdown = false;
    public boolean isUnlocked = false;
    public boolean isCorrect = true;
    /** Set when the user went to reset the password. */
    public boolean resetStarted = false;
    public CountDownTimer countDownTimer = null;

    private final GestureUnlockTask lockoutTask = new GestureUnlockTask(this, 1);
    public final Runnable lockoutRunnable = () -> {
        waitIndex = lockIndex;
        lockoutTask.run();
    };
    public final GestureUnlockTask clearPatternRunnable = new GestureUnlockTask(this, 0);

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGestureLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);

        String packageName = getIntent().getStringExtra("lock_package_name");
        lockedPackageName = packageName != null ? packageName : "";
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(lockedPackageName, 0);
            binding.appIcon.setImageDrawable(packageManager.getApplicationIcon(info));
            binding.txtTip.setText(getString(R.string.password_gestrue_tips) + " " + packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown package: the plain prompt stays.
        }

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        privateService = new k2(getApplicationContext());
        warningHelper = new SoundPlayer(getApplicationContext(), 9);
        intruderCapture = new IntruderCapture(getApplicationContext(), binding.surfaceView, privateService);

        binding.lockPatternView.setTactileFeedbackEnabled(true);
        binding.lockPatternView.setOnPatternListener(new GestureUnlockListener(this));
        binding.forgotButton.setVisibility(View.VISIBLE);
        binding.forgotButton.setOnClickListener(new ClickListener(10, this));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                finish();
            }
        });

        SharedPreferences preferences = AppLockApplication.preferences;
        boolean lastCorrect = preferences == null || preferences.getBoolean(AppLockApplication.KEY_USER_CORRECT, true);
        lockIndex = AppLockApplication.getWrongAttempts();
        if (lockIndex < 0 || lockIndex > 4) {
            lockIndex = 0;
        }
        if (!lastCorrect) {
            isCorrect = false;
            if (System.currentTimeMillis() - AppLockApplication.getLockStartTime() < AppLockApplication.getLockDuration() * 1000L) {
                restoreCountdown = true;
                handler.postDelayed(lockoutRunnable, 100L);
            }
        }
    }

    @Override
    protected void onStop() {
        intruderCapture.release();
        AppLockApplication.saveUnlockState(isCorrect, System.currentTimeMillis(), lockIndex, Math.max(remainingSeconds, 0));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        intruderCapture.release();
        super.onDestroy();
    }
}
