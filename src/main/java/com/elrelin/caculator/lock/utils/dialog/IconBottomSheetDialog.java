package com.elrelin.caculator.lock.utils.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.g1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.model.ItemIcon;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.lock.callback.ClickHandler;
import state.AppStateHelper;

/**
 * Bottom sheet of the launcher icons (MultiTypeAdapter type 8). Its confirm button
 * (ClickHandler 28) opens IconDialog for the selected icon; holder carries the disguise screen.
 */
public class IconBottomSheetDialog extends BottomSheetDialogFragment {
    public g1_2 holder;

    public MultiTypeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_icon_bottom_sheet, container, false);
        adapter = new MultiTypeAdapter(8);
        adapter.items = new ArrayList<>(u0.e_2.j());
        // The icon in use is the one marked when the sheet opens, not the last one tapped.
        for (int i = 0; i < adapter.items.size(); i++) {
            ((ItemIcon) adapter.items.get(i)).setSelect(i == AppStateHelper.getSelectedIconIndex());
        }
        RecyclerView list = view.findViewById(R.id.rv_icons);
        list.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        list.setAdapter(adapter);
        TextView confirm = view.findViewById(R.id.tv_ok);
        confirm.setOnClickListener(new ClickHandler(28, this, adapter));
        return view;
    }
}
