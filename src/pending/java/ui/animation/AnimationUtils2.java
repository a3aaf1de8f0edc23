/*
 * Holds shared stock interpolators and small interpolation helpers for animations. Each
 * interpolator is one static instance that all callers reuse.
 */
package ui.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import ads.util.ColorMath;

import interpolator.CubicBezierInterpolator;

public abstract class AnimationUtils2 {

  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

  public static final CubicBezierInterpolator fastOutSlowInInterpolator =
      new CubicBezierInterpolator(1);

  public static final CubicBezierInterpolator linearOutSlowInInterpolator =
      new CubicBezierInterpolator(0);

  public static final CubicBezierInterpolator fastOutLinearInInterpolator =
      new CubicBezierInterpolator(CubicBezierInterpolator.DEFAULT_CURVE);

  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

  public static float lerp(float startValue, float endValue, float fraction) {
    // The arguments are passed to ColorMath.interpolate as end, start, fraction, start, in that
    // order.
    return ColorMath.interpolate(endValue, startValue, fraction, startValue);
  }

  /**
   * Returns startValue until fraction reaches startFraction and endValue from endFraction on, and
   * maps the span in between to 0..1. For example, with startFraction 0.2, endFraction 0.6 and
   * fraction 0.4, it passes 0.5 to lerp.
   */
  public static float clampedLerp(
      float startValue, float endValue, float startFraction, float endFraction, float fraction) {
    if (fraction <= startFraction) {
      return startValue;
    }
    if (fraction >= endFraction) {
      return endValue;
    }
    // This is reached only when startFraction < fraction < endFraction, so the divisor is
    // positive. Equal or reversed bounds always return from the checks above.
    return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
  }

  /**
   * The scaled difference is rounded before start is added. For example, fraction 0.5 from 10 to
   * 15 gives round(2.5) = 3, so the result is 13.
   */
  public static int lerpRounded(float fraction, int start, int end) {
    return Math.round(fraction * (end - start)) + start;
  }
}
