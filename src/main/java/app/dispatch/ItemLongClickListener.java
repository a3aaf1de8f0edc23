/*
 * Long-press handler that starts multi-select on a download row or a note row, picked by which
 * constructor was used. Each press switches the screen into selection mode and flips the item's
 * enabled flag. It then moves the screen's selectedCount by one to match and redraws the whole
 * list. Both branches return true, so the long press is consumed and no ordinary click follows.
 */
package app.dispatch;

import android.view.View;

import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import app.lock.adapter.NoteAdapter;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public final Object owner;

    public final Object item;

    /**
     * Sets kind 1. Any kind other than 0 is handled as a note.
     */
    public ItemLongClickListener(NoteAdapter noteAdapter, final NoteExt note, final int position) {
        this.kind = 1;
        this.owner = noteAdapter;
        this.item = note;
    }

    public ItemLongClickListener(DownloadViewHolder owner, int itemPosition, UrlDownloadExt item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadViewHolder owner = (DownloadViewHolder) this.owner;
                // Selection mode is switched on before the toggle, so the full redraw below
                // already renders in that mode.
                DownloadActivity callback = (DownloadActivity) owner.owner.e;
                callback.setSelectionMode(true);

                UrlDownloadExt item = (UrlDownloadExt) this.item;
                if (!item.isEnable()) {
                    item.setEnable(true);
                    // A first long press on an unselected row adds it. A long press on an already
                    // selected row removes it, so the count can fall back to 0 while selection
                    // mode stays on.
                    callback.selectedCount += 1;
                } else {
                    item.setEnable(false);
                    callback.selectedCount -= 1;
                }
                callback.adapter.notifyDataSetChanged();
                callback.invalidateOptionsMenu();

                return true;
            case 1:
            default:
                NoteAdapter noteAdapter = (NoteAdapter) this.owner;
                NoteActivity callable = noteAdapter.activity;
                // Sets a CloseAction on the note screen's action view before the note is toggled.
                callable.binding.actionView.setAction(new CloseAction(), 1);
                NoteExt item1 = (NoteExt) this.item;
                if (!item1.isEnable()) {
                    item1.setEnable(true);
                    callable.selectedCount += 1;
                } else {
                    item1.setEnable(false);
                    callable.selectedCount -= 1;
                }
                callable.adapter.notifyDataSetChanged();
                callable.t();

                return true;
        }
    }
}
