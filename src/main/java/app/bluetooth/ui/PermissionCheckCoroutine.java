package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import app.coroutine.context.Resumable;

import continuation.SuspendMetadata;
import continuation.SuspendBlock;

import functions.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

import coroutines.SuspendMarker;

import kotlin.ResultKt;
import kotlin.Unit;

import permission.Permission;
import permission.PermissionManager;

/**
 * A suspend block with no suspension points. It registers the location permission and a result
 * handler, then completes.
 */
@SuspendMetadata(
   c = "com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment$checkPermissions$1",
   f = "BluetoothSetupFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionCheckCoroutine extends SuspendBlock implements TwoArgFunction {
   public final BluetoothSetupFragment fragment;

   public PermissionCheckCoroutine(BluetoothSetupFragment fragment, Resumable<? super PermissionCheckCoroutine> completion) {
      super(2, (Resumable)completion);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Each invoke runs a fresh instance, so no state carries over between launches.
      PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.fragment, (Resumable)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Resumable<Unit> create(Object value, Resumable<?> completion) {
      return (Resumable<Unit>)(Resumable)(new PermissionCheckCoroutine(this.fragment, (Resumable)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PermissionManager manager = this.fragment.permissionManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
         throw null;
      }

      // Only the location permission is requested. The handler then either continues setup or
      // opens the permission screen.
      manager.addPermissions(Permission.LocationPermission.INSTANCE);
      manager.setResultCallback(new PermissionGrantedHandler(this.fragment));
      return Unit.INSTANCE;
   }
}
