/*
 * Bottom sheet that lists the folders in groupImages and titles itself for either hiding or
 * moving, depending on isHideMode. The constructor only stores the list, the callbacks and the
 * mode. onCreateDialog then inflates the binding, attaches an insets listener to the recycler
 * view, and builds the folder adapter with click and long-click handlers that both receive this
 * fragment. Finally it installs the binding's root as the sheet's content.
 */
package com.elrelin.caculator.lock.ui.activity.video.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;
import androidx.room.v_2;

import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.internal.l_2;

import java.util.ArrayList;

import hidephoto.ComponentFactory;

import sheetbinding.DialogFolderBinding;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShowFolderVideoBottomDialog extends BottomSheetDialogFragment {
    public final ArrayList groupImages;
    public final Function0 onFolderSelected;
    public final Function1 onHideListener;
    /**
     * Assigned only in onCreateDialog, so it is null until the dialog has been created.
     */
    public l_2 folderAdapter;
    public final boolean isHideMode;
    public DialogFolderBinding binding;
    /** The folder list and the adapter, under the names the row callbacks use. */
    public final ArrayList folders;
    public l_2 mAdapter;

    public ShowFolderVideoBottomDialog(final ArrayList groupImages, final Function0 onFolderSelected, final Function1 onHideListener, final boolean isHideMode) {
        super();
        this.groupImages = groupImages;
        this.onFolderSelected = onFolderSelected;
        this.onHideListener = onHideListener;
        this.isHideMode = isHideMode;
        // Holds the same list object as groupImages, so changes made through either name show up
        // in both.
        this.folders = groupImages;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        binding = DialogFolderBinding.inflate(getLayoutInflater());
        // This local variable shadows the field for the rest of the method.
        DialogFolderBinding binding = this.binding;

        ComponentFactory componentFactory = new ComponentFactory(28, this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, componentFactory);

        j0_2 itemClick = new j0_2(19, this);
        v_2 itemLongClick = new v_2(11, this);

        folderAdapter = new l_2(
                groupImages,
                itemClick,
                itemLongClick,
                (byte) 0
        );

        // mAdapter and folderAdapter refer to the same adapter instance.
        mAdapter = folderAdapter;
        // The mode is copied onto the adapter before the adapter is attached to the recycler view.
        folderAdapter.c = isHideMode;

        LinearLayoutManager vertical = new LinearLayoutManager(requireContext());
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(vertical);

        l_2 adapter = folderAdapter;

        recyclerView.setAdapter(adapter);

        dialog.setContentView(binding.root);

        // Only the title text differs between the two modes, and both branches read the string
        // through the root view's context.
        if (isHideMode) {
            TextView textView = binding.titleView;
            textView.setText(binding.root.getContext().getString(R.string.hide_to));
        } else {
            TextView textView = binding.titleView;
            textView.setText(binding.root.getContext().getString(R.string.move_to));
        }
        return dialog;
    }
}
