package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import ads.util.TaskCallable;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.LookMyPrivate;
import com.elrelin.calculator.lock.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Two roles under one name.
 * <ul>
 * <li>View binding of the album rows (item_photo_album_hide, {@link #d}): b the root, c the check
 * box, d the thumbnail grid, e the album name, f the menu icon; and of the hidden-file rows
 * (item_hide_file, {@link #c}): b the root, c the check box, d the clickable row, e the name,
 * f the size.</li>
 * <li>Intruder log store ({@link #k2(Context)}): e the LookMyPrivateDao, {@link #b} saves an entry.</li>
 * </ul>
 */
public final class k2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public k2(Object b, Object c, Object d, Object e, Object f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Intruder log store of the lock screens. */
    public k2(Context context) {
        this.e = AppDatabase.getInstance(context).getLookMyPrivateDao();
    }

    /**
     * Saves an intruder entry and returns its row id. The insert runs on a worker and this call
     * waits for it; a failed insert gives -1.
     */
    public long b(LookMyPrivate lookMyPrivate) {
        Future future = Executors.newCachedThreadPool().submit(new TaskCallable(6, this, lookMyPrivate));
        try {
            return ((Long) future.get()).longValue();
        } catch (InterruptedException | ExecutionException e) {
            return -1L;
        }
    }

    /** b under the name the pattern screens and the PIN lock screen call. */
    public long insert(LookMyPrivate lookMyPrivate) {
        return b(lookMyPrivate);
    }

    /** Binds an item_photo_album_hide row. */
    public static k2 d(View view) {
        return new k2(view,
                require(view, R.id.check_box),
                require(view, R.id.rcl_image),
                require(view, R.id.text_view_album_name),
                require(view, R.id.img_more));
    }

    /** Binds an item_hide_file row. */
    public static k2 c(View view) {
        return new k2(view,
                require(view, R.id.check_box),
                require(view, R.id.layout_container),
                require(view, R.id.txt_file_name),
                require(view, R.id.txt_file_size));
    }

    private static View require(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
