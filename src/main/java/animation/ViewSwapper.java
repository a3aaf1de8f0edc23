package animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view that an animation took out of its place, with a stand-in layout in its slot. When the
 * animation ends (AnimationEndListener kind 1), the view goes back into the stand-in's parent with
 * the stand-in's layout params, shown or kept invisible by visible, and target's layout callback is
 * told.
 */
public class ViewSwapper {
    public View view;
    public ViewGroup parent;
    public boolean visible;
    public AnimationTarget target;
}
