/*
 * A stateless shared supplier whose invoke returns whatever PlatformFactory.create() gives.
 */
package app.core;

public class InstanceSupplier implements Provider2 {
    public final static InstanceSupplier INSTANCE = new InstanceSupplier();

    @Override
    public Object invoke() {
        return PlatformFactory.create();
    }
}
