/*
 * Kotlin mutable property whose setter is created lazily, once, and then reused. Writing a value
 * goes from setValue to the setter's call. The setter, used as a function, calls setPropertyValue,
 * which writes back through setValue on the owning property.
 */
package app.core;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class DelegatedProperty extends PropertyImplBase implements MutablePropertyAccessor, ScreenContract {
    /**
     * In PUBLICATION mode, threads racing on the first access may each build a setter, but only
     * one of them is kept and returned from then on.
     */
    public final Lazy lazyDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SetterFactory(this));

    public static final class DelegatedPropertySetter extends ReflectProperty.Setter implements ScreenContract.Listener, Function1 {
        public final DelegatedProperty property;

        public DelegatedPropertySetter(DelegatedProperty delegatedProperty) {
            Intrinsics.checkNotNullParameter(delegatedProperty, "property");
            this.property = delegatedProperty;
        }

        @Override
        public DelegatedProperty getProperty() {
            return this.property;
        }

        public void setPropertyValue(Object value) {
            getProperty().setValue(value);
        }

        @Override
        public Object invoke(Object value) {
            setPropertyValue(value);
            // Returns Unit because, seen as a Kotlin function, the setter produces no value.
            return Unit.INSTANCE;
        }

        @Override
        public PropertyReference getOwnerProperty() {
            return getProperty();
        }
    }

    public DelegatedProperty(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    public static final DelegatedPropertySetter lazyDelegate$lambda$0(DelegatedProperty delegatedProperty) {
        return new DelegatedPropertySetter(delegatedProperty);
    }

    public static DelegatedPropertySetter createSetter(DelegatedProperty delegatedProperty) {
        return lazyDelegate$lambda$0(delegatedProperty);
    }

    @Override
    public DelegatedPropertySetter getSetter() {
        return (DelegatedPropertySetter) this.lazyDelegate.getValue();
    }

    public void setValue(Object value) {
        getSetter().call(value);
    }
}
