/*
 * Handles the manage-space screen's buttons, chosen by action. Action 0 wraps the app cache
 * directory in a Single and subscribes a ResultConsumer holding a callback bound to the activity.
 * It then passes the subscription to the activity's addDisposable. Action 1 builds and shows a
 * cancelable dialog through DialogController, whose OK text view runs an action bound to the
 * activity. Any other action finishes the activity.
 */
package app.lock.callback;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import io.reactivex.rxjava3.functions.Consumer;
import app.consumer.ResultConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.ui.DialogController;
import com.elrelin.caculator.lock.ui.activity.ManageSpaceActivity;
import com.elrelin.calculator.lock.R;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.io.File;

public final class ManageSpaceClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final ManageSpaceActivity activity;

    public ManageSpaceClickListener(ManageSpaceActivity manageSpaceActivity, int action) {
        this.action = action;
        this.activity = manageSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageSpaceActivity manageSpaceActivity = this.activity;
        switch (action) {
            case 0:
                int clearFlag = ManageSpaceActivity.NO_FLAG;
                File cacheDir = manageSpaceActivity.getCacheDir();
                // getClass() makes a null cache directory fail here with NullPointerException,
                // before anything is built or subscribed.
                cacheDir.getClass();
                androidx.room.v_2 clearCallback = new androidx.room.v_2(3, manageSpaceActivity);
                androidx.fragment.app.g1_2 clearTask = new androidx.fragment.app.g1_2(4, cacheDir);
                // onAssembly lets an installed RxJava assembly hook wrap the Single; with no hook
                // it returns the SingleCreate unchanged.
                Single single = RxJavaPlugins.onAssembly(new io.reactivex.rxjava3.internal.operators.single.SingleCreate(clearTask));
                ResultConsumer resultConsumer = new ResultConsumer(22, manageSpaceActivity, clearCallback, false);
                // ON_ERROR_MISSING means an error from the Single is not handled here; RxJava
                // routes it to its global error handler instead.
                Consumer errorHandler = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorHandler);
                // No subscribeOn is applied, so the Single's subscribe work runs on the thread
                // handling the click.
                single.subscribe(observer);
                // ConsumerSingleObserver is itself a Disposable, which is what allows it to be
                // passed to addDisposable.
                manageSpaceActivity.addDisposable(observer);
                return;
            case 1:
                int dialogFlag = ManageSpaceActivity.NO_FLAG;
                DialogController dialogController = new DialogController(1);
                // The builder is stored on the controller as well as kept locally; create() below
                // reads it back from the controller.
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = dialogController.builder = new androidx.appcompat.app.AlertDialog.Builder(manageSpaceActivity);
                dialogController.setupView();
                dialogBuilder.setCancelable(true);
                androidx.room.j0_2 okAction = new androidx.room.j0_2(3, manageSpaceActivity);
                View contentView = dialogController.view;
                // The OK handler is wired only when the controller has a view containing the tvOke
                // text view; without one the dialog is still shown, just without that handler.
                if (contentView != null) {
                    TextView textView = (TextView) contentView.findViewById(R.id.tvOke);
                    if (textView != null) {
                        textView.setOnClickListener(new ClickHandler(27, okAction, dialogController));
                    }
                }
                // A view still attached to a parent from earlier use is detached before setupView
                // runs again; a NullPointerException there is swallowed and setupView is called
                // once more.
                try {
                    View attachedView = dialogController.view;
                    if (attachedView != null) {
                        ViewParent parent = attachedView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(dialogController.view);
                        }
                    }
                    dialogController.setupView();
                } catch (NullPointerException ignored) {
                    dialogController.setupView();
                }
                androidx.appcompat.app.AlertDialog.Builder currentBuilder = dialogController.builder;
                // A null builder leaves the dialog null, so every later window step and show() are
                // skipped and nothing appears.
                androidx.appcompat.app.AlertDialog alertDialog = currentBuilder != null ? currentBuilder.create() : null;
                dialogController.dialog = alertDialog;
                if (alertDialog != null) {
                    alertDialog.requestWindowFeature(1);
                }
                Dialog dialog = dialogController.dialog;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(-2, -2);
                    }
                }
                Dialog dialog2 = dialogController.dialog;
                if (dialog2 != null) {
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                Dialog dialog3 = dialogController.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                    return;
                }
                return;
            default:
                int finishFlag = ManageSpaceActivity.NO_FLAG;
                // Any action other than 0 and 1 lands here.
                manageSpaceActivity.finish();
                return;
        }
    }
}
