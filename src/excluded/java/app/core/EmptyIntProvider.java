/*
 * Supplier singleton whose get reads Config.ENTRIES, then returns FlagValues.getMaxRetries() cast
 * to int and boxed.
 */
package app.core;

import java.util.List;
import java.util.function.Supplier;

public final class EmptyIntProvider implements Supplier {
   public static final EmptyIntProvider INSTANCE = new EmptyIntProvider();

   @Override
   public final Object get() {
      List entries = Config.ENTRIES;
      return (int)FlagValues.getMaxRetries();
   }
}
