package indicators;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Connects a dots indicator to a pager.
 */
public final class IndicatorAttacher {
    public final int kind;

    public IndicatorAttacher(int kind) {
        this.kind = kind;
    }

    public void attach(DotsIndicator indicator, ViewPager2 pager) {
        if (indicator != null && pager != null) {
            indicator.setViewPager2(pager);
        }
    }
}
