/*
 * Provides an animatable property that passes an Integer straight to a Drawable's alpha, reading
 * it with getAlpha and writing it with setAlpha.
 */
package ui.animation;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.Map;
import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
  public static final DrawableAlphaProperty DRAWABLE_ALPHA_COMPAT =
      new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
  private static final Map drawBounds = new WeakHashMap();

  public DrawableAlphaProperty(Class type, String name) {
    super(type, name);
  }

  @Override
  public Integer get(Drawable object) {
    return Integer.valueOf(object.getAlpha());
  }

  @Override
  public void set(Drawable object, Integer value) {
    // The value is passed unchanged, and Drawable alpha uses the range 0 to 255.
    object.setAlpha(value.intValue());
  }
}
