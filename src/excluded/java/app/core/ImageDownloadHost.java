/*
 * Builds the host on the base class using the configuration returned by HostDefaults.create().
 */
package app.core;

public final class ImageDownloadHost extends DownloadHostBase implements DownloadHostContract {
    public ImageDownloadHost(HostProvider hostProvider) {
        super(HostDefaults.create());
    }
}
