/*
 * Reports a rooted device if any listed root-management package is installed, checking each name
 * in order and stopping at the first one found.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageManager;

import root.RootChecker;

/** Root check: a known root-management app is installed. */
public final class RootPackagesChecker implements RootChecker {
    static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.topjohnwu.magisk"
    };

    @Override
    public boolean isDeviceRooted(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : ROOT_PACKAGES) {
            try {
                // A missing package throws NameNotFoundException, so reaching the return means it
                // is installed.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        // Reached only when no listed package was found.
        return false;
    }
}
