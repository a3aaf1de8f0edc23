/*
 * Holds one Settings reference and can copy itself.
 */
package com.bumptech.glide;

import config.Settings;

public final class a_2 implements Cloneable {
    public Settings a;

    @Override
    public final a_2 clone() {
        try {
            // Object.clone is shallow, so copies share one Settings object.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
