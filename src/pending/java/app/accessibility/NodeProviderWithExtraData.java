/*
 * Uses the same delegation as NodeProviderAdapter and overrides
 * addExtraDataToAccessibilityNodeInfo so that the node info is left unchanged.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.dispatch.MultiTypeHandler;

public final class NodeProviderWithExtraData extends NodeProviderAdapter {
    public NodeProviderWithExtraData(MultiTypeHandler multiTypeHandler) {
        super(multiTypeHandler);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // getClass throws NullPointerException when handler is null; nothing is added to info.
        this.handler.getClass();
    }
}
