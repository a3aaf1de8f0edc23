/*
 * Serves as a shared callback object whose single field, state, is cast to a different type by
 * each method. The constructor used decides which methods can work. The no-argument constructor
 * supplies a map of run tokens keyed by work id, which getOrCreate, removeById and
 * removeByWorkSpecId read and change. Other constructors supply a crash-reporting controller for
 * handleUncaughtException, an encoder session for onFailure, or a sheet dialog for onApplyInsets.
 * Calling a method whose expected type does not match state throws ClassCastException.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.consent_sdk.d0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import collections.CollectionUtils;
import crash.TaskUtils;
import crash.UncaughtExceptionCall;
import crashreport.SwitchingCallback;
import encoding.ConfiguredEncoder;
import futures.ResultCallback;
import holders.ValueHolder;
import insets.InsetsListener;
import insets.WindowInsetsState;
import logging.AppStateHelper;
import runs.RunToken;
import sheet.EdgeInsetsCallback;
import sheet.SheetDialog;
import vj.f_2;
import work.WorkId;

public class StateHolder implements ResultCallback, InsetsListener {
    // Target of the callbacks below; its type depends on the constructor used.
    public final Object state;
    /**
     * Any object is accepted without a check, so a mismatch shows up only when a method later
     * casts state.
     */
    public StateHolder(Object state){
        this.state = state;
    }

    public void handleUncaughtException(
            com.google.firebase.crashlytics.internal.settings.a_2 settingsDataProvider,
            Thread thread,
            Throwable throwable) {
        com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) state;
        // Holding the controller's lock means uncaught exceptions from several threads are handled
        // one at a time.
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);

            final long timestampMillis = System.currentTimeMillis();

            final d0_2 settingsController = controller.e.a;
            final UncaughtExceptionCall finishAndSendFunction = new UncaughtExceptionCall(controller, timestampMillis, throwable, thread, settingsDataProvider);

            final fc.p_2 handleUncaughtExceptionTask;
            // The task is built from the current value of settingsController.d and written back to
            // d under the same lock, so no other thread can replace d between the read and the
            // write.
            synchronized (settingsController.c) {
                handleUncaughtExceptionTask =
                        ((fc.g_2) settingsController.d)
                                .i((ExecutorService) settingsController.b, new SwitchingCallback(18, finishAndSendFunction));
                settingsController.d = handleUncaughtExceptionTask;
            }
            // This blocks the crashing thread until the report task ends. A timeout is logged as a
            // settings fetch failure, and any other exception is logged with its stack trace;
            // neither is rethrown.
            try {
                TaskUtils.await(handleUncaughtExceptionTask);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * This works in two passes so the map is never changed while its entry set is being iterated.
     * For example, with keys A (spec "x"), B ("y") and C ("x") and workSpecId "x", the method
     * returns A's and C's tokens in that order and leaves only B in the map.
     */
    public List removeByWorkSpecId(String workSpecId) {
        f_2.e(workSpecId, "workSpecId");
        Map<WorkId, RunToken> runsCopy = (LinkedHashMap<WorkId, RunToken>)state;
        LinkedHashMap runsToRemove = new LinkedHashMap<>();
        Set set = runsCopy.entrySet();
        Iterator iterator = set.iterator();

        Map.Entry element;
        Object value;
        while(iterator.hasNext()) {
            element = (Map.Entry)iterator.next();
            value = element.getKey();
            if (f_2.a(((WorkId) value).workSpecId, workSpecId)) {
                runsToRemove.put(element.getKey(), element.getValue());
            }
        }

        set = runsToRemove.keySet();
        iterator = set.iterator();

        // Matches are removed only after the scan has finished.
        while(iterator.hasNext()) {
            value = iterator.next();
            runsCopy.remove(value);
        }

        return CollectionUtils.toList((Iterable)runsToRemove.values());
    }

    /**
     * The method returns the removed token, or null when no entry had this id.
     */
    public RunToken removeById(WorkId id) {
        f_2.e(id, "id");
        Map<WorkId, RunToken> room = (LinkedHashMap<WorkId, RunToken>)state;
        return (RunToken) room.remove(id);
    }

    /**
     * The token is created lazily, so repeated calls with the same id return the same instance
     * until it is removed.
     */
    public RunToken getOrCreate(WorkId id){
        Map<WorkId, RunToken> room = (LinkedHashMap<WorkId, RunToken>) state;

        Object existing = room.get(id);
        RunToken token;
        if (existing != null) {
            token = (RunToken) existing;
        } else {
            token = new RunToken(id);
            room.put(id, token);
        }
        return token;
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        AppStateHelper.log("VideoEncoderSession", "VideoEncoder configuration failed.", throwable);
        androidx.camera.video.k session = (androidx.camera.video.k) state;
        session.b();
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        ConfiguredEncoder encoder = (ConfiguredEncoder) result;
    }

    /**
     * Only the title is kept; the frame layout is ignored.
     */
    public StateHolder(FrameLayout frameLayout, TextView title) {
        this.state =title ;
    }

    public StateHolder() {
        // A LinkedHashMap keeps insertion order, which is the order removeByWorkSpecId returns
        // tokens in.
        this.state = new LinkedHashMap<WorkId, RunToken>();
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        SheetDialog dialog = (SheetDialog) state;
        EdgeInsetsCallback callback = dialog.insetsCallback;
        if (callback != null) {
            BottomSheetBehavior behavior = dialog.behavior;
            behavior.X.remove(callback);
        }

        SheetDialog sameDialog = (SheetDialog) state;
        EdgeInsetsCallback newCallback = new EdgeInsetsCallback(sameDialog.container, insets);
        sameDialog.insetsCallback = newCallback;
        newCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior sheetBehavior = dialog.behavior;
        callback = dialog.insetsCallback;
        ArrayList callbacks = sheetBehavior.X;
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        return insets;
    }

    public StateHolder(ValueHolder holder) {
        // The value is read once at construction, so later changes to holder.value do not reach
        // state.
        this.state = holder.value;
    }

}
