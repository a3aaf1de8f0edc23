package pager;


import androidx.viewpager.widget.ViewPager;

import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.PhotoViewRecycleBinActivity;

import java.util.List;

/**
 * Page changes of a photo pager, by kind. Kind 2 (recycle-bin photo viewer): the current position
 * follows the page and the title shows the photo's name.
 */
public final class PageChangeCallback implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PhotoViewRecycleBinActivity activity = (PhotoViewRecycleBinActivity) target;
        activity.currentPosition = position;
        List<PhotoItem> items = activity.photoItems;
        if (position >= 0 && position < items.size()) {
            activity.getBinding().b.setText(items.get(position).getDisplayName());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
