package hidephoto;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import app.cache.MediaDataHolder;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Loads the hidden photos of one folder (-1 is the default folder) as PhotoItems of type 3,
 * newest first. The holder must be an image holder (mode 8), whose secondary is the HideImage DAO.
 */
public final class GroupPhotosCallable implements SingleOnSubscribe {
    public final int groupId;
    public final MediaDataHolder service;

    public GroupPhotosCallable(int groupId, MediaDataHolder service) {
        this.groupId = groupId;
        this.service = service;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            emitter.onSuccess(load(service, groupId));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public static List<PhotoItem> load(MediaDataHolder service, int groupId) {
        List<PhotoItem> items = new ArrayList<>();
        HideImageDao dao = (HideImageDao) service.secondary;
        if (dao == null) {
            return items;
        }
        List<HideImage> images = new ArrayList<>(dao.loadHideImageByBeyondGroupId(groupId));
        images.sort((a, b) -> Long.compare(b.getMoveDate(), a.getMoveDate()));
        for (HideImage image : images) {
            items.add(toPhotoItem(image));
        }
        return items;
    }

    public static PhotoItem toPhotoItem(HideImage image) {
        return new PhotoItem(image.getId(), image.getDisplayName(), image.getNewPathUrl(), image.getOldPathUrl(),
                image.getMoveDate(), 3, image.getBeyondGroupId(), image.getTitle(), image.getMimeType(),
                image.getSize(), false);
    }
}
