package dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.elrelin.calculator.lock.R;

/**
 * Menu title helpers of the hidden-media grids.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /** The "Select" menu title in white, so it reads on the dark toolbar. */
    public static CharSequence getSelectTitle(Context context) {
        SpannableString title = new SpannableString(context.getString(R.string.media_select));
        title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }
}
