package clicks;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

/**
 * Next-page clicks of the onboarding pager. Both kinds move the pager one page on; on the last page
 * kind 13 finishes the activity (payload) with RESULT_OK and kind 16 runs the payload action.
 */
public final class PagerClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewPager2 pager;
    public final Object payload;

    public PagerClickListener(int kind, ViewPager2 pager, Object payload) {
        this.kind = kind;
        this.pager = pager;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // A missing adapter counts as one page, so the click acts as on the last page.
        int lastIndex = (adapter != null ? adapter.getItemCount() : 1) - 1;
        if (pager.getCurrentItem() < lastIndex) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        switch (kind) {
            case 13: {
                Activity activity = (Activity) payload;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default:
                ((Function0) payload).invoke();
        }
    }
}
