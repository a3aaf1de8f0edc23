/*
 * Handles clicks on the background change screen, and the constructor's option picks the action.
 * Option 0 opens the camera once permission is held, option 1 opens the system document picker for
 * one image, and any other value applies the chosen image. The listener keeps only its activity
 * and option. Everything it reads or changes, such as the picked image URI and the result
 * launchers, lives on that activity.
 */
package app.lock.callback;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.calculator.lock.R;

import app.dynamite.DynamiteUtils;
import com.elrelin.caculator.lock.utils.ThemeManager;

public final class ChangeBackgroundClickListener implements View.OnClickListener {
	public final ChangeBackgroundActivity activity;
	public final int option;

	public ChangeBackgroundClickListener(ChangeBackgroundActivity activity, int option) {
		this.option = option;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ChangeBackgroundActivity activity = this.activity;
		switch (option) {
			case 0:
				// With permission already granted it goes straight to the camera. Otherwise a
				// rationale dialog is shown when the system says one is due, and the plain request
				// is launched in every other case.
				if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
					activity.openCamera();
				} else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
					// The grant button's action is handed to a MultiModeWorker built with mode 1
					// and this activity.
					DynamiteUtils.showConfirmDialog(activity,
							activity.getString(R.string.necessary_permission),
							activity.getString(R.string.dialog_permission_contact),
							activity.getString(R.string.cancel),
							activity.getString(R.string.grant),
							new MultiModeWorker(1, activity),
							false
					);
				} else {
					activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
				}
				break;
			case 1:
				try {
					// OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to images that can be
					// opened as a stream. Multiple selection is off, so only one URI comes back.
					Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
					intent.setType("image/*");
					activity.pickImageLauncher.launch(intent);
				} catch (ActivityNotFoundException e) {
					activity.showToast(activity.getString(R.string.pick_image_fail));
					e.printStackTrace();
				}
				break;
			default:
				// The URI is stored as a string under key_image_main before the broadcast, so
				// screens reacting to action_bg can read the new value. With no image picked, the
				// screen still closes, after a failure toast.
				String uriImage = activity.imageUri;
				if (uriImage != null) {
					ThemeManager.getPrefs().saveString("key_image_main", uriImage);
					Intent intent = new Intent();
					intent.setAction("action_bg");
					// Tell the listening screens that the background changed
					androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
					activity.finish();
				} else {
					activity.showToast(activity.getString(R.string.change_background_fail));
					activity.finish();
				}
				break;
		}
	}
}
