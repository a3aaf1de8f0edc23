/*
 * Contract for loading a module and reporting the selected versions.
 */
package app.dynamite;

import android.content.Context;

public interface ModuleLoader {
    SelectionResult loadModule(Context context, String moduleId, VersionPolicy versionPolicy);
}
