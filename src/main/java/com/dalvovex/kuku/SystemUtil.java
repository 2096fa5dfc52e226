/*
 * Static helpers that give a brand, model and Android release string from Build, and read the
 * app's version code and package name through MyApplication's context.
 */
package com.dalvovex.kuku;

import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtil {

    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static int VersionCode() {
        try {
            return MyApplication.getMyContext().getPackageManager()
                    .getPackageInfo(PackgeName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives 0 if the package lookup fails.
            return 0;
        }
    }

    public static String PackgeName() {
        return MyApplication.getMyContext().getPackageName();
    }
}
