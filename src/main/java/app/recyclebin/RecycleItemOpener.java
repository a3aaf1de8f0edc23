/*
 * Kotlin two-argument callback for recycle-bin list items, given the item and its position, and
 * always returning Unit. Action 0 either toggles the item or opens it by its type: photos and
 * videos in in-app viewers started through pickerLauncher, audio in a player dialog, anything else
 * in an outside app. Any other action switches selection mode on and toggles the item.
 */
package app.recyclebin;

import app.media.util.MediaFileUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.activity.video.VideoViewActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.calculator.lock.R;
import com.google.android.material.internal.l_2;

import app.lock.callback.ModeTaskRunnable;
import app.lock.callback.StateAction;
import app.lock.callback.StateConsumer;
import app.lock.callback.SwitchInvokeFunction;

import audio.player.AudioPlayer;
import app.ui.AudioPlayerController;
import app.util.FileUtils;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Pair;

public class RecycleItemOpener implements Function2 {
    public final int action;
    public final RecycleBinActivity activity;

    public RecycleItemOpener(RecycleBinActivity recycleBinActivity, int i) {
        this.action = i;
        this.activity = recycleBinActivity;
    }

    @Override // uj.p_2
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        RecycleBinActivity recycleBinActivity = this.activity;
        switch (this.action) {
            case 0:
                RecycleFileExt recycleBinFile = (RecycleFileExt) obj;
                int intValue = ((Integer) obj2).intValue();
                l_2 fileListAdapter = recycleBinActivity.adapter;
                if (fileListAdapter != null) {
                    // When the c flag is set the item is toggled through toggleItem instead of
                    // being opened.
                    if (fileListAdapter.c) {
                        recycleBinActivity.toggleItem(recycleBinFile, intValue);
                    } else {
                        int typeFile = recycleBinFile.getTypeFile();
                        ActivityResultLauncher activityLauncher = recycleBinActivity.pickerLauncher;
                        // Type codes as branched here: 3 opens PhotoViewRecycleBinActivity, 4
                        // opens VideoViewActivity, 5 plays audio in a dialog, and every other
                        // value goes to an outside app.
                        if (typeFile != 3) {
                            if (typeFile != 4) {
                                if (typeFile != 5) {
                                    try {
                                        String mimeType = recycleBinFile.getMimeType();
                                        // An item with no stored MIME type gets one derived from a
                                        // FileProvider URI for its file: the new path when
                                        // beyondGroupId is -2, otherwise the old path.
                                        if (mimeType == null || mimeType.length() == 0) {
                                            Uri hidePath = FileProvider.getUriForFile(recycleBinActivity, "com.elrelin.calculator.lock.provider", new File(recycleBinFile.getBeyondGroupId() == -2 ? recycleBinFile.getNewPathUrl() : recycleBinFile.getOldPathUrl()));
                                            mimeType = FileUtils.getMimeType(recycleBinActivity, hidePath);
                                        } else {
                                            mimeType = recycleBinFile.getMimeType();
                                        }
                                        // The file is opened from its new path whichever path was
                                        // used to work out the MIME type.
                                        String newPathUrl = recycleBinFile.getNewPathUrl();
                                        FileUtils.openFile(recycleBinActivity, newPathUrl, mimeType);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(recycleBinActivity, recycleBinActivity.getString(R.string.message_no_open_file), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    int i2 = 0;
                                    // The four RecycleBinPlayerCallback instances with codes 0 to
                                    // 3 update whatever dialog confirmDialogHolder holds when they
                                    // fire; the SwitchInvokeFunction with code 5 is passed
                                    // alongside them.
                                    AudioPlayer audioPlayer = new AudioPlayer(new RecycleBinPlayerCallback(recycleBinActivity, i2), new RecycleBinPlayerCallback(recycleBinActivity, 1), new RecycleBinPlayerCallback(recycleBinActivity, 2), new RecycleBinPlayerCallback(recycleBinActivity, 3), new SwitchInvokeFunction(5, recycleBinActivity));
                                    String newPathUrl2 = recycleBinFile.getNewPathUrl();
                                    audioPlayer.loadSource(newPathUrl2);
                                    // A ModeTaskRunnable with code 1 runs on the main looper 100
                                    // ms after the source is loaded.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ModeTaskRunnable(audioPlayer, 1), 100L);
                                    AudioPlayerController audioPlayerController = new AudioPlayerController(i2);
                                    // The dialog's state starts as playing before it is built and
                                    // shown.
                                    audioPlayerController.isPlaying = true;
                                    audioPlayerController.builder = new AlertDialog.Builder(recycleBinActivity);
                                    audioPlayerController.setupView();
                                    String title = recycleBinFile.getTitle();
                                    audioPlayerController.setTitle(title);
                                    audioPlayerController.setOnRewind(new StateConsumer(audioPlayer, 6));
                                    audioPlayerController.setOnFastForward(new StateConsumer(audioPlayer, 7));
                                    // Stored before show so the player callbacks, which read
                                    // confirmDialogHolder, reach this dialog.
                                    recycleBinActivity.confirmDialogHolder = audioPlayerController;
                                    audioPlayerController.show();
                                    AudioPlayerController audioPlayerController2 = recycleBinActivity.confirmDialogHolder;
                                    if (audioPlayerController2 != null) {
                                        // Dismissing the dialog runs a StateAction with code 3 on
                                        // the same audioPlayer.
                                        audioPlayerController2.setOnDismiss(new StateAction(audioPlayer, 3));
                                    }
                                }
                            } else {
                                Intent intent = new Intent(recycleBinActivity, VideoViewActivity.class);
                                String newPathUrl3 = recycleBinFile.getNewPathUrl();
                                // Duration is read from the file up front: the Pair's first value
                                // becomes the VideoItem's long duration and its second the
                                // matching text.
                                Pair videoDurationAndText = MediaFileUtils.getVideoDurationAndText(newPathUrl3);
                                long id = recycleBinFile.getId();
                                String name = recycleBinFile.getName();
                                String newPathUrl4 = recycleBinFile.getNewPathUrl();
                                // The VideoItem copies the recycle record's fields, adds the
                                // measured duration and ends with a false flag.
                                intent.putExtra("video_object", new VideoItem(id, name, newPathUrl4, recycleBinFile.getOldPathUrl(), recycleBinFile.getRemoveDate(), recycleBinFile.getTypeFile(), recycleBinFile.getBeyondGroupId(), recycleBinFile.getTitle(), recycleBinFile.getAlbum(), recycleBinFile.getArtist(), recycleBinFile.getMimeType(), ((Number) videoDurationAndText.getFirst()).longValue(), (String) videoDurationAndText.getSecond(), recycleBinFile.getSize(), false));
                                // The extra recycle_bin_open_file_key set to true travels with the
                                // video_object extra.
                                intent.putExtra("recycle_bin_open_file_key", true);
                                activityLauncher.launch(intent);
                            }
                        } else {
                            Intent intent2 = new Intent(recycleBinActivity, PhotoViewRecycleBinActivity.class);
                            // Only the record id goes to the photo viewer, under
                            // recycle_bin_id_key.
                            intent2.putExtra("recycle_bin_id_key", recycleBinFile.getId());
                            activityLauncher.launch(intent2);
                        }
                    }
                    return unitValue;
                }
                // Reached only when the activity has no adapter; throw null raises a
                // NullPointerException.
                throw null;
            default:
                RecycleFileExt recycleBinFile2 = (RecycleFileExt) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Selection mode is turned on first, then the item at this position is toggled.
                recycleBinActivity.setSelectionMode(true);
                recycleBinActivity.toggleItem(recycleBinFile2, intValue2);
                return unitValue;
        }
    }
}
