/*
 * Opens one of three settings screens from SettingAppLockActivity, chosen by mode. Mode 0 opens
 * UnLockSettingActivity, mode 1 opens UnlockThemeActivity, and any other mode opens
 * AnimationSelectionActivity.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.ui.activity.UnLockSettingActivity;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingAppLockActivity activity;

    public SettingClickListener(SettingAppLockActivity settingAppLockActivity, int i) {
        this.mode = i;
        this.activity = settingAppLockActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is held as BaseActivity because only startActivity is needed here.
        BaseActivity baseActivity = this.activity;
        switch (mode) {
            case 0:
                baseActivity.startActivity(new Intent(view.getContext(), UnLockSettingActivity.class));
                return;
            case 1:
                baseActivity.startActivity(new Intent(view.getContext(), UnlockThemeActivity.class));
                return;
            default:
                // This branch builds the intent from the activity itself rather than from the
                // clicked view's context, which the other two branches use. Any unknown mode ends
                // up here.
                baseActivity.startActivity(new Intent(baseActivity, AnimationSelectionActivity.class));
                return;
        }
    }
}
