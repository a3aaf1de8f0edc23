/*
 * Holds the Source enum: none, remote config, or manual.
 */
package com.lanbenix.adsmodule;

public class AdIdOverrides {

    public enum Source {
        NONE,
        REMOTE_CONFIG,
        MANUAL
    }
}
