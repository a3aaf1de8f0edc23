package finder;

import android.util.Log;
import android.view.View;

import app.cache.MediaDataHolder;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * View lookup by id under a root (see views.ViewFinder), and the hidden-photo query of the photo
 * viewer.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChildById(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
    }

    public static <T extends View> T find(int id, View root) {
        return views.ViewFinder.findChildViewById(id, root);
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
