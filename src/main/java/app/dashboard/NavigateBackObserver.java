package app.dashboard;

import com.philips.dreammapper.dashboard.view.DashBoardContainerFragment;

import ht.Function1;

import ib.Intrinsics;

import it.Lambda;

import core.types.Unit;

public final class NavigateBackObserver extends Lambda implements Function1 {
    public final DashBoardContainerFragment fragment;

    public NavigateBackObserver(DashBoardContainerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        Boolean doNavigate = (Boolean) value;
        Intrinsics.k(doNavigate, "doNavigate");
        // Only true sends the user to login; false is ignored, and null fails on unboxing.
        if (doNavigate) {
            fragment.navigateToLoginFromApp(-1);
        }
        return Unit.INSTANCE;
    }
}
