/*
 * Holds a named, optionally hidden list of child shape items and turns itself into content by
 * building a d_2 from the drawable, the layer and this group.
 */
package shape;

import com.airbnb.lottie.animation.content.c_2;
import com.airbnb.lottie.animation.content.d_2;
import com.airbnb.lottie.f_2;
import com.airbnb.lottie.model.layer.a_2;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeContent {
  private final String name;
  private final List<ShapeContent> shapes;
  private final boolean hidden;

  public ShapeGroup(String name, List<ShapeContent> shapes, boolean hidden) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override public c_2 toContent(f_2 drawable, a_2 layer) {
    return new d_2(drawable, layer, this);
  }

  public List<ShapeContent> getShapes() {
    return shapes;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public String toString() {
    // Each child prints through its own toString; the hidden flag is left out of the string.
    return "ShapeGroup{" +
        "name='" + name + '\'' +
        " Shapes: " + Arrays.toString(shapes.toArray()) +
        '}';
  }
}
