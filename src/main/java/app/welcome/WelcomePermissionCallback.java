/*
 * Receives the results of the welcome screen's activity launchers and decides whether data loading
 * can start. Type 0 gets the ActivityResult from the settings screen, ignores its content and
 * reads the permission state again instead. Any other type gets the Boolean from a permission
 * request. A grant starts loading, a denial with a rationale shows the activity's rationale, and
 * any other denial shows a dialog whose positive button runs WelcomeActionInvoker action 0 to open
 * this app's settings.
 */
package app.welcome;

import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.room.p0_2;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;

import util.ApiLevelUtils;

import androidx.core.content.ContextCompat;

import app.ui.DialogController;

import androidx.activity.result.ActivityResultCallback;

public final class WelcomePermissionCallback implements ActivityResultCallback {
    public final WelcomeActivity activity;
    /**
     * 0 handles the settings-screen result, and any other value handles the permission-request
     * result.
     */
    public final int callbackType;

    public WelcomePermissionCallback(WelcomeActivity welcomeActivity, int i) {
        this.callbackType = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        WelcomeActivity welcomeActivity = this.activity;
        switch (this.callbackType) {

            case 0:
                // Returning from the settings screen: continue once storage access is granted
                ActivityResult result = (ActivityResult) obj;
                int i = WelcomeActivity.initialState;
                // When ApiLevelUtils.isAtLeastR() is true, access is judged only by
                // isExternalStorageManager. Otherwise it is judged by the write permission.
                if (ApiLevelUtils.isAtLeastR()) {
                    if (Environment.isExternalStorageManager()) {
                        welcomeActivity.startDataLoading();
                    }
                } else if (ContextCompat.checkSelfPermission(welcomeActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    welcomeActivity.startDataLoading();
                }
                // If access is still missing, neither branch runs and nothing else happens, so the
                // user stays on the welcome screen.
                return;
            default:
                // obj must be a non-null Boolean; any other value throws here.
                boolean granted = ((Boolean) obj).booleanValue();
                int i2 = WelcomeActivity.initialState;
                if (granted) {
                    welcomeActivity.startDataLoading();
                } else if (welcomeActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    welcomeActivity.showPermissionRationale();
                } else {
                    // Permission was denied permanently: offer to open the app settings
                    DialogController dialog = new DialogController(2);
                    dialog.builder = new AlertDialog.Builder(welcomeActivity);
                    dialog.setupView();
                    dialog.setCancelable();
                    String string = welcomeActivity.getString(R.string.necessary_permission);
                    dialog.setTitle(string);
                    String string2 = welcomeActivity.getString(R.string.message_never_dialog);
                    dialog.setMessage(string2);
                    String string3 = welcomeActivity.getString(R.string.cancel);
                    dialog.setNegativeText(string3);
                    String string4 = welcomeActivity.getString(R.string.go_to_settings);
                    dialog.setPositiveText(string4);
                    // Go to settings runs action 0, which opens this app's details page through
                    // settingsLauncher.
                    dialog.setPositiveButton(new WelcomeActionInvoker(welcomeActivity, 0x00));
                    dialog.setNegativeButton(new p0_2(9));
                    dialog.show();
                }

        }
    }
}
