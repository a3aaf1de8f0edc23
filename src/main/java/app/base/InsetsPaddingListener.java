package app.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.elrelin.caculator.lock.ui.BaseActivity;

/**
 * Kind 0: keeps a screen's window content clear of the system bars and cutout through the
 * screen's applyInsetsPadding; the insets are consumed there.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final BaseActivity activity;
    public final int kind;

    public InsetsPaddingListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        activity.applyInsetsPadding(view, bars);
        return WindowInsetsCompat.CONSUMED;
    }
}
