/*
 * Thin wrapper over the PackageManager of a stored Context, used to look up application and
 * package info for a given package name.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public class PackageLookup {
  public final Context context;

  public PackageLookup(Context context) {
    this.context = context;
  }

  @ResultIgnorabilityUnspecified
  public ApplicationInfo getApplicationInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    // Throws NameNotFoundException when the package is not installed; the flags go straight
    // through to PackageManager.
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @ResultIgnorabilityUnspecified
  public PackageInfo getPackageInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }
}
