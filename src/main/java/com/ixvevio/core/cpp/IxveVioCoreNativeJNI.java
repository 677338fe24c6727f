/*
 * Declares static native entry points for license handling: installing runtime and design-time
 * keys, checking validity and features, reading license details, and resetting the runtime
 * license. Calling any of them fails with UnsatisfiedLinkError unless the native library that
 * provides them has been loaded.
 */
package com.ixvevio.core.cpp;

public class IxveVioCoreNativeJNI {
  public final native static boolean NativeCredentials_setRuntimeLicenseKeyW(String key);
  public final native static boolean NativeCredentials_setDesigntimeLicenseKeyW(String key);
  public final native static boolean NativeCredentials_checkLicenseValid();
  public final native static int NativeCredentials_getLicenseType();
  public final native static int NativeCredentials_getLicenseDaysRemaining();
  public final native static int NativeCredentials_getDeveloperCount();
  public final native static int NativeCredentials_hasFeature(String name);
  public final native static String NativeCredentials_getLicenseFeatureNameAndroid2d();
  public final native static String NativeCredentials_getLicenseFeatureNameAndroid3d();
  public final native static String NativeCredentials_getProductCode();
  public final native static String NativeCredentials_getEncryptedOrderId();
  public final native static void NativeCredentials_resetRuntimeLicense();
}
