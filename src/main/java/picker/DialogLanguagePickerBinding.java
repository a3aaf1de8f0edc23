package picker;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one onboarding page (lp_onboarding_layout): the picture, the title and the description.
 * The last constructor argument is the layout's kind tag and is not kept.
 */
public final class DialogLanguagePickerBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView introImg;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public DialogLanguagePickerBinding(ConstraintLayout root, AppCompatImageView introImg, TextView tvDescription, TextView tvTitle, int kind) {
        this.root = root;
        this.introImg = introImg;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
