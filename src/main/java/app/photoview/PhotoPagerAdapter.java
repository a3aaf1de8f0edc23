/*
 * Supplies the ViewPager's pages, one per entry in the item list. Each page is an inflated layout
 * whose PhotoView Glide loads from the item's path. A page is identified by its root View:
 * instantiateItem adds and returns that View, isViewFromObject compares by identity, and
 * destroyItem removes that same View. The list is stored by reference, not copied.
 */
package app.photoview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.layout.LayoutUtils;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.calculator.lock.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final ArrayList items;

    public PhotoPagerAdapter(ArrayList itemList) {
        this.items = itemList;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int i, Object item) {
        viewPager.removeView((View) item);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final void finishUpdate(ViewGroup obj) {
    }

    @Override
    public final Object instantiateItem(ViewGroup viewPager, int i) {
        View view = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.item_photo_view, viewPager, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.img_photo_hide);
        // In right-to-left layouts the image is turned 180 degrees.
        if (LayoutUtils.isRtl(viewPager.getContext())) {
            photoView.setRotation(180.0f);
        }
        PhotoItem photoItem = (PhotoItem) items.get(i);
        // A null entry gets a page with no image loaded. Otherwise the default picture shows while
        // loading and on failure.
        if (photoItem != null) {
            Glide.with(viewPager.getContext()).load(photoItem.getPathPhoto()).error(R.drawable.default_picture)
                    .placeholder(R.drawable.default_picture).into(photoView);
        }

        // The page must be added to the container here, because destroyItem later removes the
        // returned object as a View.
        viewPager.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
