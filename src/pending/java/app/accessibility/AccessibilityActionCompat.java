/*
 * Pairs a platform AccessibilityNodeInfo.AccessibilityAction with its id, an optional
 * SettingsDialog command and an optional class describing its arguments, and builds a table of
 * standard actions once, when the class loads. Equality and hashing look only at the platform
 * action, so wrappers holding equal platform actions stand in for one another in sets and maps.
 * toString names the action through NodeInfoWrapper and falls back to the platform action's label.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import compat.Api34Actions;

public final class AccessibilityActionCompat {
    /**
     * Platform AccessibilityAction; the main constructor builds it from id and label when none is
     * supplied, so it is never null once constructed.
     */
    public final Object action;

    /**
     * Id as given to the constructor, which toString uses for the symbolic name; getId reads the
     * platform action's id instead.
     */
    public final int id;

    public final SettingsDialog command;

    /**
     * Describes the arguments for actions that take them, for example MovementGranularityAction
     * for ids 256 and 512 in the static block; null otherwise.
     */
    public final Class argumentClass;

    public static final AccessibilityActionCompat ACTION_FOCUS;

    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;

    public static final AccessibilityActionCompat ACTION_CLICK;

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    public static final AccessibilityActionCompat ACTION_EXPAND;

    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    public static final AccessibilityActionCompat ACTION_DISMISS;

    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;

    static {
        // Passed as the platform action for the last entry when the API level is below 34, so that
        // entry builds its own action.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        // Entries up to id 2097152 use the two-argument constructors, each creating a fresh
        // platform action from its id with a null label.
        ACTION_FOCUS = new AccessibilityActionCompat(1, (String) null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        new AccessibilityActionCompat(256, MovementGranularityAction.class);
        new AccessibilityActionCompat(512, MovementGranularityAction.class);
        new AccessibilityActionCompat(1024, HtmlElementAction.class);
        new AccessibilityActionCompat(2048, HtmlElementAction.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SetSelectionAction.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, SetTextAction.class);
        // Read once and used by every version check below.
        int sdkInt = Build.VERSION.SDK_INT;
        // From here the entries reuse platform constants; where a version check fails, null is
        // passed and the constructor builds a new action from the android.R.id value instead.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionAction.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Example: on API 28 the check yields null, so this entry holds a new action built from
        // android.R.id.accessibilityActionPageUp with no label.
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressAction.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowAction.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions supplies the scroll-in-direction constant from API 34 on; earlier levels
        // get a built action.
        new AccessibilityActionCompat(sdkInt >= 34 ? Api34Actions.scrollInDirection() : action,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Form for actions without arguments: no command and no argument class. The static block
     * always passes a null label here.
     */
    public AccessibilityActionCompat(int id, String label) {
        this(null, id, label, null, null);
    }

    /**
     * Reads the id back from the platform action, which equals the id field whenever the action
     * was built from it.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Only the platform actions are compared; id, command and argumentClass play no part, so two
     * wrappers differ only if the platform actions' equals says so.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat other)) {
            return false;
        }
        Object otherAction = other.action;
        Object ownAction = this.action;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals by hashing only the platform action; 0 is returned for a null action.
     */
    @Override
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Example: an id that NodeInfoWrapper cannot name gives ACTION_UNKNOWN, which is replaced by
     * the platform label when one is set, giving "AccessibilityActionCompat: " followed by that
     * label.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String name = NodeInfoWrapper.getActionSymbolicName(this.id);
        if (name.equals("ACTION_UNKNOWN")) {
            AccessibilityNodeInfo.AccessibilityAction platformAction = (AccessibilityNodeInfo.AccessibilityAction) this.action;
            if (platformAction.getLabel() != null) {
                name = platformAction.getLabel().toString();
            }
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Form for actions that take arguments: the platform action is built with a null label, and
     * the given argument class is kept.
     */
    public AccessibilityActionCompat(int id, Class argumentClass) {
        this(null, id, null, null, argumentClass);
    }

    /**
     * Builds a new platform action from id and label when action is null; a supplied action is
     * kept as it is.
     */
    public AccessibilityActionCompat(Object action, int id, String label, SettingsDialog command, Class argumentClass) {
        this.id = id;
        this.command = command;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = action;
        }
        this.argumentClass = argumentClass;
    }
}
