package ads.preload;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views of dialog_skip_security_question: the OK and skip actions on their frame.
 */
public final class SkipQuestionBinding {
    public final FrameLayout root;
    public final TextView okView;
    public final TextView skipView;

    public SkipQuestionBinding(TextView okView, FrameLayout root, TextView skipView) {
        this.root = root;
        this.okView = okView;
        this.skipView = skipView;
    }
}
