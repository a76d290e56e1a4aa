/*
 * Shared supplier that always yields Boolean.TRUE, for callers needing a constant true condition.
 */
package app.core;

import java.util.function.Supplier;

public final class TrueSupplier implements Supplier {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
