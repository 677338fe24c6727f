/*
 * Turns each emission into a logoff: it obtains the container view model from the fragment and
 * launches LogoffUser.logoffUser with it in that view model's scope on its ioDispatcher.
 */
package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;

import dashboard.coroutines.LogoffUser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class ConsentRefreshObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public ConsentRefreshObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean doRefresh = (Boolean) value;
        DashBoardContainerViewModel dashboardContainerViewModel = fragment.dashBoardContainerViewModel();
        // The lambda captures only the view model, so the launched work keeps no reference to the
        // fragment that received the emission.
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dashboardContainerViewModel), dashboardContainerViewModel.ioDispatcher, 0,
                (kotlin.jvm.functions.Function2) (scope, c) -> LogoffUser.INSTANCE.logoffUser(dashboardContainerViewModel, (kotlin.coroutines.Continuation) c), 2, null);
        return Unit.INSTANCE;
    }

}
