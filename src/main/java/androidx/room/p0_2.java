/*
 * Returns a fixed no-argument result chosen by the integer tag in field a: invoke switches on it
 * and gives Boolean.TRUE, Unit, null, or a reflected handle to the SQLiteDatabase method
 * getThreadSession. Tag 3 and any tag outside 0 to 10 fall to the default and yield null. The
 * WorkDatabase_Impl constructor sets the tag to 11, so that instance also returns null.
 */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

public final class p0_2 implements Function0 {
    public final int a;

    public p0_2(int i) {
        this.a = i;
    }

    @Override // uj.Function0
    public final Object invoke() {
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (this.a) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return unit;
            case 2:
                // Any Throwable from the lookup or from setAccessible is swallowed and leaves obj
                // null, so callers of tag 2 must accept a null result. The reflective lookup runs
                // again on every invoke.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    obj = declaredMethod;
                } catch (Throwable unused) {
                }
                return obj;
            case 4:
                return unit;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return unit;
            case 8:
                return null;
            case 9:
                return null;
            case 10:
                return unit;
            default:
                return null;
        }
    }

    public p0_2(WorkDatabase_Impl impl) {
        this.a = 11;
    }
}
