/*
 * Turns a click in the about screen into navigation: page 0 opens the feedback screen and every
 * other page value opens the privacy screen, both started from the stored activity.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.AboutUsActivity;
import com.elrelin.caculator.lock.ui.activity.PrivacyActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;

public final class AboutNavigationClickListener implements View.OnClickListener {
    public final int page;
    public final AboutUsActivity activity;

    public AboutNavigationClickListener(AboutUsActivity aboutUsActivity, int page) {
        this.page = page;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so 1, 2 or a negative page all fall to the privacy branch.
        switch (page) {
            case 0: {
                Intent intent = new Intent(view.getContext(), FeedbackActivity.class);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                Intent intent2 = new Intent(view.getContext(), PrivacyActivity.class);
                this.activity.startActivity(intent2);
            }
        }
    }
}
