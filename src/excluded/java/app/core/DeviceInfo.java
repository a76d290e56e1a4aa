/*
 * Read-only view of app version, device identity, hardware model, operating system and platform
 * type.
 */
package app.core;

public interface DeviceInfo {
    String getAppVersion();

    String getDeviceId();

    String getManufacturer();

    String getModel();

    String getOsName();

    String getOsVersion();

    PlatformType getPlatform();
}
