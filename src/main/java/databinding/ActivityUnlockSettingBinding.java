package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.elrelin.calculator.lock.R;

/**
 * Views of activity_unlock_setting, the choice between unlocking apps with the PIN or with the
 * pattern: toolbar, the rows layout_mode_password and layout_mode_pattern and their check marks
 * img_mode_password and img_mode_pattern.
 */
public final class ActivityUnlockSettingBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final LinearLayout passwordRow;
    public final LinearLayout patternRow;
    public final ImageView passwordCheck;
    public final ImageView patternCheck;

    private ActivityUnlockSettingBinding(LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.toolbar);
        passwordRow = find(root, R.id.layout_mode_password);
        patternRow = find(root, R.id.layout_mode_pattern);
        passwordCheck = find(root, R.id.img_mode_password);
        patternCheck = find(root, R.id.img_mode_pattern);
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

    public static ActivityUnlockSettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_unlock_setting, null, false));
    }

    public static ActivityUnlockSettingBinding bind(View view) {
        return new ActivityUnlockSettingBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
