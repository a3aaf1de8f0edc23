/*
 * Dialog that inflates one of four layouts by type: 0 is an abandon-edit prompt, 1 a
 * draw-over-other-apps permission prompt, 2 a skip-security-question prompt, and any other value a
 * usage-access prompt. onCreate checks each required child by ID, stores the found views in
 * binding, sets a full-width transparent window and wires the buttons to listeners that hold this
 * dialog. The caller sets holder before a button is clicked. The permission prompts forward to it
 * as an ApplicationLockCallback, and the abandon prompt reads it in ActionClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.preload.SkipQuestionBinding;

import app.ui.binding.SingleTextBinding;

import com.elrelin.calculator.lock.R;

import databinding.AbandonEditBinding;

import finder.ViewFinder;

public final class PromptDialog extends Dialog {
    /**
     * Holds an AbandonEditBinding, SingleTextBinding or SkipQuestionBinding depending on type. It
     * is null until onCreate runs, and onCreate casts it back when wiring listeners.
     */
    public Object binding;
    /**
     * Never assigned in this class. Click listeners cast it to ApplicationLockCallback or d_2, so
     * it must match the type before any click.
     */
    public Object holder;
    public final int type;

    public PromptDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Each branch calls super.onCreate first, then inflates without a parent and throws at once if
     * a required view is missing.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.type) {
            case 0:
                super.onCreate(bundle);
                View inflate = getLayoutInflater().inflate(R.layout.dialog_abandon_edit, null, false);
                // Holds the ID being checked, so when a lookup fails the exception below names
                // exactly that view.
                int i6 = R.id.message_dialog;
                // message_dialog is only checked for presence; it is not kept in the binding.
                if (((TextView) ViewFinder.findChildById(R.id.message_dialog, inflate)) != null) {
                    i6 = R.id.txt_abandon;
                    TextView textView = (TextView) ViewFinder.findChildById(R.id.txt_abandon, inflate);
                    if (textView != null) {
                        i6 = R.id.txt_cancel;
                        TextView textView2 = (TextView) ViewFinder.findChildById(R.id.txt_cancel, inflate);
                        if (textView2 != null) {
                            this.binding = new AbandonEditBinding((FrameLayout) inflate, textView, textView2, 4);
                            setContentView((FrameLayout) inflate);
                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the
                            // full width and takes the content's height.
                            getWindow().setLayout(-1, -2);
                            // ColorDrawable(0) makes the window background fully transparent.
                            // Next, cancel gets ActionClickListener type 0, which only dismisses,
                            // and abandon gets type 1, which goes through holder.
                            getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            ((TextView) ((AbandonEditBinding) this.binding).cancelView).setOnClickListener(new ActionClickListener(this, 0));
                            ((TextView) ((AbandonEditBinding) this.binding).abandonView).setOnClickListener(new ActionClickListener(this, 1));
                            return;
                        }
                    }
                }
                // Reached only when a lookup failed. If txt_abandon is absent, for example, i6
                // still holds R.id.txt_abandon and the message ends with its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
            // Permission layout: seven children must exist, but only txt_permit is kept for
            // wiring.
            case 1:
                super.onCreate(bundle);
                View inflate2 = getLayoutInflater().inflate(R.layout.dialog_draw_other_app_permisson, null, false);
                int i7 = R.id.img_switch;
                if (((ImageView) ViewFinder.findChildById(R.id.img_switch, inflate2)) != null) {
                    i7 = R.id.ly_check;
                    if (((LinearLayout) ViewFinder.findChildById(R.id.ly_check, inflate2)) != null) {
                        i7 = R.id.ly_description;
                        if (((LinearLayout) ViewFinder.findChildById(R.id.ly_description, inflate2)) != null) {
                            i7 = R.id.txt_description;
                            if (((TextView) ViewFinder.findChildById(R.id.txt_description, inflate2)) != null) {
                                i7 = R.id.txt_name;
                                if (((TextView) ViewFinder.findChildById(R.id.txt_name, inflate2)) != null) {
                                    i7 = R.id.txt_permit;
                                    TextView textView3 = (TextView) ViewFinder.findChildById(R.id.txt_permit, inflate2);
                                    if (textView3 != null) {
                                        i7 = R.id.txt_title;
                                        if (((TextView) ViewFinder.findChildById(R.id.txt_title, inflate2)) != null) {
                                            this.binding = new SingleTextBinding((FrameLayout) inflate2, textView3);
                                            setContentView((FrameLayout) inflate2);
                                            getWindow().setLayout(-1, -2);
                                            // The permit button uses DismissClickListener type 4,
                                            // which calls requestPermission on holder instead of
                                            // dismissing.
                                            getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            ((SingleTextBinding) this.binding).label.setOnClickListener(new DismissClickListener(4, this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing view in check order, from img_switch through txt_title.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i7)));
            // Skip-question layout: the ok and skip views are kept, and message_dialog is only
            // checked.
            case 2:
                super.onCreate(bundle);
                View inflate3 = getLayoutInflater().inflate(R.layout.dialog_skip_security_question, null, false);
                int i8 = R.id.message_dialog;
                if (((TextView) ViewFinder.findChildById(R.id.message_dialog, inflate3)) != null) {
                    i8 = R.id.txt_ok;
                    TextView textView4 = (TextView) ViewFinder.findChildById(R.id.txt_ok, inflate3);
                    if (textView4 != null) {
                        i8 = R.id.txt_skip;
                        TextView textView5 = (TextView) ViewFinder.findChildById(R.id.txt_skip, inflate3);
                        if (textView5 != null) {
                            this.binding = new SkipQuestionBinding(textView4, (FrameLayout) inflate3, textView5);
                            setContentView((FrameLayout) inflate3);
                            getWindow().setLayout(-1, -2);
                            // ok is wired with SkipQuestionClickListener 0 and skip with 1, and
                            // both hold this dialog.
                            getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            ((SkipQuestionBinding) this.binding).okView.setOnClickListener(new SkipQuestionClickListener(this, 0));
                            ((SkipQuestionBinding) this.binding).skipView.setOnClickListener(new SkipQuestionClickListener(this, 1));
                            return;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i8)));
            // Usage-access layout: the same seven checks and the same SingleTextBinding as type 1,
            // with only the layout file differing.
            default:
                super.onCreate(bundle);
                View inflate4 = getLayoutInflater().inflate(R.layout.dialog_usage_access, null, false);
                int i9 = R.id.img_switch;
                if (((ImageView) ViewFinder.findChildById(R.id.img_switch, inflate4)) != null) {
                    i9 = R.id.ly_check;
                    if (((LinearLayout) ViewFinder.findChildById(R.id.ly_check, inflate4)) != null) {
                        i9 = R.id.ly_description;
                        if (((LinearLayout) ViewFinder.findChildById(R.id.ly_description, inflate4)) != null) {
                            i9 = R.id.txt_description;
                            if (((TextView) ViewFinder.findChildById(R.id.txt_description, inflate4)) != null) {
                                i9 = R.id.txt_name;
                                if (((TextView) ViewFinder.findChildById(R.id.txt_name, inflate4)) != null) {
                                    i9 = R.id.txt_permit;
                                    TextView textView6 = (TextView) ViewFinder.findChildById(R.id.txt_permit, inflate4);
                                    if (textView6 != null) {
                                        i9 = R.id.txt_title;
                                        if (((TextView) ViewFinder.findChildById(R.id.txt_title, inflate4)) != null) {
                                            this.binding = new SingleTextBinding((FrameLayout) inflate4, textView6);
                                            setContentView((FrameLayout) inflate4);
                                            getWindow().setLayout(-1, -2);
                                            // Type 11 has no case of its own in
                                            // DismissClickListener, so it takes the default branch
                                            // and also calls requestPermission on holder.
                                            getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            ((SingleTextBinding) this.binding).label.setOnClickListener(new DismissClickListener(11, this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure report as the other branches, using i9.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i9)));
        }
    }
}
