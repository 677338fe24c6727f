/*
 * Turns each emission into a background consent update for the dashboard container. It obtains the
 * container view model from the fragment, reads its session items, and launches
 * updatePatientConsentCoroutine2 with both in the view model's scope on the view model's
 * ioDispatcher.
 */
package app.dashboard;

import app.consent.ConsentListModel;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;
import com.philips.dreammapper.dashboard.viewmodel.DashBoardContainerViewModel;

import dashboard.coroutines.UpdatePatientConsentCoroutine2Kt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class ConsentListObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public ConsentListObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean faEnable = (Boolean) value;
        DashBoardContainerViewModel dashboardContainerViewModel = fragment.dashBoardContainerViewModel();
        // The list is read when the observer fires and is captured by the lambda, which holds only
        // the view model and this list, not the fragment.
        ArrayList<ConsentListModel> consentList = dashboardContainerViewModel.getSessionItems();
        coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(dashboardContainerViewModel), dashboardContainerViewModel.ioDispatcher, 0,
                (kotlin.jvm.functions.Function2) (scope, c) -> UpdatePatientConsentCoroutine2Kt.updatePatientConsentCoroutine2(dashboardContainerViewModel, consentList, (kotlin.coroutines.Continuation) c), 2, null);

        return Unit.INSTANCE;
    }
}
