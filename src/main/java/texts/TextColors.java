package texts;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** Colours a label and its compound icons alike, e.g. white when enabled, muted when disabled. */
public final class TextColors {
    private TextColors() {
    }

    public static void apply(TextView textView, int color) {
        textView.setTextColor(color);
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color));
    }
}
