/*
 * Blends two packed ARGB colors for property animations. Each 8-bit channel is unpacked to 0..1
 * and passed through ColorMath.interpolate. The result is scaled back to 0..255 and repacked into
 * one int, with the color channels raised to a power on the way in and on the way out.
 */
package ui.animation;

import android.animation.TypeEvaluator;

import ads.util.ColorMath;

public final class ArgbEvaluator implements TypeEvaluator {
  public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

  // Blends the color channels in linear space (gamma 2.2), alpha stays linear
  public static Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {
    int startInt = startValue;
    float startA = ((startInt >> 24) & 0xff) / 255.0f;
    int endInt = endValue;
    // For example, a channel of 128 becomes 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.22.
    float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
    float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2);
    float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2);
    float endA = ((endInt >> 24) & 0xff) / 255.0f;
    float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
    float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2);
    float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2);
    float a = ColorMath.interpolate(endA, startA, fraction, startA);
    float r = ColorMath.interpolate(endR, startR, fraction, startR);
    float g = ColorMath.interpolate(endG, startG, fraction, startG);
    float b = ColorMath.interpolate(endB, startB, fraction, startB);
    // This value is 1/2.2. Raising to it undoes the earlier power of 2.2 before each channel is
    // scaled back.
    double powerValue = 0.45454545454545453;
    int blue = Math.round(((float) Math.pow(b, powerValue)) * 255.0f);
    // Alpha is packed back without any power, into the top byte.
    return Integer.valueOf((Math.round(a * 255.0f) << 24)
        | (Math.round(((float) Math.pow(r, powerValue)) * 255.0f) << 16)
        | (Math.round(((float) Math.pow(g, powerValue)) * 255.0f) << 8)
        | Math.round(blue));
  }

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    // Both values must be non-null Integers. Other types fail the cast, and null fails the
    // unboxing.
    return interpolateColor(fraction, (Integer) startValue, (Integer) endValue);
  }
}
