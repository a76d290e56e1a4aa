/*
 * Shared Function0 instance whose invoke returns whatever ew3.f() returns, computing nothing
 * itself.
 */
package app.core;

import app.core.ew3;
import kotlin.jvm.functions.Function0;
public class ProviderSingleton implements Function0 {

    public static final ProviderSingleton INSTANCE = new ProviderSingleton();

    @Override
    public Object invoke() {
        return ew3.f();
    }
}
