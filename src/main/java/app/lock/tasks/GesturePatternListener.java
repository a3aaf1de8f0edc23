/*
 * Reacts to pattern-widget events for the gesture unlock service, and keeps all of its state in
 * that service's fields. A correct pattern broadcasts the unlock time, resets the failure
 * counters, tells local listeners to finish and calls onPatternSuccess. A wrong pattern shows an
 * error and counts toward wrongCount. From three failures on it also stores a LookMyPrivate
 * record, and at five it disables input. After a wrong pattern, clearRunnable is posted on the
 * pattern view, and starting or cancelling a new drawing removes it so the error display is not
 * wiped mid-gesture.
 */
package app.lock.tasks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

public final class GesturePatternListener implements PatternCallback {
    public final GestureUnlockService service;

    public GesturePatternListener(GestureUnlockService service) {
        this.service = service;
    }

    @Override // com.elrelin.caculator.lock.ui.widget.PatternCallback
    public void onPatternStarted() {
        // Drops the pending clear posted after the last wrong attempt, so the widget is not reset
        // while the user is drawing.
        this.service.binding.pattern.removeCallbacks(this.service.clearRunnable);
    }

    @Override // com.elrelin.caculator.lock.ui.widget.PatternCallback
    public void onPatternCancelled() {
        this.service.binding.pattern.removeCallbacks(this.service.clearRunnable);
    }

    @Override // com.elrelin.caculator.lock.ui.widget.PatternCallback
    public void onPatternCompleted(ArrayList pattern) {
        if (pattern == null) {
            return;
        }
        if (PatternHelper.isCorrect(pattern)) {
            this.service.binding.pattern.setDisplayMode(LockPatternView.DisplayMode.Correct);
            // The broadcast carries the unlock time in epoch milliseconds and is limited to this
            // app's own package by setPackage.
            Intent intent = new Intent("LOCK_SERVICE_LASTTIME");
            intent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
            intent.setPackage(this.service.getPackageName());
            this.service.sendBroadcast(intent);
            this.service.lastEnteredCorrect = true;
            // wrongAttempts indexes retryDelays, so it restarts from the shortest delay after a
            // success.
            this.service.wrongAttempts = 0;
            LocalBroadcastManager.getInstance(this.service.getApplicationContext()).sendBroadcast(new Intent("finish"));
            this.service.onPatternSuccess();
            return;
        }
        this.service.lastEnteredCorrect = false;
        this.service.binding.pattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Patterns under four dots only get a "too short" toast and do not raise wrongCount, but
        // the checks below still run with the current count.
        if (pattern.size() < 4) {
            ToastUtils.showMessage(R.string.password_short);
        } else {
            GestureUnlockService gestureUnlockService = this.service;
            gestureUnlockService.wrongCount++;
            // attempts left before the timed lockout
            int attemptsLeft = 5 - gestureUnlockService.wrongCount;
            // Once wrongCount passes 5, attemptsLeft is negative and no message or shake is shown.
            if (attemptsLeft >= 0) {
                if (attemptsLeft == 0) {
                    String string = this.service.getResources().getString(R.string.password_error_wait);
                    GestureUnlockService gestureUnlockService3 = this.service;
                    // The delay is divided by 1000 and then by 60 with integer division, so 300000
                    // would be shown as 5 and 90000 as 1.
                    ToastUtils.showMessage(String.format(string, gestureUnlockService3.retryDelays[gestureUnlockService3.wrongAttempts] / 1000 / 60));
                }
                String string2 = this.service.getResources().getString(R.string.password_error_count);
                this.service.binding.message.setText(string2);
                this.service.binding.message.setTextColor(this.service.getResources().getColor(R.color.text_red));
                this.service.binding.message.startAnimation(this.service.shakeAnimation);
            }
        }
        // Because the short-pattern path leaves wrongCount as it is, a short pattern entered after
        // three counted failures still stores another record here.
        if (this.service.wrongCount >= 3) {
            LookMyPrivate lookMyPrivate = new LookMyPrivate();
            lookMyPrivate.setLookDate(new Date().getTime());
            lookMyPrivate.setResolver(this.service.lockPackageName);
            // The row id returned by insert is written back onto the same record object.
            lookMyPrivate.setId(this.service.viewHelper.insert(lookMyPrivate));
            AppLockApplication.updateLockState();
            if (AppLockApplication.isWarningSoundEnabled()) {
                this.service.soundHolder.finishActivity();
            }
        }
        // At five failures input is flagged off and resetPatternTask runs after 500 ms, so no
        // clearRunnable is posted on this path.
        if (this.service.wrongCount >= 5) {
            this.service.patternEnabled = false;
            this.service.handler.postDelayed(this.service.resetPatternTask, 500L);
        } else {
            this.service.binding.pattern.postDelayed(this.service.clearRunnable, 2000L);
        }
    }
}
