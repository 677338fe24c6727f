/*
 * Coroutine body that asks for location permission for the setup fragment. invokeSuspend registers
 * LocationPermission with the fragment's PermissionManager, requests it and leaves the outcome to
 * PermissionGrantedHandler. It never suspends and returns Unit right away. invoke and create each
 * build a fresh instance bound to the same fragment, so every start runs on its own continuation.
 */
package app.bluetooth.ui;

import com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import permission.Permission;
import permission.PermissionManager;

@DebugMetadata(
   c = "com.philips.dreammapper.bluetoothsetup.view.BluetoothSetupFragment$checkPermissions$1",
   f = "BluetoothSetupFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BluetoothSetupFragment fragment;

   public PermissionCheckCoroutine(BluetoothSetupFragment fragment, Continuation<? super PermissionCheckCoroutine> completion) {
      // Arity 2 matches Function2: a scope and a continuation.
      super(2, (Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.fragment, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new PermissionCheckCoroutine(this.fragment, (Continuation)completion));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      PermissionManager manager = this.fragment.permissionManager;
      if (manager == null) {
         // The manager is a late-initialised property, so reading it before it is set throws here.
         Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
         throw null;
      }

      manager.addPermissions(Permission.LocationPermission.INSTANCE);
      manager.requestPermissions(new PermissionGrantedHandler(this.fragment));
      return Unit.INSTANCE;
   }
}
