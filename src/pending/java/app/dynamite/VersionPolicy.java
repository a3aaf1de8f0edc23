/*
 * Contract for choosing a module version and reading the local one.
 */
package app.dynamite;

import android.content.Context;

public interface VersionPolicy {
    int selectVersion(Context context, String moduleId, boolean flag);

    int getLocalVersion(Context context, String moduleId);
}
