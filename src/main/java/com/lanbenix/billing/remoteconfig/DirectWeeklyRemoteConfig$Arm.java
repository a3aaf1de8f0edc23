/*
 * Experiment arms; label is the text read from remote config and storage, index picks a product
 * id.
 */
package com.lanbenix.billing.remoteconfig;

enum DirectWeeklyRemoteConfig$Arm {
    NORMAL("normal", 0),
    LOW("low", 1),
    HIGH("high", 2);

    DirectWeeklyRemoteConfig$Arm(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public final String label;
    public final int index;
}
