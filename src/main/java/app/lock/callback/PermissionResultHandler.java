/*
 * Handles the storage permission outcome for the permission screen, in two modes set by option.
 * Mode 0 receives an ActivityResult and ignores its result code, checking the permission state
 * itself. Any other mode receives the Boolean answer of a runtime permission request. Both modes
 * call onPermissionGranted only when access is actually held.
 */
package app.lock.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.calculator.lock.R;

import app.dynamite.DynamiteUtils;
import app.util.ApiLevelUtils;

public final class PermissionResultHandler implements ActivityResultCallback {
	public final PermissionActivity activity;
	public final int option;

	public PermissionResultHandler(PermissionActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object obj) {
		switch (option) {
			case 0:
				ActivityResult result = (ActivityResult) obj;
				PermissionActivity activity = this.activity;
				// From Android 11 on, all-files access replaces the storage permission
				if (ApiLevelUtils.isAtLeastR()) {
					// If all-files access is still missing, nothing is called.
					if (Environment.isExternalStorageManager()) {
						activity.onPermissionGranted();
					}
				} else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    activity.onPermissionGranted();
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                PermissionActivity activity2 = this.activity;
                // A denial with no rationale due is handled like a "don't ask again" denial: a
                // dialog offers to go to settings through MultiCallback mode 5. When a rationale
                // is due, the request is simply made again.
                if (!bool) {
                    if (!activity2.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DynamiteUtils.showConfirmDialog(activity2,
                                activity2.getString(R.string.necessary_permission),
                                activity2.getString(R.string.message_never_dialog),
                                activity2.getString(R.string.cancel),
                                activity2.getString(R.string.go_to_settings),
                                new MultiCallback(5, activity2),
                                true);
                    } else {
                        activity2.requestPermission();
                    }
                } else {
                    activity2.onPermissionGranted();
                }
                break;
        }
    }
}
