/*
 * Shows a bottom sheet listing the given groups so the user can pick where images go, titled for
 * hiding or for moving by the mode flag. onCreateDialog inflates the layout, builds the adapter
 * over the caller's list with two row callbacks built around this fragment, puts it in a vertical
 * list and sets the title. The fragment keeps the caller's list by reference, so a caller that
 * changes that list calls updateGroups to redraw the rows.
 */
package com.elrelin.caculator.lock.ui.activity.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;
import androidx.room.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.internal.l_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import insets.InsetsListener;

import layouts.FolderPhotoDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.view.ViewCompat;

public final class ShowFolderPhotoBottomDialog extends BottomSheetDialogFragment {
    public l_2 mAdapter;
    public FolderPhotoDialogBinding binding;
    public final ArrayList images;
    public final Function0 onHideListener;
    public final Function1 onMoveListener;
    public final boolean hideMode;
    /** The folder list and the folder-chosen listener, under the names the row callbacks use. */
    public final ArrayList folders;
    public final Function1 onFolderSelected;

    /**
     * Each pair of fields points at the same list object and the same move listener; no copy is
     * made here.
     */
    public ShowFolderPhotoBottomDialog(ArrayList groupImages, Function0 onHideListener, Function1 onMoveListener, boolean hideMode) {
        this.images = groupImages;
        this.onHideListener = onHideListener;
        this.onMoveListener = onMoveListener;
        this.hideMode = hideMode;
        this.folders = groupImages;
        this.onFolderSelected = onMoveListener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast assumes the superclass builds a BottomSheetDialog. Any other dialog type throws
        // ClassCastException here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The binding is stored in the field first because every later step reads it back from
        // there.
        FolderPhotoDialogBinding inflated = FolderPhotoDialogBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        InsetsListener insetsListener = new InsetsListener(2, this);
        ViewCompat.setOnApplyWindowInsetsListener(inflated.recyclerView, insetsListener);
        j0_2 clickListener = new j0_2(10, this);
        v_2 selectListener = new v_2(9, this);
        ArrayList images = this.images;
        // Both row callbacks are built around this fragment and handed to the adapter with the
        // image list.
        l_2 folderAdapter = new l_2(images, clickListener, selectListener);
        this.mAdapter = folderAdapter;
        boolean hide = this.hideMode;
        // The mode flag is copied onto the adapter before the adapter is attached to the list.
        folderAdapter.c = hide;
        FolderPhotoDialogBinding binding = this.binding;
        dialog.setContentView(binding.root);
        FolderPhotoDialogBinding binding2 = this.binding;
        Context context = binding2.root.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = binding2.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        l_2 adapter = this.mAdapter;
        recyclerView.setAdapter(adapter);
        // The title is chosen here: hideMode true shows the hide_to string, false shows move_to.
        // Both branches return the same dialog.
        if (hide) {
            FolderPhotoDialogBinding binding3 = this.binding;
            String string = binding3.root.getContext().getString(R.string.hide_to);
            TextView titleView = binding3.tvTitle;
            titleView.setText(string);
            return dialog;
        }
        FolderPhotoDialogBinding binding4 = this.binding;
        String string2 = binding4.root.getContext().getString(R.string.move_to);
        TextView titleView2 = binding4.tvTitle;
        titleView2.setText(string2);
        return dialog;
    }

    public final void updateGroups() {
        refreshAdapter();
    }

    /**
     * mAdapter is set only in onCreateDialog, so a call made before the dialog is built returns
     * without effect. After that, every row is redrawn.
     */
    public final void refreshAdapter() {
        if (this.mAdapter == null) {
            return;
        }
        RecyclerView.Adapter adapter = this.mAdapter;
        adapter.notifyDataSetChanged();
    }
}
