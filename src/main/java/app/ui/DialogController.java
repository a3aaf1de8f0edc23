/*
 * Builds and shows one of four custom AlertDialog layouts, chosen by type: 0 is folder-name entry
 * with an 80-character counter, 1 is delete-app-data, 2 is a plain message, and any other value is
 * rename. A caller assigns builder first. The setters can only fill the view after setupView has
 * inflated it. show() re-runs setupView, creates a fresh AlertDialog from the builder and stores
 * it in dialog. The inflated view is kept across shows and detached from any old parent before
 * reuse. The delete and rename cancel buttons dismiss whatever dialog is current through
 * DismissClickListener.
 */
package app.ui;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import ads.util.ClickListener;

import app.lock.callback.ClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.elrelin.calculator.lock.R;

import java.util.Arrays;

public final class DialogController {
    /**
     * Must be assigned before setupView or show. While it is null no layout is inflated and show()
     * creates no dialog.
     */
    public androidx.appcompat.app.AlertDialog.Builder builder;
    /**
     * Replaced by a new dialog from builder on every show() call, and null until the first one.
     * DismissClickListener types 2 and 10 dismiss whatever is stored here.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * Inflated at most once per controller and reused by every later setupView and show, so text
     * written through the setters stays in place between shows.
     */
    public View view;
    /**
     * In setupView, types 0, 1 and 2 have their own branches and any other value gets the rename
     * layout. show() treats only 0 and 2 specially.
     */
    public final int type;
    /**
     * Remembered so that a repeated setupView removes the previous counter watcher before adding a
     * new one, keeping exactly one attached.
     */
    private CharCounterWatcher folderNameWatcher;

    public DialogController(int type) {
        this.type = type;
    }

    /**
     * Inflates the type's layout on first use, detaches the view from any parent and wires its
     * cancel button; type 0 also gets the counter and length limit. It can run repeatedly because
     * each step checks or replaces earlier state.
     */
    public final void setupView() {
        TextView textView;
        switch (this.type) {
            case 0:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = this.builder;
                // Inflation needs the builder's context and happens only when no view exists yet.
                // The new view is handed to the builder with setView.
                if (!(alertBuilder == null || this.view != null)) {
                    View inflate = LayoutInflater.from(alertBuilder.getContext()).inflate(R.layout.dialog_add_new_folder, (ViewGroup) null);
                    alertBuilder.setView(inflate);
                    this.view = inflate;
                }
                View view = this.view;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    // A view can have only one parent, so a view still attached to a previously
                    // shown dialog is removed before the next create() attaches it again.
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(this.view);
                    }
                }
                View view2 = this.view;
                if (view2 != null && (textView = (TextView) view2.findViewById(R.id.tvCancel)) != null) {
                    textView.setOnClickListener(new ClickListener(29, this));
                }
                View view3 = this.view;
                TextView textView3 = view3 != null ? (TextView) view3.findViewById(R.id.tv_count) : null;
                View view4 = this.view;
                if (view4 != null) {
                    EditText editText = (EditText) view4.findViewById(R.id.edt_folder_name);
                    if (editText != null) {
                        if (textView3 != null) {
                            // Seeds the counter before any typing: an empty field shows "0/80",
                            // and a field holding "Photos" shows "6/80".
                            textView3.setText(String.format("%s/%s", Arrays.copyOf(new Object[]{Integer.valueOf(editText.getText().length()), 80}, 2)));
                        }
                        // Text beyond 80 characters is cut by the filter, so typing never pushes
                        // the counter past 80/80.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                        // Without removing the old watcher, every repeated setupView would add one
                        // more watcher to the same reused EditText.
                        if (folderNameWatcher != null) {
                            editText.removeTextChangedListener(folderNameWatcher);
                        }
                        folderNameWatcher = new CharCounterWatcher(textView3, this, editText);
                        editText.addTextChangedListener(folderNameWatcher);
                    }
                }
                return;
            case 1:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder2 = this.builder;
                if (!(alertBuilder2 == null || this.view != null)) {
                    View inflate2 = LayoutInflater.from(alertBuilder2.getContext()).inflate(R.layout.dialog_delete_app_data, (ViewGroup) null);
                    alertBuilder2.setView(inflate2);
                    this.view = inflate2;
                }
                View view5 = this.view;
                if (view5 != null) {
                    ViewParent parent2 = view5.getParent();
                    if (parent2 != null) {
                        ((ViewGroup) parent2).removeView(this.view);
                    }
                }
                View view6 = this.view;
                if (view6 != null && (textView = (TextView) view6.findViewById(R.id.tvCancel)) != null) {
                    // Cancel dismisses this controller's current dialog through
                    // DismissClickListener type 2.
                    textView.setOnClickListener(new DismissClickListener(2, this));
                }
                return;
            case 2:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder3 = this.builder;
                if (!(alertBuilder3 == null || this.view != null)) {
                    View inflate3 = LayoutInflater.from(alertBuilder3.getContext()).inflate(R.layout.dialog_message, (ViewGroup) null);
                    alertBuilder3.setView(inflate3);
                    this.view = inflate3;
                }
                // The message layout gets no listeners here. Its buttons are wired later through
                // setPositiveButton and setNegativeButton.
                View view7 = this.view;
                if (view7 != null) {
                    ViewParent parent3 = view7.getParent();
                    if (parent3 != null) {
                        ((ViewGroup) parent3).removeView(this.view);
                    }
                    return;
                }
                return;
            default:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder4 = this.builder;
                if (!(alertBuilder4 == null || this.view != null)) {
                    View inflate4 = LayoutInflater.from(alertBuilder4.getContext()).inflate(R.layout.dialog_rename, (ViewGroup) null);
                    alertBuilder4.setView(inflate4);
                    this.view = inflate4;
                }
                View view8 = this.view;
                if (view8 != null) {
                    ViewParent parent4 = view8.getParent();
                    if (parent4 != null) {
                        ((ViewGroup) parent4).removeView(this.view);
                    }
                }
                View view9 = this.view;
                if (view9 != null && (textView = (TextView) view9.findViewById(R.id.tvCancel)) != null) {
                    // Type 10 performs the same dismissal of the current dialog as type 2.
                    textView.setOnClickListener(new DismissClickListener(10, this));
                }
                return;
        }
    }

    /**
     * Only affects dialogs created by later show() calls, since the builder applies the flag when
     * create() runs. Does nothing without a builder.
     */
    public void setCancelable() {
        switch (this.type) {
            case 0:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = this.builder;
                if (alertBuilder != null) {
                    alertBuilder.setCancelable(true);
                    return;
                }
                return;
            default:
                androidx.appcompat.app.AlertDialog.Builder alertBuilder2 = this.builder;
                if (alertBuilder2 != null) {
                    alertBuilder2.setCancelable(true);
                    return;
                }
                return;
        }
    }

    /**
     * Finds tv_message in the inflated view and makes it visible. Before setupView has run, or in
     * a layout without that ID, nothing happens.
     */
    public void setMessage(String str) {
        View view2 = this.view;
        if (view2 != null) {
            TextView textView = (TextView) view2.findViewById(R.id.tv_message);
            if (textView != null) {
                textView.setText(str);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps the callback together with this controller in a DialogClickListener tagged 0. The
     * negative button becomes visible only once a callback is set.
     */
    public void setNegativeButton(Function0 dialogCallback) {
        View view;
        View view2 = this.view;
        if (view2 != null && (view = (TextView) view2.findViewById(R.id.tv_negative)) != null) {
            view.setOnClickListener(new DialogClickListener(dialogCallback, this, 0));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the label; the button stays hidden until setNegativeButton is called.
     */
    public void setNegativeText(String str) {
        TextView textView;
        View view2 = this.view;
        if (view2 != null && (textView = (TextView) view2.findViewById(R.id.tv_negative)) != null) {
            textView.setText(str);
        }
    }

    /**
     * Same as the negative button, but on tv_positive with tag 1.
     */
    public void setPositiveButton(Function0 dialogCallback) {
        View view;
        View view2 = this.view;
        if (view2 != null && (view = (TextView) view2.findViewById(R.id.tv_positive)) != null) {
            view.setOnClickListener(new DialogClickListener(dialogCallback, this, 1));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the positive and negative buttons, tvOke is not made visible here. Its one-argument
     * callback is passed through ClickHandler type 25.
     */
    public void setOkButton(Function1 actionCallback) {
        View view;
        View view2 = this.view;
        if (!(view2 == null || (view = (TextView) view2.findViewById(R.id.tvOke)) == null)) {
            view.setOnClickListener(new ClickHandler(25, this, actionCallback));
        }
    }

    /**
     * Label only; visibility comes from setPositiveButton.
     */
    public void setPositiveText(String str) {
        TextView textView;
        View view2 = this.view;
        if (view2 != null && (textView = (TextView) view2.findViewById(R.id.tv_positive)) != null) {
            textView.setText(str);
        }
    }

    /**
     * Puts the name in both hint and text and moves the cursor to the end; "Notes", for example,
     * leaves the cursor at index 5. str must not be null because its length is read.
     */
    public void setInitialName(String str) {
        EditText editText;
        View view2 = this.view;
        if (view2 != null && (editText = (EditText) view2.findViewById(R.id.edt_rename)) != null) {
            editText.setHint(str);
            editText.setText(str);
            editText.setSelection(str.length());
        }
    }

    public void setTitle(String str) {
        TextView textView;
        View view2 = this.view;
        if (view2 != null && (textView = (TextView) view2.findViewById(R.id.tv_title)) != null) {
            textView.setText(str);
        }
    }

    /**
     * Every call builds a new dialog from builder and overwrites this.dialog, so the view is first
     * freed from the previous dialog.
     */
    public void show() {
        switch (this.type) {
            case 0:
                try {
                    View view2 = this.view;
                    if (view2 != null) {
                        ViewParent parent = view2.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(this.view);
                        }
                    }
                    // If detaching throws NullPointerException, setupView still runs once from the
                    // catch, so the view is wired either way.
                    setupView();
                } catch (NullPointerException e) {
                    setupView();
                }
                androidx.appcompat.app.AlertDialog.Builder alertBuilder = this.builder;
                // Without a builder there is no dialog and nothing below runs.
                this.dialog = alertBuilder != null ? alertBuilder.create() : null;
                androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
                if (alertDialog != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE and has to be requested before show().
                    alertDialog.requestWindowFeature(1);
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        // -2 is WRAP_CONTENT for width and height, so the window takes the
                        // layout's size.
                        window.setLayout(-2, -2);
                    }
                    Window window2 = alertDialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Window window3 = alertDialog.getWindow();
                    if (window3 != null) {
                        // Let the dialog's edit field take focus and bring up the keyboard
                        window3.clearFlags(131080);
                    }
                    View view3 = this.view;
                    if (view3 != null) {
                        // The focus listener is attached before requestFocus so gaining focus
                        // reaches it. On gain it posts a ShowKeyboardTask for the folder name
                        // field.
                        EditText editText = (EditText) view3.findViewById(R.id.edt_folder_name);
                        editText.setOnFocusChangeListener(new UrlFocusListener(editText, alertDialog, 0));
                        editText.requestFocus();
                    }
                    alertDialog.show();
                    return;
                }
                return;
            // The message dialog has no edit field, so only the window setup is repeated, without
            // focus or keyboard handling.
            case 2:
                try {
                    View view4 = this.view;
                    if (view4 != null) {
                        ViewParent parent2 = view4.getParent();
                        if (parent2 != null) {
                            ((ViewGroup) parent2).removeView(this.view);
                        }
                    }
                    setupView();
                } catch (NullPointerException e) {
                    setupView();
                }
                androidx.appcompat.app.AlertDialog.Builder alertBuilder2 = this.builder;
                this.dialog = alertBuilder2 != null ? alertBuilder2.create() : null;
                Dialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    dialog2.requestWindowFeature(1);
                }
                Dialog dialog3 = this.dialog;
                if (dialog3 != null) {
                    Window window4 = dialog3.getWindow();
                    if (window4 != null) {
                        window4.setLayout(-2, -2);
                    }
                }
                Dialog dialog4 = this.dialog;
                if (dialog4 != null) {
                    Window window5 = dialog4.getWindow();
                    if (window5 != null) {
                        window5.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                Dialog dialog5 = this.dialog;
                if (dialog5 != null) {
                    dialog5.show();
                    return;
                }
                return;
            // Every type other than 0 and 2 ends here, with the same window setup as type 0 and
            // focus handling on edt_rename through UrlFocusListener type 1.
            default:
                try {
                    View view5 = this.view;
                    if (view5 != null) {
                        ViewParent parent3 = view5.getParent();
                        if (parent3 != null) {
                            ((ViewGroup) parent3).removeView(this.view);
                        }
                    }
                    setupView();
                } catch (NullPointerException e) {
                    setupView();
                }
                androidx.appcompat.app.AlertDialog.Builder alertBuilder3 = this.builder;
                this.dialog = alertBuilder3 != null ? alertBuilder3.create() : null;
                androidx.appcompat.app.AlertDialog alertDialog2 = this.dialog;
                if (alertDialog2 != null) {
                    alertDialog2.requestWindowFeature(1);
                    Window window6 = alertDialog2.getWindow();
                    if (window6 != null) {
                        window6.setLayout(-2, -2);
                    }
                    Window window7 = alertDialog2.getWindow();
                    if (window7 != null) {
                        window7.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Window window8 = alertDialog2.getWindow();
                    if (window8 != null) {
                        window8.clearFlags(131080);
                    }
                    View view6 = this.view;
                    if (view6 != null) {
                        EditText renameEditText = (EditText) view6.findViewById(R.id.edt_rename);
                        renameEditText.setOnFocusChangeListener(new UrlFocusListener(renameEditText, alertDialog2, 1));
                        renameEditText.requestFocus();
                    }
                    alertDialog2.show();
                    return;
                }
                return;
        }
    }
}
