/*
 * Carries the suspended state of a RemoteDevicesUseCase.getRemoteNavigationData call. When the
 * call is resumed, invokeSuspend stores the result and calls that method again with this object so
 * that it can continue.
 */
package app.device.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.philips.dreammapper.remote.domain.RemoteDevicesUseCase", f = "RemoteDevicesUseCase.kt", l = {74}, m = "getScreenNavigation")
public final class GetScreenNavigationContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public int label;
    public final RemoteDevicesUseCase useCase;

    // The caller's continuation becomes the completion that is resumed when
    // getRemoteNavigationData finishes.
    public GetScreenNavigationContinuation(RemoteDevicesUseCase remoteDevicesUseCase, Continuation<? super GetScreenNavigationContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.useCase = remoteDevicesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set and the lower bits stay, so label 1 becomes Integer.MIN_VALUE +
        // 1.
        this.label |= Integer.MIN_VALUE;
        return RemoteDevicesUseCase.getRemoteNavigationData(this.useCase, this);
    }
}
