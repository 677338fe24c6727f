package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DashboardFlagObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public DashboardFlagObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // The cast unboxes, so null fails. PlayServicesObserver reads bannerShown, so this value
        // shapes its next registration.
        boolean doShow = (boolean) value;
        fragment.handled = doShow;
        return Unit.INSTANCE;
    }

}
