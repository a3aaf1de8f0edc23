package app.lock.callback;

import android.content.Intent;

import app.lock.tasks.IntruderCapture;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.ui.activity.GestureUnlockActivity;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;
import com.elrelin.calculator.lock.R;

import broadcast.UrlSender;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Pattern callback for unlocking a locked app. Error counting, recording and lockout mirror
 * GestureCheckListener. A match broadcasts instead of opening a screen.
 */
public final class GestureUnlockListener implements PatternCallback {
    public final GestureUnlockActivity activity;

    public GestureUnlockListener(GestureUnlockActivity gestureUnlockActivity) {
        this.activity = gestureUnlockActivity;
    }

    @Override
    public final void onPatternComplete(ArrayList<LockPatternView.Cell> arrayList) {
        if (arrayList != null) {
            boolean matched = PatternHelper.matches(arrayList);
            GestureUnlockActivity gestureUnlockActivity = this.activity;
            if (matched) {
                gestureUnlockActivity.binding.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                // The unlock time goes out as a broadcast limited by setPackage to this app's own
                // package.
                Intent intent = new Intent("LOCK_SERVICE_LASTTIME");
                intent.putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime());
                intent.setPackage(gestureUnlockActivity.getPackageName());
                gestureUnlockActivity.sendBroadcast(intent);
                gestureUnlockActivity.isUnlocked = true;
                gestureUnlockActivity.isCorrect = true;
                // The "finish" intent goes through the UrlSender instance, separately from the
                // system broadcast above.
                UrlSender.getInstance(gestureUnlockActivity.getApplicationContext()).sendBroadcast(new Intent("finish"));
                gestureUnlockActivity.finish();
            } else {
                gestureUnlockActivity.isCorrect = false;
                gestureUnlockActivity.binding.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Short patterns only toast. errorCount is not raised, but the checks below still
                // use its current value.
                if (arrayList.size() < 4) {
                    ToastUtils.show(R.string.password_short);
                } else {
                    int i2 = gestureUnlockActivity.errorCount + 1;
                    gestureUnlockActivity.errorCount = i2;
                    // Attempts left. 0 on the fifth error shows the wait in minutes (ms / 1000 /
                    // 60). Negative values skip the tip update.
                    int i3 = 5 - i2;
                    if (i3 >= 0) {
                        if (i3 == 0) {
                            ToastUtils.showText(String.format(gestureUnlockActivity.getResources().getString(R.string.password_error_wait), new Object[]{(gestureUnlockActivity.waitTimes[gestureUnlockActivity.waitIndex] / 1000) / 60}));
                        }
                        gestureUnlockActivity.binding.txtTip.setText(gestureUnlockActivity.getResources().getString(R.string.password_error_count));
                        gestureUnlockActivity.binding.txtTip.setTextColor(gestureUnlockActivity.getResources().getColor(R.color.text_red));
                        gestureUnlockActivity.binding.txtTip.startAnimation(gestureUnlockActivity.shakeAnimation);
                    }
                }
                // Record the failed attempt after three wrong patterns
                if (gestureUnlockActivity.errorCount >= 3) {
                    // From the third error on, each wrong attempt is recorded against the package
                    // being unlocked.
                    LookMyPrivate lookMyPrivate = new LookMyPrivate();
                    lookMyPrivate.setLookDate(new Date().getTime());
                    lookMyPrivate.setResolver(gestureUnlockActivity.lockedPackageName);
                    lookMyPrivate.setId(gestureUnlockActivity.privateService.insert(lookMyPrivate));
                    if (AppLockApplication.isIntruderCaptureEnabled() && gestureUnlockActivity.intruderCapture != null) {
                        IntruderCapture intruderCapture = gestureUnlockActivity.intruderCapture;
                        intruderCapture.lookMyPrivate = lookMyPrivate;
                        intruderCapture.capture();
                    }
                    if (AppLockApplication.isWarningEnabled()) {
                        gestureUnlockActivity.warningHelper.warn();
                    }
                }
                // Five or more errors schedule the lockout after 2 s. Otherwise the pattern is
                // cleared after 2 s.
                if (gestureUnlockActivity.errorCount >= 5) {
                    gestureUnlockActivity.handler.postDelayed(gestureUnlockActivity.lockoutRunnable, 2000);
                } else {
                    gestureUnlockActivity.binding.patternView.postDelayed(gestureUnlockActivity.clearPatternRunnable, 2000);
                }
            }
        }
    }

    @Override
    public final void onPatternStart() {
        GestureUnlockActivity gestureUnlockActivity = this.activity;
        gestureUnlockActivity.binding.patternView.removeCallbacks(gestureUnlockActivity.clearPatternRunnable);
    }

    @Override
    public final void onPatternCleared() {
        GestureUnlockActivity gestureUnlockActivity = this.activity;
        gestureUnlockActivity.binding.patternView.removeCallbacks(gestureUnlockActivity.clearPatternRunnable);
    }
}
