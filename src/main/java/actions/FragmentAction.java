package actions;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.utils.DialogCallback;

import java.io.File;

/**
 * A confirm dialog's answer acted on for a fragment. Kind 4: the camera gallery's delete, confirmed,
 * deletes the file on the current page.
 */
public final class FragmentAction implements DialogCallback {
    public final int kind;
    public final Object fragment;
    public final Object argument;

    public FragmentAction(int kind, Object fragment, Object argument) {
        this.kind = kind;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (kind == 4) {
            ((GalleryFragment) fragment).deleteFile((File) argument);
        }
    }
}
