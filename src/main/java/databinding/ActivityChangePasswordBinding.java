package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elrelin.calculator.lock.R;

/**
 * Views of activity_change_password, where a new calculator passcode is set: toolbar,
 * edt_new_password, edt_confirm_password, tv_change_password_error and btn_save_password.
 */
public final class ActivityChangePasswordBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final EditText newPassword;
    public final EditText confirmPassword;
    public final TextView errorText;
    public final Button saveButton;

    private ActivityChangePasswordBinding(LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.toolbar);
        newPassword = find(root, R.id.edt_new_password);
        confirmPassword = find(root, R.id.edt_confirm_password);
        errorText = find(root, R.id.tv_change_password_error);
        saveButton = find(root, R.id.btn_save_password);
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

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_change_password, null, false));
    }

    public static ActivityChangePasswordBinding bind(View view) {
        return new ActivityChangePasswordBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
