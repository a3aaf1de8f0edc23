/*
 * Runs one of five database jobs chosen by kind: DAO lookup, insert and delete for kinds 5 to 7,
 * and contact loading into a create or detail activity for kinds 9 and 10. Every other kind
 * returns null without touching target or argument.
 */
package ads.util;


import android.content.Context;
import android.util.Log;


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
     * Only 5, 6, 7, 9 and 10 do any work.
     */
    public final int kind;

    /**
     * Holder of the DAO or the activity to fill, depending on kind.
     */
    public final Object target;

    /**
     * Package name, record or id string passed to the chosen job.
     */
    public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 5:
                // target is cast to the holder type and its field c to the DAO, so a mismatched
                // target throws ClassCastException.
                return ((FavoriteAppDao) ((com.google.android.gms.internal.measurement.q4_2) this.target).c).loadFavoriteAppByPackageName((String) this.argument);
            case 6:
                return ((LookMyPrivateDao) ((androidx.appcompat.widget.k2) this.target).e).insert((LookMyPrivate) this.argument);
            case 7:
                return ((TimeLockInfoDao) ((com.google.android.gms.internal.measurement.q4_2) this.target).c).delete((String) this.argument);
            case 9:
                CreateNewContactActivity createNewContactActivity = (CreateNewContactActivity) this.target;
                int createIndex = CreateNewContactActivity.DEFAULT_INDEX;
                // The contact and its phones are loaded on the calling thread into the activity's
                // contact field, and TRUE only signals completion.
                createNewContactActivity.contact = AppDatabase.getInstance(createNewContactActivity.getApplicationContext()).getContactDao().getContactWithPhones((String) this.argument);
                return Boolean.TRUE;
            case 10:
                DetailContactActivity detailContactActivity = (DetailContactActivity) this.target;
                int detailIndex = DetailContactActivity.DEFAULT_INDEX;
                detailContactActivity.contact = AppDatabase.getInstance(detailContactActivity.getApplicationContext()).getContactDao().getContactWithPhones((String) this.argument);
                return Boolean.TRUE;
            default:
                // An unknown kind returns null and does nothing else, so a wrong kind fails
                // silently.
                return null;
        }
    }
}
