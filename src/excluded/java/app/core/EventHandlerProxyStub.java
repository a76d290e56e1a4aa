/*
 * Binder stub for the named event handler interface that decodes incoming transactions. Code 1
 * reads two strings, a typed Bundle and a long and passes them to onEvent; code 2 replies with
 * getId; any other code returns false as unhandled.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends BinderStub implements EventHandlerProxy
{
    public EventHandlerProxyStub()
    {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        int result;
        switch (code) {
            default: {
                return false;
            }
            case 1: {
                this.onEvent(data.readString(), data.readString(), (Bundle)ParcelHelper.readTyped(data, Bundle.CREATOR), data.readLong());
                reply.writeNoException();
                return true;
            }
            case 2: {
                result = this.getId();
                reply.writeNoException();
            }

            // Only code 2 reaches this line, writing the id after the no-exception marker.
            reply.writeInt(result);
        }

        return true;
    }
}
