/*
 * Launches registerFirebaseNotificationCoroutine in the container view model's scope, passing the
 * emitted Boolean and the fragment's handled flag. Both values are copied into locals before
 * launch, so the coroutine sees them as they were when the observer fired. DashboardFlagObserver
 * writes handled, so it has to fire first for its value to count here.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;

import dashboard.coroutines.RegisterFirebaseNotificationCoroutineKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class PlayServicesObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public PlayServicesObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean faEnable = (Boolean) value;
        DashBoardContainerViewModel dashboardContainerViewModel = fragment.dashBoardContainerViewModel();
        // Unboxing a null emission throws NullPointerException here, before anything is launched.
        boolean isEnabled = faEnable;
        boolean bannerShown = fragment.handled;
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dashboardContainerViewModel), null, 0,
                (kotlin.jvm.functions.Function2) (scope, c) -> RegisterFirebaseNotificationCoroutineKt.registerFirebaseNotificationCoroutine(dashboardContainerViewModel, bannerShown, isEnabled, (kotlin.coroutines.Continuation) c), 3, null);
        return Unit.INSTANCE;
    }
}
