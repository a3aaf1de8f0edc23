package androidx.room;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.photoview.PhotoViewFunction;
import app.ui.DialogController;
import app.video.HideVideoNameCallback;
import app.video.callbacks.AlbumGroupSelectListener;
import app.video.callbacks.GroupSelectListener;

import bindings.ActivityRecycleBinBinding;

import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.lanbenix.adsmodule.MyCollapsibleNativeView;

import databinding.PhotoAlbumBinding;

import hidephoto.HidePhotoNameCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import photoactions.FolderDialogCallback;
import photoactions.PhotoFolderCallback;

/**
 * The app's no-argument callbacks, one per kind. Kinds 7, 11, 12, 13, 16, 17 and 18 are the
 * "new folder" actions of the folder sheets: each opens the add-folder dialog, and the name typed
 * there goes to the screen's own create-folder callback.
 */
public final class j0_2 implements Function0, Runnable {
    public final int kind;
    public final Object capture;

    public j0_2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke() {
        Object target = this.capture;
        switch (this.kind) {
            case 3:
                // OK of the manage-space "delete app data" dialog.
                ActivityManager activityManager = (ActivityManager) ((Activity) target).getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    activityManager.clearApplicationUserData();
                }
                return Unit.INSTANCE;
            case 7:
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) target;
                showNewFolderDialog(hidePhotoActivity, new HidePhotoNameCallback(hidePhotoActivity, 1));
                return Unit.INSTANCE;
            case 9:
                PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) target;
                return PhotoAlbumBinding.inflate(photoAlbumActivity.getLayoutInflater());
            case 10: {
                ShowFolderPhotoBottomDialog dialog = (ShowFolderPhotoBottomDialog) target;
                dialog.onHideListener.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 11:
                AddPhotoHideActivity addPhotoHideActivity = (AddPhotoHideActivity) target;
                showNewFolderDialog(addPhotoHideActivity, new PhotoFolderCallback(addPhotoHideActivity, 1));
                return Unit.INSTANCE;
            case 12:
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) target;
                showNewFolderDialog(albumSelectActivity, new FolderDialogCallback(albumSelectActivity, 0));
                return Unit.INSTANCE;
            case 13:
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) target;
                showNewFolderDialog(photoViewActivity, new PhotoViewFunction(photoViewActivity, 1));
                return Unit.INSTANCE;
            case 14:
                // Last onboarding page: the flow is complete.
                Activity onboardingActivity = (Activity) target;
                onboardingActivity.setResult(Activity.RESULT_OK);
                onboardingActivity.finish();
                return Unit.INSTANCE;
            case 15:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) target;
                return ActivityRecycleBinBinding.inflate(recycleBinActivity.getLayoutInflater());
            case 16:
                HideVideoActivity hideVideoActivity = (HideVideoActivity) target;
                showNewFolderDialog(hideVideoActivity, new HideVideoNameCallback(hideVideoActivity, 1));
                return Unit.INSTANCE;
            case 17:
                AddVideoHideActivity addVideoHideActivity = (AddVideoHideActivity) target;
                showNewFolderDialog(addVideoHideActivity, new GroupSelectListener(addVideoHideActivity, 1));
                return Unit.INSTANCE;
            case 18:
                AlbumVideoActivity albumVideoActivity = (AlbumVideoActivity) target;
                showNewFolderDialog(albumVideoActivity, new AlbumGroupSelectListener(albumVideoActivity, 1));
                return Unit.INSTANCE;
            case 19: {
                ShowFolderVideoBottomDialog dialog = (ShowFolderVideoBottomDialog) target;
                dialog.onFolderSelected.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 23:
                // End of the collapse slide: the expanded overlay goes away.
                ((MyCollapsibleNativeView) target).onCollapseAnimationEnd();
                return Unit.INSTANCE;
            default:
                // Kind 20 (interstitial dismissed, handed the preload cache) has nothing more to do.
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        invoke();
    }

    /**
     * The add-folder dialog (DialogController type 0); its OK button hands the typed name to
     * onName and closes the dialog.
     */
    public static void showNewFolderDialog(Activity activity, Function1 onName) {
        DialogController controller = new DialogController(0);
        controller.builder = new AlertDialog.Builder(activity);
        controller.setupView();
        controller.setCancelable();
        controller.setOkButton(onName);
        controller.show();
    }
}
