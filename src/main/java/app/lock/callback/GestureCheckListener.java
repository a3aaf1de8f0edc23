package app.lock.callback;

import android.content.Intent;
import android.content.SharedPreferences;

import app.lock.tasks.IntruderCapture;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.ui.activity.GestureCheckActivity;
import com.elrelin.caculator.lock.ui.activity.GestureCreateActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;

import state.AppStateHelper;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Pattern callback for GestureCheckActivity. A match opens either the change-pattern flow or the
 * main screen. A miss is counted and may trigger recording, a warning and a lockout.
 */
public final class GestureCheckListener implements PatternCallback {
    public final GestureCheckActivity activity;

    public GestureCheckListener(GestureCheckActivity gestureCheckActivity) {
        this.activity = gestureCheckActivity;
    }

    @Override
    public final void onPatternComplete(ArrayList<LockPatternView.Cell> arrayList) {
        // A null cell list is ignored entirely. No state changes and nothing is rescheduled.
        if (arrayList != null) {
            boolean matched = PatternHelper.matches(arrayList);
            GestureCheckActivity gestureCheckActivity = this.activity;
            if (matched) {
                gestureCheckActivity.binding.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                gestureCheckActivity.isUnlocked = true;
                gestureCheckActivity.isCorrect = true;
                // In change mode the check only guards GestureCreateActivity, which is told
                // through "change_flag" that this is a change.
                if (gestureCheckActivity.isChangeMode) {
                    Intent intent = new Intent(gestureCheckActivity, GestureCreateActivity.class);
                    intent.putExtra("change_flag", true);
                    gestureCheckActivity.startActivity(intent);
                } else {
                    SharedPreferences sharedPreferences = AppLockApplication.sharedPreferences;
                    // Visitor state is cleared only when it is stored as true and the helper
                    // agrees. Missing preferences count as false.
                    if ((sharedPreferences != null ? sharedPreferences.getBoolean("visitorState", false) : false) && AppStateHelper.shouldResetVisitor()) {
                        AppLockApplication.setVisitorState(false);
                    }
                    Intent intent = new Intent(gestureCheckActivity, MainActivity.class);
                    gestureCheckActivity.startActivity(intent);
                }
                // Finished on both branches, so a correct pattern always closes this screen.
                gestureCheckActivity.finish();
            } else {
                gestureCheckActivity.isCorrect = false;
                gestureCheckActivity.binding.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Patterns under 4 cells only show a toast and do not raise errorCount. The
                // threshold checks below still run against the current count.
                if (arrayList.size() < 4) {
                    ToastUtils.show(R.string.password_short);
                } else {
                    int i2 = gestureCheckActivity.errorCount + 1;
                    gestureCheckActivity.errorCount = i2;
                    // Attempts left before lockout. On the fifth error it is 0 and the wait toast
                    // shows minutes, e.g. a 120000 ms wait gives 2. Past five it goes negative and
                    // the tip is no longer updated.
                    int i3 = 5 - i2;
                    if (i3 >= 0) {
                        if (i3 == 0) {
                            ToastUtils.showText(String.format(gestureCheckActivity.getResources().getString(R.string.password_error_wait), new Object[]{(gestureCheckActivity.waitTimes[gestureCheckActivity.waitIndex] / 1000) / 60}));
                        }
                        gestureCheckActivity.binding.txtTip.setText(gestureCheckActivity.getResources().getString(R.string.password_error_count));
                        gestureCheckActivity.binding.txtTip.setTextColor(gestureCheckActivity.getResources().getColor(R.color.text_red));
                        gestureCheckActivity.binding.txtTip.startAnimation(gestureCheckActivity.shakeAnimation);
                    }
                }
                // Record the failed attempt after three wrong patterns
                if (gestureCheckActivity.errorCount >= 3) {
                    // From the third error on, every wrong attempt, including a short one, inserts
                    // a record here with a fixed resolver string.
                    LookMyPrivate lookMyPrivate = new LookMyPrivate();
                    lookMyPrivate.setLookDate(new Date().getTime());
                    lookMyPrivate.setResolver("com.cleanwiz.applock");
                    // The id returned by insert is stored so the capture below refers to the saved
                    // row.
                    lookMyPrivate.setId(gestureCheckActivity.privateService.insert(lookMyPrivate));
                    if (AppLockApplication.isIntruderCaptureEnabled() && gestureCheckActivity.intruderCapture != null) {
                        IntruderCapture intruderCapture = gestureCheckActivity.intruderCapture;
                        intruderCapture.lookMyPrivate = lookMyPrivate;
                        intruderCapture.capture();
                    }
                    if (AppLockApplication.isWarningEnabled()) {
                        gestureCheckActivity.warningHelper.warn();
                    }
                }
                // At five or more errors the lockout runs after 2 s. Otherwise only the drawn
                // pattern is cleared after 2 s.
                if (gestureCheckActivity.errorCount >= 5) {
                    gestureCheckActivity.handler.postDelayed(gestureCheckActivity.lockoutRunnable, 2000);
                } else {
                    gestureCheckActivity.binding.patternView.postDelayed(gestureCheckActivity.clearPatternRunnable, 2000);
                }
            }
        }
    }

    @Override
    public final void onPatternStart() {
        GestureCheckActivity gestureCheckActivity = this.activity;
        gestureCheckActivity.binding.patternView.removeCallbacks(gestureCheckActivity.clearPatternRunnable);
    }

    @Override
    public final void onPatternCleared() {
        GestureCheckActivity gestureCheckActivity = this.activity;
        gestureCheckActivity.binding.patternView.removeCallbacks(gestureCheckActivity.clearPatternRunnable);
    }
}
