/*
 * Binder interface with one call that sends a Bundle and returns a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface IBundleService extends IInterface
{
    Bundle exchangeBundle(final Bundle p0);
}
