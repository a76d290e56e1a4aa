package app.core;

import java.util.List;
import java.util.function.Supplier;

public final class ConstantSupplier implements Supplier
{
    /**
     * Shared instance; every get() call goes through Utils.getValue().
     */
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get()
    {
        // The list itself is unused; reading it loads its holder class.
        List items = ListHolder.ITEMS;
        return Utils.getValue();
    }
}
