/*
 * Wraps a tracker and returns, for each call with an activity, a new jk.m_2 built around a block
 * that captures this wrapper and that activity.
 */
package androidx.window.layout;

import android.app.Activity;

import vj.Intrinsics;

public final class t_2 implements r_2 {
    public final p_2 b;

    public t_2(p_2 tracker) {
        this.b = tracker;
    }

    public jk.m_2 a(Activity activity) {
        return new jk.m_2(new WindowInfoTrackerImpl$windowLayoutInfo$1(this, activity, null));
    }

    public t_2(o_2 tracker) {
        Intrinsics.e(tracker, "this$0");
        this.b = tracker;
    }
}
