/*
 * Adapts several callbacks to a three-argument function, with kind choosing how target is cast and
 * which arguments are read. Kinds 0, 1 and 3 take two Integers and post them with the host
 * activity to its UI thread. Kind 2 forwards a Throwable to an error handler, kind 4 releases a
 * coroutine mutex, and every other kind posts an ActivityHolder to a recycle-bin screen.
 */
package app.lock.callback;

import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;

import kotlin.jvm.functions.Function3;
import handler.ErrorHandler;
import holder.ActivityHolder;
import kotlin.Unit;

public final class SwitchInvokeFunction implements Function3 {
    public final int kind;
    public final Object target;

    public SwitchInvokeFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Each branch casts target blindly, so a kind paired with the wrong target type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Integer total = (Integer) arg2;
                Integer position = (Integer) arg3;

                HideAudioActivity host = (HideAudioActivity) target;
                host.runOnUiThread(new androidx.fragment.app.c_2(7, host, position, total));
                // The posting branches for kinds 0, 1 and 3 return null; kinds 2, 4 and the
                // default return Unit.
                return null;

            case 1:
                Integer total1 = (Integer) arg2;
                Integer position1 = (Integer) arg3;

                HideFileActivity host1 = (HideFileActivity) target;
                host1.runOnUiThread(new androidx.fragment.app.c_2(8, host1, position1, total1));
                return null;

            case 2:
                // Kind 2 reads only arg1; arg2 and arg3 are ignored.
                Throwable cause = (Throwable) arg1;

                ErrorHandler errorHandler = (ErrorHandler) target;
                errorHandler.invoke(cause);
                return unit;

            case 3:
                Integer total2 = (Integer) arg2;
                Integer position2 = (Integer) arg3;

                DownloadActivity host2 = (DownloadActivity) target;
                host2.runOnUiThread(new androidx.fragment.app.c_2(16, host2, position2, total2));
                return null;

            case 4:
                kotlinx.coroutines.sync.Mutex lock = (kotlinx.coroutines.sync.Mutex) target;
                // A null owner releases the mutex without an owner check; kotlinx throws
                // IllegalStateException if it is not locked.
                lock.unlock(null);
                return unit;

            default:
                // Unboxing throws NullPointerException on a null arg2 or arg3; any kind above 4
                // lands here.
                int duration = ((Integer) arg2).intValue();
                int position3 = ((Integer) arg3).intValue();

                RecycleBinActivity activity = (RecycleBinActivity) target;
                // The ActivityHolder gets arg3's value before arg2's, the reverse of the argument
                // order.
                activity.runOnUiThread(new ActivityHolder(activity, position3, duration, 1));
                return unit;
        }
    }
}
