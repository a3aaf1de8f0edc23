/*
 * Shared click handler that picks an action by the type given at construction and casts target to
 * the matching class. Most types dismiss a dialog: types 2 and 10 dismiss the dialog a
 * DialogController last created, and type 9 dismisses an AppBinder's primary dialog. Type 4 and
 * any unlisted type, such as 11, ask a PromptDialog's holder to request a permission. Each type
 * must be paired with a target of the expected class, or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.lock.callback.ApplicationLockCallback;
import app.views.AppBinder;

import sheet.SheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DismissClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((ListDialog) obj).dismiss();
                return;
            case 1:
                ((OptionsDialog) obj).dismiss();
                return;
            // DialogController.dialog is null until show() has built a dialog, so a click before
            // then does nothing.
            case 2:
                DialogController dialogController = (DialogController) obj;
                AppCompatDialog shownDialog = dialogController.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                    return;
                }
                return;
            case 3:
                ((ListDialog) obj).dismiss();
                return;
            case 4:
                ((ApplicationLockCallback) ((PromptDialog) obj).holder).requestPermission();
                return;
            case 5:
                ((SheetDialog) obj).dismiss();
                return;
            case 6:
                ((ConfirmDialog) obj).dismiss();
                return;
            case 7:
                ((InfoDialog) obj).dismiss();
                return;
            case 8:
                ((SettingsDialog) obj).dismiss();
                return;
            case 9:
                AppBinder appBinder = (AppBinder) obj;
                AppCompatDialog primaryDialog = (androidx.appcompat.app.AlertDialog) appBinder.primary;
                if (primaryDialog != null) {
                    primaryDialog.dismiss();
                    return;
                }
                return;
            case 10:
                DialogController dialogController2 = (DialogController) obj;
                AppCompatDialog shownDialog2 = dialogController2.dialog;
                if (shownDialog2 != null) {
                    shownDialog2.dismiss();
                    return;
                }
                return;
            default:
                ((ApplicationLockCallback) ((PromptDialog) obj).holder).requestPermission();
                return;
        }
    }
}
