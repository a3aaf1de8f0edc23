package app.lock.callback;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;

/**
 * Routes three clicks on the app-lock screen through one listener class, chosen by mode. Mode 0
 * calls switchTab(true), mode 1 calls switchTab(false), and any other mode opens
 * SettingAppLockActivity.
 */
public final class AppLockClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplicationLockActivity activity;

    public AppLockClickListener(ApplicationLockActivity applicationLockActivity, int i) {
        this.mode = i;
        this.activity = applicationLockActivity;
    }

    @Override
    public final void onClick(View view) {
        ApplicationLockActivity applicationLockActivity = this.activity;
        switch (mode) {
            case 0:
                applicationLockActivity.switchTab(true);
                return;
            case 1:
                applicationLockActivity.switchTab(false);
                return;
            default:
                // Every mode other than 0 and 1 lands here, so a mistyped mode opens the settings
                // screen instead of failing.
                applicationLockActivity.startActivity(new Intent(view.getContext(), SettingAppLockActivity.class));
                return;
        }
    }
}
