package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import viewbinding.VideoAlbumBinding;

/**
 * The video album list's binding under the name VideoAlbumSupplier builds it by (the same views as
 * VideoAlbumBinding, which VideoAlbumActivity reads).
 */
public final class ConfirmDialog extends VideoAlbumBinding {
    public ConfirmDialog(LinearLayout root, ActionView actionView, TextView titleView,
                         FloatingActionButton addButton, RecyclerView recyclerView, LinearLayout emptyView,
                         Toolbar toolbar) {
        super(root, actionView, titleView, addButton, recyclerView, emptyView, toolbar);
    }
}
