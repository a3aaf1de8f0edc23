/*
 * Updates the lock database for one package, then posts a LockUpdateBroadcast to the main thread
 * after 100 ms. Kind 0 deletes the package's CommLockInfo row and then submits a time-lock task
 * for it, blocking until that finishes. Any other kind inserts a CommLockInfo row only if the
 * package has none yet. All database work runs on the thread that calls `run`.
 */
package app.lock.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.os.Handler;
import android.os.Looper;

import ads.util.TaskCallable;
import host.ServiceHost;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.service.LockService;
import com.google.android.gms.internal.measurement.q4_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CommLockTask implements Runnable {
    /**
     * 0 selects the delete path; any other value selects the insert path.
     */
    public final int kind;

    public final ServiceHost service;
    public final String packageName;

    public CommLockTask(ServiceHost lockService, String str, int i) {
        this.kind = i;
        this.service = lockService;
        this.packageName = str;
    }

    @Override
    public final void run() {
        // Stays 0 and is passed as the broadcast's kind.
        int i = 0;
        switch (this.kind) {
            case 0:
                ServiceHost scheduler = this.service;
                Context context = ((LockService) scheduler.service).getApplicationContext();
                AppDatabase.getInstance(context).getFavoriteAppDao();
                CommLockInfoDao commLockInfoDao = AppDatabase.getInstance(context).getCommLockInfoDao();
                String pkgName = this.packageName;
                if (commLockInfoDao != null) {
                    try {
                        commLockInfoDao.delete(pkgName);
                    } catch (SQLiteReadOnlyDatabaseException e10) {
                        e10.printStackTrace();
                    }
                }
                Context context2 = ((LockService) scheduler.service).getApplicationContext();
                q4_2 mTimeLockInfoDao = new q4_2(10, false);
                mTimeLockInfoDao.c = null;
                mTimeLockInfoDao.b = context2;
                // Runs only when the time-lock DAO exists. It submits TaskCallable kind 7 with the
                // helper and package, then blocks in `get()`; the Integer result is thrown away
                // and interruption or failure is ignored.
                if ((mTimeLockInfoDao.c = AppDatabase.getInstance(context2).getTimeLockInfoDao()) != null) {
                    Future submit = Executors.newCachedThreadPool().submit(new TaskCallable(7, mTimeLockInfoDao, pkgName));
                    try {
                        ((Integer) submit.get()).intValue();
                    } catch (InterruptedException unused) {
                    } catch (ExecutionException unused2) {
                    }
                }
                // The 100 ms delay on the main looper runs the broadcast after the database steps
                // above have returned.
                new Handler(Looper.getMainLooper()).postDelayed(new LockUpdateBroadcast(scheduler, i), 100L);
                return;
            default:
                ServiceHost scheduler2 = this.service;
                Context context3 = ((LockService) scheduler2.service).getApplicationContext();
                q4_2 mCommLockInfoDao = new q4_2(context3, 7);
                CommLockInfoDao commLockInfoDao2 = AppDatabase.getInstance(context3).getCommLockInfoDao();
                if (commLockInfoDao2 != null) {
                    String pkgName2 = this.packageName;
                    // Inserts only when no row exists for the package, so running this twice does
                    // not add duplicates; the new row's second field is FALSE.
                    if (commLockInfoDao2.loadAllCommLockInfos(pkgName2).size() == 0) {
                        commLockInfoDao2.insert(new CommLockInfo(pkgName2, Boolean.FALSE, Boolean.valueOf(mCommLockInfoDao.C(pkgName2))));
                    }
                }
                // Passes kind 1, though both LockUpdateBroadcast kinds send the same intent.
                new Handler(Looper.getMainLooper()).postDelayed(new LockUpdateBroadcast(scheduler2, 1), 100L);
                return;
        }
    }
}
