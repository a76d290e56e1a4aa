/*
 * Base for Binder client proxies. A subclass gets a parcel already carrying the interface
 * descriptor from newParcel, writes its arguments, then sends it with transact for a call that
 * waits for a reply or transactOneway for one that does not. Both send methods recycle the passed
 * parcel, so callers must not use it afterwards.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface
{
    public final IBinder binder;
    public final String descriptor;
    
    public RemoteProxy(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    
    public final Parcel newParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
    
    /**
     * Blocks until the remote side replies; readException rethrows any exception written into the
     * reply. The reply is recycled before returning, so no result data reaches the caller.
     */
    public final void transact(final int n, final Parcel parcel) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(n, parcel, obtain, 0);
            obtain.readException();
        }
        finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
    
    /**
     * No reply parcel is used and the call does not wait for the remote side.
     */
    public final void transactOneway(final int n, final Parcel parcel) {
        try {
            try {
                // one-way call; the passed transaction code is sent
                this.binder.transact(n, parcel, (Parcel)null, IBinder.FLAG_ONEWAY);
            }
            finally {
                parcel.recycle();
            }
        }
        catch (RemoteException ex) {
            // Callers receive the original RemoteException object even though this method declares
            // no checked exception.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
