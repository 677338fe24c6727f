/*
 * Coroutine body that records a DSN as the view model's search text and then stores the
 * repository's validation result for that DSN in the view model's permissionGrantedState. Both
 * create and invoke build a fresh copy bound to the same view model and DSN. invoke also runs that
 * copy's body at once and returns Unit.
 */
package app.adddevice.coroutine;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        f = "AddDeviceViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.philips.dreammapper.adddevice.viewmodel.AddDeviceViewModel$validateDsn$1"
)
public final class DsnValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The DSN captured at construction; it is copied unchanged into every copy made by create or
    // invoke.
    public final String $dsn;
    public final AddDeviceViewModel viewModel;

    public DsnValidationCoroutine(AddDeviceViewModel viewModel, String dsn, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        $dsn = dsn;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DsnValidationCoroutine coroutine = new DsnValidationCoroutine(viewModel, $dsn, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Runs the body directly on a new copy with Unit as the resumed value, so the work happens
        // synchronously inside this call.
        DsnValidationCoroutine coroutine = new DsnValidationCoroutine(viewModel, $dsn, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed value is rethrown here, so neither view-model write below happens.
        ResultKt.throwOnFailure(result);
        viewModel.setSearchText($dsn);
        // The search text is set first. The validation result is then computed inline and written
        // straight to permissionGrantedState, with no suspension point, so the body completes on
        // its first run.
        viewModel.permissionGrantedState.setValue(this.viewModel.deviceSetupRepository.validateDsn($dsn));
        return Unit.INSTANCE;
    }
}
