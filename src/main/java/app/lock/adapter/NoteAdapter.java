/*
 * RecyclerView adapter for the note list, driven by public flags its owner sets directly.
 * checkboxVisible shows or hides the checkboxes, and multiSelect allows four lines of note text
 * instead of two. Both are read only in onBindViewHolder, so changes show after the rows are
 * rebound. onCreateViewHolder inflates item_note, checks its four child views and puts them in an
 * AppBinder on a NoteViewHolder. onBindViewHolder fills that binding from the NoteExt at the
 * position and attaches click and long-click listeners that each receive the adapter, the note and
 * its position.
 */
package app.lock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import finder.ViewFinder;
import ads.util.ColorMath;

import app.lock.callback.ClickHandler;
import app.dispatch.ItemLongClickListener;
import time.TimeFormatter;
import app.views.AppBinder;

import com.elrelin.caculator.lock.files.entity.NoteExt;
import com.elrelin.caculator.lock.ui.activity.NoteActivity;
import com.elrelin.calculator.lock.R;

import java.util.List;

public final class NoteAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to NoteExt. Null counts as no rows.
     */
    public List notes;

    public NoteActivity activity;
    public boolean checkboxVisible;
    public boolean multiSelect;
    /** In selection mode a tap on a note toggles it instead of opening the editor. */
    public boolean selectionMode;

    @Override public int getItemCount() {
        if (this.notes != null) {
            return this.notes.size();
        }
        return 0;
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        final View view = ColorMath.inflate(viewGroup, R.layout.item_note, viewGroup, false);
        // checkBox holds the ID being checked, so on a miss the exception names the first view not
        // found. All four views must exist.
        int checkBox = R.id.check_box_note;
        CheckBox checkBoxNote = (CheckBox) ViewFinder.findChild(checkBox, view);
        if (checkBoxNote != null) {
            checkBox = R.id.txt_date_time;
            TextView txtDateTime = (TextView) ViewFinder.findChild(checkBox, view);
            if (txtDateTime != null) {
                checkBox = R.id.txt_note;
                TextView txtNote = (TextView) ViewFinder.findChild(checkBox, view);
                if (txtNote != null) {
                    checkBox = R.id.txt_time;
                    TextView txtTime = (TextView) ViewFinder.findChild(checkBox, view);
                    if (txtTime != null) {
                        // onBindViewHolder casts primary to CheckBox, puts the note text in
                        // tertiary, and puts the two formatted times in quaternary and secondary.
                        AppBinder binding = new AppBinder(
                                (ConstraintLayout)view,
                                checkBoxNote,
                                txtDateTime,
                                txtNote,
                                txtTime,
                                17
                        );
                        NoteViewHolder holder = new NoteViewHolder(view);
                        holder.binding = binding;

                        // Each pass sets the same checkbox, so it ends with the visibility for the
                        // last note: 0 (VISIBLE) if that note is enabled, 4 (INVISIBLE) if not.
                        // Example: notes [enabled, disabled] leave it INVISIBLE. onBindViewHolder
                        // then sets it again from checkboxVisible.
                        for (int i2 = 0; i2 < this.notes.size(); ++i2) {
                            byte visibilityFlag;
                            NoteExt note = (NoteExt) this.notes.get(i2);
                            if (note.isEnable()) {
                                visibilityFlag = 0;
                            } else {
                                visibilityFlag = 4;
                            }
                            CheckBox finalBOX = (CheckBox) binding.primary;
                            finalBOX.setVisibility(visibilityFlag);
                        }
                        return holder;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(checkBox)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;

        NoteExt note = (NoteExt) notes.get(position);
        ((TextView) holder.binding.tertiary).setText(note.getNoteDescription());
        if (multiSelect) {
            ((TextView) holder.binding.tertiary).setMaxLines(4);
        } else {
            ((TextView) holder.binding.tertiary).setMaxLines(2);
        }

        ((TextView) holder.binding.quaternary).setText(TimeFormatter.format(note.getDateTime(), false));
        ((TextView) holder.binding.secondary).setText(TimeFormatter.format(note.getDateTime(), true));


        ((CheckBox) holder.binding.primary).setChecked(note.isEnable());
        ((CheckBox) holder.binding.primary).setClickable(false);

        // Hidden checkboxes use GONE, so they take no space, unlike INVISIBLE. The box was made
        // non-clickable just above so taps reach the row's listeners.
        if (checkboxVisible) {
            ((CheckBox) holder.binding.primary).setVisibility(View.VISIBLE);

        } else {
            ((CheckBox) holder.binding.primary).setVisibility(View.GONE);
        }

        // Both listeners capture the note and its position as they are at bind time.
        holder.itemView.setOnClickListener(new ClickHandler(this,note,position,23));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,note,position));
    }
}
