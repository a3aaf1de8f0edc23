/*
 * Serves PhotoViewRecycleBinActivity in two ways. As an ad-close listener it finishes the
 * activity. As a Single source it builds the recycle-bin photo list. `subscribe` loads every
 * RecycleFile row, deletes rows whose file is gone, and keeps JPEG and PNG files by their resolved
 * MIME type. It then sorts them, maps each to a PhotoItem and emits the list once. The database
 * and file work run on whatever thread subscribes.
 */
package app.lock.tasks;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ads.preload.AdCloseListener;
import kotlin.collections.CollectionsKt;
import app.util.FileUtils;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SkipQuestionClickListener implements SingleOnSubscribe, AdCloseListener {
    public final PhotoViewRecycleBinActivity activity;

    public SkipQuestionClickListener(PhotoViewRecycleBinActivity photoViewRecycleBinActivity) {
        this.activity = photoViewRecycleBinActivity;
    }

    @Override
    public void onAdClosed() {
        PhotoViewRecycleBinActivity photoViewRecycleBinActivity = this.activity;
        // Returns -1 (RESULT_OK) only when something changed, so the caller knows to reload;
        // otherwise it just finishes.
        if (photoViewRecycleBinActivity.getHasChanged()) {
            photoViewRecycleBinActivity.setResult(-1, new Intent());
            photoViewRecycleBinActivity.finish();
        } else {
            photoViewRecycleBinActivity.finish();
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        PhotoViewRecycleBinActivity photoViewRecycleBinActivity = this.activity;
        List<RecycleFile> loadAllRecycleFiles = AppDatabase.getInstance(photoViewRecycleBinActivity).getRecycleFileDao().loadAllRecycleFiles();
        // A mutable copy, so missing entries can be removed through the iterator.
        ArrayList arrayList = new ArrayList((Collection) loadAllRecycleFiles);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            RecycleFile mRecycleFile = (RecycleFile) it.next();
            File file = new File(mRecycleFile.getNewPathUrl());
            // Existence is checked on `newPathUrl`. A missing file has its row deleted from the
            // database and is dropped here, so it never reaches the steps below.
            if (!file.exists()) {
                AppDatabase.getInstance(photoViewRecycleBinActivity).getRecycleFileDao().delete(mRecycleFile);
                it.remove();
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            RecycleFile recycleFile = (RecycleFile) it2.next();
            // Rows with `beyondGroupId` −2 are typed by their new path; all others by their old
            // path.
            String path = recycleFile.getBeyondGroupId() == -2 ? recycleFile.getNewPathUrl() : recycleFile.getOldPathUrl();
            File fi = new File(path);
            // `FileProvider.getUriForFile` throws IllegalArgumentException when the file lies
            // outside the paths set up for that authority.
            Uri mimeType = FileProvider.getUriForFile(photoViewRecycleBinActivity, "com.elrelin.calculator.lock.provider", fi);
            String mimeType2 = FileUtils.getMimeType(photoViewRecycleBinActivity, mimeType);
            // Only these three exact MIME types are kept; anything else, such as "image/gif", is
            // left out.
            if (mimeType2.equals("image/jpg") || mimeType2.equals("image/jpeg") || mimeType2.equals("image/png")) {
                arrayList2.add(recycleFile);
            }
        }
        // Sorted in place, so the emitted list keeps this order.
        CollectionsKt.sortWith(arrayList2, new OrderComparator(0, new SortFunction(0)));
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            RecycleFile recycleFile2 = (RecycleFile) it3.next();
            String newPathUrl = recycleFile2.getNewPathUrl();
            File f = new File(newPathUrl);
            // Name, last-modified time and size come from the file at `newPathUrl`; the final
            // argument is always false.
            arrayList3.add(new PhotoItem(recycleFile2.getId(), f.getName(), recycleFile2.getNewPathUrl(), recycleFile2.getOldPathUrl(), f.lastModified(), recycleFile2.getTypeFile(), recycleFile2.getBeyondGroupId(), recycleFile2.getTitle(), recycleFile2.getMimeType(), f.length(), false));
        }
        // Emits exactly once; an empty list when no rows remain.
        emitter.onSuccess(arrayList3);
    }
}
