/*
 * Suspend lambda launched by ConnectingStatusObserver. It adds the location permission to the
 * fragment's permission manager and requests it, with PermissionResultObserver receiving the
 * outcome. It has no suspension points, so invokeSuspend runs straight through. Both create and
 * invoke build a new instance that carries the same fragment.
 */
package app.remote.callbacks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.remote.view.RemoteConnectingFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import permission.Permission;

import permission.PermissionManager;

@DebugMetadata(c = "com.philips.dreammapper.remote.view.RemoteConnectingFragment$checkPermissions$1", f = "RemoteConnectingFragment.kt", l = {}, m = "invokeSuspend")
public final class PermissionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose permission manager is used and whose view model receives the result.
    public final RemoteConnectingFragment fragment;

    public PermissionCheckCoroutine(RemoteConnectingFragment remoteConnectingFragment, Continuation<? super PermissionCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = remoteConnectingFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Coroutine machinery calls this to get a fresh instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new PermissionCheckCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        PermissionCheckCoroutine coroutine = new PermissionCheckCoroutine(this.fragment, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and invoke returns Unit whatever invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that exception is rethrown here
        // before any permission work.
        ResultKt.throwOnFailure(obj);
        PermissionManager permissionManager = this.fragment.lifecycleHelper;
        if (permissionManager != null) {
            // The permission must be added before the request, so that the request includes it.
            permissionManager.addPermissions(Permission.LocationPermission.INSTANCE);
            permissionManager.requestPermissions(new PermissionResultObserver(this.fragment));
            return Unit.INSTANCE;
        }
        // An unassigned permission manager throws instead of requesting.
        Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
        throw null;
    }
}
