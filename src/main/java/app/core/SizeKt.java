/*
 * Reports whether an Android Size has both height and width above zero.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.util.Size;

public abstract class SizeKt {
   public static final boolean isPositive(Size size) {
      Intrinsics.checkNotNullParameter(size, "<this>");
      return size.getHeight() > 0 && size.getWidth() > 0;
   }
}
