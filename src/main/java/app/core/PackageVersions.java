/*
 * Reads an installed package's version code as a long, using the long accessor on API 28 and later
 * and widening the int field otherwise.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.os.Build;

public abstract class PackageVersions
{
    public static long getVersionCode(PackageInfo packageInfo)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return PackageVersions.LongVersionApi28.getLongVersionCode(packageInfo);
        }
        else {
            // Before API 28 only the int versionCode field exists, so it is widened to long.
            return (long) packageInfo.versionCode;
        }
    }

    /**
     * Holds the API 28 call in a separate class that is reached only after the SDK check in
     * getVersionCode.
     */
    public abstract static class LongVersionApi28
    {
        public static long getLongVersionCode(PackageInfo packageInfo)
        {
            return packageInfo.getLongVersionCode();
        }
    }
}
