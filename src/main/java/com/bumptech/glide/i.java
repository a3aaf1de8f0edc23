package com.bumptech.glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.caculator.lock.widget.MyViewPager;
import com.elrelin.calculator.lock.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of activity_photo_view, the hidden-photo viewer (also the recycle bin's photo viewer):
 * a_4 root, b file name, c delete, d move, e restore, f share, g single-photo view, h toolbar,
 * i_2 the delete button's label, j the photo pager.
 */
public final class i {
    public final ConstraintLayout a_4;
    public final TextView b;
    public final FrameLayout c;
    public final FrameLayout d;
    public final FrameLayout e;
    public final FrameLayout f;
    public final PhotoView g;
    public final Toolbar h;
    public final TextView i_2;
    public final MyViewPager j;

    public i(ConstraintLayout root, TextView title, FrameLayout delete, FrameLayout move, FrameLayout restore,
             FrameLayout share, PhotoView photo, Toolbar toolbar, TextView deleteText, MyViewPager pager) {
        this.a_4 = root;
        this.b = title;
        this.c = delete;
        this.d = move;
        this.e = restore;
        this.f = share;
        this.g = photo;
        this.h = toolbar;
        this.i_2 = deleteText;
        this.j = pager;
    }

    public ConstraintLayout getRoot() {
        return a_4;
    }

    /** Inflates activity_photo_view (the name j is the one the viewers call). */
    public static i j(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static i inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static i bind(View root) {
        int[] ids = {R.id.file_hide_txt_title, R.id.frDelete, R.id.frMove, R.id.frRecovery, R.id.frShare,
                R.id.img_photo_single, R.id.toolbar, R.id.tvDelete, R.id.vp_photo};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            views[k] = root.findViewById(ids[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[k]));
            }
        }
        return new i((ConstraintLayout) root, (TextView) views[0], (FrameLayout) views[1], (FrameLayout) views[2],
                (FrameLayout) views[3], (FrameLayout) views[4], (PhotoView) views[5], (Toolbar) views[6],
                (TextView) views[7], (MyViewPager) views[8]);
    }
}
