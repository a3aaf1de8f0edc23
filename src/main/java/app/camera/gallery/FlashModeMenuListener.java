/*
 * Handles clicks in the flash popup. It maps the chosen item to a flashType code, saves that code
 * under "key_flash_type", applies it to the fragment's ImageCapture if one is bound, and then asks
 * the fragment to refresh the menu. Before setFlashMode it checks the same conditions ImageCapture
 * places on flash modes, throwing IllegalArgumentException when they fail.
 */
package app.camera.gallery;

import android.view.MenuItem;
import android.widget.PopupMenu;


import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.calculator.lock.R;

import androidx.camera.core.ImageCapture;

import androidx.camera.core.Camera;

public final class FlashModeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CameraFragment cameraFragment;
    public final PopupMenu popupMenu;

    public FlashModeMenuListener(final CameraFragment cameraFragment,
                                 final PopupMenu popupMenu) {
        this.cameraFragment = cameraFragment;
        this.popupMenu = popupMenu;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        CameraFragment cam = this.cameraFragment;
        PopupMenu popupMenuObj = this.popupMenu;
        // The codes follow ImageCapture's flash modes: 0 auto, 1 on, 2 off. An unknown item id
        // leaves flashType unchanged, but that value is still saved and applied again.
        switch (menuItem.getItemId()) {
            case R.id.item_flash_auto:
                cam.flashType = 0;
                popupMenuObj.getMenu().findItem(R.id.item_flash_auto).setChecked(true);
                break;
            case R.id.item_flash_on:
                cam.flashType = 1;
                popupMenuObj.getMenu().findItem(R.id.item_flash_auto).setChecked(true);
                break;
            case R.id.item_flash_off:
                cam.flashType = 2;
                popupMenuObj.getMenu().findItem(R.id.item_flash_auto).setChecked(true);
                break;
        }
        int newFlashType = cam.flashType;
        // saveInt takes the value first and the key second.
        ThemeManager.getPrefs().saveInt(newFlashType, "key_flash_type");
        ImageCapture previewUseCase = cam.preview;
        // With no bound ImageCapture, the choice is only saved and the menu is refreshed.
        if (previewUseCase != null) {
            int flashMode = cam.flashType;
            // Mode 3 (screen flash) needs a screen flash handler and a front camera
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                if (flashMode != 3) {
                    throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
                }
                if (previewUseCase.getScreenFlash() == null) {
                    throw new IllegalArgumentException("ScreenFlash not set for FLASH_MODE_SCREEN");
                }
                // When no camera is attached yet, the front-camera check is skipped.
                if (previewUseCase.getCamera() != null) {
                    Camera camera = previewUseCase.getCamera();
                    if ((camera != null ? camera.getCameraInfo().getLensFacing() : -1) != 0) {
                        throw new IllegalArgumentException("Not a front camera despite setting FLASH_MODE_SCREEN");
                    }
                }
            }
            previewUseCase.setFlashMode(flashMode);
        }
        // Runs whether or not a camera is bound, and always receives the value that was just
        // saved.
        cam.updateFlashMenu(cam.flashType, popupMenuObj.getMenu());
        return true;
    }
}
