package clicks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.lock.callback.ClickHandler;

/**
 * Next-page clicks of the onboarding pager, the app's ClickHandler cases under the name the
 * onboarding screen uses: both move the pager one page on; on the last page kind 13 finishes the
 * onboarding screen (payload) with RESULT_OK and kind 16 runs the payload's completion action.
 */
public final class PagerClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public PagerClickListener(int kind, ViewPager2 pager, Object payload) {
        this.handler = new ClickHandler(kind, pager, payload);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
