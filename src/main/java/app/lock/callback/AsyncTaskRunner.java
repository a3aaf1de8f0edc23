/*
 * Runs one of two background jobs chosen by kind, using the target, data and flag fixed at
 * construction. Kind 0 sets the locked state of an app's stored lock record through the DAO held
 * in the ApplicationLockActivity's task. Locking reads the records on the current thread, while
 * unlocking fetches them through a LockInfoCallable on a separate executor and waits for the
 * result. Kind 1 hides each enabled image of a list for an AddPhotoHideActivity, then posts a
 * UI-thread runnable back to that activity. Any other kind makes run return without doing
 * anything.
 */
package app.lock.callback;

import android.util.Log;

import androidx.camera.core.CameraControl;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.data.dao.CommLockInfoDao;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.photo.hidephoto.AddPhotoHideActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.lock.tasks.LockInfoCallable;
import app.lock.ui.ActivityUiRunnable;
import app.task.Task;

public final class AsyncTaskRunner implements Runnable {
    /**
     * For kind 0, true locks and false unlocks; for kind 1 the value is passed unchanged to
     * hideImage.
     */
    public final boolean flag;
    /**
     * Kind 0 expects an ActivityHolder whose activity is an ApplicationLockActivity; kind 1
     * expects the AddPhotoHideActivity itself.
     */
    public final Object target;
    public final int kind;
    /**
     * A CommLockInfoExt for kind 0, a list of ImageModelExt for kind 1; run casts it without
     * checks, so a mismatched type fails with ClassCastException.
     */
    public final Object data;

    public AsyncTaskRunner(int kind, Object target, Object data, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    /**
     * Shortcut for the photo-hiding job, with kind fixed at 1.
     */
    public AsyncTaskRunner(AddPhotoHideActivity addPhotoHideActivity, ArrayList arrayList, boolean flag) {
        this.kind = 1;
        this.target = addPhotoHideActivity;
        this.data = arrayList;
        this.flag = flag;
    }

    @Override
    public final void run() {
        List<CommLockInfo> findByPackageName;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ApplicationLockActivity applicationLockActivity = (ApplicationLockActivity) ((ActivityHolder) obj).activity;
                boolean lock = this.flag;
                CommLockInfoExt commLockInfoExt = (CommLockInfoExt) this.data;
                if (lock) {
                    Task task = applicationLockActivity.task;
                    String packageName = commLockInfoExt.getPackageName();
                    CommLockInfoDao commLockInfoDao = (CommLockInfoDao) task.first;
                    // With no DAO in the task, the lock request is dropped without any error.
                    if (commLockInfoDao != null) {
                        // only the first matching entry is updated
                        for (CommLockInfo commLockInfo : commLockInfoDao.loadAllCommLockInfos(packageName)) {
                            if (commLockInfo.getPackageName().equals(packageName)) {
                                commLockInfo.setIsLocked(Boolean.TRUE);
                                ((CommLockInfoDao) task.first).update(commLockInfo);
                                break;
                            }
                        }
                    }
                } else {
                    Task task2 = applicationLockActivity.task;
                    String packageName2 = commLockInfoExt.getPackageName();
                    if ((CommLockInfoDao) task2.first != null) {
                        // A fresh pool is made per call; shutting it down right after submit lets
                        // the one lookup finish while accepting no more work.
                        ExecutorService executor = Executors.newCachedThreadPool();
                        Future future = executor.submit(new LockInfoCallable(task2, packageName2, 1));
                        executor.shutdown();
                        try {
                            // Blocks the running thread until the lookup completes, so unlocking
                            // is no more asynchronous than locking; a null or empty result leaves
                            // nothing updated.
                            findByPackageName = (List) future.get();
                            if (findByPackageName != null && !findByPackageName.isEmpty()) {
                                for (CommLockInfo commLockInfo2 : findByPackageName) {
                                    if (commLockInfo2.getPackageName().equals(packageName2)) {
                                        commLockInfo2.setIsLocked(Boolean.FALSE);
                                        ((CommLockInfoDao) task2.first).update(commLockInfo2);
                                        break;
                                    }
                                }
                            }
                        } catch (ExecutionException | InterruptedException e) {
                            // Restores the interrupt flag that catching InterruptedException
                            // cleared, so callers further up the thread can still see it.
                            if (e instanceof InterruptedException) {
                                Thread.currentThread().interrupt();
                            }
                            Log.e("AsyncTaskRunner", "Unlock lookup failed", e);
                        }
                    }
                }
                return;
            case 1:
                AddPhotoHideActivity addPhotoHideActivity = (AddPhotoHideActivity) obj;
                ArrayList<ImageModelExt> arrayList = (ArrayList) this.data;
                if (!arrayList.isEmpty()) {
                    for (int index = 0; index < arrayList.size(); index++) {
                        // Only enabled items are hidden; each one whose hideImage returns false
                        // shows its own error toast, so three failures give three toasts.
                        if (arrayList.get(index).isEnable() && !addPhotoHideActivity.photoLoader.hideImage(arrayList.get(index), addPhotoHideActivity.photoGroupId, this.flag)) {
                            addPhotoHideActivity.showToast(addPhotoHideActivity.getString(R.string.hide_error_file));
                        }
                    }
                }
                // Posted even when the list is empty or every hide failed, so the activity gets
                // its UI callback once the loop ends.
                addPhotoHideActivity.runOnUiThread(new ActivityUiRunnable(addPhotoHideActivity, 1));
                return;
        }
    }
}
