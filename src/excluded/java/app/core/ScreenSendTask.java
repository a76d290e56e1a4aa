/*
 * Pushes the current screen to a measurement service. When no screen is set it sends 0 and nulls,
 * along with this app's package name. If no service is available or the remote call fails, it logs
 * an error instead of throwing.
 */
package app.core;

import android.os.RemoteException;

public final class ScreenSendTask implements Runnable {
    public final ServiceConnector owner;
    public final ScreenInfo screen;

    public ScreenSendTask(ServiceConnector serviceConnector, ScreenInfo screenInfo) {
        this.owner = serviceConnector;
        this.screen = screenInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnector connector = this.owner;
        MeasurementService service = ServiceConnector.getService(connector);
        if (service == null) {
            connector.host.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            if (this.screen == null) {
                service.setCurrentScreen(0L, null, null, connector.host.getContext().getPackageName());
            } else {
                service.setCurrentScreen(this.screen.instanceId, this.screen.name, this.screen.className, connector.host.getContext().getPackageName());
            }
            // Reached only after a successful remote call, so failed sends are not counted as
            // service use.
            ServiceConnector.onServiceUsed(connector);
        } catch (RemoteException e) {
            connector.host.getLogger().error().logWithValue("Failed to send current screen to the service", e);
        }
    }
}
