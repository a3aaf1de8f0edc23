package app.lock.tasks;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import loader.FolderLoader;

/**
 * Loads the photos of the recycle bin for its photo viewer, last removed first. Rows whose file
 * is gone are deleted on the way; rows that are not images are left out.
 */
public final class RecycleBinLoader implements SingleOnSubscribe {
    public final PhotoViewRecycleBinActivity activity;

    public RecycleBinLoader(PhotoViewRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        try {
            RecycleFileDao dao = AppDatabase.getInstance(activity).getRecycleFileDao();
            List<RecycleFile> rows = new ArrayList<>(dao.loadAllRecycleFiles());
            Iterator<RecycleFile> iterator = rows.iterator();
            while (iterator.hasNext()) {
                RecycleFile row = iterator.next();
                if (row.getNewPathUrl() == null || !new File(row.getNewPathUrl()).exists()) {
                    dao.delete(row);
                    iterator.remove();
                    continue;
                }
                // A download (group -2) keeps its name in the new path; other files in the old one.
                String namePath = row.getBeyondGroupId() == -2 || row.getOldPathUrl() == null
                        ? row.getNewPathUrl() : row.getOldPathUrl();
                if (row.getTypeFile() != 3 && !FolderLoader.mimeType(namePath).startsWith("image/")) {
                    iterator.remove();
                }
            }
            rows.sort((a, b) -> Long.compare(b.getRemoveDate(), a.getRemoveDate()));
            List<PhotoItem> items = new ArrayList<>();
            for (RecycleFile row : rows) {
                File file = new File(row.getNewPathUrl());
                String name = row.getName() == null || row.getName().isEmpty() ? file.getName() : row.getName();
                items.add(new PhotoItem(row.getId(), name, row.getNewPathUrl(), row.getOldPathUrl(),
                        file.lastModified(), row.getTypeFile(), row.getBeyondGroupId(), row.getTitle(),
                        row.getMimeType(), file.length(), false));
            }
            emitter.onSuccess(items);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
