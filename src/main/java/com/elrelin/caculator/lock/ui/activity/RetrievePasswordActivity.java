package com.elrelin.caculator.lock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.q2_2;

import ads.util.ClickListener;

import app.lock.tasks.LockCountdownTimer;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import databinding.ActivityRetrievePasswordBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resets a forgotten passcode through the security question (opened by typing 11223344= on the
 * calculator). The answer is checked by ClickListener kind 13: three wrong answers lock the screen
 * for 15 minutes ("totalerror", "TimeCount"); a lockout still running is resumed here.
 */
public final class RetrievePasswordActivity extends BaseActivity {
    public static final long LOCKOUT_MS = 900000L;

    public ActivityRetrievePasswordBinding binding;
    /** The last wrong answer; sending it again is not counted twice. */
    public String lastAnswer = "";
    public int errorCount;
    public LockCountdownTimer countdownTimer;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences prefs = (SharedPreferences) ThemeManager.getPrefs().value;
        String[] questions = getResources().getStringArray(R.array.security_questions);
        int index = prefs != null ? prefs.getInt("secretQuestion_id", -1) : -1;
        if (index >= 0 && index < questions.length) {
            binding.tvQuestion.setText(questions[index]);
        }
        binding.edtAnswer.addTextChangedListener(new q2_2(5, this));
        binding.btnConfirm.setOnClickListener(new ClickListener(13, this));
        errorCount = prefs != null ? prefs.getInt("totalerror", 0) : 0;
        if (errorCount >= 3) {
            resumeLockout(prefs != null ? prefs.getString("TimeCount", "") : "");
        }
    }

    /** A lockout started less than 15 minutes ago goes on for the rest of the time. */
    public void resumeLockout(String lockedAt) {
        long elapsed = LOCKOUT_MS;
        try {
            Date start = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).parse(lockedAt);
            if (start != null) {
                elapsed = System.currentTimeMillis() - start.getTime();
            }
        } catch (ParseException e) {
            // No readable start: the lockout counts as over.
        }
        if (elapsed >= 0 && elapsed < LOCKOUT_MS) {
            binding.layoutLocked.setVisibility(View.VISIBLE);
            binding.btnConfirm.setEnabled(false);
            countdownTimer = new LockCountdownTimer(7, LOCKOUT_MS - elapsed, this);
            countdownTimer.start();
        } else {
            errorCount = 0;
            ThemeManager.getPrefs().saveInt(0, "totalerror");
        }
    }
}
