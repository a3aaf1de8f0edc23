package androidx.fragment.app;

import app.cache.MediaDataHolder;
import app.executor.TaskExecutors;
import app.hide.task.HideTask;

import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.utils.DialogCallback;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.io.FilesKt;

/**
 * One-capture holder of the app; b is what the call site passes. Kinds 4 and 29 are Rx single
 * sources, kind 8 the hide-audio choice of the add-audio screen. Screens that only need b to carry
 * themselves (animation list, icon sheet) use any other kind.
 */
public final class g1_2 implements SingleOnSubscribe, DialogCallback, choice.ChoiceCallback {
    public final int a;
    public final Object b;

    public g1_2(int kind, Object b) {
        this.a = kind;
        this.b = b;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.a) {
            case 4:
                // Manage space: the cache folder is emptied; the result says whether all of it went.
                emitter.onSuccess(FilesKt.deleteRecursively((File) this.b));
                return;
            case 29:
                emitter.onSuccess(defaultAlbumPhotos((MediaDataHolder) this.b));
                return;
            default:
                emitter.onError(new IllegalStateException("g1_2 kind " + this.a + " is no single source"));
        }
    }

    /**
     * The default photo album (-1) for the album list: up to five hidden photos, newest first,
     * with the album's full count.
     */
    public static Pair defaultAlbumPhotos(MediaDataHolder imageService) {
        HideImageDao dao = (HideImageDao) imageService.secondary;
        ArrayList photos = new ArrayList();
        if (dao == null) {
            return new Pair(photos, 0);
        }
        List<HideImage> images = new ArrayList<>(dao.loadHideImageByBeyondGroupIdLimit(-1));
        images.sort((first, second) -> Long.compare(second.getMoveDate(), first.getMoveDate()));
        for (HideImage image : images) {
            photos.add(new PhotoItem(image.getId(), image.getDisplayName(), image.getNewPathUrl(), image.getOldPathUrl(),
                    image.getMoveDate(), 3, image.getBeyondGroupId(), image.getTitle(), image.getMimeType(), image.getSize(), false));
        }
        return new Pair(photos, dao.getAllCountGroupId(-1));
    }

    /** Kind 8: hides the picked audio; checked is the option of the hide dialog. */
    @Override
    public final void onChoice(boolean checked) {
        BaseActivity activity = (BaseActivity) this.b;
        activity.setProgressText(R.string.hiding_audio);
        activity.showProgress();
        TaskExecutors.getInstance().serialExecutor.execute(new HideTask(2, activity, checked));
    }

    /** The same choice under its obfuscated name. */
    public final void m(boolean checked) {
        onChoice(checked);
    }

    /** Kind 11: the security-question screen's skip confirmation; any other kind the audio choice. */
    @Override
    public final void onConfirm() {
        if (this.a == 11) {
            ((com.elrelin.caculator.lock.ui.activity.QuestionResetActivity) this.b).skipQuestion();
            return;
        }
        onChoice(false);
    }

    @Override
    public final void onCancel() {
    }

    /** The import-contacts list's selection changed: select-all shows whether every row shown is picked. */
    public final void c() {
        com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity activity =
                (com.elrelin.caculator.lock.ui.activity.contacts.AddContactsActivity) this.b;
        java.util.List<Object> rows = activity.displayContacts;
        activity.selectAll = !rows.isEmpty()
                && rows.stream().allMatch(row -> ((com.elrelin.caculator.lock.model.ContactModel) row).isSelected());
        activity.binding.imgSelectAll.setSelected(activity.selectAll);
    }
}
