package licensing;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

/**
 * The chart engine's licence feature checks, answered by the native licence library.
 */
public abstract class LicenseBase {
    /** The feature name of the engine's 2D charts, as the native library names it. */
    public static final String FEATURE_2D = IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid2d();
    public static final String FEATURE_FLAG = FEATURE_2D;

    /** True when the licence set carries the feature. */
    public static boolean verify(String feature) {
        return IxveVioCoreNativeJNI.NativeCredentials_hasFeature(feature) != 0;
    }

    public final boolean hasFlag(String feature) {
        return verify(feature);
    }
}
