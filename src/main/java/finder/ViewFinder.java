package finder;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.cache.MediaDataHolder;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks a view up by id under a root view, as the view bindings do: the root itself or any view
 * below it with that id, or null when there is none (also for a null root). Also the soft
 * keyboard, and the hidden-photo query of the photo viewer.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return root == null ? null : root.findViewById(id);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static void showKeyboard(Activity activity) {
        keyboard.KeyboardUtils.showKeyboard(activity);
    }

    public static void hideKeyboard(Activity activity, View view) {
        keyboard.KeyboardUtils.hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity) {
        keyboard.KeyboardUtils.hideKeyboard(activity);
    }

    /**
     * The hidden photos of an album, newest first, as viewer items. The holder must be an
     * image-mode MediaDataHolder (its secondary is the HideImageDao); limited asks for the
     * album's short list. A failing query gives an empty list.
     */
    public static List<PhotoItem> query(MediaDataHolder holder, int groupId, boolean limited) {
        List<PhotoItem> items = new ArrayList<>();
        try {
            HideImageDao dao = (HideImageDao) holder.secondary;
            List<HideImage> images = new ArrayList<>(limited
                    ? dao.loadHideImageByBeyondGroupIdLimit(groupId)
                    : dao.loadHideImageByBeyondGroupId(groupId));
            images.sort((a, b) -> Long.compare(b.getMoveDate(), a.getMoveDate()));
            for (HideImage image : images) {
                items.add(new PhotoItem(image.getId(), image.getDisplayName(), image.getNewPathUrl(),
                        image.getOldPathUrl(), image.getMoveDate(), 3, image.getBeyondGroupId(),
                        image.getTitle(), image.getMimeType(), image.getSize(), false));
            }
        } catch (RuntimeException e) {
            Log.e("ViewFinder", "Loading the hidden photos failed", e);
        }
        return items;
    }
}
