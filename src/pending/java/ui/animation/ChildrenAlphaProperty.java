/*
 * Provides an animatable alpha for a ViewGroup's children. Setting it copies one value to each
 * direct child and stores it in a view tag, which get reads back.
 */
package ui.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.elrelin.calculator.lock.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty CHILDREN_ALPHA =
      new ChildrenAlphaProperty(Float.class, "childrenAlpha");

  public ChildrenAlphaProperty(Class type, String name) {
    super(type, name);
  }

  @Override
  public Float get(ViewGroup object) {
    Float value = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // Until the first set stores a tag, this reads 1.0, which is fully opaque.
    return Float.valueOf(value != null ? value.floatValue() : 1.0F);
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value.floatValue();
    object.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
    int count = object.getChildCount();
    // Only the direct children present at this moment change. Nested descendants and children
    // added later keep their own alpha.
    for (int i = 0; i < count; ++i) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
