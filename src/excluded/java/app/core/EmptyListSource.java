/*
 * Shared ct9 instance whose zza reads zt9.a, then returns whatever jka.n() gives.
 */
package app.core;

import java.util.List;

public final class EmptyListSource implements ct9 {
    public static final EmptyListSource INSTANCE = new EmptyListSource();

    public final Object zza() {
        List list = zt9.a;
        return jka.n();
    }
}
