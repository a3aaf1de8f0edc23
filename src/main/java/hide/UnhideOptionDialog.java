package hide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.calculator.lock.R;

import dialogbinding.ConfirmDialogBinding;

/**
 * Asks how to delete the selected albums: restore their files to where they came from (the
 * rb_unhide choice) or move them to the recycle bin. The caller sets the confirm button's
 * listener (ClickHandler kind 11), which reads the choice and dismisses the dialog; cancel just
 * dismisses it.
 *
 * The album screens reach it as dialogs.DialogHelper and confirm.ConfirmDialog, which extend it.
 */
public class UnhideOptionDialog {
    /** The layout's views; a ConfirmDialogBinding, itself an AppBinder. */
    public Object binding;
    /** The builder the dialog is created from; set it up (e.g. cancelable) before show(). */
    public AlertDialog.Builder dialog;
    /** The dialog shown by the latest show() call. */
    public AlertDialog dialogRef;

    public UnhideOptionDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_unhide_option, null, false);
        ConfirmDialogBinding views = ConfirmDialogBinding.bind(view);
        binding = views;
        views.btnCancel.setOnClickListener(v -> dismiss());
        dialog.setView(view);
    }

    public void show() {
        ConfirmDialogBinding views = (ConfirmDialogBinding) binding;
        // A view has one parent: a second show() takes it from the earlier dialog.
        ViewParent parent = views.root.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(views.root);
        }
        dialogRef = dialog.create();
        Window window = dialogRef.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogRef.show();
    }

    public void dismiss() {
        if (dialogRef != null) {
            dialogRef.dismiss();
        }
    }
}
