package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.calculator.lock.R;

/**
 * Views of activity_gesture_lock, the pattern screens (GestureCheckActivity, GestureUnlockActivity):
 * toolbar, img_lock_app_icon, tv_gesture_tip, lock_pattern_view, tv_forgot_password and the
 * 1-pixel pic_surface_view of the intruder photo. The pattern view and the prompt are also kept
 * under the other names the lock helpers read (patternView, pattern; message).
 */
public final class ActivityGestureLockBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView appIcon;
    public final TextView txtTip;
    public final TextView message;
    public final LockPatternView lockPatternView;
    public final LockPatternView patternView;
    public final LockPatternView pattern;
    public final TextView forgotButton;
    public final SurfaceView surfaceView;

    private ActivityGestureLockBinding(LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.toolbar);
        appIcon = find(root, R.id.img_lock_app_icon);
        txtTip = find(root, R.id.tv_gesture_tip);
        message = txtTip;
        lockPatternView = find(root, R.id.lock_pattern_view);
        patternView = lockPatternView;
        pattern = lockPatternView;
        forgotButton = find(root, R.id.tv_forgot_password);
        surfaceView = find(root, R.id.pic_surface_view);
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

    public static ActivityGestureLockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGestureLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_gesture_lock, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityGestureLockBinding bind(View view) {
        return new ActivityGestureLockBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
