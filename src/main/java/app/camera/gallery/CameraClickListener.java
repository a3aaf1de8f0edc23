/*
 * Dispatches clicks from the camera screen's buttons to a CameraFragment, reading and changing the
 * fragment's public state such as captureMode, isRecording, currentLensFacing and outputDirectory
 * directly. In photo mode, the capture branch saves a JPEG through ImageCapture on the fragment's
 * executor. In any other mode it starts or stops a CameraX Recorder writing an MP4, then flips
 * isRecording and refreshes the controls. The other branches open activities or navigate, switch
 * mode, show the flash menu, or rebind use cases after changing the lens. When a lazily set
 * fragment property is still null, a Kotlin uninitialized-property exception is raised.
 */
package app.camera.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.browser.DispatchHolder;
import app.browser.OutputFiles;
import app.cache.MediaDataHolder;
import app.util.FileUtils;

import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.camera.CameraActivity;
import com.elrelin.caculator.lock.ui.activity.camera.PrivacyCameraShortcutActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.calculator.lock.R;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.util.concurrent.ExecutorService;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each button gets its own listener, chosen by action: 0 capture or record, 1 gallery, 2 photo
 * mode, 3 video mode, 4 and 6 go through onCameraListener, 5 flash menu. Any other value toggles
 * currentLensFacing.
 */
public final class CameraClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch of onClick.
     */
    public final int action;
    public final CameraFragment fragment;

    public final void onClick(View v) {
        switch (this.action) {
        case 0:
            CameraFragment cameraFragment = this.fragment;
            File parentDir;
            // Any captureMode other than TYPE_TAKE_PHOTO goes down the video path.
            if (cameraFragment.captureMode ==
                    CameraFragment.TypeCamera.TYPE_TAKE_PHOTO) {
                File photoDir = FileUtils.getPhotoDir();
                // outputDirectory is updated even when preview is null and no picture is taken.
                cameraFragment.outputDirectory = photoDir;
                ImageCapture useCase = cameraFragment.preview;
                // When ImageCapture is not bound, no file is created and nothing is captured, but
                // the delayed runnable below is still posted.
                if (useCase != null) {
                    parentDir = photoDir;
                    File imageFile = OutputFiles.createFile(parentDir, ".jpg");
                    ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                    // Lens facing 0 is the front camera in CameraX, so front shots are marked as
                    // mirrored.
                    metadata.setReversedHorizontal(cameraFragment.currentLensFacing == 0);
                    ImageCapture.OutputFileOptions requestData =
                            new ImageCapture.OutputFileOptions.Builder(imageFile).setMetadata(metadata).build();
                    ExecutorService executorService = cameraFragment.cameraExecutor;
                    if (executorService != null) {
                        DispatchHolder callback =
                                new DispatchHolder(6, imageFile, cameraFragment, false);
                        // CameraX delivers the save result to the callback on cameraExecutor, not
                        // on the main thread.
                        useCase.takePicture(requestData, executorService, callback);
                    } else {
                        // The call always throws, so throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                        throw null;
                    }
                }
                View rootView = cameraFragment.getBinding().root;
                CameraFragmentRunnable flashRunnable =
                        new CameraFragmentRunnable(cameraFragment, 0);
                // postDelayed runs the runnable on the UI thread 100 ms later.
                rootView.postDelayed(flashRunnable, 100L);
                // Leaving here skips the isRecording toggle, so a photo capture never changes the
                // recording state.
                break;
            }
            // The stop path only resets the record icon. The shared toggle below then turns
            // isRecording from true to false.
            if (cameraFragment.isRecording) {
                cameraFragment.stopRecording();
                ImageView ivRecord = cameraFragment.getBinding().imageCapture.recordDot;
                ivRecord.setImageResource(R.drawable.ic_dot_red);
            } else {
                // Disabled while the recording starts, and enabled again below if the start fails.
                cameraFragment.getBinding().imageCapture.thumbnailButton.setEnabled(false);
                // The Video folder under the app root is created on demand, and the result of
                // mkdirs is ignored.
                parentDir = new File(FileUtils.getAppRootDir(), "Video");
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                cameraFragment.outputDirectory = parentDir;
                // The timestamp and the delayed hide of the controls are set before it is known
                // whether recording starts. The failure path cancels the hide.
                cameraFragment.lastCaptureTime = SystemClock.uptimeMillis();
                cameraFragment.handler.postDelayed(cameraFragment.hideControlsRunnable, 100L);
                File videoFile = OutputFiles.createFile(cameraFragment.outputDirectory, ".mp4");
                androidx.camera.video.FileOutputOptions fileOutputOptions =
                        new androidx.camera.video.FileOutputOptions.Builder(videoFile).build();
                // getContext returns null once the fragment is detached.
                Context contextSafe = cameraFragment.getContext();
                // Without a context or audio permission no recording starts, and the icon and
                // isRecording keep their previous state.
                boolean started = false;
                if (contextSafe != null) {
                    boolean permissionGranted =
                            ContextCompat.checkSelfPermission(contextSafe, "android.permission.RECORD_AUDIO") == 0;
                    if (permissionGranted) {
                        androidx.camera.video.VideoCapture<androidx.camera.video.Recorder> videoCaptureUseCase =
                                cameraFragment.videoCapture;
                        if (videoCaptureUseCase != null) {
                            androidx.camera.video.Recorder recorder =
                                    videoCaptureUseCase.getOutput();
                            androidx.camera.video.PendingRecording recording =
                                    recorder.prepareRecording(contextSafe, fileOutputOptions);
                            // A second check guards withAudioEnabled. Only a result of -1 throws
                            // the SecurityException, and nothing here catches it.
                            if (androidx.core.content.PermissionChecker.checkSelfPermission(contextSafe, "android.permission.RECORD_AUDIO") == -1) {
                                throw new SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                            }
                            recording.withAudioEnabled();
                            // Events go to CaptureResultConsumer on the main thread. The returned
                            // Recording handle is kept in recordingController.
                            cameraFragment.recordingController = recording.start(
                                    ContextCompat.getMainExecutor(contextSafe),
                                    new CaptureResultConsumer(
                                            0, cameraFragment, videoFile
                                    )
                            );
                            // Set only after start has returned, so any throw above leaves started
                            // false.
                            started = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("videoCapture");
                            throw null;
                        }
                    }
                }
                // Failure path: undoes the posted hide and the disabled thumbnail, then leaves
                // before the toggle, so isRecording and the icon stay as they were.
                if (!started) {
                    cameraFragment.handler.removeCallbacks(cameraFragment.hideControlsRunnable);
                    cameraFragment.getBinding().imageCapture.thumbnailButton.setEnabled(true);
                    break;
                }
                ImageView ivRecord = cameraFragment.getBinding().imageCapture.recordDot;
                ivRecord.setImageResource(R.drawable.ic_square_red);
            }
            // Reached only after a stop or a successful start. For example, false becomes true
            // after a start, and the controls are updated for that state.
            cameraFragment.isRecording = !cameraFragment.isRecording;
            cameraFragment.updateControls(cameraFragment.isRecording);
            break;
        case 1:
            CameraFragment fragment = this.fragment;
            // Unlocked: opens the photo or video hiding screen according to isPhotoMode, which is
            // separate from captureMode. Locked: opens the gallery only when files were saved, and
            // otherwise does nothing.
            if (!fragment.isLocked) {
                Intent intent;
                Context ctx = fragment.getContext();
                if (fragment.isPhotoMode) {
                    intent = new Intent(ctx, HidePhotoActivity.class);
                } else {
                    intent = new Intent(ctx, HideVideoActivity.class);
                }
                fragment.startActivity(intent);
            } else if (!fragment.savedFilePaths.isEmpty()) {
                String[] filePaths =
                        fragment.savedFilePaths.toArray(new String[0]);
                androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(fragment.requireActivity(), R.id.fragment_container);
                ActionCameraToGallery action =
                        new ActionCameraToGallery(filePaths);
                navController.navigate(action);
                fragment.isTakingPicture = true;
            }
            break;
        case 2:
            CameraFragment fragment2 = this.fragment;
            // Does nothing if already in photo mode. Otherwise it rebinds the use cases for photo
            // capture, hides the record dot and adjusts the layout.
            if (fragment2.captureMode != CameraFragment.TypeCamera.TYPE_TAKE_PHOTO) {
                fragment2.captureMode = CameraFragment.TypeCamera.TYPE_TAKE_PHOTO;
                fragment2.bindCameraUseCases();
                ImageView icon =
                        fragment2.getBinding().imageCapture.recordDot;
                icon.setVisibility(View.INVISIBLE);
                fragment2.updateLayoutConstraints(true);
            }
            break;
        case 3:
            CameraFragment fragment3 = this.fragment;
            if (fragment3.captureMode != CameraFragment.TypeCamera.TYPE_RECORD_VIDEO) {
                // Switching to video requires RECORD_AUDIO. Without it, the permission request is
                // launched and recording waits for that result.
                boolean permissionGranted =
                        ContextCompat.checkSelfPermission(
                                fragment3.requireContext(), "android.permission.RECORD_AUDIO") == 0;
                if (permissionGranted) {
                    fragment3.startVideoRecording();
                } else {
                    String permission = "android.permission.RECORD_AUDIO";
                    fragment3.secondaryResultLauncher.launch(permission);
                }
            }
            break;
        case 4:
            OnCameraListener callbacks = this.fragment.onCameraListener;
            if (callbacks != null) {
                ((CameraActivity) callbacks).getOnBackPressedDispatcher().onBackPressed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onCameraListener");
                throw null;
            }
            break;
        case 5:
            PopupMenu popupMenu = this.fragment.popupFlash;
            if (popupMenu != null) {
                // Item clicks in this menu are handled by the menu's own listener, not here.
                popupMenu.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("popupFlash");
                throw null;
            }
            break;
        case 6:
            OnCameraListener listener = this.fragment.onCameraListener;
            if (listener != null) {
                // The listener must be a CameraActivity, which is then used as the context for
                // starting the shortcut activity.
                BaseActivity baseCasted =
                        (CameraActivity) listener;
                Intent intent =
                        new Intent(baseCasted, PrivacyCameraShortcutActivity.class);
                baseCasted.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onCameraListener");
                throw null;
            }
            break;
        default:
            CameraFragment fragment4 = this.fragment;
            int current = fragment4.currentLensFacing;
            // Toggles between 0 and 1, and any other value becomes 0. For example, 1 becomes 0, 0
            // becomes 1, and 5 becomes 0. The rebind that follows applies the new lens.
            fragment4.currentLensFacing = current == 0 ? 1 : 0;
            fragment4.bindCameraUseCases();
        }
    }

    public CameraClickListener(CameraFragment cameraFragment, int action) {
        this.action = action;
        this.fragment = cameraFragment;
    }
}
