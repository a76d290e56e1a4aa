/*
 * Adapts a ProviderHost to a Kotlin Function0, so each invoke call returns ProviderHost.provide
 * for the stored target.
 */
package app.core;


import kotlin.jvm.functions.Function0;
public class ProviderInvoker implements Function0 {
    public final ProviderHost target;

    public ProviderInvoker(ProviderHost target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ProviderHost.provide(target);
    }
}
