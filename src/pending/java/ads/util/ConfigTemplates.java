/*
 * Holds one shared SchemaPair, built once at class load from the default key type, the message
 * type and DefaultRegistry.
 */
package ads.util;

import dramerex.DefaultRegistry;
import dramerex.SchemaPair;
import dramerex.SchemaTypes;

public abstract class ConfigTemplates {
    public static final SchemaPair defaultSchema;

    static {
        defaultSchema = new SchemaPair(
            SchemaTypes.DEFAULT_KEY_TYPE,
            SchemaTypes.MESSAGE,
            DefaultRegistry.getInstance());
    }
}
