package com.elrelin.caculator.lock.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


import state.AppStateHelper;

/** The vault home's app icon: the disguise icon the user chose. */
public final class MainIconView extends AppCompatImageView {
    public MainIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(u0.e_2.j().get(AppStateHelper.getSelectedIconIndex()).getIconCircle());
    }
}
