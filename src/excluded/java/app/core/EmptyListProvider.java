package app.core;

import java.util.List;
import java.util.function.Supplier;

public final class EmptyListProvider implements Supplier {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ListDefaults is initialized first.
        List list = ListDefaults.VALUES;
        // Returns whatever ListFactory.create() gives, not VALUES itself.
        return ListFactory.create();
    }
}
