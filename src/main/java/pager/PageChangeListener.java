package pager;


import androidx.viewpager.widget.ViewPager;

import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.activity.photo.photoview.PhotoViewActivity;

/**
 * Page changes of a photo pager, by kind. Kind 1 (photo viewer): the viewer's position follows the
 * page and the title shows the photo's name.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PhotoViewActivity activity = (PhotoViewActivity) target;
        activity.position = position;
        if (position >= 0 && position < activity.photos.size() && activity.binding != null) {
            activity.binding.b.setText(((PhotoItem) activity.photos.get(position)).getDisplayName());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
