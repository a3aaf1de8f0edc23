/*
 * Pairs an AnimationLayout with an integer type; the end listener reads the layout's callback once
 * a view swap finishes.
 */
package animation;

import com.elrelin.caculator.lock.widget.AnimationLayout;

public final class AnimationTarget {
    public final int type;
    public final AnimationLayout layout;

    public AnimationTarget(AnimationLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }
}
