/*
 * Supplier that computes its value from the wrapped ClassInfo.Data each time it is invoked.
 */
package app.core;

public class ProviderInvoker2 implements Provider2 {
    public final ClassInfo.Data delegate;

    public ProviderInvoker2(ClassInfo.Data delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return ClassInfo.Data.compute(this.delegate);
    }
}
