package app.lock.tasks;

import android.database.SQLException;

import app.cache.MediaDataHolder;
import app.handler.ActionHandler;

import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.HideVideo;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.data.dao.HideVideoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes, off the main thread, the vault rows whose hidden file no longer exists. Kind 0 takes
 * HideAudio rows (the holder is the audio MediaDataHolder), kind 1 HideFile rows (the holder is
 * the file ActionHandler) and kind 2 HideVideo rows (the holder is the video MediaDataHolder).
 * The DAO comes from the holder; without one nothing is deleted.
 */
public final class DeleteFilesThread extends Thread {
    public final Object holder;
    public final List rows;
    public final int kind;

    public DeleteFilesThread(Object holder, List rows, int kind) {
        this.holder = holder;
        this.rows = new ArrayList(rows);
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    HideAudioDao dao = (HideAudioDao) ((MediaDataHolder) holder).secondary;
                    if (dao != null) {
                        for (Object row : rows) {
                            dao.delete((HideAudio) row);
                        }
                    }
                    return;
                }
                case 1: {
                    HideFileDao dao = (HideFileDao) ((ActionHandler) holder).delegate;
                    if (dao != null) {
                        for (Object row : rows) {
                            dao.delete((HideFile) row);
                        }
                    }
                    return;
                }
                default: {
                    HideVideoDao dao = (HideVideoDao) ((MediaDataHolder) holder).secondary;
                    if (dao != null) {
                        for (Object row : rows) {
                            dao.delete((HideVideo) row);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // A read-only or full database keeps the rows; the lists skip them anyway.
            e.printStackTrace();
        }
    }
}
