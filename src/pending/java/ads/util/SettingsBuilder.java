/*
 * Adds nothing to BuilderBase beyond a constructor that forwards its options.
 */
package ads.util;

import dramerex.BuilderBase;
import dramerex.BuilderOptions;

public final class SettingsBuilder extends BuilderBase {
    public SettingsBuilder(BuilderOptions builderOptions) {
        super(builderOptions);
    }
}
