/*
 * Continuation state for a suspending check on the dashboard view model. It keeps the last resumed
 * result and a state label. Each resume re-enters
 * DashBoardContainerViewModel.Companion.isNotAvailable, passing false and this object.
 */
package dashboard.coroutines;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel", f = "DashBoardContainerViewModel.kt", l = {225}, m = "isPermissionDeniedTokenNotRegistered")
public final class IsPermissionDeniedCoroutine extends ContinuationImpl {

    public Object result;

    public int label;

    public final DashBoardContainerViewModel viewModel;

    public IsPermissionDeniedCoroutine(DashBoardContainerViewModel dashBoardContainerViewModel, Continuation<? super IsPermissionDeniedCoroutine> continuation) {
        super((Continuation) continuation);
        this.viewModel = dashBoardContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit of label and leaves its lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;

        return DashBoardContainerViewModel.Companion.isNotAvailable(viewModel, false, this);
    }

}
