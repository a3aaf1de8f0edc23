/*
 * Persists two app-lock switch settings and shows or hides the option panels that belong to them.
 * Mode 0 handles the fingerprint switch under key_unlock_finger, and any other mode handles the
 * unlock animation switch under key_show_animation_unlock. The saved preference and the panel
 * visibility always end up matching the switch state.
 */
package app.lock.callback;

import android.view.View;
import android.widget.CompoundButton;

import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingAppLockActivity activity;

    public SettingCheckListener(SettingAppLockActivity settingAppLockActivity, int i) {
        this.mode = i;
        this.activity = settingAppLockActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingAppLockActivity settingAppLockActivity = this.activity;
        switch (mode) {
            case 0:
                // Both branches reset fingerprintOptionSwitch to unchecked, so turning fingerprint
                // unlock on or off always starts its sub-option from off. On enable the preference
                // is saved before the panel is shown; on disable it is saved after the panel is
                // hidden.
                if (z) {
                    ThemeManager.getPrefs().saveBoolean("key_unlock_finger", true);
                    settingAppLockActivity.binding.fingerprintOptionsLayout.setVisibility(View.VISIBLE);
                    settingAppLockActivity.binding.fingerprintOptionSwitch.setChecked(false);
                    return;
                }
                settingAppLockActivity.binding.fingerprintOptionsLayout.setVisibility(View.GONE);
                settingAppLockActivity.binding.fingerprintOptionSwitch.setChecked(false);
                ThemeManager.getPrefs().saveBoolean("key_unlock_finger", false);
                return;
            default:
                // The checked state is saved directly, so the preference is written the same way
                // for true and false, and only the panel visibility branches.
                ThemeManager.getPrefs().saveBoolean("key_show_animation_unlock", z);
                if (z) {
                    settingAppLockActivity.binding.animationOptionsLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    settingAppLockActivity.binding.animationOptionsLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
