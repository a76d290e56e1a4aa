package app.core;

import java.util.List;

public final class EmptyListProvider implements ValueSupplier {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ListDefaults is initialized first.
        List list = ListDefaults.VALUES;
        // Returns whatever ListFactory.create() gives, not VALUES itself.
        return ListFactory.create();
    }
}
