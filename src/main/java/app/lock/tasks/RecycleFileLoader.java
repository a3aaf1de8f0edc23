/*
 * Loads recycle-bin entries off the main thread and labels each with the time left before it is
 * purged. subscribe reads every stored entry, deletes records whose file is missing, queues a task
 * on the shared executor for entries past ten days, and drops both kinds from the list. It then
 * converts the rest and sets a localized day, hour or minute countdown on each before emitting the
 * list. onActivityResult repeats the whole load on the io scheduler when a launched activity
 * returns RESULT_OK, and delivers the list on the main thread to a handler built for the activity.
 */
package app.lock.tasks;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import com.elrelin.caculator.lock.data.RecycleFile;
import com.elrelin.caculator.lock.data.dao.RecycleFileDao;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.calculator.lock.R;

import app.dispatch.MultiTypeHandler;
import app.executor.TaskExecutors;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.activity.result.ActivityResultCallback;

import timeutil.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class RecycleFileLoader implements SingleOnSubscribe, ActivityResultCallback {
    public final RecycleBinActivity activity;

    public RecycleFileLoader(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        RecycleFileDao dao = com.bumptech.glide.RecycleFileHelper.recycleFileDao;
        List files = dao.loadAllRecycleFiles();
        ArrayList list = new ArrayList<RecycleFile>((Collection) files);

        // Drops entries whose file is gone and purges those kept longer than ten days.
        for (int index = list.size() - 1; -1 < index; index--) {
            // Walks from the last index down so that list.remove(index) never shifts an entry that
            // is still to be visited.
            RecycleFile file = (RecycleFile) list.get(index);
            // Ten days is 864000000 ms; an entry removed eleven days ago gives 864000000 -
            // 950400000 = -86400000, so it is purged.
            long remaining = 864000000 - (TimeUtils.currentTime() - file.getRemoveDate());
            // The missing-file test comes first, so such a record is deleted from the DAO directly
            // even when it is also past ten days.
            if (!new File(file.getNewPathUrl()).exists()) {
                com.bumptech.glide.RecycleFileHelper.recycleFileDao.delete(file);
                list.remove(index);
            } else if (remaining < 0L) {
                TaskExecutors.getInstance().executor.execute(new androidx.fragment.app.p_2(11, file));
                list.remove(index);
            }
        }

        List<RecycleFileExt> result = RecycleFileExt.transList(list);

        for (RecycleFileExt recycleFile : result) {
            Context context = (Context) activity;

            long removeDate = recycleFile.getRemoveDate();

            // Elapsed ms are divided as longs, so only whole days count: an entry removed 3.5 days
            // ago gives 10 - 3 = 7 days.
            float days = (float) 10 - (new Date().getTime() - removeDate) / 86400000;
            String countDate;
            if (days > 1.0F) {
                String dateFormat = context.getString(R.string.date_string);
                countDate = String.format(dateFormat, Arrays.copyOf(new Object[]{(int) days}, 1));
            } else {
                removeDate = recycleFile.getRemoveDate();
                // Reached once at most one whole day is left; after 9 days 5 hours, 240 - 221 = 19
                // hours.
                float hours = (float) 240 - (new Date().getTime() - removeDate) / 3600000;
                if (hours > 1.0F) {
                    String hoursFormat = context.getString(R.string.hours_string);
                    countDate = String.format(hoursFormat, Arrays.copyOf(new Object[]{(int) hours}, 1));
                } else {
                    removeDate = recycleFile.getRemoveDate();
                    // 14400 minutes is ten days; this runs only when at most one whole hour
                    // remains, e.g. 14400 - 14370 = 30 minutes.
                    float minutes = (float) 14400 - (new Date().getTime() - removeDate) / 60000;
                    String minutesFormat = context.getString(R.string.mins_string);
                    countDate = String.format(minutesFormat, Arrays.copyOf(new Object[]{(int) minutes}, 1));
                }
            }

            recycleFile.setCountDate(countDate);
        }

        emitter.onSuccess(result);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult result1 = (ActivityResult) result;
        int value2 = RecycleBinActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK; any other result code leaves the shown list as it is.
        if (result1.getResultCode() == -1) {
            RecycleBinActivity recycleBinActivity = this.activity;
            RecycleFileLoader loader = new RecycleFileLoader(recycleBinActivity);
            recycleBinActivity.addDisposable(Single.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new MultiTypeHandler(13, recycleBinActivity)));
        }
    }
}
