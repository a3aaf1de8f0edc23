package animation;

import com.elrelin.caculator.lock.widget.AnimationLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The unlock animations the lock screens can play (see AnimationLayout.playAnimation), listed by
 * number. The lock screens pick one at random from this list when no animation was chosen.
 */
public final class UnlockAnimations {
    public static UnlockAnimations instance;

    public final int kind;
    public final List<Integer> animations;

    public UnlockAnimations(int kind) {
        this.kind = kind;
        ArrayList<Integer> list = new ArrayList<>(AnimationLayout.ANIMATION_COUNT);
        for (int i = 0; i < AnimationLayout.ANIMATION_COUNT; i++) {
            list.add(i);
        }
        this.animations = Collections.unmodifiableList(list);
    }

    public static UnlockAnimations getInstance() {
        if (instance == null) {
            instance = new UnlockAnimations(2);
        }
        return instance;
    }

    /** The numbers of all unlock animations. */
    public static List<Integer> getAll() {
        return getInstance().animations;
    }
}
