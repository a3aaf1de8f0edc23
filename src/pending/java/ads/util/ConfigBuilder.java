/*
 * Copies a ConfigUpdate's value into the wrapped ConfigMessage and records in its flags that the
 * value was set.
 */
package ads.util;

import dramerex.BuilderBase;
import dramerex.BuilderOptions;
import dramerex.ConfigMessage;
import dramerex.ConfigUpdate;

public final class ConfigBuilder extends BuilderBase {
    public ConfigBuilder(BuilderOptions options) {
        super(options);
    }

    public final void applyConfig(ConfigUpdate update) {
        this.ensureMutable();
        ConfigMessage builder = (ConfigMessage)this.builder;
        builder.getClass();
        ConfigMessage.setValue(builder, update.value);
        // Sets bit 3 (value 8) and keeps the other bits, so flags of 1 become 9.
        ConfigMessage.setFlags(builder, ConfigMessage.getFlags(builder) | 1 << 3);
    }
}
