/*
 * An animatable property whose value is kept in a view tag and copied to every direct child's
 * alpha on set; reading a group that has no tag gives 1.
 */
package app.core;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

/**
 * A property that sets the alpha of all children of a {@link ViewGroup}, keeping the value in a
 * view tag.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    return getChildrenAlpha(object);
  }

  @Override
  public void set(ViewGroup object, Float value) {
    setChildrenAlpha(object, value);
  }

  public Float getChildrenAlpha(ViewGroup object) {
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return alpha != null ? alpha : 1F;
  }

  /**
   * Only the current children are updated, so children added later keep their own alpha even
   * though the tag holds the new value.
   */
  public void setChildrenAlpha(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    int count = object.getChildCount();
    for (int i = 0; i < count; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
