package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.ui.activity.camera.CameraActivity;
import com.elrelin.caculator.lock.ui.activity.camera.PreviewRecordVideoActivity;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.CameraFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.calculator.lock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;

import app.util.FileUtils;

/** The private camera: its permission step, photos, videos, flash and lens, and the captures' gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StandInCamera.Capture.class, StandInCamera.Pending.class, StandInCamera.Rec.class})
public class CameraTest {

    @After
    public void releaseCamera() throws Exception {
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS);
    }

    private static void grant(String... permissions) {
        shadowOf((Application) Host.app()).grantPermissions(permissions);
    }

    /** The screen the camera shows (camera, permission step or gallery). */
    private static Fragment screen(android.app.Activity activity) {
        Fragment host = ((CameraActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the camera from an intent and waits until CameraX has bound it to a camera. */
    private static CameraFragment open(Intent intent) {
        StandInCamera.install(Host.app());
        CameraFragment camera = (CameraFragment) screen(Host.open(intent));
        Host.waitFor(() -> camera.preview != null && camera.preview.getCamera() != null);
        return camera;
    }

    private static CameraFragment fromVault() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        com.elrelin.caculator.lock.ui.activity.MainActivity home = Host.vault();
        home.findViewById(R.id.tile_camera).performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static String takePhoto(CameraFragment camera, boolean volumeKey) {
        int before = camera.savedFilePaths.size();
        if (volumeKey) {
            camera.requireActivity().onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        } else {
            camera.getBinding().imageCapture.captureButton.performClick();
        }
        Host.waitFor(() -> camera.savedFilePaths.size() > before);
        return camera.savedFilePaths.get(before);
    }

    private static String recordVideo(CameraFragment camera) {
        camera.getBinding().imageCapture.videoModeButton.performClick();
        View shutter = camera.getBinding().imageCapture.captureButton;
        shutter.performClick();
        Host.idle(3);
        assertEquals("0:02", ((TextView) camera.getBinding().controller.timerText).getText().toString());
        assertEquals(View.VISIBLE, camera.getBinding().controller.timerContainer.getVisibility());
        int before = camera.savedFilePaths.size();
        shutter.performClick();
        Host.waitFor(() -> camera.savedFilePaths.size() > before);
        assertEquals(View.GONE, camera.getBinding().controller.timerContainer.getVisibility());
        return camera.savedFilePaths.get(before);
    }

    @Test
    public void withoutTheCameraPermissionThePermissionStepAsksAndARefusalClosesTheCamera() {
        com.elrelin.caculator.lock.ui.activity.MainActivity home = Host.vault();
        home.findViewById(R.id.tile_camera).performClick();
        StandInCamera.install(Host.app());
        CameraActivity activity = Host.open(shadowOf(home).getNextStartedActivity());
        assertTrue(screen(activity) instanceof com.elrelin.caculator.lock.ui.activity.camera.fragments.PermissionsFragment);
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), Arrays.asList(ask.requestedPermissions));
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Host.idle(1);
        assertEquals(activity.getString(R.string.media_camera_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVolumeKeyTakesAPhotoIntoTheVaultsDefaultAlbum() throws Exception {
        CameraFragment camera = fromVault();
        File photo = new File(takePhoto(camera, true));
        assertEquals(FileUtils.getPhotoDir(), photo.getParentFile());
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Host.waitFor(() -> rows(true).size() == 1);
        assertEquals(photo.getAbsolutePath(), ((HideImage) rows(true).get(0)).getNewPathUrl());
        camera.getBinding().imageCapture.thumbnailButton.performClick();
        assertEquals(HidePhotoActivity.class.getName(), Host.started(camera.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void aRecordingIsTimedAndItsVideoGoesIntoTheVault() throws Exception {
        CameraFragment camera = fromVault();
        File video = new File(recordVideo(camera));
        assertEquals(new File(FileUtils.getAppRootDir(), "Video"), video.getParentFile());
        assertEquals("ftyp", new String(Arrays.copyOfRange(Files.readAllBytes(video.toPath()), 4, 8), "US-ASCII"));
        Host.waitFor(() -> rows(false).size() == 1);
        assertEquals(video.getAbsolutePath(), ((HideVideo) rows(false).get(0)).getNewPathUrl());
        camera.getBinding().imageCapture.thumbnailButton.performClick();
        assertEquals(HideVideoActivity.class.getName(), Host.started(camera.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void videoModeAsksForTheMicrophoneAndARefusalOffersTheAppSettings() {
        grant(Manifest.permission.CAMERA);
        com.elrelin.caculator.lock.ui.activity.MainActivity home = Host.vault();
        home.findViewById(R.id.tile_camera).performClick();
        CameraFragment camera = open(shadowOf(home).getNextStartedActivity());
        camera.getBinding().imageCapture.videoModeButton.performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(camera.requireActivity()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(ask.requestedPermissions));
        camera.requireActivity().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(CameraFragment.TypeCamera.TYPE_TAKE_PHOTO, camera.captureMode);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(camera.getString(R.string.message_never_audio_dialog),
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvRightAction).performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", Host.started(camera.requireActivity()).getAction());
    }

    @Test
    public void theFlashMenuSetsTheFlashAndTheLensSwitchesToTheFrontCamera() {
        CameraFragment camera = fromVault();
        camera.getBinding().controller.flashButton.performClick();
        PopupMenu flash = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(flash).isShowing());
        flash.getMenu().performIdentifierAction(R.id.item_flash_on, 0);
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.preview.getFlashMode());
        assertTrue(flash.getMenu().findItem(R.id.item_flash_on).isChecked());

        assertTrue(camera.getBinding().controller.switchCameraButton.isEnabled());
        camera.getBinding().controller.switchCameraButton.performClick();
        Host.waitFor(() -> camera.preview.getCamera() != null
                && camera.preview.getCamera().getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT);
    }

    @Test
    public void theShortcutCamerasGalleryShowsThePhotoAndVideoOpensTheVideoAndDeletes() {
        CameraFragment vault = fromVault();
        vault.getBinding().controller.menuButton.performClick();
        android.app.Activity offer = Host.open(Host.started(vault.requireActivity()));
        offer.findViewById(R.id.btn_add_shortcut).performClick();
        Intent shortcut = offer.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();

        CameraFragment camera = open(shortcut);
        String photo = takePhoto(camera, false);
        String video = recordVideo(camera);
        camera.getBinding().imageCapture.thumbnailButton.performClick();
        Host.idle(1);
        GalleryFragment gallery = (GalleryFragment) screen(camera.requireActivity());
        assertEquals(Arrays.asList(new File(photo), new File(video)), gallery.mediaList);

        gallery.binding.pagerView.setCurrentItem(1);
        Host.idle(1);
        Fragment page = gallery.getChildFragmentManager().getFragments().stream()
                .filter(f -> video.equals(f.requireArguments().getString("file_name"))).findFirst().get();
        page.requireView().findViewById(R.id.imgIsVideo).performClick();
        Intent play = Host.started(camera.requireActivity());
        assertEquals(PreviewRecordVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra(PreviewRecordVideoActivity.KEY_PATH_VIDEO_RECORD));
        PreviewRecordVideoActivity player = Host.open(play);
        player.findViewById(R.id.img_back).performClick();
        assertTrue(player.isFinishing());

        gallery.binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightAction).performClick();
        Host.idle(1);
        assertFalse(new File(video).exists());
        assertEquals(Arrays.asList(new File(photo)), gallery.mediaList);
        assertEquals(Arrays.asList(photo), gallery.getChildFragmentManager().getFragments().stream()
                .map(f -> f.requireArguments().getString("file_name")).collect(Collectors.toList()));
    }

    private static List<?> rows(boolean photos) {
        try {
            return Host.background(() -> photos
                    ? AppDatabase.getInstance(Host.app()).getHideImageDao().loadHideImageByBeyondGroupId(-1)
                    : AppDatabase.getInstance(Host.app()).getHideVideoDao().loadHideVideoByBeyondGroupId(-1));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
