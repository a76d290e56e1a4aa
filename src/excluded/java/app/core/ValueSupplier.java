/*
 * Supplier that resolves the wrapped provider through ValueProviders each time it is invoked.
 */
package app.core;

public class ValueSupplier implements Provider2 {
    public final ValueProvider provider;

    public ValueSupplier(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return ValueProviders.resolve(this.provider);
    }
}
