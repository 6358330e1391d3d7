/*
 * Holds a named, indexed h_2 value with a hidden flag, and turns itself into content by building a
 * q_2 from the drawable, the layer and this path.
 */
package shape;

import com.airbnb.lottie.animation.content.c_2;
import com.airbnb.lottie.animation.content.q_2;
import com.airbnb.lottie.f_2;
import com.airbnb.lottie.model.animatable.h_2;
import com.airbnb.lottie.model.layer.a_2;

public class ShapePath implements ShapeContent {
  private final String name;
  private final int index;
  private final h_2 shape;
  private final boolean hidden;

  public ShapePath(String name, int index, h_2 shape, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.hidden = hidden;
  }

  @Override public c_2 toContent(f_2 drawable, a_2 layer) {
    return new q_2(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public h_2 getShape() {
    return shape;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // The index is read only here in this class; the string leaves out hidden and the h_2 value.
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
