/*
 * Stand-in for the chart engine's native licence library (libixveviocore), which can't be had.
 * It answers the JNI calls of com.ixvevio.core.cpp.IxveVioCoreNativeJNI and always refuses:
 * no key is ever taken, no licence is valid, no feature is licensed, no days remain.
 */
#include <jni.h>

#define FN(name) Java_com_ixvevio_core_cpp_IxveVioCoreNativeJNI_NativeCredentials_1##name

JNIEXPORT jboolean JNICALL FN(setRuntimeLicenseKeyW)(JNIEnv *env, jclass cls, jstring key) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(setDesigntimeLicenseKeyW)(JNIEnv *env, jclass cls, jstring key) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(checkLicenseValid)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
/* 0: no licence key set */
JNIEXPORT jint JNICALL FN(getLicenseType)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(getLicenseDaysRemaining)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(getDeveloperCount)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(hasFeature)(JNIEnv *env, jclass cls, jstring name) { return 0; }
JNIEXPORT jstring JNICALL FN(getLicenseFeatureNameAndroid2d)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL FN(getLicenseFeatureNameAndroid3d)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL FN(getProductCode)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL FN(getEncryptedOrderId)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT void JNICALL FN(resetRuntimeLicense)(JNIEnv *env, jclass cls) { }
