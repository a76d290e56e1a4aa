/*
 * Forwards each intercepted event (two strings, a Bundle and a long) to a RemoteEventListener. A
 * RemoteException from that call is caught and logged as a warning through the service's runtime
 * instead of being thrown to the caller.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventBridge implements EventInterceptor {

    public final RemoteEventListener listener;

    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventBridge(AppMeasurementDynamiteService service, RemoteEventListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void interceptEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.listener.onEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            // The runtime may be null, and then the failure is dropped without any log.
            MeasurementRuntime logger = this.service.e;
            if (logger != null) {
                logger.log().warn().log("Event interceptor threw exception", e);
            }
        }
    }
}
