package com.elrelin.caculator.lock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.q2_2;

import app.lock.callback.QuestionResetCheckListener;
import app.lock.callback.QuestionResetClickListener;
import app.lock.callback.WhiteTextSelectionListener;
import app.lock.tasks.LockCountdownTimer;
import app.views.AppBinder;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import databinding.QuestionResetBinding;

/**
 * Sets the security question that lets a forgotten passcode be reset (RetrievePasswordActivity).
 * Opened after the calculator passcode is created ("isMainActivity": the vault home follows) and
 * from the settings. Saving goes through QuestionResetClickListener kind 0 (checks, then a dialog
 * that repeats the answer; its button saves); kind 1 skips after a confirmation.
 */
public final class QuestionResetActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int mode = 0;

    /** Confirms skipping the question; callback.onConfirm runs when the user skips. */
    public static final class SkipQuestionDialog extends Dialog {
        public DialogCallback callback;

        public SkipQuestionDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_skip_security_question);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(-1, -2);
            }
            TextView message = findViewById(R.id.message_dialog);
            if (message != null) {
                message.setText(R.string.question_skip_message);
            }
            View ok = findViewById(R.id.txt_ok);
            if (ok != null) {
                ok.setOnClickListener(v -> dismiss());
            }
            View skip = findViewById(R.id.txt_skip);
            if (skip != null) {
                skip.setOnClickListener(v -> {
                    dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                });
            }
        }
    }

    public QuestionResetBinding binding;
    /** The dialog that repeats the answer (built by QuestionResetClickListener). */
    public AppBinder dialogBinding;
    public LockCountdownTimer countDownTimer;
    public SkipQuestionDialog confirmDialog;
    /** True when the vault home opens after this screen (first passcode set-up). */
    public boolean isMainActivity;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuestionResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isMainActivity = getIntent().getBooleanExtra("isMainActivity", false);
        confirmDialog = new SkipQuestionDialog(this);
        // The chosen question shows in white on the screen's dark background.
        binding.spinnerQuestion.setOnItemSelectedListener(new WhiteTextSelectionListener());
        binding.editAnswer.addTextChangedListener(new q2_2(4, this));
        binding.checkFirst.setOnCheckedChangeListener(new QuestionResetCheckListener(this, 0));
        binding.checkSecond.setOnCheckedChangeListener(new QuestionResetCheckListener(this, 1));
        binding.btnConfirm.setOnClickListener(new QuestionResetClickListener(this, 0));
        binding.btnSkip.setOnClickListener(new QuestionResetClickListener(this, 1));
        refreshState();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void shakeView(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
    }

    /** The save button looks active once there is an answer and both boxes are ticked. */
    public void refreshState() {
        boolean ready = binding.editAnswer.getText().length() > 0
                && binding.checkFirst.isChecked() && binding.checkSecond.isChecked();
        binding.btnConfirm.setAlpha(ready ? 1.0f : 0.6f);
    }

    public void validateInput() {
        refreshState();
    }

    /** The user skipped the question; it is not asked again after the passcode set-up. */
    public void skipQuestion() {
        ThemeManager.getPrefs().saveBoolean("key_has_skipped_security_question", true);
        finishWithResult(true);
    }

    /** Leaves the screen: to the vault home after the first set-up, else back with RESULT_OK. */
    public void finishWithResult(boolean skipped) {
        if (isMainActivity) {
            startActivity(new Intent(this, MainActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }

    public void finishReset(boolean skipped) {
        finishWithResult(skipped);
    }
}
