package com.elrelin.caculator.lock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.k2;

import app.lock.callback.GestureCheckListener;
import app.lock.callback.GestureCheckLockTask;
import app.lock.tasks.IntruderCapture;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;
import com.elrelin.calculator.lock.R;

import databinding.ActivityGestureLockBinding;
import media.SoundPlayer;

import java.util.ArrayList;

/**
 * Opens the vault with the app-lock pattern (the pattern twin of NumberCheckActivity). The drawn
 * pattern goes to GestureCheckListener; five wrong patterns lock the screen for 1, 2, 3, 10 and
 * then 30 minutes (GestureCheckLockTask, LockCountdownTimer mode 2), and from the third wrong one
 * on an intruder record (with photo and alarm when those settings are on) is kept. With
 * "change_flag" (or "change_password") a right pattern leads to creating a new one.
 */
public class GestureCheckActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityGestureLockBinding binding;
    public Animation shakeAnimation;
    public IntruderCapture intruderCapture;
    public SoundPlayer warningHelper;
    public k2 privateService;

    /** Lockout lengths in ms; lockIndex picks the next one. */
    public final int[] lockDurations = new int[]{60000, 120000, 180000, 600000, 1800000};
    /** The same lengths as the pattern listener reads them. */
    public final int[] waitTimes = lockDurations;
    public int lockIndex = 0;
    public int waitIndex = 0;
    public int errorCount = 0;
    public int remainingSeconds = 0;
    /** A lockout saved by an earlier visit is still running. */
    public boolean lockedOut = false;
    public boolean isUnlocked = false;
    public boolean isCorrect = true;
    public boolean isChangeMode = false;
    public CountDownTimer countDownTimer = null;

    public final GestureCheckLockTask lockoutRunnable = new GestureCheckLockTask(this, 0);
    public final GestureCheckLockTask clearPatternRunnable = new GestureCheckLockTask(this, 1);

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGestureLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        isChangeMode = getIntent().getBooleanExtra("change_flag", false)
                || getIntent().getBooleanExtra("change_password", false);
        isUnlocked = isChangeMode;
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        privateService = new k2(getApplicationContext());
        warningHelper = new SoundPlayer(getApplicationContext(), 9);
        intruderCapture = new IntruderCapture(getApplicationContext(), binding.surfaceView, privateService);

        GestureCheckListener listener = new GestureCheckListener(this);
        binding.lockPatternView.setTactileFeedbackEnabled(true);
        binding.lockPatternView.setOnPatternListener(new PatternCallback() {
            @Override
            public void onPatternStart() {
                listener.onPatternStart();
            }

            @Override
            public void onPatternCleared() {
                listener.onPatternCleared();
            }

            @Override
            public void onPatternComplete(ArrayList<LockPatternView.Cell> pattern) {
                waitIndex = lockIndex;
                listener.onPatternComplete(pattern);
            }
        });

        // A lockout left running on an earlier visit goes on for the rest of its time.
        SharedPreferences preferences = AppLockApplication.preferences;
        boolean lastCorrect = preferences == null || preferences.getBoolean(AppLockApplication.KEY_APP_CORRECT, true);
        lockIndex = preferences != null ? preferences.getInt(AppLockApplication.KEY_APP_ERROR_INDEX, 0) : 0;
        if (lockIndex < 0 || lockIndex > 4) {
            lockIndex = 0;
        }
        if (!lastCorrect) {
            isCorrect = false;
            lockedOut = true;
            long leaveTime = preferences != null ? preferences.getLong(AppLockApplication.KEY_APP_LEAVE_TIME, 0L) : 0L;
            if (System.currentTimeMillis() - leaveTime < AppLockApplication.getAppEnterLockSeconds() * 1000L) {
                handler.postDelayed(lockoutRunnable, 100L);
            } else {
                lockedOut = false;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        intruderCapture.release();
        AppLockApplication.saveLockState(isCorrect, System.currentTimeMillis(), lockIndex, remainingSeconds);
        if (!isUnlocked) {
            AppLockApplication.lockIfNeeded(this);
        }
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
