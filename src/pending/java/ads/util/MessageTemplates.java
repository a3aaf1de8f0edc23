/*
 * Holds one shared SchemaPair, built at class load from the default key type, the message type and
 * the ExtensionRegistry instance.
 */
package ads.util;

import dramerex.ExtensionRegistry;
import dramerex.SchemaPair;
import dramerex.SchemaTypes;

public abstract class MessageTemplates {
    public static final SchemaPair messageSchema;

    static {
        messageSchema = new SchemaPair(
            SchemaTypes.DEFAULT_KEY_TYPE,
            SchemaTypes.MESSAGE,
            ExtensionRegistry.getInstance());
    }
}
