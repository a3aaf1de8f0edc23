/*
 * Runs one of twelve actions chosen by an integer kind, each casting the shared target object to a
 * different activity type. Kinds 2 to 12 have their own cases. Every other value, 0 and 1
 * included, takes the default video-album branch. Each branch works through media lists held by
 * the activity or by a shared manager. It hides, restores, recycles or reloads the selected
 * entries through services and database DAOs, passing the flag along, and ends by handing a
 * runnable to runOnUiThread. A kind paired with the wrong target type fails with
 * ClassCastException.
 */
package app.hide.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.p_2;

import ads.util.ColorMath;

import app.browser.TaskRunnable;
import app.cache.MediaDataHolder;
import app.callbacks.FileCopier;
import app.handler.ActionHandler;
import app.lock.callback.AddAudioUpdateRunnable;
import app.lock.callback.FolderAudioSelectTask;
import app.photoview.PhotoViewTask;
import app.util.FileUtils;
import app.video.HideVideoTask;
import app.video.callbacks.AddVideoHideRunnable;
import app.video.callbacks.AlbumVideoRefresher;


import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.GroupImageDao;
import com.elrelin.caculator.lock.data.dao.HideImageDao;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.files.entity.AudioModelExt;
import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.ui.activity.AddAudioHideActivity;
import com.elrelin.caculator.lock.ui.activity.AddFileHideActivity;
import com.elrelin.caculator.lock.ui.activity.FolderAudioSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AlbumSelectActivity;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AlbumVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.caculator.lock.utils.VideoLibrary;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;




import hidephoto.HidePhotoRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;


import photopicker.AddPhotoRefresher;
import photopicker.AlbumSelectRefresher;

import state.AppStateHelper;


public final class HideTask implements Runnable {

    /**
     * Picks the case in run. 0, 1 and any value above 12 or below 0 reach the default branch.
     */
    public final int kind;
    /**
     * Cast by the chosen case to the activity type it expects. It is not checked beforehand.
     */
    public final Object target;
    /**
     * Its meaning depends on the case: move versus copy when hiding files, restore versus recycle
     * when clearing albums. Otherwise it is passed straight to the service or manager call.
     */
    public final boolean enabled;

    public HideTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Copies the fields into locals and dispatches once. Every case returns at its end, so there
     * is no fall-through.
     */
    @Override
    public final void run() {
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (this.kind) {
            case 2:
                int addAudioMode = AddAudioHideActivity.DEFAULT_MODE;
                AddAudioHideActivity addAudioHideActivity = (AddAudioHideActivity) target;
                // A null value from the shared audio holder is replaced by an empty list, so the
                // UI runnable is still posted.
                List<AudioModelExt> addAudioList = (List) ThemeManager.getAudioList().value;
                if (addAudioList == null) {
                    addAudioList = new ArrayList<>();
                }
                if (!addAudioList.isEmpty()) {
                    // Only enabled entries reach hideAudio. The size is read again on every pass.
                    for (int index = 0; index < addAudioList.size(); index++) {
                        if (addAudioList.get(index).isEnable()) {
                            addAudioHideActivity.audioService.hideAudio(addAudioList.get(index), enabled);
                        }
                    }
                }
                addAudioHideActivity.runOnUiThread(new AddAudioUpdateRunnable(addAudioHideActivity, 1));
                return;
            case 3:
                AddFileHideActivity addFileHideActivity = (AddFileHideActivity) target;
                // Each enabled file is either moved or copied into the app's File folder under a
                // fresh .lock name. Each one that is not hidden shows an error toast.
                Iterator fileIterator = addFileHideActivity.files.iterator();
                while (fileIterator.hasNext()) {
                    FileModelExt fileModelExt = (FileModelExt) fileIterator.next();
                    if (fileModelExt.isEnable()) {
                        ActionHandler actionHandler = addFileHideActivity.actionHandler;
                        actionHandler.getClass();
                        File file = new File(fileModelExt.getPath());
                        boolean hidden = false;
                        // If the source path is missing, hidden stays false and the toast fires.
                        if (file.exists()) {
                            StringBuilder pathBuilder = new StringBuilder();
                            // The target folder is created on demand before any name is formed.
                            File fileDir = new File(FileUtils.getAppRootDir(), "File");
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }
                            pathBuilder.append(fileDir);
                            // The "/." suffix makes every stored name start with a dot. Folder
                            // /x/File and name a.pdf lead to names like /x/File/.a.pdf(1).lock.
                            pathBuilder.append("/.");
                            String dirPath = pathBuilder.toString();
                            if (!dirPath.isEmpty()) {
                                StringBuilder lockedPath = ColorMath.builderOf(dirPath);
                                lockedPath.append(fileModelExt.getName());
                                lockedPath.append(".lock");
                                File lockedFile = new File(lockedPath.toString());
                                // While the current candidate exists, n counts up from 1 and the
                                // name becomes dirPath + name + "(n).lock". With two candidates
                                // taken, a.pdf ends as .a.pdf(2).lock.
                                for (int n = 1; lockedFile.exists(); n++) {
                                    lockedFile = new File(dirPath + fileModelExt.getName() + "(" + n + ").lock");
                                }
                                // Flag set: the source is renamed into place, and hideFile runs
                                // only when renameTo returns true. renameTo reports failure by
                                // returning false, for example across volumes.
                                if (enabled) {
                                    if (file.renameTo(lockedFile)) {
                                        hidden = actionHandler.hideFile(fileModelExt, lockedFile);
                                    }
                                } else {
                                    // Flag clear: the source is copied and left where it was. A
                                    // thrown IOException is printed and leaves hidden false.
                                    try {
                                        // keeps the IOException catch valid for the copy call
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        FileCopier.copy(file, lockedFile);
                                        hidden = actionHandler.hideFile(fileModelExt, lockedFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // One toast per failed file, missing sources included.
                        if (!hidden) {
                            addFileHideActivity.showToast(addFileHideActivity.getString(R.string.hide_error_file));
                        }
                    }
                }
                // Posted once, after all files have been tried.
                addFileHideActivity.runOnUiThread(new p_2(19, addFileHideActivity));
                return;
            case 4:
                int folderAudioMode = FolderAudioSelectActivity.DEFAULT_MODE;
                FolderAudioSelectActivity folderAudioSelectActivity = (FolderAudioSelectActivity) target;
                // A null value from the shared audio holder is treated as empty.
                List<AudioModelExt> folderAudioList = (List) ThemeManager.getAudioList().value;
                if (folderAudioList == null) {
                    folderAudioList = new ArrayList<>();
                }
                for (AudioModelExt audioModelExt : folderAudioList) {
                    if (audioModelExt.isEnable()) {
                        folderAudioSelectActivity.audioService.hideAudio(audioModelExt, enabled);
                    }
                }
                folderAudioSelectActivity.runOnUiThread(new FolderAudioSelectTask(folderAudioSelectActivity, 2));
                return;
            case 5:
                int hidePhotoMode = HidePhotoActivity.DEFAULT_MODE;
                HidePhotoActivity hidePhotoActivity = (HidePhotoActivity) target;
                // getClass throws NullPointerException when the target is null, before the manager
                // is touched.
                hidePhotoActivity.getClass();
                ImageGroupManager hidePhotoGroups = ImageGroupManager.getInstance();
                // The groups are reloaded with the activity's helper and the flag before the
                // runnable is posted.
                hidePhotoGroups.loadGroups(hidePhotoActivity.inAppHelper, hidePhotoActivity, enabled);
                hidePhotoActivity.runOnUiThread(new HidePhotoRunnable(hidePhotoActivity, 1));
                return;
            case 6:
                int photoAlbumFlags = PhotoAlbumActivity.NO_FLAGS;
                PhotoAlbumActivity photoAlbumActivity = (PhotoAlbumActivity) target;
                ArrayList albumList = photoAlbumActivity.items;
                // Albums are walked on a copy so that cleared ones can be dropped through the
                // iterator while the activity's own list stays untouched.
                ArrayList albumCopy = new ArrayList(albumList);
                Iterator albumIterator = albumCopy.iterator();
                while (albumIterator.hasNext()) {
                    Object albumEntry = albumIterator.next();
                    PhotoAlbumExt photoAlbumExt = (PhotoAlbumExt) albumEntry;
                    if (photoAlbumExt.isEnable()) {
                        // Records whether any image of this album failed to go back. Restore mode
                        // is the only place it is set.
                        boolean restoreFailed = false;
                        Iterator<HideImage> imageIterator = photoAlbumExt.hideImages.iterator();
                        while (imageIterator.hasNext()) {
                            HideImage image = imageIterator.next();
                            // Restore mode renames each hidden file back to its old path.
                            if (enabled) {
                                MediaDataHolder imageService = photoAlbumActivity.imageService;
                                // A null image service throws NullPointerException, abandoning the
                                // task after any earlier albums were already handled.
                                if (imageService == null) {
                                    throw null;
                                }
                                // secondary is cast to the image DAO and primary to the Context
                                // used for the broadcast.
                                Object imageDao = imageService.secondary;
                                Object context = imageService.primary;
                                // Null entries are passed over without marking the album as
                                // failed.
                                if (image != null) {
                                    File hiddenFile = new File(image.getNewPathUrl());
                                    File originalFile = new File(image.getOldPathUrl());
                                    // Folders above the old path are created before renaming back.
                                    FileUtils.createExternalDirs(originalFile.getAbsolutePath());
                                    // The row is deleted and the broadcast sent only after a
                                    // successful rename. A null DAO or a failed rename marks the
                                    // album and keeps its row.
                                    if (((HideImageDao) imageDao) != null && hiddenFile.renameTo(originalFile)) {
                                        ((HideImageDao) imageDao).deleteHideImageById(image.getId());
                                        // MEDIA_SCANNER_SCAN_FILE has the system media scanner
                                        // index the restored file so it shows up to other apps.
                                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(originalFile));
                                        ((Context) context).sendBroadcast(intent);
                                    } else {
                                        restoreFailed = true;
                                    }
                                }
                            } else {
                                // Recycle mode deletes the hidden-image row, then inserts a
                                // recycle record holding both paths. The file itself stays where
                                // it is.
                                AppDatabase.getInstance(photoAlbumActivity.getBaseContext()).getHideImageDao().deleteHideImageById(image.getId());
                                // The current image goes to the recycle bin as one RecycleFile.
                                ArrayList recycleFiles = new ArrayList();
                                // The loop body runs exactly once, for the current image.
                                Iterator albumImageIterator = java.util.Collections.singletonList(image).iterator();
                                while (albumImageIterator.hasNext()) {
                                    HideImage albumImage = (HideImage) albumImageIterator.next();
                                    String groupNameById;
                                    // For group ids of 0 or more, the group name is looked up.
                                    // Lower ids leave the origin-folder name null.
                                    if (albumImage.getBeyondGroupId() > -1) {
                                        GroupImageDao groupImageDao = com.bumptech.glide.RecycleFileHelper.groupImageDao;
                                        // A null group DAO throws NullPointerException after this
                                        // image's row was already deleted.
                                        if (groupImageDao == null) {
                                            throw null;
                                        }
                                        groupNameById = groupImageDao.getGroupNameById(albumImage.getBeyondGroupId());
                                    } else {
                                        groupNameById = null;
                                    }
                                    RecycleFile recycleFile = new RecycleFile();
                                    recycleFile.setName(albumImage.getDisplayName());
                                    recycleFile.setTypeFile(3);
                                    // The removal time is the current epoch time in milliseconds.
                                    recycleFile.setRemoveDate(new Date().getTime());
                                    recycleFile.setBeyondGroupId(albumImage.getBeyondGroupId());
                                    recycleFile.setNewPathUrl(albumImage.getNewPathUrl());
                                    recycleFile.setOldPathUrl(albumImage.getOldPathUrl());
                                    recycleFile.setTitle(albumImage.getTitle());
                                    recycleFile.setMimeType(albumImage.getMimeType());
                                    recycleFile.setSize(albumImage.getSize());
                                    recycleFile.setFolderNameOrigin(groupNameById);
                                    recycleFiles.add(recycleFile);
                                }
                                Iterator recycleIterator = recycleFiles.iterator();
                                while (recycleIterator.hasNext()) {
                                    RecycleFile recycleFile = (RecycleFile) recycleIterator.next();
                                    RecycleFileDao recycleFileDao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                                    // A null recycle DAO also throws after the hidden row is gone,
                                    // so the image is left with neither record.
                                    if (recycleFileDao == null) {
                                        throw null;
                                    }
                                    recycleFileDao.insert(recycleFile);
                                }
                            }
                        }
                        // The album's group is deleted and dropped from the copy after all its
                        // images are processed, unless an image could not be restored.
                        if (restoreFailed) {
                            continue;
                        }
                        // Example: in restore mode, three images with the second rename failing
                        // leaves images one and three restored, the group row kept, and the album
                        // still listed. Recycle mode never sets the flag, so every enabled album
                        // is cleared.
                        AppDatabase.getInstance(photoAlbumActivity.getBaseContext()).getGroupImageDao().delete(photoAlbumExt.groupImage);
                        albumIterator.remove();
                        // The current image group is reset to -1 when it matches the deleted
                        // group. The id is cast to int for the comparison.
                        if ((int) photoAlbumExt.groupImage.getId() == AppStateHelper.getCurrentImageGroupId()) {
                            AppStateHelper.setCurrentImageGroupId(-1);
                        }
                    }
                }
                ImageGroupManager albumGroups = ImageGroupManager.getInstance();
                q4_2 groupImageService = photoAlbumActivity.groupImageService;
                // A null group service throws before the reload and the list update, leaving the
                // activity's list unchanged.
                if (groupImageService == null) {
                    throw null;
                }
                // The reload always passes true, independent of the task's flag.
                albumGroups.loadGroups(groupImageService, photoAlbumActivity, true);
                // The list is refilled in place, so holders of the same object see the cleared
                // albums gone.
                albumList.clear();
                albumList.addAll(albumCopy);
                photoAlbumActivity.runOnUiThread(new TaskRunnable(11, photoAlbumActivity));
                return;
            case 7:
                int addPhotoMode = AddPhotoHideActivity.DEFAULT_MODE;
                AddPhotoHideActivity addPhotoHideActivity = (AddPhotoHideActivity) target;
                addPhotoHideActivity.getClass();
                ImageGroupManager addPhotoGroups = ImageGroupManager.getInstance();
                addPhotoGroups.loadGroups(addPhotoHideActivity.interstitialHelper, addPhotoHideActivity, enabled);
                addPhotoHideActivity.runOnUiThread(new AddPhotoRefresher(addPhotoHideActivity, 2));
                return;
            case 8:
                int albumSelectId = AlbumSelectActivity.DEFAULT_ID;
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) target;
                // The manager's images list counts as empty when null.
                List<ImageModelExt> selectImages = ImageGroupManager.getInstance().images;
                if (selectImages == null) {
                    selectImages = new ArrayList<>();
                }
                if (!selectImages.isEmpty()) {
                    for (int index = 0; index < selectImages.size(); index++) {
                        // Each enabled image goes to hideImage with the selected group id and the
                        // flag. A false result shows one toast, and the loop continues.
                        if (selectImages.get(index).isEnable() && !albumSelectActivity.photoLoader.hideImage(selectImages.get(index), albumSelectActivity.selectedGroupId, enabled)) {
                            albumSelectActivity.showToast(albumSelectActivity.getString(R.string.hide_error_file));
                        }
                    }
                }
                albumSelectActivity.runOnUiThread(new AlbumSelectRefresher(albumSelectActivity, 2));
                return;
            case 9:
                int photoViewStyle = PhotoViewActivity.DEFAULT_STYLE;
                PhotoViewActivity photoViewActivity = (PhotoViewActivity) target;
                photoViewActivity.getClass();
                ImageGroupManager photoViewGroups = ImageGroupManager.getInstance();
                // The same reload-then-post sequence, with the activity's analytics field as the
                // first argument.
                photoViewGroups.loadGroups(photoViewActivity.analytics, photoViewActivity, enabled);
                photoViewActivity.runOnUiThread(new PhotoViewTask(photoViewActivity, 2));
                return;
            case 10:
                int hideVideoMode = HideVideoActivity.DEFAULT_MODE;
                HideVideoActivity hideVideoActivity = (HideVideoActivity) target;
                hideVideoActivity.getClass();
                // The video library reloads this activity's groups with its group service and the
                // flag.
                VideoLibrary.getInstance().reloadGroups(hideVideoActivity, hideVideoActivity.groupService, enabled);
                hideVideoActivity.runOnUiThread(new HideVideoTask(hideVideoActivity, 2));
                return;
            case 11:
                int addVideoMode = AddVideoHideActivity.DEFAULT_MODE;
                AddVideoHideActivity addVideoHideActivity = (AddVideoHideActivity) target;
                // A null shared video list is treated as empty.
                List<VideoModelExt> addVideoList = VideoLibrary.getInstance().videos;
                if (addVideoList == null) {
                    addVideoList = new ArrayList<>();
                }
                if (!addVideoList.isEmpty()) {
                    for (int index = 0; index < addVideoList.size(); index++) {
                        // albumId is cast to int. Every failed video shows its own toast.
                        if (addVideoList.get(index).isEnable() && !addVideoHideActivity.mediaHelper.hideVideo(addVideoList.get(index), (int) addVideoHideActivity.albumId, enabled)) {
                            addVideoHideActivity.showToast(addVideoHideActivity.getString(R.string.hide_error_file));
                        }
                    }
                }
                addVideoHideActivity.runOnUiThread(new AddVideoHideRunnable(addVideoHideActivity, 0));
                return;
            case 12:
                int albumVideoMode = AlbumVideoActivity.DEFAULT_MODE;
                AlbumVideoActivity albumVideoActivity = (AlbumVideoActivity) target;
                List<VideoModelExt> albumVideoList = VideoLibrary.getInstance().videos;
                if (albumVideoList == null) {
                    albumVideoList = new ArrayList<>();
                }
                for (VideoModelExt videoModelExt : albumVideoList) {
                    // Each enabled video whose hideVideo call returns false shows a toast, and the
                    // others are still tried.
                    if (videoModelExt.isEnable() && !albumVideoActivity.mediaHelper.hideVideo(videoModelExt, (int) albumVideoActivity.albumId, enabled)) {
                        albumVideoActivity.showToast(albumVideoActivity.getString(R.string.hide_error_file));
                    }
                }
                albumVideoActivity.runOnUiThread(new AlbumVideoRefresher(albumVideoActivity, 0));
                return;
            default:
                // Reached by every kind not listed above, including 0, 1 and negatives. The target
                // is cast to VideoAlbumActivity.
                int videoAlbumState = VideoAlbumActivity.STATE_IDLE;
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) target;
                ArrayList videoAlbumList = videoAlbumActivity.videoList;
                // A copy is iterated so that cleared groups can be removed mid-loop.
                ArrayList videoAlbumCopy = new ArrayList(videoAlbumList);
                Iterator videoAlbumIterator = videoAlbumCopy.iterator();
                while (videoAlbumIterator.hasNext()) {
                    Object videoAlbumEntry = videoAlbumIterator.next();
                    VideoAlbumItem videoAlbumItem = (VideoAlbumItem) videoAlbumEntry;
                    if (videoAlbumItem.isEnable()) {
                        boolean restoreFailed = false;
                        Iterator<VideoItem> videoIterator = videoAlbumItem.getVideos().iterator();
                        while (videoIterator.hasNext()) {
                            Object videoEntry = videoIterator.next();
                            VideoItem videoItem = (VideoItem) videoEntry;
                            if (enabled) {
                                MediaDataHolder videoService = videoAlbumActivity.videoService;
                                // A null video service throws, so the list refresh at the end
                                // never happens.
                                if (videoService == null) {
                                    throw null;
                                }
                                // Success is checked afterwards through the file at getPathVideo.
                                // If it still exists, the restore counts as failed and the group
                                // is kept.
                                videoService.restoreVideo(videoItem);
                                if (new File(videoItem.getPathVideo()).exists()) {
                                    restoreFailed = true;
                                }
                            } else {
                                // Recycle mode removes the hidden-video row before building and
                                // inserting the recycle entry.
                                AppDatabase.getInstance(videoAlbumActivity.getBaseContext()).getHideVideoDao().deleteHideVideoById(videoItem.getId());
                                ArrayList recycleFiles = new ArrayList();
                                // The current video gets its recycle entry.
                                Iterator<VideoItem> albumVideoIterator = java.util.Collections.singletonList(videoItem).iterator();
                                while (albumVideoIterator.hasNext()) {
                                    Object albumVideo = albumVideoIterator.next();
                                    // Runs once, for the current video. The result is later cast
                                    // to RecycleFile for insertion.
                                    recycleFiles.add(com.bumptech.glide.RecycleFileHelper.toRecycleFile((VideoItem) albumVideo));
                                }
                                Iterator recycleIterator = recycleFiles.iterator();
                                while (recycleIterator.hasNext()) {
                                    RecycleFile recycleFile = (RecycleFile) recycleIterator.next();
                                    RecycleFileDao recycleFileDao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
                                    // A null recycle DAO throws after the video row was already
                                    // deleted.
                                    if (recycleFileDao == null) {
                                        throw null;
                                    }
                                    recycleFileDao.insert(recycleFile);
                                }
                            }
                        }
                        // The group is deleted after its videos are processed, unless a video
                        // could not be restored.
                        if (restoreFailed) {
                            continue;
                        }
                        // Only groups with no failed restore reach this point. In recycle mode,
                        // that is every enabled group.
                        AppDatabase.getInstance(videoAlbumActivity.getBaseContext()).getGroupVideoDao().deleteGroupVideoById(videoAlbumItem.getIdGroup());
                        videoAlbumIterator.remove();
                        // Resets the current video group to -1 when it was the one just deleted.
                        if (videoAlbumItem.getIdGroup() == AppStateHelper.getCurrentVideoGroupId()) {
                            AppStateHelper.setCurrentVideoGroupId(-1L);
                        }
                    }
                }
                // The activity's list is refilled in place with the surviving groups before the
                // runnable is posted.
                videoAlbumList.clear();
                videoAlbumList.addAll(videoAlbumCopy);
                videoAlbumActivity.runOnUiThread(new TaskRunnable(24, videoAlbumActivity));
                return;
        }
    }
}
