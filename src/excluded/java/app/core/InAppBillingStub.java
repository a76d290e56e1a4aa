/*
 * Turns a binder into the billing service interface. A null binder yields null. A local
 * implementation found under the service descriptor is returned directly. Any other binder is
 * wrapped in a proxy that forwards calls through it.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppBillingStub extends BillingBinder implements IInAppBillingService {
    public static IInAppBillingService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
        if (iInterface instanceof IInAppBillingService) {
            return (IInAppBillingService) iInterface;
        }

        return new InAppBillingServiceProxy(binder);
    }

    protected InAppBillingStub() {
        super(null);
    }
}
