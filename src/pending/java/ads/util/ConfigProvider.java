/*
 * Supplies the current ConfigValue to callers that hold only this interface.
 */
package ads.util;

import dramerex.ConfigValue;

public interface ConfigProvider {
    ConfigValue getConfig();
}
