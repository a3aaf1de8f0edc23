/*
 * Click handler for PromptDialog buttons. Type 0 only dismisses the dialog it was built with. Any
 * other type works through that dialog's holder and finishes a CreateNewContactActivity.
 */
package app.ui;

import android.view.View;

import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final PromptDialog dialog;

    public ActionClickListener(PromptDialog promptDialog, int type) {
        this.type = type;
        this.dialog = promptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromptDialog promptDialog = this.dialog;
        // PromptDialog type 0 wires its cancel view with type 0 and its abandon view with type 1.
        // Before abandon is clicked, holder must already be a d_2 that carries the expected
        // objects, or the casts throw.
        switch (this.type) {
            case 0:
                promptDialog.dismiss();
                return;
            default:
                // Abandon the edit: close the dialog and leave the contact screen
                androidx.fragment.app.d_2 holder = (androidx.fragment.app.d_2) promptDialog.holder;
                CreateNewContactActivity createNewContactActivity = (CreateNewContactActivity) holder.b;
                ((PromptDialog) holder.c).dismiss();
                createNewContactActivity.finish();
                return;
        }
    }
}
