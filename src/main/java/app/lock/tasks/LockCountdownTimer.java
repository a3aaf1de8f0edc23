/*
 * A single CountDownTimer drives several timed screens and picks its behaviour from mode on every
 * callback. onTick writes the remaining seconds into a field of the target and updates its message
 * text. onFinish re-enables input, clears the error count and advances a lockout index that wraps
 * from 4 back to 0; for the splash modes it navigates onward once. The three constructors fix the
 * timing: a caller-given length with 1 s ticks, a 5 s splash delay with 100 ms ticks, or a 4 s
 * question-reset countdown. target is cast by mode, so a mismatched pair fails with
 * ClassCastException.
 */
package app.lock.tasks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbenix.languagepicker.splash.BaseSplashActivity;
import com.lanbenix.languagepicker.splash.BaseSplashWithOnboardingActivity;
import com.lanbenix.languagepicker.splash.NonBillingBaseSplashWithOnboardingActivity;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.ui.activity.GestureCheckActivity;
import com.elrelin.caculator.lock.ui.activity.GestureUnlockActivity;
import com.elrelin.caculator.lock.ui.activity.NumberCheckActivity;
import com.elrelin.caculator.lock.ui.activity.NumberUnlockActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.RetrievePasswordActivity;
import com.elrelin.calculator.lock.R;

import app.lock.callback.GestureCheckLockTask;
import app.lock.callback.GestureUnlockTask;
import app.lock.callback.NumberCheckLockTask;
import app.lock.callback.NumberUnlockLockTask;
import state.AppStateHelper;

import java.util.Iterator;

/**
 * Countdown shared by the lock, reset and splash screens; {@code mode} tells which screen
 * {@code target} belongs to.
 */
public final class LockCountdownTimer extends CountDownTimer {
    /**
     * Modes 0 to 5 expect GestureUnlockHolder, PasscodeResetTask, GestureCheckLockTask,
     * GestureUnlockTask, NumberCheckLockTask and NumberUnlockLockTask. Modes 6 to 9 expect
     * QuestionResetActivity, RetrievePasswordActivity, BaseSplashActivity and
     * BaseSplashWithOnboardingActivity. Any other mode is treated as
     * NonBillingBaseSplashWithOnboardingActivity.
     */
    public final int mode;
    public final Object target;

    public LockCountdownTimer(int mode, long millisInFuture, Object target) {
        // Ticks once per second, so each onTick covers one displayed second.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                // Whole seconds minus one. For example 29,990 ms gives 29 - 1 = 28, and anything
                // under 1000 ms gives -1.
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                GestureUnlockService gestureUnlockService = ((GestureUnlockHolder) this.target).service;
                // The count is stored even when it is -1, so readers of lockoutLevel can see a
                // negative value near the end.
                gestureUnlockService.lockoutLevel = seconds;
                // The service text changes only while AppStateHelper reports the app as not in the
                // foreground, and it shows down to 0.
                if (seconds >= 0 && !AppStateHelper.isInForeground()) {
                    String string = gestureUnlockService.getResources().getString(R.string.password_time);
                    gestureUnlockService.fallbackMessage = String.format(string, Integer.valueOf(seconds));
                    gestureUnlockService.binding.message.setText(gestureUnlockService.fallbackMessage);
                }
                return;
            }
            case 1: {
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                NumberUnlockService numberUnlockService = ((PasscodeResetTask) this.target).service;
                numberUnlockService.lockAttemptCount = seconds;
                if (seconds >= 0 && !AppStateHelper.isInForeground()) {
                    String string = numberUnlockService.getResources().getString(R.string.password_time);
                    numberUnlockService.defaultMessage = String.format(string, Integer.valueOf(seconds));
                    numberUnlockService.views.message.setText(numberUnlockService.defaultMessage);
                }
                return;
            }
            case 2: {
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                GestureCheckActivity gestureCheckActivity = ((GestureCheckLockTask) this.target).activity;
                gestureCheckActivity.remainingSeconds = seconds;
                // The activity modes treat 0 as finished: they switch back to the tip text here,
                // one tick before onFinish runs.
                if (seconds > 0) {
                    String string = String.format(gestureCheckActivity.getResources().getString(R.string.password_time),
                            Integer.valueOf(seconds));
                    gestureCheckActivity.binding.message.setText(string);
                } else {
                    gestureCheckActivity.binding.message.setText(R.string.password_gestrue_tips);
                    // -1 is the ARGB int for opaque white, which restores the normal text colour
                    // after the red error colour.
                    gestureCheckActivity.binding.message.setTextColor(-1);
                }
                return;
            }
            case 3: {
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                GestureUnlockActivity gestureUnlockActivity = ((GestureUnlockTask) this.target).activity;
                gestureUnlockActivity.remainingSeconds = seconds;
                if (seconds > 0) {
                    String string = String.format(gestureUnlockActivity.getResources().getString(R.string.password_time),
                            Integer.valueOf(seconds));
                    gestureUnlockActivity.binding.message.setText(string);
                } else {
                    gestureUnlockActivity.binding.message.setText(R.string.password_gestrue_tips);
                    gestureUnlockActivity.binding.message.setTextColor(-1);
                }
                return;
            }
            case 4:
                NumberCheckActivity numberCheckActivity = ((NumberCheckLockTask) this.target).activity;
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                // For this screen the seconds count is stored in pendingIndex.
                numberCheckActivity.pendingIndex = seconds;
                if (seconds > 0) {
                    String string = numberCheckActivity.getResources().getString(R.string.password_time);
                    numberCheckActivity.binding.message.setText(String.format(string, Integer.valueOf(seconds)));
                    return;
                }
                numberCheckActivity.binding.message.setText(R.string.num_create_text_01);
                numberCheckActivity.binding.message.setTextColor(-1);
                return;
            case 5:
                NumberUnlockActivity numberUnlockActivity = ((NumberUnlockLockTask) this.target).activity;
                numberUnlockActivity.remainingSeconds = (int) (millisUntilFinished / 1000L) - 1;
                if (numberUnlockActivity.remainingSeconds > 0) {
                    String string2 = numberUnlockActivity.getResources().getString(R.string.password_time);
                    numberUnlockActivity.binding.message.setText(String.format(string2, Integer.valueOf(numberUnlockActivity.remainingSeconds)));
                    return;
                }
                // currentInput is appended straight after the prompt with no separator.
                String countdownText = numberUnlockActivity.getString(R.string.num_create_text_01) + numberUnlockActivity.currentInput;
                numberUnlockActivity.binding.message.setText(countdownText);
                numberUnlockActivity.binding.message.setTextColor(-1);
                return;
            case 6:
                QuestionResetActivity questionResetActivity = (QuestionResetActivity) this.target;
                questionResetActivity.binding.message.setSelected(false);
                questionResetActivity.binding.message.setClickable(false);
                // The question-reset countdown shows whole seconds without subtracting one, so
                // 3,999 ms reads 3. The message stays unselected and unclickable until onFinish.
                questionResetActivity.binding.message.setText(String.format(questionResetActivity.getResources().getString(R.string.got_count), Long.valueOf(millisUntilFinished / 1000L)));
                return;
            // Modes 7 and up do nothing per tick; only their onFinish matters.
            default:
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        switch (this.mode) {
            case 0: {
                GestureUnlockService gestureUnlockService = ((GestureUnlockHolder) this.target).service;
                gestureUnlockService.binding.message.setText(R.string.password_gestrue_tips);
                // A theme id of 0 selects plain white. Other themes parse their message colour
                // string with Color.parseColor, which throws IllegalArgumentException on a
                // malformed value.
                if (gestureUnlockService.theme.getId() != 0) {
                    gestureUnlockService.binding.message.setTextColor(Color.parseColor(gestureUnlockService.theme.getTextColorMessage()));
                } else {
                    gestureUnlockService.binding.message.setTextColor(-1);
                }
                // Both the flag and the view are re-enabled, because GesturePatternListener
                // cleared patternEnabled when the lockout began.
                gestureUnlockService.patternEnabled = true;
                gestureUnlockService.binding.pattern.setEnabled(true);
                gestureUnlockService.wrongCount = 0;
                // wrongAttempts cycles 0 to 4 and is used by GesturePatternListener to index
                // retryDelays, so that array needs at least five entries.
                gestureUnlockService.wrongAttempts++;
                if (gestureUnlockService.wrongAttempts > 4) {
                    gestureUnlockService.wrongAttempts = 0;
                }
                return;
            }
            case 1: {
                NumberUnlockService numberUnlockService = ((PasscodeResetTask) this.target).service;
                numberUnlockService.normalMessageMode = true;
                if (numberUnlockService.theme.getId() != 0) {
                    numberUnlockService.views.message.setTextColor(Color.parseColor(numberUnlockService.theme.getTextColorMessage()));
                } else {
                    numberUnlockService.views.message.setTextColor(-1);
                }
                // Restores the normal prompt with a space and the locked app's label.
                String text = numberUnlockService.getString(R.string.num_create_text_01) + " " + numberUnlockService.appLabel;
                numberUnlockService.views.message.setText(text);
                numberUnlockService.lockedOut = false;
                numberUnlockService.failedAttempts = 0;
                // Each finished lockout steps lockIndex forward and wraps it after 4, mirroring
                // the other lock modes.
                numberUnlockService.lockIndex++;
                if (numberUnlockService.lockIndex > 4) {
                    numberUnlockService.lockIndex = 0;
                }
                return;
            }
            case 2: {
                GestureCheckActivity gestureCheckActivity = ((GestureCheckLockTask) this.target).activity;
                gestureCheckActivity.binding.pattern.setEnabled(true);
                gestureCheckActivity.errorCount = 0;
                gestureCheckActivity.lockIndex++;
                if (gestureCheckActivity.lockIndex > 4) {
                    gestureCheckActivity.lockIndex = 0;
                }
                return;
            }
            case 3: {
                GestureUnlockActivity gestureUnlockActivity = ((GestureUnlockTask) this.target).activity;
                gestureUnlockActivity.binding.pattern.setEnabled(true);
                gestureUnlockActivity.errorCount = 0;
                gestureUnlockActivity.lockIndex++;
                if (gestureUnlockActivity.lockIndex > 4) {
                    gestureUnlockActivity.lockIndex = 0;
                }
                return;
            }
            case 4:
                NumberCheckActivity numberCheckActivity = ((NumberCheckLockTask) this.target).activity;
                // Resets every passcode dot to the empty circle so the next entry starts blank.
                Iterator it = numberCheckActivity.pointViews.iterator();
                while (it.hasNext()) {
                    ((ImageView) it.next()).setImageResource(R.drawable.ic_circle);
                }
                // Input was blocked for the lockout; clearing inputLocked and the session error
                // count lets entry and counting start over.
                numberCheckActivity.inputLocked = false;
                numberCheckActivity.sessionErrorCount = 0;
                numberCheckActivity.lockDurationIndex++;
                if (numberCheckActivity.lockDurationIndex > 4) {
                    numberCheckActivity.lockDurationIndex = 0;
                    return;
                }
                return;
            case 5:
                NumberUnlockActivity numberUnlockActivity = ((NumberUnlockLockTask) this.target).activity;
                Iterator it2 = numberUnlockActivity.pointViews.iterator();
                while (it2.hasNext()) {
                    ((ImageView) it2.next()).setImageResource(R.drawable.ic_circle);
                }
                numberUnlockActivity.inputLocked = false;
                numberUnlockActivity.errorCount = 0;
                numberUnlockActivity.lockIndex++;
                if (numberUnlockActivity.lockIndex > 4) {
                    numberUnlockActivity.lockIndex = 0;
                    return;
                }
                return;
            case 6:
                QuestionResetActivity questionResetActivity = (QuestionResetActivity) this.target;
                questionResetActivity.binding.message.setSelected(true);
                questionResetActivity.binding.message.setClickable(true);
                questionResetActivity.binding.message.setText(R.string.got_it);
                return;
            case 7:
                RetrievePasswordActivity retrievePasswordActivity = (RetrievePasswordActivity) this.target;
                // Hides the layout again and re-enables confirm, restoring the input's normal
                // background shape.
                retrievePasswordActivity.binding.layout.setVisibility(View.INVISIBLE);
                retrievePasswordActivity.binding.confirmButton.setEnabled(true);
                retrievePasswordActivity.binding.input.setBackgroundResource(R.drawable.shape_edt);
                return;
            case 8:
                BaseSplashActivity baseSplashActivity = (BaseSplashActivity) this.target;
                // Navigation happens only if the timer is still flagged as running and the
                // activity is alive. Clearing timerRunning first means a second finish cannot
                // navigate again.
                if (baseSplashActivity.timerRunning && !baseSplashActivity.isFinishing() && !baseSplashActivity.isDestroyed()) {
                    baseSplashActivity.readyToNavigate = true;
                    baseSplashActivity.timerRunning = false;
                    baseSplashActivity.getBinding().progressView.setVisibility(View.GONE);
                    baseSplashActivity.goToOnboarding();
                    return;
                }
                return;
            case 9:
                BaseSplashWithOnboardingActivity baseSplashWithOnboardingActivity = (BaseSplashWithOnboardingActivity) this.target;
                if (baseSplashWithOnboardingActivity.timerRunning && !baseSplashWithOnboardingActivity.isFinishing() && !baseSplashWithOnboardingActivity.isDestroyed()) {
                    baseSplashWithOnboardingActivity.readyToNavigate = true;
                    baseSplashWithOnboardingActivity.timerRunning = false;
                    // The binding here is obtained through setupUi rather than getBinding.
                    baseSplashWithOnboardingActivity.setupUi().progressView.setVisibility(View.GONE);
                    baseSplashWithOnboardingActivity.goToNextScreen();
                    return;
                }
                return;
            // Every mode not listed, including any number above 9, lands here and casts target to
            // the non-billing splash activity.
            default:
                NonBillingBaseSplashWithOnboardingActivity nonBillingBaseSplashWithOnboardingActivity = (NonBillingBaseSplashWithOnboardingActivity) this.target;
                if (nonBillingBaseSplashWithOnboardingActivity.timerRunning && !nonBillingBaseSplashWithOnboardingActivity.isFinishing() && !nonBillingBaseSplashWithOnboardingActivity.isDestroyed()) {
                    nonBillingBaseSplashWithOnboardingActivity.readyToNavigate = true;
                    nonBillingBaseSplashWithOnboardingActivity.timerRunning = false;
                    // This variant also hides its loading and footer views before moving on.
                    nonBillingBaseSplashWithOnboardingActivity.getBinding().loadingView.setVisibility(View.GONE);
                    nonBillingBaseSplashWithOnboardingActivity.getBinding().footerView.setVisibility(View.GONE);
                    nonBillingBaseSplashWithOnboardingActivity.getBinding().progressView.setVisibility(View.GONE);
                    nonBillingBaseSplashWithOnboardingActivity.goToNextScreen();
                    return;
                }
                return;
        }
    }

    private final void tickA(long millisUntilFinished) {
    }

    private final void tickB(long millisUntilFinished) {
    }

    private final void tickC(long millisUntilFinished) {
    }

    private final void tickD(long millisUntilFinished) {
    }

    /**
     * Splash constructor: 5 s total with 100 ms ticks. Splash modes ignore onTick, so only the
     * final callback has any effect; mode should be 8, 9 or another unlisted value.
     */
    public LockCountdownTimer(AppCompatActivity activity, int mode) {
        super(5000L, 100L);
        this.mode = mode;
        this.target = activity;
    }

    /**
     * Fixes mode 6 with a 4 s countdown at 1 s ticks for the question-reset confirm button.
     */
    public LockCountdownTimer(QuestionResetActivity activity) {
        super(4000L, 1000L);
        this.mode = 6;
        this.target = activity;
    }
}
