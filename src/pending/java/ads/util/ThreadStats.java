package ads.util;

import java.util.List;

/**
 * Exposes task and thread snapshot lists plus UI-thread timing totals in milliseconds.
 */
public interface ThreadStats {
    List getTaskSnapshots();
    List getThreadSnapshots();
    Long getMaxTimePerTaskInUiThreadMillis();
    Long getTotalTimeInUiThreadMillis();
}
