/*
 * Adapts the platform AccessibilityNodeProvider to a MultiTypeHandler. Node creation, focus lookup
 * and actions go to the handler, and the NodeInfoWrapper results are unwrapped to their platform
 * info. The text search returns null.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.dispatch.MultiTypeHandler;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final MultiTypeHandler handler;

    public NodeProviderAdapter(MultiTypeHandler multiTypeHandler) {
        this.handler = multiTypeHandler;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the handler means no node exists for that virtual id, and the
        // platform is told so with null.
        NodeInfoWrapper findConnection = this.handler.findConnection(virtualViewId);
        if (findConnection == null) {
            return null;
        }
        return findConnection.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.handler.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focusType) {
        // The focus type is passed on unchanged; a missing wrapper yields null.
        NodeInfoWrapper findDownloadInfo = this.handler.findDownloadInfo(focusType);
        if (findDownloadInfo == null) {
            return null;
        }
        return findDownloadInfo.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The handler's boolean goes back unchanged, telling the platform whether the action was
        // handled.
        return this.handler.performAction(virtualViewId, action, arguments);
    }
}
