package app.lock.tasks;

import app.task.Task;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the lock-list rows of one package through the task's CommLockInfo DAO (kind 0). An empty
 * list comes back when the task holds no DAO.
 */
public final class PackageQuery implements Callable<List<CommLockInfo>> {
    public final Task task;
    public final String packageName;
    public final int kind;

    public PackageQuery(Task task, String packageName, int kind) {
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
        return dao.loadAllCommLockInfos(packageName);
    }
}
