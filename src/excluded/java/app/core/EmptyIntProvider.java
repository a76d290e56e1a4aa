package app.core;

import java.util.List;

public final class EmptyIntProvider implements ValueSupplier {
   public static final EmptyIntProvider INSTANCE = new EmptyIntProvider();

   @Override
   public final Object get() {
      List entries = Config.ENTRIES;
      // The flag value is narrowed with an int cast before boxing.
      return (int)FlagValues.getMaxRetries();
   }
}
