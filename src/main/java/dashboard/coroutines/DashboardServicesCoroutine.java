/*
 * Coroutine body that starts four independent loaders in the view model's scope: device info,
 * password expiration, patient details and patient consent collection. It launches them and
 * returns without waiting, so they run concurrently and may finish in any order. Each loader is
 * cancelled with the view-model scope. create and invoke both build a fresh coroutine bound to the
 * same view model.
 */
package dashboard.coroutines;

import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel$callDashboardServices$1", f = "DashBoardContainerViewModel.kt", l = {}, m = "invokeSuspend")
public final class DashboardServicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DashBoardContainerViewModel viewModel;

    public DashboardServicesCoroutine(DashBoardContainerViewModel dashBoardContainerViewModel, Continuation<? super DashboardServicesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = dashBoardContainerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DashboardServicesCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke runs the new body directly and returns Unit. The body only launches jobs and does
        // not suspend, so there is no suspension marker to pass on.
        DashboardServicesCoroutine coroutine = new DashboardServicesCoroutine(viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any loader starts.
        ResultKt.throwOnFailure(obj);
        Function2 deviceInfoLoader = (scope, c) -> DeviceInfoLoaderKt.loadDeviceInfo(viewModel, (Continuation) c);
        // Device info and patient details run on the scope's own dispatcher, while password
        // expiration and consent collection go to the view model's ioDispatcher.
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, deviceInfoLoader, 3, null);
        Function2 passwordExpLoader = (scope, c) -> PasswordExpirationLoaderKt.loadPasswordExpiration(viewModel, (Continuation) c);
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, passwordExpLoader, 2, null);
        Function2 patientDetailsLoader = (scope, c) -> PatientDetailsLoaderKt.loadPatientDetails(viewModel, (Continuation) c);
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, patientDetailsLoader, 3, null);
        Function2 patientConsentCollector = (scope, c) -> PatientConsentCollector.INSTANCE.collect(viewModel, (Continuation) c);
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.ioDispatcher, 0, patientConsentCollector, 2, null);

        return Unit.INSTANCE;
    }
}
