package app.core;

import app.core.ew3;
import app.core.k03;

/**
 * Stateless; invoke calls ew3.f() on every call and caches nothing.
 */
public class ProviderSingleton implements k03 {

    public static final ProviderSingleton INSTANCE = new ProviderSingleton();

    @Override
    public Object invoke() {
        return ew3.f();
    }
}
