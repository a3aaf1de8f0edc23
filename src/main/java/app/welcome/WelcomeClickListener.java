/*
 * Handles two welcome-screen buttons by showing a confirmation dialog whose buttons run
 * WelcomeActionInvoker actions. Type 0 asks the user to confirm disagreeing with the privacy
 * terms: proceeding runs action 2, a storage permission check, and cancelling runs action 3, which
 * finishes the activity. Every other type explains why storage permission is needed: granting runs
 * action 1, which checks the permission and queues a poll on the activity's handler. Both dialogs
 * are built in the same order: builder, view, cancelable flag, texts, buttons, then show.
 */
package app.welcome;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.room.p0_2;

import app.ui.DialogController;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;

public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    /**
     * 0 selects the disagree dialog, and any other value selects the permission dialog.
     */
    public final int type;


    public WelcomeClickListener(WelcomeActivity welcomeActivity, int type) {
        this.type = type;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View it) {
        WelcomeActivity welcomeActivity = this.activity;
        switch (this.type) {
            case 0:
                // Confirmation shown when the user disagrees with the privacy terms
                int i = WelcomeActivity.initialState;
                DialogController dialogController = new DialogController(0x02);
                dialogController.builder = new AlertDialog.Builder(welcomeActivity);
                dialogController.setupView();
                dialogController.setCancelable();
                String string = welcomeActivity.getString(R.string.title_disagree_welcome);
                dialogController.setTitle(string);
                // This text is set directly on the dialog's tv_message view rather than through
                // setMessage, so the spans and the movement method below apply to it.
                SpannableString spannableString = welcomeActivity.buildPrivacyText(R.string.welcome_privacy_message_dialog);
                View view = dialogController.view;
                // If the controller has no view, or the view has no tv_message, the dialog is
                // shown without the privacy text.
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_message);
                    if (textView != null) {
                        textView.setText(spannableString);
                        // LinkMovementMethod lets taps reach any clickable spans in the text.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setVisibility(View.VISIBLE);
                    }
                }
                String string2 = welcomeActivity.getString(R.string.cancel);
                dialogController.setNegativeText(string2);
                String string3 = welcomeActivity.getString(R.string.proceed);
                dialogController.setPositiveText(string3);
                // Proceed runs the storage check (action 2), and Cancel closes the activity
                // (action 3).
                dialogController.setPositiveButton(new WelcomeActionInvoker(welcomeActivity, 0x02));
                dialogController.setNegativeButton(new WelcomeActionInvoker(welcomeActivity, 0x03));
                dialogController.show();
                return;
            default:
                // Explains why the storage permission is needed
                int i2 = WelcomeActivity.initialState;
                DialogController dialogController2 = new DialogController(2);
                dialogController2.builder = new AlertDialog.Builder(welcomeActivity);
                dialogController2.setupView();
                dialogController2.setCancelable();
                String string4 = welcomeActivity.getString(R.string.necessary_permission);
                dialogController2.setTitle(string4);
                String string5 = welcomeActivity.getString(R.string.message_dialog_necessary_permission);
                dialogController2.setMessage(string5);
                String string6 = welcomeActivity.getString(R.string.cancel);
                dialogController2.setNegativeText(string6);
                String string7 = welcomeActivity.getString(R.string.grant);
                dialogController2.setPositiveText(string7);
                // Grant runs action 1: the permission check, plus a poll message 200 ms later.
                dialogController2.setPositiveButton(new WelcomeActionInvoker(welcomeActivity, 0x01));
                dialogController2.setNegativeButton(new p0_2(9));
                dialogController2.show();
                return;
        }
    }

}
