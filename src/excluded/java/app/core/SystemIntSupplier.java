package app.core;

import java.util.List;
import java.util.function.Supplier;

public final class SystemIntSupplier implements Supplier {
    public final static SystemIntSupplier INSTANCE = new SystemIntSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure EntryRegistry is initialised
        List entries = EntryRegistry.entries;
        // The int cast drops the high bits once elapsed millis pass Integer.MAX_VALUE.
        return (int) Clock.elapsedMillis();
    }
}
