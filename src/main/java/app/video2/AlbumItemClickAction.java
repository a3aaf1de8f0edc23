/*
 * A Kotlin two-argument callback for album items that receives the VideoAlbumItem and its adapter
 * position as an Integer. Type 0 is a tap: outside select mode it opens HideVideoActivity for the
 * album's group id. In select mode it toggles the item's enabled flag, adjusts the activity's
 * selectedCount, redraws that row and rebuilds the options menu. Any other type switches select
 * mode on and then toggles the same way. Both paths return Unit.
 */
package app.video2;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemClickAction implements Function2 {
    public final VideoAlbumActivity activity;
    public final int type;

    @Override
    public final Object invoke(Object obj, Object maybeObj) {
        Unit unitValue = Unit.INSTANCE;
        VideoAlbumActivity activity = this.activity;

        switch (type) {
            case 0: {
                VideoAlbumItem videoAlbumModel = (VideoAlbumItem) obj;
                int i = ((Integer) maybeObj).intValue();
                Intrinsics.checkNotNullParameter(videoAlbumModel, "album");
                if (!activity.selectMode) {
                    long idGroup = videoAlbumModel.getIdGroup();
                    Intent intent = new Intent(activity, HideVideoActivity.class);
                    intent.putExtra("video_group_id_key", idGroup);
                    activity.startActivity(intent);
                } else if (videoAlbumModel.getIdGroup() > -1) {
                    if (videoAlbumModel.isEnable()) {
                        videoAlbumModel.setEnable(false);
                        activity.selectedCount--;
                    } else {
                        videoAlbumModel.setEnable(true);
                        activity.selectedCount++;
                    }

                    RecyclerView.Adapter i0_2Var = activity.videoAlbumAdapter;
                    // The adapter is a Kotlin lateinit property; reaching this before it is
                    // assigned throws UninitializedPropertyAccessException.
                    if (i0_2Var == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                        throw null;
                    }
                    i0_2Var.notifyItemChanged(i);
                    activity.invalidateOptionsMenu();
                }
                return unitValue;
            }
            default: {
                VideoAlbumItem videoAlbumModel = (VideoAlbumItem) obj;
                int i = ((Integer) maybeObj).intValue();
                Intrinsics.checkNotNullParameter(videoAlbumModel, "album");
                // Unlike type 0, this path has no group id check, so any album, including those
                // with negative ids, is toggled, and select mode is switched on first.
                activity.setSelectMode(true);
                if (videoAlbumModel.isEnable()) {
                    videoAlbumModel.setEnable(false);
                    activity.selectedCount--;
                } else {
                    videoAlbumModel.setEnable(true);
                    activity.selectedCount++;
                }

                RecyclerView.Adapter i0_2Var = activity.videoAlbumAdapter;
                if (i0_2Var == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAlbumAdapter");
                    throw null;
                }
                i0_2Var.notifyItemChanged(i);
                activity.invalidateOptionsMenu();
                return unitValue;
            }
        }
    }


    public AlbumItemClickAction(VideoAlbumActivity videoAlbumActivity, int i) {
        this.type = i;
        this.activity = videoAlbumActivity;
    }
}
