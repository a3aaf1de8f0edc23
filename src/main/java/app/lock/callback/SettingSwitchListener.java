/*
 * Saves a switch's new checked state as a boolean preference each time it changes: mode 0 writes
 * key_hide_pass_word and any other mode writes key_wifi.
 */
package app.lock.callback;

import android.widget.CompoundButton;

import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadSettingsActivity;
import com.elrelin.caculator.lock.utils.ThemeManager;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SettingSwitchListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Fires for programmatic checked-state changes as well as for taps, and each one is
        // written immediately.
        switch (this.mode) {
            case 0:
                ThemeManager.getPrefs().saveBoolean("key_hide_pass_word", z);
                return;
            default:
                ThemeManager.getPrefs().saveBoolean("key_wifi", z);
                return;
        }
    }
}
