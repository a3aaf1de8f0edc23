/*
 * Runs the hidden-audio screen's work, chosen by mode. Modes 0 and 1 are meant for a background
 * thread: they move selected entries to the recycle bin or back to their old paths, then post to
 * the UI thread a new instance in mode 2 or 3, which shows a toast and refreshes the views. Any
 * other mode loads the hidden audio of group -1, drops entries whose files are gone, sorts the
 * rest and posts them to the UI. The activity's audioList and mediaHolder are shared with that
 * activity.
 */
package app.lock.callback;

import android.content.Intent;
import android.net.Uri;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.AudioComparator;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.calculator.lock.R;

import app.cache.MediaDataHolder;
import app.lock.tasks.DeleteFilesThread;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class HideAudioTaskRunnable implements Runnable {
    public final int mode;
    public final HideAudioActivity activity;

    public HideAudioTaskRunnable(HideAudioActivity hideAudioActivity, int mode) {
        this.mode = mode;
        this.activity = hideAudioActivity;
    }

    @Override
    public final void run() {
        HideAudioActivity activity = this.activity;
        // Modes 2 and 3 touch the adapter and views, so they must run on the UI thread; modes 0
        // and 1 call them that way.
        switch (this.mode) {
            case 0:
                // Move the selected audio files into the recycle bin
                ArrayList<HideAudioExt> items = new ArrayList<>(activity.audioList);
                Iterator<HideAudioExt> iterator = items.iterator();
                while (iterator.hasNext()) {
                    HideAudioExt audio = iterator.next();
                    if (audio.isEnable()) {
                        RecycleFile recycle = new RecycleFile();
                        recycle.setName(audio.getDisplayName());
                        recycle.setTypeFile(5);
                        recycle.setRemoveDate(new Date().getTime());
                        recycle.setBeyondGroupId(audio.getBeyondGroupId());
                        recycle.setNewPathUrl(audio.getNewPathUrl());
                        recycle.setOldPathUrl(audio.getOldPathUrl());
                        recycle.setTitle(audio.getTitle());
                        recycle.setAlbum(audio.getAlbum());
                        recycle.setArtist(audio.getArtist());
                        recycle.setMimeType(audio.getMimeType());
                        String duration = audio.getDuration();
                        // parseLong throws NumberFormatException on a null or non-numeric
                        // duration, which ends run and skips the UI post; earlier entries stay
                        // moved.
                        recycle.setDuration(Long.parseLong(duration));
                        recycle.setSize(audio.getSize());
                        // The recycle row is inserted before the hide row is deleted, so a failure
                        // between the two leaves the entry in both tables rather than in neither.
                        com.bumptech.glide.RecycleFileHelper.recycleFileDao.insert(recycle);
                        AppDatabase.getInstance(activity.getBaseContext()).getHideAudioDao().delete(audio);
                        // Removing moved entries from the copy is what makes them leave the list
                        // once it is copied back.
                        iterator.remove();
                    }
                }
                // Refills the same list object on the UI thread instead of reassigning the field,
                // so anything holding audioList sees the result.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.audioList.clear();
                        activity.audioList.addAll(items);
                        // Calls run directly, so mode 2 runs inside this UI-thread task without a
                        // second post.
                        new HideAudioTaskRunnable(activity, 2).run();
                    }
                });
                break;
            case 1:
                // Restore the selected audio files to their original location
                ArrayList<HideAudioExt> items1 = new ArrayList<>(activity.audioList);
                Iterator<HideAudioExt> iterator1 = items1.iterator();
                while (iterator1.hasNext()) {
                    HideAudioExt ext = iterator1.next();
                    if (ext.isEnable()) {
                        MediaDataHolder holder = activity.mediaHolder;
                        File source = new File(ext.getNewPathUrl());
                        File dest = new File(ext.getOldPathUrl());
                        // Sets up the original location before the rename, which fails when the
                        // target folder is missing.
                        FileUtils.createExternalDirs(dest.getAbsolutePath());
                        // The row is deleted, the media scanner notified and the entry taken off
                        // the list only when a DAO exists and the rename succeeds. renameTo
                        // returns false instead of throwing, for example across file systems.
                        if ((HideAudioDao) holder.secondary != null && source.renameTo(dest)) {
                            ((HideAudioDao) holder.secondary).delete(ext);
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(dest));
                            ((BaseActivity) holder.primary).sendBroadcast(intent);
                            iterator1.remove();
                        }
                    }
                }
                // Same hand-back as for deletion, but ending in mode 3 and its recovery message.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.audioList.clear();
                        activity.audioList.addAll(items1);
                        new HideAudioTaskRunnable(activity, 3).run();
                    }
                });
                break;
            // Modes 2 and 3 differ only in the toast text.
            case 2:
                activity.showToast(activity.getString(R.string.delete_successful));
                activity.dismissProgress();
                activity.audioAdapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.updateSelectionView();
                break;
            case 3:
                activity.showToast(activity.getString(R.string.recovery_successful));
                activity.dismissProgress();
                activity.audioAdapter.notifyDataSetChanged();
                activity.updateEmptyView();
                activity.updateSelectionView();
                break;
            default:
                // Load hidden audio, dropping entries whose files no longer exist
                MediaDataHolder holder2 = activity.mediaHolder;
                List<HideAudio> audioList = new ArrayList<>();
                HideAudioDao dao = (HideAudioDao) holder2.secondary;
                if (dao != null) {
                    audioList = dao.loadHideAudioByBeyondGroupId(-1);
                    ArrayList<HideAudio> missing = new ArrayList<>();
                    // Walks backwards so remove(index) does not shift entries still to be visited;
                    // with 4 items, removing index 2 leaves indices 0 and 1 unchanged.
                    for (int index = audioList.size() - 1; index > -1; index--) {
                        HideAudio hideAudio = audioList.get(index);
                        File file = new File(hideAudio.getNewPathUrl());
                        if (!file.exists()) {
                            missing.add(hideAudio);
                            audioList.remove(index);
                        }
                    }
                    if (missing.size() > 0) {
                        // Missing entries go to a separate thread so the loader does not wait on
                        // their cleanup.
                        new DeleteFilesThread(holder2, missing, 0).start();
                    }
                }
                // Only non-empty when the DAO was present, since otherwise audioList stays the
                // empty list from above; this pass catches files that vanished after the first
                // check and deletes their rows directly.
                if (audioList.size() != 0) {
                    Iterator<HideAudio> iterator2 = audioList.iterator();
                    while (iterator2.hasNext()) {
                        HideAudio hideAudio2 = iterator2.next();
                        File file2 = new File(hideAudio2.getNewPathUrl());
                        if (!file2.exists()) {
                            AppDatabase.getInstance(activity.getApplicationContext()).getHideAudioDao().delete(hideAudio2);
                            iterator2.remove();
                        }
                    }
                }
                List<HideAudioExt> audioExts = HideAudioExt.transList(audioList);
                // Sorting happens here, off the UI thread, before the list is handed over.
                Collections.sort(audioExts, new AudioComparator(2));
                activity.runOnUiThread(new androidx.appcompat.app.j0_2(27, activity, audioExts));
                break;
        }
    }
}
