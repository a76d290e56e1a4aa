/*
 * Holds a raw array of annotation argument values and wraps each element through the shared
 * factory on request.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValueList extends AnnotationArgumentValue implements ArrayAnnotationArgument {
  public final Object[] values;

  public ArrayValueList(ArgumentName name, Object[] values) {
    super(name, null);
    Intrinsics.checkNotNullParameter(values, "values");
    this.values = values;
  }

  @Override
  public List<AnnotationArgumentValue> getElements() {
    Object[] elements = this.values;
    // A new list is built on every call, sized to the array.
    ArrayList arrayList = new ArrayList(elements.length);
    for (Object element : elements) {
      AnnotationArgumentValue.Factory factory = AnnotationArgumentValue.FACTORY;
      // A null element throws here.
      Intrinsics.checkNotNull(element);
      arrayList.add(factory.create(element, null));
    }
    return arrayList;
  }
}
