package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.calculator.lock.R;

/**
 * Views of activity_unlock_theme, the lock-screen themes: toolbar, rcv_theme (the theme cards) and
 * the bar layout_theme_apply shown while a theme is picked, with btn_theme_apply,
 * tv_theme_apply and btn_theme_cancel. The bar is also kept as progressView, the name the theme
 * click handler shows it by.
 */
public final class ActivityUnlockThemeBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView themeList;
    public final LinearLayout bottomLayout;
    public final LinearLayout progressView;
    public final View applyButton;
    public final TextView applyLabel;
    public final TextView cancelButton;

    private ActivityUnlockThemeBinding(LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.toolbar);
        themeList = find(root, R.id.rcv_theme);
        bottomLayout = find(root, R.id.layout_theme_apply);
        progressView = bottomLayout;
        applyButton = find(root, R.id.btn_theme_apply);
        applyLabel = find(root, R.id.tv_theme_apply);
        cancelButton = find(root, R.id.btn_theme_cancel);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static ActivityUnlockThemeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_unlock_theme, null, false));
    }

    public static ActivityUnlockThemeBinding bind(View view) {
        return new ActivityUnlockThemeBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
