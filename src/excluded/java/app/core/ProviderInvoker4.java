/*
 * Provider2 whose invoke returns Host.Builder.create applied to the builder stored at
 * construction.
 */
package app.core;

public class ProviderInvoker4 implements Provider2 {
    public final Host.Builder builder;

    public ProviderInvoker4(Host.Builder aVar) {
        this.builder = aVar;
    }

    @Override // app.core.Provider2
    public Object invoke() {
        return Host.Builder.create(this.builder);
    }
}
