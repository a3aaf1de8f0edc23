/*
 * Holds one static th1, built once at class load from bj3.d.
 */
package ads.util;

import dramerex.bj3;
import dramerex.th1;
import dramerex.xi3;

public abstract class AdConstants {
    public static final th1 defaultConfig;

    static {
        xi3 value = bj3.d;
        defaultConfig = new th1(value, value, "");
    }
}
