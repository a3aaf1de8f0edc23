/*
 * Long-press handler shared by the hidden-audio and hidden-file lists, where the constructor used
 * sets kind (0 for audio, 1 for files). A long press puts the host activity, reached through the
 * ActivityHolder's host field, into selection mode and flips the item's enable flag. It then moves
 * the activity's selectedCount by one to match and refreshes that activity's adapter and selection
 * views. Returning true marks the long press as consumed, so Android does not follow it with a
 * normal click.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;

import holder.ActivityHolder;

public final class HideItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object item;
    /**
     * Typed as RecyclerView.Adapter, but both constructors store an ActivityHolder, which
     * onLongClick casts it back to.
     */
    public final RecyclerView.Adapter presenter;

    public HideItemLongClickListener(ActivityHolder presenter, HideFileExt hideFileExt) {
        this.kind = 1;
        this.presenter = presenter;
        this.item = hideFileExt;
    }

    public HideItemLongClickListener(ActivityHolder presenter, HideAudioExt audio, int position) {
        this.kind = 0;
        this.presenter = presenter;
        this.item = audio;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the host must be a HideAudioActivity, otherwise this cast throws
                // ClassCastException.
                HideAudioActivity activityA = (HideAudioActivity) ((ActivityHolder) this.presenter).host;
                activityA.setSelectionMode(true);
                HideAudioExt hide = (HideAudioExt) this.item;
                // The counter follows the flag. Example: with selectedCount 2, a long press on an
                // unselected item makes it 3, and a second long press on the same item brings it
                // back to 2.
                if (!hide.isEnable()) {
                    hide.setEnable(true);
                    activityA.selectedCount++;
                } else {
                    hide.setEnable(false);
                    activityA.selectedCount--;
                }
                activityA.audioAdapter.notifyDataSetChanged();
                activityA.updateSelectionViews();
                break;
            }
            case 1: {
                // Same steps as the audio case, applied to HideFileActivity and its fileAdapter.
                HideFileActivity activityF = (HideFileActivity) ((ActivityHolder) this.presenter).host;
                activityF.setSelectionMode(true);
                HideFileExt hide = (HideFileExt) this.item;
                if (!hide.isEnable()) {
                    hide.setEnable(true);
                    activityF.selectedCount++;
                } else {
                    hide.setEnable(false);
                    activityF.selectedCount--;
                }
                activityF.fileAdapter.notifyDataSetChanged();
                activityF.updateSelectionViews();
                break;
            }
        }

        return true;
    }
}
