package animation;

import java.util.List;

/**
 * The unlock animations, under the name the pattern lock screen uses (the same list as
 * {@link UnlockAnimations}).
 */
public final class AnimationRegistry {
    public static AnimationRegistry instance;

    public final int kind;

    public AnimationRegistry(int kind) {
        this.kind = kind;
    }

    public static AnimationRegistry getInstance() {
        if (instance == null) {
            instance = new AnimationRegistry(2);
        }
        return instance;
    }

    public static List<Integer> getAnimations() {
        return UnlockAnimations.getAll();
    }
}
