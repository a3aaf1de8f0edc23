/*
 * Adds nothing to BuilderBase beyond a constructor that passes its options through.
 */
package ads.util;

import dramerex.BuilderBase;
import dramerex.BuilderOptions;

public final class FieldBuilder extends BuilderBase {
    public FieldBuilder(BuilderOptions builderOptions) {
        super(builderOptions);
    }
}
