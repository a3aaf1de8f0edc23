package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.lock.callback.NumberUnlockKeyClickListener;
import app.lock.callback.NumberUnlockLockTask;
import app.lock.tasks.IntruderCapture;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import crypto.PasswordHasher;
import databinding.LayoutNumberUnlockBinding;
import media.SoundPlayer;
import state.AppStateHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * The PIN lock shown as a screen over a locked app (the activity twin of NumberUnlockService),
 * for the package in "lock_package_name", on the number lock layout. Keys go through
 * NumberUnlockKeyClickListener; a right PIN lets the app through, wrong ones count towards the
 * lockout of 1, 2, 3, 10 and then 30 minutes (NumberUnlockLockTask, LockCountdownTimer mode 5).
 * Back goes to the home screen, not to the locked app.
 */
public class NumberUnlockActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LayoutNumberUnlockBinding binding;
    public Animation shakeAnimation;
    public IntruderCapture intruderCapture;
    public SoundPlayer warningHelper;
    public k2 privateService;
    public String lockedPackageName = "";

    public final int[] lockDurations = new int[]{60000, 120000, 180000, 600000, 1800000};
    public int lockIndex = 0;
    public int errorCount = 0;
    public int remainingSeconds = 0;
    /** A lockout saved by an earlier start is still running. */
    public boolean lockedOut = false;
    /** Keys are ignored while set. */
    public boolean inputLocked = false;
    public boolean isUnlocked = false;
    public boolean isCorrect = true;
    public CountDownTimer countDownTimer = null;
    public final ArrayList<ImageView> pointViews = new ArrayList<>(4);
    public final ArrayList<String> inputDigits = new ArrayList<>();
    /** What follows the prompt text: a space and the locked app's name. */
    public String currentInput = "";

    public final NumberUnlockLockTask lockoutRunnable = new NumberUnlockLockTask(this, 0);
    public final NumberUnlockLockTask enableInputRunnable = new NumberUnlockLockTask(this, 1);

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutNumberUnlockBinding.bind(getLayoutInflater().inflate(R.layout.layout_number_unlock, null, false));
        setContentView(binding.root);

        String packageName = getIntent().getStringExtra("lock_package_name");
        lockedPackageName = packageName != null ? packageName : "";
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(lockedPackageName, 0);
            binding.imgAppIcon.setImageDrawable(packageManager.getApplicationIcon(info));
            currentInput = " " + packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            currentInput = "";
        }
        binding.message.setText(getString(R.string.num_create_text_01) + currentInput);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        privateService = new k2(getApplicationContext());
        warningHelper = new SoundPlayer(getApplicationContext(), 9);
        // A 1-pixel preview for the intruder photo.
        SurfaceView surfaceView = new SurfaceView(this);
        binding.root.addView(surfaceView, new LinearLayout.LayoutParams(1, 1));
        intruderCapture = new IntruderCapture(getApplicationContext(), surfaceView, privateService);

        pointViews.add(binding.imgDot1);
        pointViews.add(binding.imgDot2);
        pointViews.add(binding.imgDot3);
        pointViews.add(binding.imgDot4);
        for (ImageView dot : pointViews) {
            dot.setImageResource(R.drawable.ic_circle);
        }
        TextView[] keys = {binding.tvNumber0, binding.tvNumber1, binding.tvNumber2, binding.tvNumber3,
                binding.tvNumber4, binding.tvNumber5, binding.tvNumber6, binding.tvNumber7,
                binding.tvNumber8, binding.tvNumber9};
        for (int digit = 0; digit < keys.length; digit++) {
            keys[digit].setText(String.valueOf(digit));
            // Option 0 is delete, so the digit keys 1..9 use their own number and 0 uses 10.
            keys[digit].setOnClickListener(new NumberUnlockKeyClickListener(this, digit == 0 ? 10 : digit));
        }
        binding.btnDelete.setOnClickListener(new NumberUnlockKeyClickListener(this, 0));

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
        lockIndex = AppLockApplication.getLockIndex();
        if (lockIndex < 0 || lockIndex > 4) {
            lockIndex = 0;
        }
        if (!lastCorrect) {
            isCorrect = false;
            if (System.currentTimeMillis() - AppLockApplication.getLastUnlockLeaveTime() < AppLockApplication.getUnlockLockSeconds() * 1000L) {
                lockedOut = true;
                handler.postDelayed(lockoutRunnable, 100L);
            }
        }
    }

    /** Takes the digit of the key that was pressed and checks the PIN once four are in. */
    public final void onNumberClick(TextView key) {
        String digit = digitOf(key);
        if (digit == null || inputLocked) {
            return;
        }
        if (inputDigits.size() < 4) {
            inputDigits.add(digit);
        }
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i < inputDigits.size() ? R.drawable.ic_circle_active : R.drawable.ic_circle);
        }
        if (inputDigits.size() < 4) {
            return;
        }
        StringBuilder pin = new StringBuilder();
        for (String d : inputDigits) {
            pin.append(d);
        }
        inputDigits.clear();
        if (PasswordHasher.hash(pin.toString()).equals(AppStateHelper.getStoredPassword())) {
            onUnlocked();
        } else {
            onWrongPin();
        }
    }

    private String digitOf(TextView key) {
        int id = key.getId();
        int[] ids = {R.id.txt_number0, R.id.txt_number1, R.id.txt_number2, R.id.txt_number3, R.id.txt_number4,
                R.id.txt_number5, R.id.txt_number6, R.id.txt_number7, R.id.txt_number8, R.id.txt_number9};
        for (int digit = 0; digit < ids.length; digit++) {
            if (ids[digit] == id) {
                return String.valueOf(digit);
            }
        }
        return null;
    }

    private void onUnlocked() {
        isUnlocked = true;
        isCorrect = true;
        lockIndex = 0;
        Intent lastTime = new Intent("LOCK_SERVICE_LASTTIME");
        lastTime.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
        lastTime.setPackage(getPackageName());
        sendBroadcast(lastTime);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("finish"));
        finish();
    }

    private void onWrongPin() {
        isCorrect = false;
        errorCount++;
        int left = 5 - errorCount;
        if (left >= 0) {
            binding.message.setText(R.string.password_error_count);
            binding.message.setTextColor(getResources().getColor(R.color.text_red));
            binding.message.startAnimation(shakeAnimation);
        }
        if (errorCount >= 3) {
            LookMyPrivate look = new LookMyPrivate();
            look.setLookDate(new Date().getTime());
            look.setResolver(lockedPackageName);
            look.setId(privateService.insert(look));
            if (AppLockApplication.isIntruderCaptureEnabled()) {
                intruderCapture.lookRecord = look;
                intruderCapture.capture();
            }
            if (AppLockApplication.isWarningEnabled()) {
                warningHelper.warn();
            }
        }
        inputLocked = true;
        if (errorCount >= 5) {
            handler.postDelayed(lockoutRunnable, 500L);
        } else {
            handler.postDelayed(enableInputRunnable, 2000L);
        }
    }

    @Override
    protected void onStop() {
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
