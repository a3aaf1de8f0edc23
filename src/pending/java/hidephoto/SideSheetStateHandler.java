/*
 * Holds a state value and a target whose type depends on which interface method is called. apply
 * treats the target as a CaptureTask, resets its mode to DEFAULT_MODE when the capture result
 * matches the state, and then passes the result to the task's pipeline. perform treats the target
 * as a SideSheetBehavior and moves it to the state, refusing dragging and settling. subscribe
 * treats the target as a MediaDataHolder and emits the ViewFinder query result for the state.
 */
package hidephoto;

import accessibility.ViewCommand;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.n0;

import capture.CaptureTask;

import captureutil.CaptureResults;

import com.google.android.material.sidesheet.SideSheetBehavior;

import finder.ViewFinder;

import futures.PendingResult;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.cache.MediaDataHolder;

import reactive.ResultEmitter;
import reactive.SingleTask;

import ads.util.DelayedTask;

import transforms.AsyncTransform;

import viewcompat.ViewCompatState;

public final class SideSheetStateHandler implements SingleTask, ViewCommand, AsyncTransform
{
    /**
     * Cast on each call to CaptureTask, SideSheetBehavior or MediaDataHolder. A call that does not
     * match the target's real type throws ClassCastException.
     */
    public final Object target;
    public final int state;

    public SideSheetStateHandler(int i, Object obj) {
        this.target = obj;
        this.state = i;
    }

    @Override
    public PendingResult apply(Object obj) {
        TotalCaptureResult result = (TotalCaptureResult)obj;

        CaptureTask task = (CaptureTask) this.target;
        task.getClass();
        int state = this.state;
        if (CaptureResults.matches(result, state)) {
            task.mode = CaptureTask.DEFAULT_MODE;
        }
        return task.pipeline.process(result);
    }

    @Override
    public boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.getClass();

        int stateValue = this.state;
        boolean handled;
        // State 1 (DRAGGING) and state 2 (SETTLING) are refused with IllegalArgumentException, and
        // every other value is applied.
        if(stateValue == 1 || stateValue == 2) {
            String stateName;
            if(stateValue == 1) {
                stateName = "DRAGGING";
            } else {
                stateName = "SETTLING";
            }

            StringBuilder message = new StringBuilder();
            message.append("STATE_");
            throw new IllegalArgumentException(n0.t(message, stateName, " should not be set externally."));
        } else {
            // With no referenced live view, the behavior's s method is called with the state at
            // once. Otherwise the work is wrapped in a DelayedTask that carries the state and the
            // behavior.
            Reference viewRef = sideSheetBehavior.o;
            if(viewRef != null && viewRef.get() != null) {
                View sheetView = (View)sideSheetBehavior.o.get();
                DelayedTask settleTask = new DelayedTask(stateValue, 9, this.target);
                ViewParent parent = sheetView.getParent();
                // When the parent has a layout pending and the view is attached, the task is
                // posted to the view's message queue instead of running now. In every other case
                // it runs immediately, and perform returns true on every path that does not throw.
                if(parent != null && parent.isLayoutRequested()) {
                    WeakHashMap viewMap = ViewCompatState.animatorMap;
                    if(sheetView.isAttachedToWindow()) {
                        sheetView.post(settleTask);
                        handled = true;
                        return handled;
                    }
                }

                settleTask.run();
                handled = true;
            } else {
                sideSheetBehavior.s(stateValue);
                handled = true;
            }

            return handled;
        }
    }

    @Override
    public void subscribe(ResultEmitter callback) {
        callback.onSuccess(ViewFinder.query((MediaDataHolder) this.target, this.state, false));
    }
}
