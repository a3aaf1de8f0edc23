/*
 * Finishes a bulk restore or delete of recycle-bin entries in two steps that share the activity's
 * list J and count L. A non-zero mode runs off the UI thread. It handles every enabled entry,
 * passing it to d_2.r when restored is true or else submitting a p_2 job to the executor, and
 * removes it from the list. It then posts mode 0 with the same flag through runOnUiThread. Mode 0
 * shows a count message, refreshes the adapter and updates the empty state.
 */
package app.recyclebin;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.i0_2;
import androidx.room.p0_2;

import com.android.billingclient.api.s_2;
import com.bumptech.glide.d_2;
import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import vj.f_2;

public final class RecycleBinUpdateTask implements Runnable {
    public final int mode;
    public final boolean restored;
    public final RecycleBinActivity activity;


    public RecycleBinUpdateTask(RecycleBinActivity recycleBinActivity, boolean z, int i) {
        this.mode = i;
        this.activity = recycleBinActivity;
        this.restored = z;
    }

    @Override
    public final void run() {
        boolean z = this.restored;
        RecycleBinActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.B();
                String string;
                if (z) {
                    String string2 = activity.getString(R.string.files_restored);
                    f_2.d(string2, "getString(...)");
                    // Arrays.copyOf only yields a one-element array holding L; with L = 3 the
                    // format placeholder receives 3.
                    string = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(activity.L)}, 1));

                } else {
                    String string3 = activity.getString(R.string.files_deleted);
                    f_2.d(string3, "getString(...)");
                    string = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(activity.L)}, 1));
                }
                // The builder is given the activity through s_2 and the formatted text, then its
                // k() is called last, after a, b, c and f.
                y9.f_2 builder = new y9.f_2(2);

                builder.c = new s_2(activity);
                builder.a();
                builder.b();

                builder.c(string);
                builder.f(new p0_2(7));
                builder.k();
                i0_2 adapter = activity.I;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // If the adapter was never set, f_2.m gets the field name and the method ends
                    // in a throw, so the list and empty state are not updated.
                    f_2.m("mAdapter");
                    throw null;
                }
                // O receives whether any entries remain, and N is then given false.
                activity.O(activity.J.isEmpty());
                activity.N(false);
                return;
            default:
                // The loop removes entries from a copy, so J itself is never changed while it is
                // being iterated.
                ArrayList arrayList = new ArrayList(activity.J);
                Iterator<RecycleFileExt> it = arrayList.iterator();
                f_2.d(it, "iterator(...)");
                while (it.hasNext()) {
                    RecycleFileExt next = it.next();
                    f_2.d(next, "next(...)");
                    RecycleFileExt recycleFileExt = next;
                    // Disabled entries are skipped and stay in the bin.
                    if (recycleFileExt.isEnable()) {
                        if (z) {
                            d_2.r(recycleFileExt);
                        } else {
                            r8.a_2.a().a.execute(new p_2(11, recycleFileExt));
                        }
                        it.remove();
                    }
                }
                // Clearing and refilling keeps the same ArrayList instance in J, so code holding
                // that reference sees the new contents.
                ArrayList arrayList2 = activity.J;
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                // The follow-up step keeps the restored flag so that it picks the matching
                // message.
                activity.runOnUiThread(new RecycleBinUpdateTask(activity, z, 0));
                return;
        }
    }
}
