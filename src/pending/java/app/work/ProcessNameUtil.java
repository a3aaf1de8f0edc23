/*
 * Returns the current process name from Application.getProcessName, a platform call available from
 * API 28, after a Kotlin not-null check.
 */
package app.work;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessNameUtil {
    public static String currentProcessName() {
        String processName = Application.getProcessName();
        Intrinsics.checkNotNullExpressionValue(processName, "getProcessName(...)");
        return processName;
    }
}
