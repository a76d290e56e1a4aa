/*
 * Reports device and app details for an Android application. OS name, manufacturer, release and
 * model come from Build constants, while package name, version code, version name and label are
 * read through the given Application's PackageManager. getPlatform bundles those four package
 * values into a PlatformInfo. When a package lookup throws NameNotFoundException, the getter falls
 * back to the matching value from the superclass's PlatformInfo.
 */
package app.core;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

public class AndroidAppInfo extends BaseDeviceInfo implements DeviceInfo {
    public final Application application;

    /**
     * Every package-related getter dereferences application, so it must not be null.
     */
    public AndroidAppInfo(Application application) {
        this.application = application;
    }

    @Override
    public String getOsName() {
        return "Android";
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getAppVersion() {
        // No separator is added, so API level 34 yields "Android34".
        return "Android" + Build.VERSION.SDK_INT;
    }

    @Override
    public String getDeviceId() {
        // Uses the first locale of the current configuration, formatted as a BCP 47 language tag.
        return this.application.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    @Override
    public PlatformInfo getPlatform() {
        // Each call queries the package manager again; nothing is cached.
        return new PlatformInfo(getPackageName(), getVersionCode(), getAppName(), getVersionName());
    }

    public final String getVersionCode() {
        try {
            // getLongVersionCode exists from API 28; older devices use the int versionCode field.
            if (Build.VERSION.SDK_INT >= 28) {
                return String.valueOf(this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).getLongVersionCode());
            }
            return String.valueOf(this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException unused) {
            // This calls super.getPlatform rather than this class's override, which would call
            // getVersionCode again and recurse on every failed lookup.
            return super.getPlatform().getVersionCode();
        }
    }

    public final String getVersionName() {
        try {
            // versionName comes straight from PackageInfo, so a package that declares none yields
            // null here rather than the fallback.
            return this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            return super.getPlatform().getVersionName();
        }
    }

    public final String getPackageName() {
        return this.application.getPackageName();
    }

    public final String getAppName() {
        try {
            PackageManager packageManager = this.application.getPackageManager();
            // The label is read from ApplicationInfo and converted from CharSequence to String.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(this.application.getPackageName(), 0)).toString();
        } catch (PackageManager.NameNotFoundException unused) {
            return super.getPlatform().getAppName();
        }
    }
}
