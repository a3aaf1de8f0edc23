package com.elrelin.caculator.lock.files.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.GridView;

/** The photo and video grids of the older hide screens: equal columns across the window. */
public class BGridView extends GridView {
    public BGridView(Context context) {
        super(context);
    }

    public BGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the grid out in the given number of columns with spacingDp between cells, and returns
     * the width of one column in pixels (the cells are made square with it).
     */
    public int measureColumns(WindowManager windowManager, int columns, int spacingDp) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int spacing = Math.round(spacingDp * metrics.density);
        int columnWidth = (metrics.widthPixels - spacing * (columns - 1)) / columns;
        setNumColumns(columns);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setStretchMode(NO_STRETCH);
        setColumnWidth(columnWidth);
        return columnWidth;
    }
}
