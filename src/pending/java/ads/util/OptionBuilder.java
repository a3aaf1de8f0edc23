/*
 * Adds nothing to BuilderBase beyond a constructor that forwards its options.
 */
package ads.util;

import dramerex.BuilderBase;
import dramerex.BuilderOptions;

public final class OptionBuilder extends BuilderBase {
    public OptionBuilder(BuilderOptions builderOptions) {
        super(builderOptions);
    }
}
