package dialogbinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;

import app.views.AppBinder;

/**
 * Views of dialog_unhide_option. As an AppBinder it keeps the message in primary, the choice
 * group in secondary, cancel in tertiary and confirm in quaternary and positiveButton.
 */
public class ConfirmDialogBinding extends AppBinder {
    public static final int KIND = 30;

    public final View root;
    public final TextView tvMessage;
    public final RadioGroup radioGroup;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    public ConfirmDialogBinding(View root, TextView tvMessage, RadioGroup radioGroup, TextView btnCancel,
                                TextView btnConfirm) {
        super(tvMessage, radioGroup, btnCancel, btnConfirm, KIND);
        this.root = root;
        this.tvMessage = tvMessage;
        this.radioGroup = radioGroup;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.positiveButton = btnConfirm;
    }

    public static ConfirmDialogBinding bind(View root) {
        int id = R.id.tv_message;
        TextView message = root.findViewById(id);
        if (message != null) {
            id = R.id.rg_unhide_option;
            RadioGroup group = root.findViewById(id);
            if (group != null) {
                id = R.id.tvCancel;
                TextView cancel = root.findViewById(id);
                if (cancel != null) {
                    id = R.id.tvOke;
                    TextView confirm = root.findViewById(id);
                    if (confirm != null) {
                        return new ConfirmDialogBinding(root, message, group, cancel, confirm);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
