/*
 * Holder for the two kinds of row in an image preview list, which share the ItemBinding type. The
 * three-argument constructor, whose byte only selects that overload, makes an image row (viewType
 * 1), and the two-argument one makes the other row (viewType 0). onImageClick does the binding. An
 * image row loads its Uri with Glide and wires its secondary view to remove that image. The other
 * row sets its visibility from the item count and wires its click.
 */
package app.lock.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.adapter.MultiTypeAdapter;
import app.ui.binding.ItemBinding;

import java.util.ArrayList;

public final class ImagePreviewViewHolder extends RecyclerView.ViewHolder implements ImageClickListener {

    public final Object binding;
    public final int viewType;
    public final MultiTypeAdapter presenter;

    public ImagePreviewViewHolder(MultiTypeAdapter presenter, ItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.viewType = 0;
        this.presenter = presenter;
        this.binding = binding;
    }

    public ImagePreviewViewHolder(MultiTypeAdapter presenter, ItemBinding binding, byte inputType) {
        super((ConstraintLayout) binding.root);
        this.viewType = 1;
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onImageClick(Uri imageUrl, int position) {
        switch (this.viewType) {
            case 0:
                ArrayList list = (ArrayList) this.presenter.items;
                ItemBinding inputMethodView = (ItemBinding) this.binding;
                // More than 4 entries hides the primary view. Example: with 5 entries in
                // presenter.items it is GONE, and with 4 or fewer it is VISIBLE.
                if (list.size() > 4) {
                    ((ConstraintLayout) inputMethodView.primaryView).setVisibility(View.GONE);
                } else {
                    ((ConstraintLayout) inputMethodView.primaryView).setVisibility(View.VISIBLE);
                }
                ((RelativeLayout) inputMethodView.secondaryView).setOnClickListener(
                        new androidx.appcompat.app.a_2(this, position));
                break;
            case 1:
                ItemBinding imageBinding = (ItemBinding) this.binding;
                // The Uri is loaded as a Drawable into the primary view. The secondary view's
                // click removes the entry at this bind-time position from the activity's
                // imageUris.
                Glide.with(this.itemView.getContext())
                        .as(Drawable.class)
                        .load(imageUrl)
                        .into((AppCompatImageView) imageBinding.primaryView);
                ((AppCompatImageView) imageBinding.secondaryView).setOnClickListener(new TaskOptionClickListener(this, imageUrl, position));
                break;
        }

    }
}
