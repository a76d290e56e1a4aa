/*
 * Supplier singleton whose get reads Config.ENTRIES, then returns whatever
 * FlagValues.getFlushInterval() yields, unchanged.
 */
package app.core;

import java.util.List;
import java.util.function.Supplier;

public final class EmptyListProvider2 implements Supplier {
   public static final EmptyListProvider2 INSTANCE = new EmptyListProvider2();

   @Override
   public final Object get() {
      List entries = Config.ENTRIES;
      return FlagValues.getFlushInterval();
   }
}
