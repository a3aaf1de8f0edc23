/*
 * Runs one of several unrelated background jobs, chosen by an integer kind, when submitted as a
 * Callable. target is the object acted on and argument its input, each cast to the type that kind
 * expects. The jobs are helper calls, DAO queries and inserts, Lottie asset loading, loading a
 * contact into an activity, finishing a WorkManager work run, storing Firebase Remote Config
 * custom signals and fetch settings, and writing a JSON container to a private file. Pairing a
 * kind with the wrong object types fails with ClassCastException at the cast.
 */
package ads.util;

import dramerex.cv2;
import dramerex.dk0;
import dramerex.gk1;
import dramerex.iz2;
import dramerex.pd1;
import dramerex.xw2;
import dramerex.ye3;
import dramerex.yu2;

import android.content.Context;
import android.util.Log;

import androidx.work.WorkInfo$State;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.caculator.lock.data.dao.FavoriteAppDao;
import com.elrelin.caculator.lock.data.dao.LookMyPrivateDao;
import com.elrelin.caculator.lock.data.dao.TimeLockInfoDao;
import com.elrelin.caculator.lock.ui.activity.contacts.CreateNewContactActivity;
import com.elrelin.caculator.lock.ui.activity.contacts.DetailContactActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class TaskCallable implements Callable {

    /**
     * Selects the branch in call; any value outside 0 to 13 runs the default file-write branch.
     */
    public final int kind;

    /**
     * Object the chosen branch works on; its required type depends on kind.
     */
    public final Object target;

    /**
     * Input for the branch. For kind 11 it holds the work id, stores and spec, while target holds
     * the outcome.
     */
    public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws pd1, ye3, IOException {
        // Only kind 11 returns shouldReschedule, and it stays false unless a branch copies
        // reschedule into it.
        boolean shouldReschedule = false;
        boolean reschedule = true;
        switch (this.kind) {
            // Kinds 0 to 4 pass argument to a single method on target and return its result.
            case 0:
                return ((cv2) this.target).c((Context) this.argument);
            case 1:
                return ((dk0) this.target).b(this.argument);
            case 2:
                return ((gk1) this.target).a((xw2) this.argument);
            case 3:
                return ((iz2) this.target).b((dramerex.m6_2) this.argument);
            case 4:
                return ((yu2) this.target).b((Context) this.argument);
            case 5:
                // Kinds 5 to 7 reach a DAO held in a field of target and return the DAO call's
                // result.
                return ((FavoriteAppDao) ((com.google.android.gms.internal.measurement.q4_2) this.target).c).loadFavoriteAppByPackageName((String) this.argument);
            case 6:
                return ((LookMyPrivateDao) ((androidx.appcompat.widget.k2) this.target).e).insert((LookMyPrivate) this.argument);
            case 7:
                return ((TimeLockInfoDao) ((com.google.android.gms.internal.measurement.q4_2) this.target).c).delete((String) this.argument);
            case 8:
                // When m is set, the asset is loaded with the key asset_ plus its name, so
                // anim.json gets asset_anim.json; otherwise the key is null.
                if (((LottieAnimationView) this.target).m) {
                    Context context = ((LottieAnimationView) this.target).getContext();
                    HashMap hashMap = com.airbnb.lottie.m_2.a;
                    return com.airbnb.lottie.m_2.b(context, (String) this.argument, "asset_" + (String) this.argument);
                }
                return com.airbnb.lottie.m_2.b(((LottieAnimationView) this.target).getContext(), (String) this.argument, null);
            case 9:
                CreateNewContactActivity createNewContactActivity = (CreateNewContactActivity) this.target;
                int createIndex = CreateNewContactActivity.DEFAULT_INDEX;
                // The contact and its phones are loaded on the calling thread and stored on the
                // activity; the TRUE returned only signals completion.
                createNewContactActivity.contact = AppDatabase.getInstance(createNewContactActivity.getApplicationContext()).getContactDao().getContactWithPhones((String) this.argument);
                return Boolean.TRUE;
            case 10:
                DetailContactActivity detailContactActivity = (DetailContactActivity) this.target;
                int detailIndex = DetailContactActivity.DEFAULT_INDEX;
                detailContactActivity.contact = AppDatabase.getInstance(detailContactActivity.getApplicationContext()).getContactDao().getContactWithPhones((String) this.argument);
                return Boolean.TRUE;
            case 11:
                androidx.work.impl.d_2 worker = (androidx.work.impl.d_2) this.argument;
                y4.u_2 outcome = (y4.u_2) this.target;
                String workSpecId = worker.c;
                // Only y4.s_2 outcomes carry a worker result. y4.r_2 and y4.t_2 go to the else
                // branch, and any other outcome throws.
                boolean hasResult = outcome instanceof y4.s_2;
                String workerLabel = worker.l;
                f5.s_2 stateStore = worker.i;
                f5.o_2 spec = worker.a;
                if (hasResult) {
                    x4.p_2 result = ((y4.s_2) outcome).a;
                    WorkInfo$State currentState = stateStore.a(workSpecId);
                    // The ek.i task for this id runs against the cleanup store's database before
                    // the current state is examined.
                    f5.m_2 cleanupStore = worker.h.e();
                    ek.i cleanupTask = new ek.i(workSpecId, 6);
                    androidx.room.util.a_2.c(cleanupStore.a, false, true, cleanupTask);
                    // When no state is stored for the id, nothing further happens and reschedule
                    // becomes false.
                    if (currentState == null) {
                        reschedule = false;
                    } else if (currentState == WorkInfo$State.RUNNING) {
                        if (result instanceof x4.o_2) {
                            x4.r_2.c().d(y4.w_2.a, "Worker result SUCCESS for " + workerLabel);
                            // When spec.c is true, the worker's c handles success instead of
                            // marking the work SUCCEEDED here.
                            if (spec.c()) {
                                worker.c();
                            } else {
                                stateStore.f(WorkInfo$State.SUCCEEDED, workSpecId);
                                // Saves the output data carried by the success result under this
                                // id.
                                b5.f_2 outputUpdate = new b5.f_2(6, ((x4.o_2) result).a, workSpecId);
                                androidx.room.util.a_2.c(stateStore.a, false, true, outputUpdate);
                                // One timestamp is taken before the loop and used for every
                                // dependent that is set to ENQUEUED.
                                long currentTimeMillis = System.currentTimeMillis();
                                f5.c_2 dependencyStore = worker.j;
                                // Blocked dependents become enqueued once they are ready
                                for (String dependentId : (List<String>) dependencyStore.a(workSpecId)) {
                                    if (stateStore.a(dependentId) == WorkInfo$State.BLOCKED) {
                                        ek.i readyCheck = new ek.i(dependentId, 2);
                                        // A BLOCKED dependent is enqueued only when the ek.i check
                                        // with code 2 on the dependency database returns TRUE.
                                        if (((Boolean) androidx.room.util.a_2.c(dependencyStore.a, true, false, readyCheck)).booleanValue()) {
                                            x4.r_2.c().d(y4.w_2.a, "Setting status to enqueued for ".concat(dependentId));
                                            stateStore.f(WorkInfo$State.ENQUEUED, dependentId);
                                            stateStore.e(currentTimeMillis, dependentId);
                                        }
                                    }
                                }
                            }
                            reschedule = false;
                        } else if (result instanceof x4.n_2) {
                            x4.r_2.c().d(y4.w_2.a, "Worker result RETRY for " + workerLabel);
                            // A retry passes -256 to b and leaves reschedule true.
                            worker.b(-256);
                        } else {
                            x4.r_2.c().d(y4.w_2.a, "Worker result FAILURE for " + workerLabel);
                            if (spec.c()) {
                                worker.c();
                            } else {
                                worker.d(result);
                            }
                            reschedule = false;
                        }
                    } else if (!currentState.a()) {
                        worker.b(-512);
                    } else {
                        reschedule = false;
                    }
                    // Copied only at the end of this branch, so every false set above is kept.
                    shouldReschedule = reschedule;
                } else {
                    // A y4.r_2 failure is handled like a FAILURE result, without checking the
                    // state, and shouldReschedule stays false.
                    if (outcome instanceof y4.r_2) {
                        x4.p_2 failure = ((y4.r_2) outcome).a;
                        x4.r_2.c().d(y4.w_2.a, "Worker result FAILURE for " + workerLabel);
                        if (spec.c()) {
                            worker.c();
                        } else {
                            worker.d(failure);
                        }
                    } else if (outcome instanceof y4.t_2) {
                        int reason = ((y4.t_2) outcome).a;
                        // When spec.y equals TRUE, the reason goes straight to b. Otherwise the
                        // work is re-enqueued only if it has a state and a() is false.
                        if (vj.f_2.a(spec.y, Boolean.TRUE)) {
                            x4.r_2.c();
                            worker.b(reason);
                        } else {
                            WorkInfo$State latestState = stateStore.a(workSpecId);
                            if (latestState == null || latestState.a()) {
                                x4.r_2.c();
                                Objects.toString(latestState);
                                reschedule = false;
                            } else {
                                x4.r_2.c();
                                latestState.toString();
                                // Re-enqueues the work, stores the reason through g and passes -1
                                // to c for the same id.
                                stateStore.f(WorkInfo$State.ENQUEUED, workSpecId);
                                stateStore.g(reason, workSpecId);
                                stateStore.c(-1L, workSpecId);
                            }
                        }
                        shouldReschedule = reschedule;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Example: a RETRY result on RUNNING work returns TRUE, while a SUCCESS result
                // returns FALSE.
                return Boolean.valueOf(shouldReschedule);
            case 12:
                yg.a_2 remoteConfig = (yg.a_2) this.target;
                x8.q_2 stateHolder = (x8.q_2) this.argument;
                zg.l_2 storage = remoteConfig.i;
                // Holds the new signals as a string map, where a null value means remove that key.
                HashMap customSignals = (HashMap) stateHolder.a;
                // Locking on storage.e makes reading, merging and saving the signal map one step.
                synchronized (storage.e) {
                    HashMap signals = storage.b();
                    boolean changed = false;
                    for (Map.Entry entry : (Set<Map.Entry>) customSignals.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // A key over 250 characters or a non-null value over 500 logs a warning
                        // and returns null before anything is written to preferences.
                        if (key.length() <= 250) {
                            if (value == null || value.length() <= 500) {
                                // changed becomes true when a put adds a key or replaces a
                                // different value, or when a removal finds the key. Example:
                                // putting x=1 over x=1 leaves it false.
                                changed |= value != null ? !Objects.equals(signals.put(key, value), value) : signals.remove(key) != null;
                                continue;
                            }
                        }
                        Log.w("FirebaseRemoteConfig", String.format("Invalid custom signal: Custom signal keys must be %d characters or less, and values must be %d characters or less.", 250, 500));
                        return null;
                    }
                    if (changed) {
                        // The 100-entry limit is checked after merging, so removals in the same
                        // call help stay under it.
                        if (signals.size() > 100) {
                            Log.w("FirebaseRemoteConfig", String.format("Invalid custom signal: Too many custom signals provided. The maximum allowed is %d.", 100));
                            return null;
                        }
                        // The whole map is saved as one JSON string under customSignals with
                        // commit, which writes synchronously.
                        storage.a.edit().putString("customSignals", new JSONObject(signals).toString()).commit();
                        Objects.toString(storage.b().keySet());
                    }
                }
                return null;
            case 13:
                yg.a_2 configInstance = (yg.a_2) this.target;
                i0.o_2 fetchSettings = (i0.o_2) this.argument;
                zg.l_2 settingsStorage = configInstance.i;
                // Both fetch values are written in one commit while storage.b is held.
                synchronized (settingsStorage.b) {
                    settingsStorage.a.edit().putLong("fetch_timeout_in_seconds", fetchSettings.b).putLong("minimum_fetch_interval_in_seconds", fetchSettings.c).commit();
                }
                return null;
            default:
                zg.m_2 fileStore = ((zg.c_2) this.target).b;
                zg.e_2 container = (zg.e_2) this.argument;
                // The lock on the file store keeps concurrent writes from interleaving, and mode 0
                // overwrites the named file.
                synchronized (fileStore) {
                    FileOutputStream stream = fileStore.a.openFileOutput(fileStore.b, 0);
                    try {
                        stream.write(container.a.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }
                }
                return null;
        }
    }
}
