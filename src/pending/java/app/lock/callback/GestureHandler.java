/*
 * Serves as one gesture listener for several unrelated targets, picking the behaviour from kind
 * and casting target to the type that kind expects. Kind 0 toggles a fingerprint switch in
 * SettingAppLockActivity, kind 1 turns flings and scrolls into ScrollController work, and kind 2
 * forwards long presses to a ClickableItem. Kind 3 consumes double taps, kind 4 guards a download
 * switch in DownloadSettingsActivity, kind 5 drives a MaterialRippleLayout, and kind 6 maps flings
 * to four-way swipe callbacks on a GestureActionBase. Callbacks a kind does not claim fall back to
 * the SimpleOnGestureListener defaults.
 */
package app.lock.callback;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadSettingsActivity;
import com.elrelin.calculator.lock.R;

import app.dispatch.MultiTypeDelegate;
import app.dynamite.DynamiteUtils;
import ui.history.GestureActionBase;
import app.item.ClickableItem;
import app.scroll.ScrollController;
import app.util.ApiLevelUtils;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * A target of the wrong class for its kind fails with ClassCastException when the first
     * gesture arrives.
     */
    public final int kind;
    public final Object target;

    public GestureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 3:
                // The coordinates are read and dropped; returning true marks the double tap as
                // handled.
                motionEvent.getX();
                motionEvent.getY();
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SettingAppLockActivity settingAppLockActivity = (SettingAppLockActivity) obj;
                // Turning the switch off needs no check; turning it on first asks the biometric
                // manager, and a result of 11 sends the user to enrollment instead of enabling it.
                if (((Switch) settingAppLockActivity.binding.fingerprintSwitch).isChecked()) {
                    ((Switch) settingAppLockActivity.binding.fingerprintSwitch).setChecked(false);
                } else if (settingAppLockActivity.biometricManager.canAuthenticate() == 11) {
                    // Picks the enrollment screen by platform level: biometric enrollment when
                    // isAtLeastR holds, fingerprint enrollment from API 28, and the general
                    // security settings below that.
                    if (ApiLevelUtils.isAtLeastR()) {
                        settingAppLockActivity.enrollLauncher.a(new Intent("android.settings.BIOMETRIC_ENROLL"));
                    } else if (Build.VERSION.SDK_INT >= 28) {
                        settingAppLockActivity.enrollLauncher.a(new Intent("android.settings.FINGERPRINT_ENROLL"));
                    } else {
                        settingAppLockActivity.enrollLauncher.a(new Intent("android.settings.SECURITY_SETTINGS"));
                    }
                    ((Switch) settingAppLockActivity.binding.fingerprintSwitch).setChecked(false);
                    Toast.makeText(settingAppLockActivity, settingAppLockActivity.getString(R.string.finger_not_activce), Toast.LENGTH_SHORT).show();
                } else {
                    ((Switch) settingAppLockActivity.binding.fingerprintSwitch).setChecked(true);
                }
                return true;
            case 4:
                DownloadSettingsActivity downloadSettingsActivity = (DownloadSettingsActivity) obj;
                if (((Switch) downloadSettingsActivity.binding.downloadSwitch).isChecked()) {
                    // Limits the warning dialog to one per 500 ms: after a tap at 1000 ms, a tap
                    // at 1400 ms fails 1000 < 900 and shows nothing, while one at 1600 ms passes
                    // 1000 < 1100.
                    if (downloadSettingsActivity.lastClickTime < System.currentTimeMillis() - 500L) {
                        DynamiteUtils.showConfirmDialog(downloadSettingsActivity, downloadSettingsActivity.getString(R.string.warn), downloadSettingsActivity.getString(R.string.message_download_dialog), downloadSettingsActivity.getString(R.string.cancel), downloadSettingsActivity.getString(R.string.ok), new MultiTypeDelegate(1, downloadSettingsActivity), false);
                    }
                } else {
                    ((Switch) downloadSettingsActivity.binding.downloadSwitch).setChecked(true);
                }
                // Stamped on every down, including taps that enable the switch, so a run of taps
                // each under 500 ms apart keeps suppressing the dialog.
                downloadSettingsActivity.lastClickTime = System.currentTimeMillis();
                return true;
            case 5:
                ((MaterialRippleLayout) obj).B = false;
                return super.onDown(motionEvent);
            case 6:
                return false;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        float diffY;
        float diffX;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                ((ScrollController) obj).lastScrollY = 0;
                ((ScrollController) obj).scroller.fling(0, 0, 0, (int) (-velocityY), 0, 0, -2147483647, Integer.MAX_VALUE);
                Handler handler = ((ScrollController) obj).handler;
                // Clears any pending messages 0 and 1 before queuing message 0, so after each
                // fling only the one new message 0 is waiting.
                handler.removeMessages(0);
                handler.removeMessages(1);
                ((ScrollController) obj).handler.sendEmptyMessage(0);
                return true;
            case 2:
                return false;
            case 6:
                // Either event may be null, and then no swipe is reported.
                if (motionEvent != null && motionEvent2 != null) {
                    try {
                        diffY = motionEvent2.getY() - motionEvent.getY();
                        diffX = motionEvent2.getX() - motionEvent.getX();
                        // The larger displacement picks the axis, and a swipe fires only if both
                        // that distance and the velocity on that axis exceed 100; diffX -150,
                        // diffY 40 and velocityX -300 give onSwipeLeft, while velocityX 80 gives
                        // nothing.
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                                if (diffX > 0.0f) {
                                    ((GestureActionBase) obj).onSwipeRight();
                                } else {
                                    ((GestureActionBase) obj).onSwipeLeft();
                                }
                            }
                        } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                            if (diffY > 0.0f) {
                                ((GestureActionBase) obj).onSwipeDown();
                            } else {
                                ((GestureActionBase) obj).onSwipeUp();
                            }
                        }
                    } catch (Exception e) {
                        // An exception from a swipe callback is printed and swallowed, so the
                        // fling still reaches the default handling below.
                        e.printStackTrace();
                    }
                }
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            default:
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 2:
                ClickableItem clickableItem = (ClickableItem) obj;
                View.OnLongClickListener onLongClickListener = clickableItem.longClickListener;
                if (onLongClickListener != null) {
                    // Passes the item's view rather than the touch position; without a listener
                    // the long press is ignored.
                    onLongClickListener.onLongClick(clickableItem.itemView);
                    return;
                }
                return;
            case 5:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) obj;
                // B keeps the result of performLongClick on q; only when it is true are the
                // follow-up calls made, and e(null) runs only when the e field is set.
                materialRippleLayout.B = materialRippleLayout.q.performLongClick();
                if (materialRippleLayout.B) {
                    if (materialRippleLayout.e) {
                        materialRippleLayout.e(null);
                    }
                    materialRippleLayout.b();
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // Kind 1 consumes every scroll by returning true and does nothing else here; other kinds
        // use the default.
        if (this.kind != 1) {
            return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
        return true;
    }
}
