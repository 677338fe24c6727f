/*
 * Callback run once the camera provider is available. It stores the provider on the scanner
 * fragment and then asks for camera permission. The grant result goes to CameraSetupCallback,
 * which reads that stored provider.
 */
package app.registration;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.philips.dreammapper.registration.view.BarcodeCameraScannerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import permission.Permission;
import permission.PermissionManager;

public final class CameraProviderCallback extends Lambda implements Function1 {
    public final BarcodeCameraScannerFragment $fragment;

    public CameraProviderCallback(BarcodeCameraScannerFragment barcodeCameraScannerFragment) {
        super(1);
        this.$fragment = barcodeCameraScannerFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) obj;
        BarcodeCameraScannerFragment barcodeCameraScannerFragment = this.$fragment;
        // Must be stored before the permission request, because CameraSetupCallback reads the
        // provider from the fragment.
        barcodeCameraScannerFragment.cameraProvider = processCameraProvider;
        PermissionManager permissionManager = barcodeCameraScannerFragment.permissionManager;
        // The permission manager has to be set on the fragment before this runs; otherwise the
        // call fails with an uninitialized property exception.
        if (permissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
        permissionManager.addPermissions(Permission.CameraPermission.INSTANCE);
        permissionManager.requestPermissions(new CameraSetupCallback(this.$fragment));
        return Unit.INSTANCE;
    }
}
