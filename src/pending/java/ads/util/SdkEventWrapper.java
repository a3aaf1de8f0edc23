package ads.util;

import dramerex.tm;

/**
 * Final tm subclass that only passes its p4_2 value to the superclass constructor.
 */
public final class SdkEventWrapper extends tm {
    public SdkEventWrapper(p4_2 value) {
        super(value);
    }
}
