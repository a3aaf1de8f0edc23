/*
 * A Kotlin no-argument function that runs one of two cleanup routines on the WorkManagerImpl it
 * holds and returns Unit. Kind 0 runs the kind-0 TaskRunnable inside a work database transaction
 * to cancel stored work. Any other kind cancels the app's JobScheduler jobs and then updates the
 * work database. Both routines finish by scheduling again with the configured schedulers.
 */
package app.work;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.room.o0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import app.systemjob.JobSchedulers;
import app.systemjob.SystemJobScheduler;
import app.workmodel.WorkSpecDaoImpl;
import app.workscheduling.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WorkCleanupAction implements Function0 {
    public final int kind;
    public final WorkManagerImpl workManager;

    public WorkCleanupAction(WorkManagerImpl workManager, int kind) {
        this.kind = kind;
        this.workManager = workManager;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        WorkManagerImpl workManager = this.workManager;
        switch (this.kind) {
            case 0:
                WorkDatabase workDatabase = workManager.mWorkDatabase;
                Intrinsics.checkNotNullExpressionValue(workDatabase, "getWorkDatabase(...)");
                // The transaction wraps the whole cancellation loop, so it commits as one unit
                // before schedule is called.
                workDatabase.runInTransaction(new TaskRunnable(0, workDatabase, workManager));
                Schedulers.schedule(workManager.mConfiguration, workManager.mWorkDatabase, workManager.mSchedulers);
                break;
            default:
                workManager.getClass();
                String tag = SystemJobScheduler.TAG;
                Context context = workManager.mContext;
                // On API 34 and above the namespaced scheduler is cleared first; pending jobs from
                // the default scheduler are then cancelled one by one on every version.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulers.namespacedScheduler(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler);
                // A null or empty job list skips the loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    int size = pendingJobs.size();
                    int index = 0;
                    while (index < size) {
                        Object job = pendingJobs.get(index);
                        index++;
                        SystemJobScheduler.cancelJobId(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                WorkDatabase workDatabase2 = workManager.mWorkDatabase;
                WorkSpecDaoImpl workSpecDao = workDatabase2.workSpecDao();
                workSpecDao.getClass();
                o0_2 query = new o0_2(13);
                ((Number) androidx.room.util.a_2.c(workSpecDao.db, false, true, query)).intValue();
                Schedulers.schedule(workManager.mConfiguration, workDatabase2, workManager.mSchedulers);
                break;
        }
        return unitValue;
    }
}
