package app.lock.tasks;

import app.task.Task;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads, off the calling thread, the lock-list rows of one package through the task's
 * CommLockInfo DAO: kind 1 the rows of that package, any other kind every row. An empty list comes
 * back when the task holds no DAO.
 */
public final class LockInfoCallable implements Callable<List<CommLockInfo>> {
    public final Task task;
    public final String packageName;
    public final int kind;

    public LockInfoCallable(Task task, String packageName, int kind) {
        this.task = task;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public List<CommLockInfo> call() {
        CommLockInfoDao dao = (CommLockInfoDao) task.first;
        if (dao == null) {
            return new ArrayList<>();
        }
        return kind == 1 ? dao.loadAllCommLockInfos(packageName) : dao.loadAllCommLockInfos();
    }
}
