/*
 * Handles clicks on the gallery screen's buttons, and kind chooses the action. Kind 0 navigates up
 * from the fragment container. Kind 1 opens the file on the pager's current page with a viewer for
 * its MIME type. Any other value asks for confirmation before deleting that file. Both file
 * actions find the file by using the pager's current item as an index into the fragment's
 * mediaList, so the pager and the list must stay in step.
 */
package app.camera.gallery;

import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.calculator.lock.R;

import java.io.File;
import java.util.ArrayList;

import actions.FragmentAction;
import binding.LayoutBinding;
import lists.ListUtils;
import kotlin.io.FilesKt;
import app.dynamite.DynamiteUtils;
import app.util.FileUtils;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the delete
     * branch.
     */
    public final int kind;
    public final GalleryFragment fragment;

    public ButtonClickListener(GalleryFragment galleryFragment, int kind) {
        this.kind = kind;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.navigation.Navigation.findNavController(this.fragment.requireActivity(), R.id.fragment_container).navigateUp();
                return;
            case 1:
                // open the media file shown on the current page
                GalleryFragment galleryFragment = this.fragment;
                ArrayList mediaList = galleryFragment.mediaList;
                LayoutBinding galleryBinding = galleryFragment.binding;
                // When no file is found for the current page's index, the click ends without any
                // action.
                File file = (File) ListUtils.getOrNull(galleryBinding.pagerView.getCurrentItem(), mediaList);
                if (file != null) {
                    // The MIME type comes from the extension alone, so "clip.mp4" gives
                    // "video/mp4". An unknown extension gives null, which is passed on unchanged.
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
                    FileUtils.openFile(galleryFragment.requireContext(), file.getAbsolutePath(), mimeTypeFromExtension);
                    return;
                }
                return;
            default:
                // ask before deleting the media file shown on the current page
                GalleryFragment galleryFragment2 = this.fragment;
                ArrayList mediaList2 = galleryFragment2.mediaList;
                LayoutBinding galleryBinding2 = galleryFragment2.binding;
                File file2 = (File) ListUtils.getOrNull(galleryBinding2.pagerView.getCurrentItem(), mediaList2);
                if (file2 != null) {
                    FragmentActivity activity = this.fragment.requireActivity();
                    String title = this.fragment.getString(R.string.delete_title);
                    String message = this.fragment.getString(R.string.delete_dialog);
                    // Nothing is deleted here. The file goes into this action, which the dialog
                    // receives together with the cancel and OK labels.
                    FragmentAction deleteAction = new FragmentAction(4, this.fragment, file2);
                    DynamiteUtils.showConfirmDialog(activity, title, message, activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok), deleteAction, false);
                    return;
                }
                return;
        }
    }
}
