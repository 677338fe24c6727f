/*
 * Coroutine body that handleDenied launches on the fragment's lifecycle scope to show the custom
 * denial popup. It picks the message from the denied names and the manager's deniedCount, then
 * shows a two-button dialog whose confirm action either relaunches the system request or opens app
 * settings and leaves the screen, and whose cancel action only leaves the screen. invoke builds a
 * fresh instance through create and runs invokeSuspend once; the body has no suspension point, so
 * it finishes in that single call.
 */
package permission;

import android.content.Context;

import kotlin.coroutines.Continuation;

import com.philips.dreammapper.main.view.BaseFragment;
import com.philips.sleepmapper.root.R;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Ref.IntRef;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Captured values are copied into each new instance, so every run sees the same denied list,
 * manager and resources.
 */
@DebugMetadata(c = "com.philips.dreammapper.permission.PermissionManager$showCustomPopupForPermission$1", f = "PermissionManager.kt", l = {}, m = "invokeSuspend")
public final class ShowPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragment $fragment;
    // Shared with handleDenied; writing element here replaces the default message chosen there.
    public final IntRef $messageHolder;
    public final List<String> $permissions;
    public final PermissionManager $manager;
    // Receives confirmRes from handleDenied and is passed as the second resource of
    // showTwoButtonDialog.
    public final int $titleRes;
    public final int $cancelRes;

    public ShowPopupCoroutine(List<String> permissions, IntRef messageHolder, PermissionManager manager, BaseFragment baseFragment, int titleRes, int cancelRes, Continuation<? super ShowPopupCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$permissions = permissions;
        this.$messageHolder = messageHolder;
        this.$manager = manager;
        this.$fragment = baseFragment;
        this.$titleRes = titleRes;
        this.$cancelRes = cancelRes;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance bound to the given continuation and starts its body
        // with Unit as the result.
        return ((ShowPopupCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowPopupCoroutine($permissions, $messageHolder, $manager, $fragment, $titleRes, $cancelRes, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any dialog is shown.
        ResultKt.throwOnFailure(result);
        List<String> permissions = this.$permissions;
        boolean hasCameraPermission = false;
        if (!(permissions instanceof Collection) || !permissions.isEmpty()) {
            Iterator<String> iterator = permissions.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String permission = iterator.next();
                // Names come from the denied pending names, so each is one the factory knows; the
                // scan stops at the first camera name.
                Permission type = Permission.factory.forPermission(permission);
                if (Intrinsics.areEqual(type, Permission.CameraPermission.INSTANCE)) {
                    hasCameraPermission = true;
                    break;
                }
            }
        }
        // The camera message depends on how often the permission was denied already
        if (hasCameraPermission) {
            // Read after handleDenied has raised the count: 1 gives the first camera message, 2
            // gives the second.
            this.$messageHolder.element = this.$manager.deniedCount <= 1 ? R.string.ALERT_CAMERA_PERMISSION_FIRST_MESSAGE_ANDROID : R.string.ALERT_CAMERA_PERMISSION_SECOND_MESSAGE_ANDROID;
        }
        BaseFragment fragment = this.$fragment;

        fragment.showTwoButtonDialog(this.$messageHolder.element, this.$titleRes, this.$cancelRes, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PermissionManager manager = $manager;
                // Reads deniedCount at click time, which matches the value used for the confirm
                // label unless another denial was counted meanwhile.
                if (manager.deniedCount <= 1) {
                    manager.launchRequest();
                } else {
                    Context requireContext = fragment.requireContext();
                    manager.openAppSettings(requireContext);
                    // Settings open in a separate task, and the current screen is popped so the
                    // user returns one level up.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Cancel leaves the screen without touching pendingPermissions or the stored
                // callbacks, so the caller's callback gets no result.
                NavHostFragment.findNavController($fragment).navigateUp();
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
